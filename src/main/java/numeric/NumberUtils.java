/*
 * One static rounding helper for amounts.
 */
package numeric;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算用的数值工具。
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 四舍五入到两位小数，按十进制计算，避免 0.1 + 0.2 这类二进制误差。
     */
    public static double round(double value) {
        // Double.toString gives the shortest decimal form, so 2.675 becomes 2.68, not 2.67.
        // HALF_UP rounds away from zero, so -2.675 gives -2.68. NaN or infinity throws
        // NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
