// Stand-in for ZBar's ImageScanner (me.dm7.barcodescanner:zbar), whose served build loads a native
// library that cannot load on this JVM. Decoding goes through the ML Kit stand-in instead, so this
// only keeps the configuration it is given.
package net.sourceforge.zbar;

import java.util.HashMap;
import java.util.Map;

public class ImageScanner {
    private final Map<String, Integer> config = new HashMap<>();

    public void setConfig(int symbology, int config, int value) {
        this.config.put(symbology + ":" + config, value);
    }

    public Integer getConfig(int symbology, int config) {
        return this.config.get(symbology + ":" + config);
    }
}
