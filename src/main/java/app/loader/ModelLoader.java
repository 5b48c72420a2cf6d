package app.loader;

/**
 * Turns a model (a file, URI, resource id ...) into the data an image decoder reads.
 */
public interface ModelLoader {
    /** True when this loader can load the model. */
    boolean handles(Object model);

    /** The data for the model, or null when it cannot be opened. */
    Object load(Object model) throws java.io.IOException;
}
