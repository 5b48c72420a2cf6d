/*
 * Click handler that starts SalesVolumeActivity from the stored context and ignores the clicked
 * view. No new-task flag is added, so the context should be an Activity.
 */
package com.belsavo.hezuoshang.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belsavo.hezuoshang.shouye.sub.SalesVolumeActivity;

public final class SalesVolumeClickListener implements View.OnClickListener {
    public final Context context;

    public SalesVolumeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        context.startActivity(new Intent(context, SalesVolumeActivity.class));
    }
}
