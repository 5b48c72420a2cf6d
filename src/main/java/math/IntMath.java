/*
 * One static helper for building hash codes.
 */
package math;

/**
 * 整数运算工具。
 */
public final class IntMath {

    private IntMath() {
    }

    /**
     * 把 value 并入已有的哈希 base：base * 31 + value，溢出时按 int 回绕。
     */
    public static int combine(int value, int base) {
        // Example: combine(5, 1) = 1 * 31 + 5 = 36. Starting from base 0 returns value itself.
        return base * 31 + value;
    }
}
