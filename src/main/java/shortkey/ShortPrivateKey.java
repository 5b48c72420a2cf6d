/*
 * Holds a private key as a short array that is cloned on construction.
 */
package shortkey;

import app.device.SystemUtils;

/**
 * 以 16 位整数数组保存的格密钥交换私钥。
 */
public class ShortPrivateKey extends SystemUtils {

    private final short[] secret;

    public ShortPrivateKey(short[] secret) {
        this.secret = secret.clone();
    }
}
