/*
 * Pairs a field with its end-icon view. delegate holds whichever delegate constructor ran last; it
 * is typed Object, so readers check its runtime type.
 */
package app.textfield;

import android.view.View;
import android.widget.EditText;

/**
 * A text field with an end icon; delegate is the icon's behaviour (ClearTextDelegate,
 * DropdownDelegate or DateFormatCache), each of which keeps its own text watcher on the field.
 */
public final class EndIconHost {
    public final EditText editText;
    public final View endIcon;
    public Object delegate;

    public EndIconHost(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }
}
