/*
 * Opens Android raw resources by Integer id, and accepts models only while options.raw is set; the
 * drawables flag is not read here.
 */
package app.loader;

import android.content.res.Resources;

/** Loads resource ids (Integer models) as raw streams. */
public final class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final LoaderOptions options;

    public ResourceLoader(Resources resources, LoaderOptions options) {
        this.resources = resources;
        this.options = options;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer && options.raw;
    }

    @Override
    public Object load(Object model) {
        try {
            // A non-Integer model fails the cast with ClassCastException; a missing id gives null
            // instead of an exception.
            return resources.openRawResource((Integer) model);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
