/*
 * One optional hook: implementers override openUploadPicker only when they have a picker to show.
 */
package listener;

/**
 * Screen-side hook of the pick-and-upload flows: called once the user has agreed to pick the
 * document to upload. Implementers that have no such step keep the default, which does nothing.
 */
public interface PrinterListener {
    default void openUploadPicker() {
    }
}
