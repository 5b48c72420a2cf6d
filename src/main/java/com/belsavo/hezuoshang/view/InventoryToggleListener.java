/*
 * Click handler for a two-option daily-inventory toggle. It writes the choice into a caller's
 * parameter map and restyles two text views so one looks checked and the other unchecked. Mode 0
 * stores "1" and gives selectedView the hongse colour and checked background. Any other mode
 * stores "2" and gives those to otherView instead.
 */
package com.belsavo.hezuoshang.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;

import java.util.Map;

public final class InventoryToggleListener implements View.OnClickListener {
    public final int mode;
    /**
     * Owned by the caller; this listener only overwrites the is_daily_inventory key, so the caller
     * reads the latest choice from the map.
     */
    public final Map params;
    public final TextView selectedView;
    public final Context context;
    public final TextView otherView;

    public InventoryToggleListener(Map map, TextView textView, Context context, TextView textView2, int mode) {
        this.mode = mode;
        this.params = map;
        this.selectedView = textView;
        this.context = context;
        this.otherView = textView2;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        switch (this.mode) {
            case 0:
                this.params.put("is_daily_inventory", "1");
                this.selectedView.setTextColor(this.context.getResources().getColor(R.color.hongse));
                this.otherView.setTextColor(this.context.getResources().getColor(R.color.hui666));
                this.selectedView.setBackground(this.context.getDrawable(R.drawable.bg_text_check));
                drawable = this.context.getDrawable(R.drawable.bg_text_uncheck);
                break;
            default:
                this.params.put("is_daily_inventory", "2");
                this.selectedView.setTextColor(this.context.getResources().getColor(R.color.hui666));
                this.otherView.setTextColor(this.context.getResources().getColor(R.color.hongse));
                this.selectedView.setBackground(this.context.getDrawable(R.drawable.bg_text_uncheck));
                drawable = this.context.getDrawable(R.drawable.bg_text_check);
                break;
        }
        // Each branch leaves otherView's background in drawable and it is applied here: unchecked
        // in mode 0, checked in every other mode.
        this.otherView.setBackground(drawable);
    }
}
