// Stand-in for MPAndroidChart, which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Each entry is drawn as a dot of radius 6 with no connecting line or fill, unlike the library's
 * LineChart.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                canvas.drawCircle(xPx(entry.getX(), content), yPx(entry.getY(), set.getAxisDependency(), content), 6, paint);
            }
        }
    }

    /** The entry of the first dataset whose x is nearest to the tap. */
    @Override
    protected Object[] select(float x, float y, RectF content) {
        // Picks the entry by horizontal distance alone, ignoring the tap's height and the max
        // highlight distance, which the library uses.
        Object[] nearest = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(xPx(entry.getX(), content) - x);
                if (distance < best) {
                    best = distance;
                    nearest = new Object[]{entry, new Highlight(entry.getX(), entry.getY(),
                            yPx(entry.getY(), set.getAxisDependency(), content), s)};
                }
            }
        }
        return nearest;
    }
}
