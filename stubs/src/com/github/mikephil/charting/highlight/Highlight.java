// Stand-in for MPAndroidChart, which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.highlight;

/** A selected entry: its x (for a pie, the slice index), its y, and the pixel height of its top. */
public class Highlight {
    private final float x;
    private final float y;
    private final float yPx;
    private final int dataSetIndex;

    public Highlight(float x, float y, float yPx, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
