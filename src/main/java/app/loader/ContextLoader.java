/*
 * Model loader that opens files directly, and content, file or android.resource URIs through the
 * content resolver. It returns an InputStream that the caller must close.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads files and content/file/android.resource URIs through the context's content resolver.
 * kind 0 opens input streams.
 */
public final class ContextLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        // Only the application context is kept, so the loader never holds on to an activity.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        if (model instanceof File) {
            return true;
        }
        if (model instanceof Uri) {
            String scheme = ((Uri) model).getScheme();
            return "content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme);
        }
        return false;
    }

    @Override
    public Object load(Object model) throws IOException {
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        // Call load only for models that handles accepted: anything that is not a File is cast to
        // Uri.
        return context.getContentResolver().openInputStream((Uri) model);
    }
}
