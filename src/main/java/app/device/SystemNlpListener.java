/*
 * LocationListener that forwards fixes from the system network provider to its
 * NetworkLocationProvider owner. Fixes are ignored while owner.fromLastKnown is set. Otherwise
 * each fix goes through processLocation, gets an accuracy of 1000 m and is published. The enabled,
 * disabled and status callbacks only log.
 */
package app.device;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.trace.CoreLog;

public final class SystemNlpListener implements LocationListener {

    public final NetworkLocationProvider owner;

    public SystemNlpListener(NetworkLocationProvider networkLocationProvider) {
        this.owner = networkLocationProvider;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            if (CoreLog.enabled) {
                CoreLog.info("TxNetworkProvider", "system nlp callback, isGetLastKownLoc:" + owner.fromLastKnown + ",location: " + location);
            }
            NetworkLocationProvider networkLocationProvider = owner;
            if (!networkLocationProvider.fromLastKnown) {
                // locating is set before processing so that any exception below can reset it in
                // the catch block.
                networkLocationProvider.locating = true;
                Location processLocation = networkLocationProvider.processLocation(location);
                // The reported accuracy is replaced on the processed object, whatever value the
                // system gave.
                processLocation.setAccuracy(1000.0f);
                owner.publish(processLocation);
            }
        } catch (Exception ex) {
            // A failure in processing or publishing clears locating and is logged rather than
            // propagated to the caller.
            owner.locating = false;
            if (CoreLog.enabled) {
                CoreLog.error("TxNetworkProvider", "", ex);
            }
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        if (CoreLog.enabled) {
            CoreLog.info("TxNetworkProvider", "onProviderDisabled: ".concat(String.valueOf(str)));
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
        if (CoreLog.enabled) {
            CoreLog.info("TxNetworkProvider", "onProviderEnabled: ".concat(String.valueOf(str)));
        }
    }

    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
        if (CoreLog.enabled) {
            CoreLog.info("TxNetworkProvider", "onStatusChanged: " + status);
        }
    }
}
