/*
 * Keeps one SecureRandom for the whole process, so every caller draws from the same generator.
 */
package app.device;

import java.security.SecureRandom;

/** The shared secure random source of the device code (IVs, nonces). */
public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();

    private RandomHolder() {
    }
}
