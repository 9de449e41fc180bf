// Stand-in for MPAndroidChart, which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Only filled slices are drawn, with no hole, centre text, entry labels or values; the two draw
 * flags are stored but change nothing.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    private float total() {
        IPieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0, set.getEntryForIndex(i).getY());
        }
        return total;
    }

    private RectF circle(RectF content) {
        float radius = Math.min(content.width(), content.height()) / 2;
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        IPieDataSet set = data.getDataSet();
        float total = total();
        // Slices start at 0 degrees, pointing right, and run clockwise; the library's default
        // rotation starts them at the top.
        float angle = 0;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.max(0, set.getEntryForIndex(i).getY()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle(content), angle, sweep, true, paint);
            angle += sweep;
        }
    }

    /** The slice under the point; the highlight's x is the slice's index. */
    @Override
    protected Object[] select(float x, float y, RectF content) {
        RectF circle = circle(content);
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float total = total();
        if (total <= 0 || dx * dx + dy * dy > circle.width() * circle.width() / 4) {
            return null;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        IPieDataSet set = data.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.max(0, set.getEntryForIndex(i).getY()) / total * 360f;
            if (angle <= start) {
                PieEntry entry = set.getEntryForIndex(i);
                return new Object[]{entry, new Highlight(i, entry.getY(), y, 0)};
            }
        }
        return null;
    }
}
