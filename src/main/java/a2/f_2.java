/*
 * Holds a date picker's month and day wheels. Whenever the shown month changes, it rebuilds the
 * day wheel's adapter so that only days existing in that month, within the given bounds, can be
 * picked.
 */
package a2;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Year-month-day wheels limited to a date range: i..j years, k..l months of the first/last year,
 * m..n days of the first/last month; o is the year shown. a refills the day wheel for one month.
 */
public final class f_2 {
    public final WheelView c;
    public final WheelView d;
    public int i;
    public int j;
    public int k = 1;
    public int l = 12;
    public int m = 1;
    public int n = 31;
    public int o;

    public f_2(WheelView monthWheel, WheelView dayWheel) {
        this.c = monthWheel;
        this.d = dayWheel;
    }

    /**
     * Shows days startDay..endDay of month in year, cut to the month's length; bigMonths and
     * littleMonths hold the 31- and 30-day month numbers as strings. The selected day stays
     * unless it no longer exists.
     */
    public static void a(f_2 picker, int year, int month, int startDay, int endDay, List bigMonths, List littleMonths) {
        // This is the index selected under the old adapter. It is kept unless the new day list is
        // shorter.
        int current = picker.d.getCurrentItem();
        int last;
        if (bigMonths.contains(String.valueOf(month))) {
            last = 31;
        } else if (littleMonths.contains(String.valueOf(month))) {
            last = 30;
        } else {
            // Any month in neither list is treated as February: 29 days in a leap year, else 28. A
            // year divisible by 100 is a leap year only when it is also divisible by 400.
            boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
            last = leap ? 29 : 28;
        }
        // Example: month 2 of a non-leap year with startDay 1 and endDay 31 gives days 1..28,
        // which is 28 items. A previous index of 30 is then moved to 27, which is day 28.
        DayAdapter adapter = new DayAdapter(startDay, Math.min(endDay, last));
        picker.d.setAdapter(adapter);
        if (current > adapter.getItemsCount() - 1) {
            picker.d.setCurrentItem(adapter.getItemsCount() - 1);
        }
    }

    static final class DayAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        DayAdapter(int min, int max) {
            this.min = min;
            // Raising max to min keeps at least one item when endDay falls below startDay. For
            // example, min 5 and max 3 give only day 5.
            this.max = Math.max(min, max);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            // Index 0 maps to min. Out-of-range indexes give 0 instead of throwing.
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            return o == null ? -1 : o - min;
        }
    }
}
