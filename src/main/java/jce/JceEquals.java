/*
 * Static helpers that compare one field of two structs and return true when the values match. The
 * many extra names are plain forwards to the same five comparisons.
 */
package jce;

import java.util.Arrays;

/**
 * Field comparisons for the structs' equals methods. Numbers compare by value, objects with
 * equals (arrays by content), two nulls are equal.
 */
public final class JceEquals {

    private JceEquals() {
    }

    public static boolean boolEquals(boolean a, boolean b) {
        return a == b;
    }

    public static boolean intEquals(int a, int b) {
        return a == b;
    }

    public static boolean longEquals(long a, long b) {
        return a == b;
    }

    public static boolean floatEquals(float a, float b) {
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f, so
        // NaN fields compare equal and signed zeros do not.
        return Float.compare(a, b) == 0;
    }

    public static boolean doubleEquals(double a, double b) {
        // Same rule as floatEquals, applied to doubles.
        return Double.compare(a, b) == 0;
    }

    public static boolean objectEquals(Object a, Object b) {
        // Identity covers both two nulls and the same instance.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Only byte arrays compare by content; any other array reaches equals, which for arrays is
        // identity.
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    // The other names the structs call these comparisons by.

    public static boolean booleanEquals(boolean a, boolean b) {
        return boolEquals(a, b);
    }

    public static boolean equalsBoolean(boolean a, boolean b) {
        return boolEquals(a, b);
    }

    public static boolean equalsInt(int a, int b) {
        return intEquals(a, b);
    }

    public static boolean equalsFloat(float a, float b) {
        return floatEquals(a, b);
    }

    public static boolean equalsDouble(double a, double b) {
        return doubleEquals(a, b);
    }

    public static boolean equalsObject(Object a, Object b) {
        return objectEquals(a, b);
    }

    public static boolean b(float a, float b) {
        return floatEquals(a, b);
    }

    public static boolean c(int a, int b) {
        return intEquals(a, b);
    }

    public static boolean d(long a, long b) {
        return longEquals(a, b);
    }

    public static boolean e(Object a, Object b) {
        return objectEquals(a, b);
    }

    public static boolean f(boolean a, boolean b) {
        return boolEquals(a, b);
    }
}
