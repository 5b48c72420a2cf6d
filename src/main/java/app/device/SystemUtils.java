/*
 * Gives key classes a common base and offers null-or-empty checks for byte arrays, strings and
 * collections, each treating null the same as empty.
 */
package app.device;

/**
 * Base of the key objects (public and private key data) used by the signature code, with a small
 * byte-array check.
 */
public abstract class SystemUtils {
    public SystemUtils() {
    }

    public static boolean isByteArrayEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
    public static boolean isStringEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isCollectionEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
