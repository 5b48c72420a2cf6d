/*
 * Wraps a TextView so that repeated setText calls with equal content are skipped.
 */
package app.text;

import android.widget.TextView;

/** Keeps a TextView and sets its text only when it changes. */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        // TextUtils.equals compares contents and accepts null. Skipping equal text avoids a
        // relayout and avoids firing the view's text watchers.
        if (!android.text.TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
