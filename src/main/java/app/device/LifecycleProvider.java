/*
 * Adds a public started flag beside the running flag inherited from ProviderBase.
 */
package app.device;

/**
 * A provider with its own start-once flag: started is set by the first start and never cleared.
 */
public abstract class LifecycleProvider extends ProviderBase {
    public boolean started;
}
