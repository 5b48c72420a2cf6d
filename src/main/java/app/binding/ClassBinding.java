/*
 * Holds a Class and a Provider together in two final public fields.
 */
package app.binding;

import d2.Provider;

public final class ClassBinding {
    public final Class type;
    public final Provider  provider;

    public ClassBinding(Class type, Provider provider) {
        this.type     = type;
        this.provider = provider;
    }
}
