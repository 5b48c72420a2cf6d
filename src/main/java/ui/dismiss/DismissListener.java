/*
 * Callback interface with a single no-argument onDismiss method for implementers.
 */
package ui.dismiss;

public interface DismissListener {
    void onDismiss();
}
