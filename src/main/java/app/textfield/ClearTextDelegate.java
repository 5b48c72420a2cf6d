/*
 * Sets up an EndIconHost for clearing text. The constructor registers itself as the host's
 * delegate and click listener, and adds a SimpleTextWatcher for the icon. It also sets the icon's
 * starting visibility, since the watcher reacts only to later edits.
 */
package app.textfield;

import android.view.View;

import app.text.SimpleTextWatcher;

/**
 * End icon that clears the field; the icon shows only while there is text.
 */
public final class ClearTextDelegate implements View.OnClickListener {
    public final EndIconHost host;
    public final SimpleTextWatcher textWatcher;

    public ClearTextDelegate(EndIconHost host) {
        this.host = host;
        this.textWatcher = new SimpleTextWatcher(host.endIcon);
        host.delegate = this;
        host.editText.addTextChangedListener(textWatcher);
        host.endIcon.setOnClickListener(this);
        host.endIcon.setVisibility(host.editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the watcher, which then hides the icon.
        host.editText.setText("");
    }
}
