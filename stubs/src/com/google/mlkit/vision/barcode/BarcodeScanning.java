// Stand-in for ML Kit's barcode API (com.google.mlkit:barcode-scanning), whose detector is an
// Android-only native library that cannot run on this JVM.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
