// Stand-in for MPAndroidChart, which the registry does not serve: only the members the app calls.
// Each entry is drawn as a solid shape in its dataset's colour; a tap reports the gesture, then
// selects the entry under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart, only the entries are drawn, with no legend, description, axes or value
 * text; the legend and description objects only hold settings.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    protected float extraBottomOffset;
    protected float maxHighlightDistance = 500f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    /** The area the entries are drawn in. */
    protected RectF content() {
        return new RectF(getPaddingLeft() + 8, getPaddingTop() + 8, getWidth() - getPaddingRight() - 8,
                getHeight() - getPaddingBottom() - 8 - extraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null && getWidth() > 0 && getHeight() > 0) {
            drawData(canvas, content());
        }
    }

    protected abstract void drawData(Canvas canvas, RectF content);

    /** The entry under the point and its highlight, or null. */
    protected abstract Object[] select(float x, float y, RectF content);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Only the finger's lifting is handled, with no drag, scale, long press or double tap;
        // gesture start, single tap and gesture end all fire on the up event, while the library
        // starts the gesture on the down event.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (gestureListener != null) {
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
            gestureListener.onChartSingleTapped(event);
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        }
        if (highlightPerTapEnabled && data != null && data.isHighlightEnabled() && selectionListener != null) {
            Object[] selected = select(event.getX(), event.getY(), content());
            if (selected == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected((Entry) selected[0], (Highlight) selected[1]);
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
