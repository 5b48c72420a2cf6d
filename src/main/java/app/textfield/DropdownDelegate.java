/*
 * Keeps a dropdown field's end icon in step with popupShowing. The IconTextWatcher created here
 * calls updatePopupState with the stored flag after every edit.
 */
package app.textfield;

/**
 * End icon of a dropdown field: an arrow that points up while the popup is showing.
 */
public final class DropdownDelegate {
    public final EndIconHost host;
    public final IconTextWatcher textWatcher;
    public boolean popupShowing;

    public DropdownDelegate(EndIconHost host) {
        this.host = host;
        this.textWatcher = new IconTextWatcher(this);
        host.delegate = this;
        host.editText.addTextChangedListener(textWatcher);
    }

    public void updatePopupState(boolean showing) {
        // Showing activates the icon and turns it 180 degrees; hiding resets it to 0. Repeating
        // the call with the same value changes nothing.
        host.endIcon.setActivated(showing);
        host.endIcon.setRotation(showing ? 180f : 0f);
    }
}
