/*
 * Loads the data behind a local Uri by asking the factory for a Fetcher and running it
 * synchronously through FetchSupport. handles filters models by scheme, so load only receives Uris
 * it accepts.
 */
package k2;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;

import app.loader.ModelLoader;

/**
 * 直接读取本地 Uri（content://、file://、android.resource://）的数据，读取交给 factory 给出的 Fetcher。
 */
public class DirectLoader implements ModelLoader {

    private final UriFetcherFactory factory;

    public DirectLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        // Anything other than a Uri, including null, is declined.
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }

    @Override
    public Object load(Object model) throws IOException {
        // The cast relies on handles having accepted the model first; any other type throws
        // ClassCastException.
        return FetchSupport.fetch(factory.fetcherForUri((Uri) model));
    }
}
