package app.textfield;

import java.text.ParseException;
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
        this.format = new SimpleDateFormat(pattern, Locale.CHINA);
        this.format.setLenient(false);
        this.textWatcher = new IconTextWatcher(this);
        host.delegate = this;
        host.editText.addTextChangedListener(textWatcher);
    }

    public void check(CharSequence text) {
        boolean valid;
        ParsePosition position = new ParsePosition(0);
        try {
            valid = text.length() > 0 && format.parse(text.toString()) != null
                    && format.parse(text.toString(), position) != null
                    && position.getIndex() == text.length();
        } catch (ParseException e) {
            valid = false;
        }
        host.endIcon.setActivated(valid);
    }
}
