/*
 * Single callback that feeds one option's value bytes into a digest, with the option passed as
 * key.
 */
package d2;

import java.security.MessageDigest;

/** Adds one option value (data, the value as bytes) to a cache key's digest. */
public interface DigestUpdater {
    void update(byte[] data, Object key, MessageDigest digest);
}
