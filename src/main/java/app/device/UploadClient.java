/*
 * Pairs a local directory with its upload address as an immutable holder; neither field is checked
 * for null.
 */
package app.device;

import java.io.File;

/** Where collected data files wait (dir) and where they are uploaded to (url). */
public final class UploadClient {
    public final File dir;
    public final String url;

    public UploadClient(File dir, String url) {
        this.dir = dir;
        this.url = url;
    }
}
