/*
 * Groups a model Class, a data Class and a DataLoader in final public fields that the constructor
 * sets once.
 */
package app.binding;

import d2.DataLoader;

public final class ModelBinding {
    public final Class           modelClass;
    public final Class           dataClass;
    public final DataLoader loader;

    public ModelBinding(Class modelClass, Class dataClass, DataLoader loader) {
        this.modelClass = modelClass;
        this.dataClass  = dataClass;
        this.loader     = loader;
    }
}
