/*
 * Holds an AES session key for each instance, with a CBC call that both encrypts and decrypts, and
 * a store of the server's public keys by version. getEngine decides which instance is used.
 */
package app.device;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of uploaded location logs: AES/CBC with a per-process session key (cipher), and the
 * server's RSA public keys by version (keyStore).
 */
public final class CryptoEngine {
    public final Cipher cipher = new Cipher();
    public final KeyStore keyStore = new KeyStore();

    /** AES-128/CBC/PKCS5 with a random session key. */
    public static final class Cipher {
        /**
         * Filled once in the constructor; every call on this Cipher uses the same key.
         */
        public final byte[] sessionKey = new byte[16];

        public Cipher() {
            new SecureRandom().nextBytes(sessionKey);
        }

        /**
         * Encrypts (encrypt true) or decrypts data with the given 16-byte IV; an empty array on
         * failure.
         */
        public byte[] encrypt(byte[] data, byte[] iv, boolean encrypt) {
            try {
                // A new JCE cipher is made for each call, so calls share no cipher state.
                javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(encrypt ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE,
                        new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
                return aes.doFinal(data);
            } catch (GeneralSecurityException e) {
                return new byte[0];
            }
        }
    }

    /** Public keys by version; the last one set is the current one. */
    public static final class KeyStore {
        public final HashMap<String, byte[]> keys = new HashMap<>();
        public String currentVersion;

        public synchronized void setKey(String version, byte[] key) {
            // The key is cloned, so later changes to the caller's array do not alter the stored
            // copy. A null key still becomes the current version.
            keys.put(version, key == null ? null : key.clone());
            currentVersion = version;
        }
    }
}
