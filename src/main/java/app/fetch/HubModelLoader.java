/*
 * Model loader for data already in memory: it accepts byte arrays and character sequences, and
 * load returns the same object unchanged, with no copy or conversion.
 */
package app.fetch;

import app.device.ObserverHub;
import app.loader.ModelLoader;

/**
 * A loader that answers with the model itself (byte arrays, strings and such, already in
 * memory). hub is where the loader was registered from.
 */
public final class HubModelLoader implements ModelLoader {
    public final ObserverHub hub;

    public HubModelLoader(ObserverHub hub) {
        this.hub = hub;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof byte[] || model instanceof CharSequence;
    }

    @Override
    public Object load(Object model) {
        return model;
    }
}
