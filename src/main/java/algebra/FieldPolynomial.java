/*
 * Decodes a polynomial whose coefficients are elements of a given GF(2^m) and evaluates it using
 * that field's arithmetic.
 */
package algebra;

/**
 * A polynomial over a FiniteField. Encoded as its coefficients from x^0 upward, each in the
 * fewest little-endian octets that hold a field element; the leading coefficient is not zero.
 */
public final class FieldPolynomial {
    public final FiniteField field;
    public final int[] coefficients;
    public final int degree;

    public FieldPolynomial(FiniteField field, byte[] encoded) {
        this.field = field;
        // Octets per coefficient is m/8 rounded up: m = 8 gives 1 and m = 9 gives 2. The input
        // length must be a nonzero multiple of this value.
        int size = (field.getDegree() + 7) / 8;
        if (encoded.length == 0 || encoded.length % size != 0) {
            throw new IllegalArgumentException("byte array is not a set of field elements");
        }
        coefficients = new int[encoded.length / size];
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = Bytes.toInt(encoded, i * size, size);
            if (!field.isElementOfThisField(coefficients[i])) {
                throw new IllegalArgumentException("byte array is not a set of field elements");
            }
        }
        // A single zero coefficient is allowed and stands for the zero polynomial. Any longer
        // encoding must end in a nonzero coefficient.
        if (coefficients.length != 1 && coefficients[coefficients.length - 1] == 0) {
            throw new IllegalArgumentException("the leading coefficient is zero");
        }
        // Given that check, degree is length - 1, or -1 for the zero polynomial.
        int d = coefficients.length - 1;
        while (d >= 0 && coefficients[d] == 0) {
            d--;
        }
        degree = d;
    }

    /** Horner evaluation at field element e. */
    public int evaluateAt(int e) {
        // For coefficients {1, 0, 1}, which is 1 + x^2, r goes 1, then r·e + 0, then (r·e)·e + 1,
        // using field mult and XOR for addition. e itself is not checked against the field.
        int r = 0;
        for (int i = coefficients.length - 1; i >= 0; i--) {
            r = field.add(field.mult(r, e), coefficients[i]);
        }
        return r;
    }
}
