/*
 * Pairs a provider Class with a ProviderFactory in two final public fields set by the constructor.
 */
package app.binding;

import d2.ProviderFactory;

public final class ProviderBinding {
    public final Class           providerClass;
    public final ProviderFactory factory;

    public ProviderBinding(Class providerClass, ProviderFactory factory) {
        this.providerClass = providerClass;
        this.factory = factory;
    }
}
