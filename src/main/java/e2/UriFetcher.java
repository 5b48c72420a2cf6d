/*
 * Opens a Uri through the ContentResolver, in the form kind selects, for the image loader;
 * LocalFetcher.loadData calls open and later closes the result.
 */
package e2;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a content/file/android.resource Uri through the ContentResolver.
 */
public final class UriFetcher extends LocalFetcher {
    public final Uri uri;
    public final ContentResolver resolver;

    public UriFetcher(int kind, Uri uri, ContentResolver resolver) {
        super(kind);
        this.uri = uri;
        this.resolver = resolver;
    }

    @Override
    Object open() throws IOException {
        Object opened;
        switch (kind) {
            case 0:
                // "r" opens the file read-only; kind 2 uses the same mode.
                opened = resolver.openFileDescriptor(uri, "r");
                break;
            case 1:
                opened = resolver.openInputStream(uri);
                break;
            default:
                opened = resolver.openAssetFileDescriptor(uri, "r");
                break;
        }
        // The resolver calls can return null; this turns that into a FileNotFoundException naming
        // the uri, so loadData reports a failed load.
        if (opened == null) {
            throw new FileNotFoundException("could not open " + uri);
        }
        return opened;
    }
}
