package app.device;

/**
 * Marks the objects that take part in the data-upload path (file upload listeners and the
 * printer status writer). The upload outcome itself arrives through listener.ViewListener or
 * j.ResultTarget.
 */
public interface ViewModelFactory {
}
