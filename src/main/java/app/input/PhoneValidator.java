/*
 * Holds the compiled phone pattern. Each separating space is optional, so "13812345678", "138 1234
 * 5678" and "138 12345678" match, while double spaces do not.
 */
package app.input;

import java.util.regex.Pattern;

/**
 * Checks mainland mobile numbers: 11 digits starting 13 to 19. The number may be grouped 3-4-4
 * with single spaces, the way PhoneNumberFormatWatcher shows it while typing
 * (e.g. "138 1234 5678").
 */
public final class PhoneValidator {
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d ?\\d{4} ?\\d{4}$");

    private PhoneValidator() {
    }
}
