/*
 * Two-method contract for opening and closing a batch of edits.
 */
package t0;

/** An editor that can group several text changes into one edit (like an InputConnection). */
public interface BatchEditor {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
