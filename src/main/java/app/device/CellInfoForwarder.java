/*
 * Receives cell information lists from the platform's TelephonyManager cell-info callback and
 * passes each list unchanged to owner.manager.handler as message code 10005, logging the callback
 * first when CoreLog is enabled.
 */
package app.device;

import android.telephony.TelephonyManager.CellInfoCallback;

import java.util.List;

import app.message.MessageSender;

import app.trace.CoreLog;

public final class CellInfoForwarder extends CellInfoCallback
{
    public final LocationService owner;

    public CellInfoForwarder(LocationService service)
    {
        owner = service;
    }

    @Override
    public final void onCellInfo(List cellInfos)
    {
        if (CoreLog.enabled)
            CoreLog.log("CellPrivcay", "requestCellInfoUpdate, onCellinfo callback");
        MessageSender.send(owner.manager.handler, 10005, 0, 0, cellInfos);
    }
}
