/*
 * Interface for building one ModelLoader against a given loader registry.
 */
package app.loader;

/** Builds a model loader, using the registry for loaders it delegates to. */
public interface LoaderFactory {
    ModelLoader build(ImageDecoder decoder);
}
