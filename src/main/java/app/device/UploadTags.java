/*
 * Keeps the upload channel tag in a mutable static, so it can be changed at run time.
 */
package app.device;

/** Tag of the data-collection upload channel. */
public final class UploadTags {
    public static String tag = "DC_Pro";

    private UploadTags() {
    }
}
