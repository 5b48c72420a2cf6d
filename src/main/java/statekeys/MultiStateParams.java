/*
 * Validated parameter set for the multi-layer scheme.
 */
package statekeys;

import java.security.MessageDigest;

/**
 * 多层有状态签名的参数：总树高、层数（每层树高 = height / layers）和摘要算法。
 */
public class MultiStateParams {

    public final int height;
    public final int layers;
    public final MessageDigest digest;

    public MultiStateParams(int height, int layers, MessageDigest digest) {
        // Height 20 with 4 layers passes, giving 5 per layer; height 20 with 3 layers, or with
        // zero layers, throws.
        if (layers < 1 || height % layers != 0) {
            throw new IllegalArgumentException("layers must divide height");
        }
        this.height = height;
        this.layers = layers;
        this.digest = digest;
    }
}
