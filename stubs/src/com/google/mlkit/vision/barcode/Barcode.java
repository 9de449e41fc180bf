// Stand-in for ML Kit's barcode API (com.google.mlkit:barcode-scanning), whose detector is an
// Android-only native library that cannot run on this JVM: a barcode as the stand-in scanner
// reads it.
package com.google.mlkit.vision.barcode;

public class Barcode {
    private final String rawValue;

    Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
