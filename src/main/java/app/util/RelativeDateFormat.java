package app.util;

import app.format.MessageBuilder;
import app.solver.ConnectMethod;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RelativeDateFormat extends SimpleDateFormat {
    public static final String[] weekdayNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    public static final Locale locale;
    public static final String[] periodNames;
    /**
     * Used as a String.format template around the relative text, so it must be set before format
     * is called. "%s" leaves the text unchanged.
     */
    public String pattern;

    /**
     * super.format fills this.calendar with the date, which is why the target fields are read
     * afterwards. The base pattern must produce at least three space-separated parts: parts[0] is
     * used only for other years, parts[1] for other days, and parts[2] is the time.
     */
    public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
        StringBuffer result = super.format(date, buffer, position);
        Calendar target = this.calendar;
        Calendar now = Calendar.getInstance();
        int hour = target.get(11);
        String[] parts = result.toString().split(" ");
        String[] periods = periodNames;
        // The period label comes from the hour of day. Hour 12 alone uses periods[0]; otherwise
        // hour / 6 + 1 maps 0–5 to 1, 6–11 to 2, 13–17 to 3 and 18–23 to 4. For example, hour 15
        // gives 15 / 6 = 2, plus 1 = 3.
        String timeText = ConnectMethod.builderOf(hour == 12 ? periods[0] : periods[hour / 6 + 1], " ").append(parts[2]).toString();
        String dateTimeText = androidx.activity.result.CommonHelpers.concat(new StringBuilder(), parts[1], " ", timeText);
        String fullText = MessageBuilder.join(new StringBuilder(), parts[0], dateTimeText);
        result.delete(0, result.length());
        // Relative wording applies only within the same year and month. Other months get parts[1]
        // plus the time, and other years also get parts[0].
        if (now.get(1) == target.get(1)) {
            if (now.get(2) == target.get(2)) {
                // The difference is in days of the month, so a future date gives a negative number
                // and falls to the default. Days 3 to 6 back use a weekday name only within the
                // same week of the month and when the target is not Sunday (DAY_OF_WEEK 1). For
                // example, Wednesday (4) gives weekdayNames[3].
                switch(now.get(5) - target.get(5)) {
                case 0:
                    result.append(timeText);
                    break;
                case 1:
                    result.append("yesterday ");
                    result.append(timeText);
                    break;
                case 2:
                    result.append("The day before yesterday ");
                    result.append(timeText);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    if (target.get(4) == now.get(4)) {
                        if (target.get(7) != 1) {
                            int weekday = target.get(7) - 1;
                            result.append(weekdayNames[weekday]);
                            result.append(' ');
                            result.append(timeText);
                        } else {
                            result.append(dateTimeText);
                        }
                    } else {
                        result.append(dateTimeText);
                    }
                    break;
                default:
                    result.append(dateTimeText);
                }
            } else {
                result.append(dateTimeText);
            }
        } else {
            result.append(fullText);
        }

        // Wrap the relative text with the pattern, then drop the unwrapped prefix
        int length = result.length();
        Object[] args = new Object[]{result.toString()};
        result.append(String.format(locale, this.pattern, args));
        result.delete(0, length);
        return result;
    }

    static {
        locale = Locale.ENGLISH;
        periodNames = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
    }

    public RelativeDateFormat(String pattern, Locale locale) {
        super(pattern, locale);
    }
}
