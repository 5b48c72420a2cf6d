/*
 * Holds the version as a compile-time constant string, so it is inlined into the code that reads
 * it.
 */
package app.device;

/** Version of the location code, reported with its uploads and RTK requests. */
public final class SdkVersion {
    public static final String version = "7.6.1.3";

    private SdkVersion() {
    }
}
