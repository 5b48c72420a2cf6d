/*
 * Runs one correction request. It posts the GGA sentence with the headers plus the encoded nonce,
 * then reads the code and body from the Bundle filled by the response handler. On success it
 * passes the decoded body to the RTK engine.
 */
package app.device;

import android.os.Bundle;

import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.trace.CoreLog;

/**
 * Asks the RTK correction service for correction data around the position in a GGA sentence and
 * hands the answer to the RTK engine under "rtcm". The headers carry the encrypted credentials;
 * nonce is the IV they were encrypted with, sent along so the service can read them.
 */
public final class NtripRequest implements Runnable {
    /** Address of the correction service; a setting so tests can point it elsewhere. */
    public static volatile String baseUrl = "https://corssdk.map.qq.com";

    public final String gga;
    public final HashMap headers;
    public final byte[] nonce;

    public NtripRequest(String gga, HashMap headers, byte[] nonce) {
        this.gga = gga;
        this.headers = headers;
        this.nonce = nonce;
    }

    @Override
    public void run() {
        // The headers are copied, so adding the nonce leaves the caller's map unchanged.
        HashMap all = new HashMap(headers);
        all.put("nonce", Base64Codec.encodeBase64(nonce));
        Bundle bundle = new Bundle();
        HttpUploader.post(baseUrl + "/ntrip", gga.getBytes(StandardCharsets.UTF_8), 1, false, all,
                new BundleResponseHandler(bundle, null, 1));
        int code = bundle.getInt("code", -1);
        String body = bundle.getString("result", "");
        // A missing code defaults to -1. Success needs both a 2xx code and a non-empty body, so
        // 200 with an empty body is logged as a failure with code 200.
        if (code >= 200 && code < 300 && body != null && !body.isEmpty()) {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, so a body held one char per
            // byte turns back into its bytes unchanged.
            TencentRtkJni.setGlobalConfigStringValue("rtcm".getBytes(StandardCharsets.UTF_8), CoreLog.decode(body.getBytes(StandardCharsets.ISO_8859_1)));
            if (CoreLog.isTraceEnabled()) {
                Logger2.logTagged("RTK", "requestNtrip succ, size:" + body.length());
            }
        } else if (CoreLog.isTraceEnabled()) {
            Logger2.logTagged("RTK", "requestNtrip fail, code:" + code);
        }
    }
}
