/*
 * Keeps model loaders in three parallel lists that share one index, so entry i is models[i],
 * datas[i] and loaders[i]. register appends to all three under the object's lock, and loaderFor
 * scans them in registration order.
 */
package app.loader;

import java.util.ArrayList;

/**
 * Registry of model loaders by model and data class; a LoaderFactory gets it to find the loaders
 * it builds on.
 */
public final class ImageDecoder {
    public final ArrayList<Class<?>> models = new ArrayList<>();
    public final ArrayList<Class<?>> datas = new ArrayList<>();
    public final ArrayList<ModelLoader> loaders = new ArrayList<>();

    public synchronized void register(Class<?> model, Class<?> data, ModelLoader loader) {
        models.add(model);
        datas.add(data);
        loaders.add(loader);
    }

    /** The first loader registered for that model and data class, or null. */
    public synchronized ModelLoader loaderFor(Class<?> model, Class<?> data) {
        for (int i = 0; i < loaders.size(); i++) {
            // Example: an entry registered as (Object, InputStream) answers a query for (Integer,
            // Object), since the registered model must be a supertype of the asked model and the
            // registered data a subtype of the asked data.
            if (models.get(i).isAssignableFrom(model) && data.isAssignableFrom(datas.get(i))) {
                return loaders.get(i);
            }
        }
        return null;
    }
}
