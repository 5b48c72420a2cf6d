/*
 * One-method contract that receives an option's name bytes, its value and the digest to update.
 */
package d2;

import java.security.MessageDigest;

/**
 * Adds an option's value to a cache-key digest; keyBytes name the option.
 */
public interface g {
    void d(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
