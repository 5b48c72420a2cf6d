/*
 * Broadcast receiver that runs the given Runnable when it receives the open-id-change action. A
 * null intent, any other action or a null Runnable does nothing.
 */
package com.tencent.tmsqmsp.oaid2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears Meizu's "open id changed" broadcast and runs the given action (for instance, looking the
 * advertising id up again). Registered with the sender permission
 * com.meizu.flyme.openid.permission.OPEN_ID_CHANGE.
 */
public class d0_2 extends BroadcastReceiver {

    public static final String ACTION_OPEN_ID_CHANGE = "com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE";

    private final Runnable onChange;

    public d0_2(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action gives false instead of throwing.
        if (intent != null && ACTION_OPEN_ID_CHANGE.equals(intent.getAction()) && onChange != null) {
            onChange.run();
        }
    }
}
