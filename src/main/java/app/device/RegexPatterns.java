package app.device;

import java.util.regex.Pattern;

public abstract class RegexPatterns {
    /**
     * Permits the empty string because of "*"; used with matches(), it accepts only letters,
     * digits, '+' and '-'.
     */
    public static final Pattern ALNUM_PATTERN = Pattern.compile("[0-9a-zA-Z+-]*");
    public static final Pattern ALIAS_PATTERN = ALNUM_PATTERN;
    /**
     * With matches(), accepts exactly twelve uppercase letters or digits.
     */
    public static final Pattern SERIAL_PATTERN = Pattern.compile("[A-Z0-9]{12}");
}
