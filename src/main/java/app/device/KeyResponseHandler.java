/*
 * onResponse accepts only a 200 reply with a body. It parses the body as JSON, Base64-decodes the
 * key and stores it with its version in the key store of WifiScanContext.current.
 */
package app.device;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the public-key update (kind 1): a JSON object {"version": ..., "key": base64} whose
 * key replaces the encryption key of the running location service.
 */
public final class KeyResponseHandler {
    public final int kind;
    public final Object owner;

    public KeyResponseHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onResponse(int code, String body) {
        if (code != 200 || body == null || body.isEmpty()) {
            MiscUtils.logDebug("UpdateRsaPublicKey", "no key, code " + code);
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            String version = json.optString("version", "");
            // A missing key gives "" and so an empty array; invalid Base64 throws
            // IllegalArgumentException, which is caught below.
            byte[] key = Base64.decode(json.optString("key", ""), Base64.DEFAULT);
            WifiScanContext context = WifiScanContext.current;
            // Nothing is stored, and nothing is logged, for an empty key or when no scan context
            // is current.
            if (key.length > 0 && context != null) {
                context.cryptoEngine.keyStore.setKey(version, key);
            }
        } catch (JSONException | IllegalArgumentException e) {
            MiscUtils.logError("UpdateRsaPublicKey", "bad key reply", e);
        }
    }

    public void onFailure(Throwable error) {
        MiscUtils.logError("UpdateRsaPublicKey", "request failed", error);
    }
}
