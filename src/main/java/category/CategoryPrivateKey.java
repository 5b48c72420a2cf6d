/*
 * Holds a key's security category and its raw bytes.
 */
package category;

import app.device.SystemUtils;

/**
 * A private key whose size is fixed by its security category (5: 5224 bytes, 6: 12392 bytes).
 */
public final class CategoryPrivateKey extends SystemUtils {
    public int securityCategory;
    public byte[] keyData;

    public byte[] getKeyData() {
        // Returns a copy, so changing the result leaves keyData alone; null stays null.
        return keyData == null ? null : keyData.clone();
    }
}
