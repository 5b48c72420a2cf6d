/*
 * Validated parameters for the single-tree scheme.
 */
package statekeys;

import java.security.MessageDigest;

/**
 * 单树有状态签名的参数：树高和树所用的摘要算法。
 */
public class StateParams {

    public final int height;
    public final MessageDigest digest;

    public StateParams(int height, MessageDigest digest) {
        // Heights 0 and 1 are rejected; 2 is the smallest tree allowed and gives maxIndex 3 in
        // StateKeyBuilder.
        if (height < 2) {
            throw new IllegalArgumentException("height must be >= 2");
        }
        this.height = height;
        this.digest = digest;
    }
}
