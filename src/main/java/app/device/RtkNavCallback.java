/*
 * Receives navigation data for the native RTK engine. On success the bytes are decoded with
 * CoreLog.decode and handed to the engine under the key nav; a failure is only logged, and only
 * when tracing is enabled.
 */
package app.device;

import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;

import app.trace.CoreLog;

public final class RtkNavCallback implements NavCallback {
    @Override
    public final void onNavData(byte[] data) {
        byte[] decoded = CoreLog.decode(data);
        if (CoreLog.isTraceEnabled()) {
            Logger2.logTagged("RTK", "requestNav succ, size:" + decoded.length);
        }
        TencentRtkJni.setGlobalConfigStringValue("nav".getBytes(StandardCharsets.UTF_8), decoded);
    }

    @Override
    public final void onNavFail(String reason) {
        if (CoreLog.isTraceEnabled()) {
            Logger2.logTagged("RTK", "requestNav fail, " + reason);
        }
    }
}
