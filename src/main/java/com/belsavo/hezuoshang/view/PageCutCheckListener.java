/*
 * Saves the label size chosen in a radio group, shows it on the printer status view and closes the
 * dialog. The checked id maps to 0 for rb_size1, 1 for rb_size2 and 2 for any other id, stored as
 * page_cut in the common preferences.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.PrinterStatusView;

import app.params.PrefsHelper;

public final class PageCutCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Context context;
    public final PrinterStatusView callback;
    public final Dialog dialog;

    public PageCutCheckListener(Context context, PrinterStatusView printerStatusView, Dialog dialog) {
        this.context = context;
        this.callback = printerStatusView;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = i == R.id.rb_size1 ? 0 : i == R.id.rb_size2 ? 1 : 2;
        PrefsHelper.getInstance();
        SharedPreferences.Editor editor = PrefsHelper.getPreferences(this.context.getApplicationContext(), "common").edit();
        editor.putInt("page_cut", i2);
        // apply writes in the background; showLabelSize gets the same index directly, so the view
        // updates without rereading the preference.
        editor.apply();
        this.callback.showLabelSize(i2);
        this.dialog.dismiss();
    }
}
