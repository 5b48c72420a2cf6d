/*
 * Keeps the current selector in h and tells one optional listener whenever e accepts a new value.
 */
package com.google.android.material.datepicker;

/**
 * The day/year switch of a calendar: h is what the calendar shows (1 the days of a month, 2 the
 * list of years); clicking the switch shows the other one through e().
 */
public class l_2 {

    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int h = DAY;
    private Listener listener;

    public interface Listener {
        void onSelectorChanged(int selector);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the days (1) or the years (2). */
    public void e(int selector) {
        // Values other than 1 and 2 are ignored: h stays as it was and the listener is not called.
        if (selector != DAY && selector != YEAR) {
            return;
        }
        h = selector;
        // Setting the same value again still notifies. Without a listener, the change is only
        // stored in h.
        if (listener != null) {
            listener.onSelectorChanged(selector);
        }
    }
}
