// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1): ValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a value into the text drawn for it; by default the value with one decimal. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // The library's default gives String.valueOf(value), not one decimal.
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
