/*
 * Immutable pair of flags read by loaders; DEFAULT turns on both drawables and raw resources.
 */
package app.loader;

/** Options of resource loading: which resource types a ResourceLoader accepts. */
public final class LoaderOptions {
    public static final LoaderOptions DEFAULT = new LoaderOptions(true, true);

    public final boolean drawables;
    public final boolean raw;

    public LoaderOptions(boolean drawables, boolean raw) {
        this.drawables = drawables;
        this.raw = raw;
    }
}
