/*
 * Holds the label and description text views of one suggestion row, stored as the row view's tag.
 */
package com.belsavo.hezuoshang.login;

import android.widget.TextView;

public final class ViewHolder {
    public TextView desc;
    public TextView label;
}
