/*
 * Switches a row from display to editing. It shows the two EditTexts filled from their TextViews,
 * shows the edit button, hides the done icon and sets the row map's flag to "2". SaveClickListener
 * makes the reverse switch and sets flag to "1".
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

public final class EditModeClickListener implements View.OnClickListener {
    public final EditText nameEdit;
    public final EditText valueEdit;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView editButton;
    public final ImageView doneIcon;
    public final Map attrs;


    public EditModeClickListener(EditText editText, EditText editText2, TextView textView, TextView textView2, TextView textView3, ImageView imageView, Map map) {
        this.nameEdit = editText;
        this.valueEdit = editText2;
        this.nameText = textView;
        this.valueText = textView2;
        this.editButton = textView3;
        this.doneIcon = imageView;
        this.attrs = map;
    }

    @Override
    public final void onClick(View view) {
        this.nameEdit.setVisibility(View.VISIBLE);
        this.valueEdit.setVisibility(View.VISIBLE);
        this.nameText.setVisibility(View.GONE);
        this.valueText.setVisibility(View.GONE);
        this.editButton.setVisibility(View.VISIBLE);
        this.doneIcon.setVisibility(View.GONE);
        // Copying the shown texts means editing starts from the displayed values, not from
        // whatever the inputs held before.
        this.nameEdit.setText(this.nameText.getText().toString());
        this.valueEdit.setText(this.valueText.getText().toString());
        // The row map records edit mode, so state kept outside the views can tell the row is being
        // edited.
        this.attrs.put("flag", "2");
    }
}
