package app.background;

import java.util.concurrent.Callable;

/** Work run by BackgroundTask mode 0; its result goes to a ResultListener on the handler. */
public interface CallableTask<T> extends Callable<T> {
}
