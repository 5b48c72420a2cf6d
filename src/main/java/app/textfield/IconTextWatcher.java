/*
 * Routes each finished edit to the delegate it was built for, chosen by that delegate's runtime
 * type.
 */
package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of a dropdown or date end icon: after each edit it lets its delegate refresh the
 * icon state.
 */
public final class IconTextWatcher implements TextWatcher {
    public final Object delegate;

    public IconTextWatcher(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A dropdown re-applies its stored popup state, and a date field re-checks the new text.
        // Other delegate types are ignored, such as ClearTextDelegate, which uses
        // SimpleTextWatcher instead.
        if (delegate instanceof DropdownDelegate) {
            DropdownDelegate dropdown = (DropdownDelegate) delegate;
            dropdown.updatePopupState(dropdown.popupShowing);
        } else if (delegate instanceof DateFormatCache) {
            ((DateFormatCache) delegate).check(s);
        }
    }
}
