/*
 * Click handler for the location prompt's buttons. Every button closes the prompt. Only kind 1
 * then opens the system location settings, falling back to the general settings screen when no
 * activity handles the location screen.
 */
package dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Buttons of the "turn location on" prompt. kind 1 opens the system location settings; any other
 * kind only closes the prompt.
 */
public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public LocationSettingsListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the prompt for every kind, before any settings screen opens.
        dialog.dismiss();
        if (kind == 1) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } catch (ActivityNotFoundException e) {
                // Used when nothing handles the location-source action; this second start is not
                // guarded and can throw in turn.
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
    }
}
