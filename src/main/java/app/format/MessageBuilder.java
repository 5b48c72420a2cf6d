/*
 * Static helpers that append parts to a caller's StringBuilder and return the builder's full text.
 */
package app.format;

/**
 * Finishes strings built with a StringBuilder: the builder's text followed by the given parts.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** builder + value + suffix, e.g. ("1,2," , "3", ",") gives "1,2,3,". */
    public static String appendAll(StringBuilder builder, Object value, String suffix) {
        // The builder is changed in place, so the caller's builder keeps the appended text after
        // the call.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder + first + second. */
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
    /** builder + first + second, like join. */
    public static String build(StringBuilder builder, String first, String second) {
        // Gives the same result as join, to which it only delegates.
        return join(builder, first, second);
    }
}
