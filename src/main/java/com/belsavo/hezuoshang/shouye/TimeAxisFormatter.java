/*
 * Turns x-axis positions on DataAnalysisAty's line chart into clock-time labels. getFormattedValue
 * truncates the float to an int and reads that index of tertiaryValues as a count of seconds. It
 * multiplies by 1000 to get milliseconds and formats the result as HH:mm in the default locale and
 * time zone.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeAxisFormatter extends ValueFormatter {

    public final DataAnalysisAty activity;
    /**
     * Created once per formatter and reused for every label.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public TimeAxisFormatter(DataAnalysisAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final String getFormattedValue(float value) {
        Log.e(">>> value", value + "");
        long millis = 0;
        // Only indexes 0 to 4 are looked up. Any other value leaves millis at 0, which formats the
        // start of the epoch in the device time zone. For example, value 2.7 becomes index 2, and
        // a stored "3600" becomes 3600000 ms, which is 01:00 in UTC.
        switch ((int) value) {
            case 0:
                millis = Long.valueOf(activity.tertiaryValues.get(0)) * 1000;
                break;
            case 1:
                millis = Long.valueOf(activity.tertiaryValues.get(1)) * 1000;
                break;
            case 2:
                millis = Long.valueOf(activity.tertiaryValues.get(2)) * 1000;
                break;
            case 3:
                millis = Long.valueOf(activity.tertiaryValues.get(3)) * 1000;
                break;
            case 4:
                millis = Long.valueOf(activity.tertiaryValues.get(4)) * 1000;
                break;
        }
        Date date = new Date(millis);
        return format.format(date);
    }
}
