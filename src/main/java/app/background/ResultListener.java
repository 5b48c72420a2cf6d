package app.background;

/** Receives the result of a background job. */
public interface ResultListener {
    void onResult(Object result);
}
