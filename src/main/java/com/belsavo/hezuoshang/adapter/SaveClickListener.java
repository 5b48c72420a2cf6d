/*
 * Saves an edited ManjianShezhiAdapter row. If the adapter's validate accepts the two input texts,
 * the inputs and edit button are hidden, the TextViews and arrow icon are shown with the texts
 * copied in, and the row map's flag is set to "1". Otherwise only a toast is shown and the row
 * stays in edit mode.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public final class SaveClickListener implements View.OnClickListener {
    public final ManjianShezhiAdapter adapter;
    public final EditText fullInput;
    public final EditText reduceInput;
    public final BaseViewHolder holder;
    public final TextView fullText;
    public final TextView reduceText;
    public final TextView editButton;
    public final ImageView arrowIcon;
    public final Map item;


    public SaveClickListener(ManjianShezhiAdapter adapter, EditText fullInput, EditText reduceInput, BaseViewHolder holder, TextView fullText, TextView reduceText, TextView editButton, ImageView arrowIcon, Map item) {
        this.adapter = adapter;
        this.fullInput = fullInput;
        this.reduceInput = reduceInput;
        this.holder = holder;
        this.fullText = fullText;
        this.reduceText = reduceText;
        this.editButton = editButton;
        this.arrowIcon = arrowIcon;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        String fullStr = this.fullInput.getText().toString();
        String reduceStr = this.reduceInput.getText().toString();

        // The adapter does the validation. A rejection leaves the map and every view as they were.
        if (!adapter.validate(fullStr, reduceStr)) {
            Toast.makeText(holder.convertView.getContext(), "输入格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            fullInput.setVisibility(android.view.View.GONE);
            reduceInput.setVisibility(android.view.View.GONE);
            fullText.setVisibility(android.view.View.VISIBLE);
            reduceText.setVisibility(android.view.View.VISIBLE);
            editButton.setVisibility(android.view.View.GONE);
            arrowIcon.setVisibility(android.view.View.VISIBLE);

            // Only the display texts are set here; the row map's values come from elsewhere, such
            // as TextSyncWatcher storing man and jian as the user types.
            fullText.setText(fullInput.getText().toString());
            reduceText.setText(reduceInput.getText().toString());
            // Flag "1" marks display mode; EditModeClickListener sets "2" when editing starts.
            item.put("flag", "1");
        }
    }
}
