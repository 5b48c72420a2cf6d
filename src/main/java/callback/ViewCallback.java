/*
 * Single hook a view calls once the user confirms what it shows.
 */
package callback;

/**
 * Told that the user confirmed what a view (a dialog, a confirm bar) showed.
 */
public interface ViewCallback {
    void onConfirmed();
}
