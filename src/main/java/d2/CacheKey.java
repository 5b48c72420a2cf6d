/*
 * Single-method contract: write the key's identifying bytes into the supplied digest.
 */
package d2;

import java.security.MessageDigest;

/** Identifies one cached item; its bytes feed the digest that names the cache file. */
public interface CacheKey {
    void updateDiskCacheKey(MessageDigest digest);
}
