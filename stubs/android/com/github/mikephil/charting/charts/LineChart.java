// Stand-in for MPAndroidChart's LineChart: a View that keeps its LineData and draws each data set as a
// polyline with circles over a left y axis and bottom x labels; a tap selects the nearest entry. Kept to
// the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {

    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * Description and legend are never drawn here, though the library draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is kept but never drawn here, while the library draws a right-hand axis by
     * default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraLeftOffset;
    private float extraRightOffset;
    private OnChartValueSelectedListener selectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    // Mapping from values to pixels, set by layoutChart().
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax, yStep;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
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

    /**
     * The zoom flags are only stored: this stub never zooms or drags, while the library's chart
     * scales on pinch and double-tap unless they are switched off.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    /** No animation here: redraws the chart. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    /** Works out the plot area and the value ranges from the view size and the data. */
    private void layoutChart() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        // Unlike the library, which pads the range (10% top and bottom by default) and rounds its
        // labels, the y range here runs from the custom or data minimum over exactly labelCount−1
        // steps: data from 3 to 17 with 6 labels gives yStep 14/5 = 2.8, granularity 1 lifts it to
        // 3, so yMax = 18.
        yMin = axisLeft.hasCustomAxisMinimum() ? axisLeft.getAxisMinimum() : dataYMin;
        int steps = axisLeft.getLabelCount() - 1;
        yStep = Math.max(dataYMax - yMin, 1f) / steps;
        if (axisLeft.isGranularityEnabled() && axisLeft.getGranularity() > 0) {
            float g = axisLeft.getGranularity();
            yStep = (float) Math.ceil(yStep / g) * g;
        }
        yMax = yMin + yStep * steps;

        float textHeight = xAxis.getTextSize() * dp * 1.5f;
        left = getPaddingLeft() + extraLeftOffset * dp + 8 * dp;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setTextSize(axisLeft.getTextSize() * dp);
            left += Math.max(paint.measureText(yLabel(yMin)), paint.measureText(yLabel(yMax))) + 4 * dp;
        }
        right = getWidth() - getPaddingRight() - extraRightOffset * dp - 8 * dp;
        top = getPaddingTop() + 8 * dp + textHeight;
        bottom = getHeight() - getPaddingBottom() - 4 * dp;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= textHeight + 4 * dp;
        }
    }

    private String yLabel(float value) {
        return axisLeft.getValueFormatter().getAxisLabel(value, axisLeft);
    }

    private float pixelX(float x) {
        float inset = 12 * dp;
        if (xMax == xMin) {
            return (left + right) / 2f;
        }
        return left + inset + (x - xMin) / (xMax - xMin) * (right - left - 2 * inset);
    }

    private float pixelY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutChart();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStrokeWidth(dp);
        if (axisLeft.isEnabled()) {
            paint.setTextSize(axisLeft.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = yMin + i * yStep;
                float py = pixelY(value);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, py, right, py, paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(axisLeft.getTextColor());
                    canvas.drawText(yLabel(value), left - 4 * dp, py + paint.getTextSize() / 3f, paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            float step = xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            paint.setTextSize(xAxis.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                float px = pixelX(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    // X labels always go below the plot here, while the library draws them at the
                    // position set on its XAxis, which is the top by default.
                    canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px, bottom + 4 * dp + paint.getTextSize(), paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * dp);
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(pixelX(a.getX()), pixelY(a.getY()), pixelX(b.getX()), pixelY(b.getY()), paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * dp);
        for (Entry e : entries) {
            float px = pixelX(e.getX());
            float py = pixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() * dp, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, set.getCircleHoleRadius() * dp, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                String label = set.getValueFormatter().getPointLabel(e);
                if (label != null) {
                    canvas.drawText(label, px, py - set.getCircleRadius() * dp - 4 * dp, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            selectNearest(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Hands the entry nearest to the tap (within 30 dp) to the listener, or reports nothing selected. */
    private void selectNearest(float tapX, float tapY) {
        layoutChart();
        Entry nearest = null;
        // A tap must land within 30 dp of a point here, while the library allows 500 dp by default
        // and draws highlight lines, which this stub never does.
        float best = 30 * dp;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float d = (float) Math.hypot(pixelX(e.getX()) - tapX, pixelY(e.getY()) - tapY);
                if (d <= best) {
                    best = d;
                    nearest = e;
                }
            }
        }
        if (selectedListener == null) {
            return;
        }
        if (nearest != null && data.isHighlightEnabled()) {
            // The Highlight is created with no arguments here, while the library's carries the
            // selected entry's x, y and data set index.
            selectedListener.onValueSelected(nearest, new Highlight());
        } else {
            selectedListener.onNothingSelected();
        }
    }
}
