/*
 * Color helper that replaces the alpha channel of a packed ARGB int.
 */
package app.graphics;

/** Color helpers. */
public final class MiniAssertions {
    private MiniAssertions() {
    }

    /** color with its alpha replaced by alpha (0 to 255), e.g. (BLACK, 68) is 0x44000000. */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask keeps red, green and blue, and the shift puts alpha in the top byte:
        // (0xFF123456, 0x80) gives 0x80123456.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
