// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1): LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;
import java.util.Locale;

/**
 * Keeps a LineData and draws it: x labels at the bottom (through the x axis formatter), y labels
 * on the left, grid lines and one polyline per data set. Touch settings are kept but not used.
 */
public class LineChart extends View {

    private LineData mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getAxisLabel(value, axis);
        }
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * Without data, MPAndroidChart shows only its no-data text, but this stub still draws the axes
     * and grid over a 0 to 1 range. This stub also never draws the description, the legend, the
     * right axis labels, the grid background or the borders.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = density();
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? 36 * d : 8 * d);
        float right = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? 36 * d : 8 * d);
        float top = getPaddingTop() + 8 * d;
        float bottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? 20 * d : 8 * d);
        if (right <= left || bottom <= top) {
            return;
        }
        boolean hasData = mData != null && mData.getEntryCount() > 0;
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : (hasData ? mData.getXMin() : 0f);
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : (hasData ? mData.getXMax() : 1f);
        // The y range here is the bare extent of the data. MPAndroidChart adds 10% of space above
        // and below by default.
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : (hasData ? mData.getYMin() : 0f);
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : (hasData ? mData.getYMax() : 1f);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        mTextPaint.setTextSize(mAxisLeft.getTextSize() * d);
        mTextPaint.setColor(mAxisLeft.getTextColor());
        int yLabels = mAxisLeft.getLabelCount();
        for (int i = 0; i < yLabels; i++) {
            // Labels here are always spread evenly from the minimum to the maximum. MPAndroidChart
            // does that only when the label count is forced.
            float value = yMin + (yMax - yMin) * i / (yLabels - 1);
            float y = bottom - (bottom - top) * i / (yLabels - 1);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mAxisLeft.getGridColor());
                mGridPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
                float[] dash = mAxisLeft.getGridDash();
                mGridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
                canvas.drawLine(left, y, right, y, mGridPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(mAxisLeft, value), left - 4 * d, y, mTextPaint);
            }
        }

        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize() * d);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Granularity applies here even when it was never set, while MPAndroidChart uses it
            // only after setGranularity. MPAndroidChart also puts the x labels at the top by
            // default.
            float step = Math.max(mXAxis.getGranularity(), (xMax - xMin) / Math.max(1, mXAxis.getLabelCount() - 1));
            for (float value = xMin; value <= xMax + 1e-3f; value += step) {
                float x = left + (right - left) * (value - xMin) / (xMax - xMin);
                canvas.drawText(label(mXAxis, value), x, bottom + 14 * d, mTextPaint);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mGridPaint.setColor(mXAxis.getGridColor());
                    mGridPaint.setPathEffect(null);
                    canvas.drawLine(x, top, x, bottom, mGridPaint);
                }
            }
        }

        if (!hasData) {
            return;
        }
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
                float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (set.isDrawCirclesEnabled()) {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(set.getCircleColor());
                    // The radius is halved here, while MPAndroidChart draws circles with the full
                    // radius of the set.
                    canvas.drawCircle(x, y, set.getCircleRadius() * d / 2, mLinePaint);
                    mLinePaint.setStyle(Paint.Style.STROKE);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextSize(set.getValueTextSize() * d);
                    mTextPaint.setColor(set.getColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // Point values are formatted by the left axis formatter here, while
                    // MPAndroidChart uses the data set's own value formatter.
                    canvas.drawText(label(mAxisLeft, e.getY()), x, y - 6 * d, mTextPaint);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(path, mLinePaint);
        }
    }
}
