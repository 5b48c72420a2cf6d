/*
 * Trims the edited text to maxLength after every change, so text typed or pasted past the limit is
 * cut from the end.
 */
package app.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watcher of a field using WatcherEditableFactory: keeps the field's text within maxLength when
 * one is set (0 = no limit), cutting text pasted past it.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public int maxLength;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A maxLength of 0 or less turns the cap off; for example, with maxLength 5, pasting
        // "abcdefg" leaves "abcde".
        if (maxLength > 0 && s.length() > maxLength) {
            // Deleting inside afterTextChanged calls the watcher again, but that call sees a
            // length equal to maxLength and stops.
            s.delete(maxLength, s.length());
        }
    }
}
