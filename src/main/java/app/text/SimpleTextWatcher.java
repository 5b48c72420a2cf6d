/*
 * Toggles one view's visibility from the field's length after each edit; the other two callbacks
 * do nothing.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear-text icon only while the field holds text.
 */
public final class SimpleTextWatcher implements TextWatcher {
    public final View clearIcon;

    public SimpleTextWatcher(View clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a null icon the watcher does nothing at all.
        if (clearIcon != null) {
            // GONE rather than INVISIBLE, so the hidden icon takes no space. Deleting the last
            // character hides it; typing one shows it.
            clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
