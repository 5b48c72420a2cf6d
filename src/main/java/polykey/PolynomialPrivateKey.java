/*
 * Holds the parts of a code-based private key as final fields, set once in the constructor.
 */
package polykey;

import algebra.FieldPolynomial;
import algebra.FiniteField;
import algebra.Permutation;
import app.device.SystemUtils;

/**
 * 纠错码加密私钥：码长 n、维数 k、有限域、Goppa 多项式、置换，以及所用摘要算法的名称。
 */
public class PolynomialPrivateKey extends SystemUtils {

    public final int codeLength;
    public final int dimension;
    public final FiniteField field;
    public final FieldPolynomial polynomial;
    public final Permutation permutation;
    /**
     * A plain algorithm name, not a digest instance.
     */
    public final String digestName;

    /**
     * Every argument is stored as given, without validation or defensive copies, so the key shares
     * the field, polynomial and permutation objects with the caller.
     */
    public PolynomialPrivateKey(int codeLength, int dimension, FiniteField field, FieldPolynomial polynomial,
                                Permutation permutation, String digestName) {
        this.codeLength = codeLength;
        this.dimension = dimension;
        this.field = field;
        this.polynomial = polynomial;
        this.permutation = permutation;
        this.digestName = digestName;
    }
}
