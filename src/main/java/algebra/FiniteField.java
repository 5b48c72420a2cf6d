/*
 * Decodes a defining polynomial and rejects it unless it is irreducible. It then provides addition
 * and multiplication of field elements held as m-bit ints.
 */
package algebra;

/**
 * The field GF(2^m), given by an irreducible binary polynomial of degree m (bit i is the
 * coefficient of x^i). Encoded as that polynomial in at most 4 little-endian octets.
 */
public final class FiniteField {
    public final int polynomial;
    public final int degree;

    public FiniteField(byte[] encoded) {
        if (encoded.length == 0 || encoded.length > 4) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
        polynomial = Bytes.toInt(encoded, 0, encoded.length);
        // This is the index of the highest set bit: 0x13 (x^4 + x + 1) gives 4. Inputs 0 and 1
        // give -1 and 0, and both are rejected below.
        degree = 31 - Integer.numberOfLeadingZeros(polynomial);
        if (degree < 1 || !isIrreducible(polynomial, degree)) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
    }

    public int getDegree() {
        return degree;
    }

    public int add(int a, int b) {
        return a ^ b;
    }

    /** Product of two field elements. */
    public int mult(int a, int b) {
        // Shift-and-add: each set bit of b adds the current a, and a is then multiplied by x and
        // reduced by XOR with the polynomial when bit m appears. Inputs must already be below 2^m
        // for one XOR to suffice. For example, in GF(2^4) with 0x13, x^3 times x gives 0b0011,
        // which is x + 1.
        int r = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                r ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if ((a >>> degree) != 0) {
                a ^= polynomial;
            }
        }
        return r;
    }

    public boolean isElementOfThisField(int e) {
        return e >= 0 && (e >>> degree) == 0;
    }

    /**
     * Divisors are enumerated as ints from 2 upward, covering every binary polynomial of degree
     * 1..m/2. A reducible p always has a factor that small, so no larger divisor needs testing.
     */
    private static boolean isIrreducible(int p, int m) {
        // no factor of degree 1..m/2 divides p
        for (int f = 2; 31 - Integer.numberOfLeadingZeros(f) <= m / 2; f++) {
            if (mod(p, f) == 0) {
                return false;
            }
        }
        return true;
    }

    private static int mod(int a, int f) {
        int df = 31 - Integer.numberOfLeadingZeros(f);
        // Long division over GF(2): f is XORed in, shifted under the leading bit, until the
        // remainder's degree is below f's. mod(0b101, 0b11) reaches 0, so x^2 + 1 is rejected.
        while (a != 0 && 31 - Integer.numberOfLeadingZeros(a) >= df) {
            a ^= f << (31 - Integer.numberOfLeadingZeros(a) - df);
        }
        return a;
    }
}
