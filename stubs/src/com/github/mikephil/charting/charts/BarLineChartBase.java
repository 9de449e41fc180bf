// Stand-in for MPAndroidChart, which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart with x and y axes: positions map linearly onto the content area. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean drawBorders;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    protected float halfWidth() {
        return 0.5f;
    }

    protected float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return min > max ? new float[]{0, 1} : new float[]{min - halfWidth(), max + halfWidth()};
    }

    protected float xPx(float x, RectF content) {
        float[] range = xRange();
        return content.left + (x - range[0]) / (range[1] - range[0]) * content.width();
    }

    protected float xUnits(float px, RectF content) {
        float[] range = xRange();
        return range[0] + (px - content.left) / content.width() * (range[1] - range[0]);
    }

    protected float yPx(float y, YAxis.AxisDependency dependency, RectF content) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        // The y scale always starts at zero. It ends at the axis maximum if one is set, or else at
        // 1.1 times the data's highest y. MPAndroidChart also uses the axis minimum; this stub
        // reads only the maximum, so a negative y is drawn below the content's bottom.
        float max = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : data.getYMax() * 1.1f;
        return content.bottom - (max <= 0 ? 0 : y / max * content.height());
    }
}
