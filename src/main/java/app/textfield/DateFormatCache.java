/*
 * Checks the field's text against a date pattern after every edit and shows the result through the
 * end icon's activated state. The IconTextWatcher created here calls check.
 */
package app.textfield;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * End icon of a date field: the icon is activated while the text is a valid date in pattern
 * (e.g. "yyyy-MM-dd").
 */
public final class DateFormatCache {
    public final EndIconHost host;
    public final SimpleDateFormat format;
    public final IconTextWatcher textWatcher;

    public DateFormatCache(EndIconHost host, String pattern) {
        this.host = host;
        // A fixed locale keeps the parsing of month and day names independent of the device
        // setting. Non-lenient parsing rejects out-of-range fields, such as day 32, instead of
        // rolling them over.
        this.format = new SimpleDateFormat(pattern, Locale.CHINA);
        this.format.setLenient(false);
        this.textWatcher = new IconTextWatcher(this);
        host.delegate = this;
        host.editText.addTextChangedListener(textWatcher);
    }

    public void check(CharSequence text) {
        // The date has to fill the whole text: parse stops at the first character it cannot read.
        ParsePosition position = new ParsePosition(0);
        // Empty text is invalid without parsing. Trailing characters after a complete date leave
        // the parse index short of the length, so they also make the text invalid.
        boolean valid = text.length() > 0 && format.parse(text.toString(), position) != null
                && position.getIndex() == text.length();
        host.endIcon.setActivated(valid);
    }
}
