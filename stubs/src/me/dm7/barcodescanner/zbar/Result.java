// Stand-in for the dm7 ZBar scanner library (me.dm7.barcodescanner:zbar), whose served build loads
// a native library that cannot load on this JVM: one scanned code.
package me.dm7.barcodescanner.zbar;

public class Result {
    private String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
