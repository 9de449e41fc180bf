// Stand-in for MPAndroidChart, which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    /**
     * These three flags are stored only; drawing here never reads them. MPAndroidChart pads the x
     * range by half a bar only when fitBars is set, and draws shadows on request. This stub always
     * pads and never draws shadows.
     */
    private boolean fitBars;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
    }

    @Override
    protected float halfWidth() {
        return data.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar(set, set.getEntryForIndex(i), content), paint);
            }
        }
    }

    private RectF bar(IBarDataSet set, BarEntry entry, RectF content) {
        return new RectF(xPx(entry.getX() - halfWidth(), content), yPx(entry.getY(), set.getAxisDependency(), content),
                xPx(entry.getX() + halfWidth(), content), content.bottom);
    }

    @Override
    protected Object[] select(float x, float y, RectF content) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF bar = bar(set, set.getEntryForIndex(i), content);
                if (x >= bar.left && x <= bar.right) {
                    BarEntry entry = set.getEntryForIndex(i);
                    return new Object[]{entry, new Highlight(entry.getX(), entry.getY(), bar.top, s)};
                }
            }
        }
        return null;
    }
}
