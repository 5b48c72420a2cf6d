/*
 * Handles FaRenAty's HTTP replies, and kind picks the branch. Kind 0 follows an image upload: it
 * dismisses the loading dialog and, on code "1", stores data.preview as frontImageUrl or
 * backImageUrl depending on side, then loads it into ivZheng or ivFan. Kind 1 and any other kind
 * follow the submit and finish the activity when the value returned by
 * AdapterHelpers.showToastAndGet equals "1".
 */
package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.HashMap;

import dialog.LoadingDialog;
import app.http.HttpCallback;
import app.util.AppUtils;

public final class FarenResultCallback extends HttpCallback {
    public final int kind;
    public final FaRenAty activity;

    public FarenResultCallback(FaRenAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        HashMap result;
        FaRenAty aty;
        String text;
        HashMap data;
        switch(this.kind) {
            case 0:
                // Runs before the error check, so the dialog closes whatever the outcome.
                LoadingDialog.dismiss();
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        data = AppUtils.parseJsonMap((String)result.get("data"));
                        aty = this.activity;
                        // "1" is the front side, "2" the back side
                        if (aty.side.equals("1")) {
                            text = (String)data.get("preview");
                            aty.frontImageUrl = text;
                            FaRenAty.loadImage(aty, text, aty.ivZheng);
                        } else if (aty.side.equals("2")) {
                            text = (String)data.get("preview");
                            aty.backImageUrl = text;
                            FaRenAty.loadImage(aty, text, aty.ivFan);
                        }
                    }
                    break;
                }

                return;
            case 1:
            default:
                // On error nothing happens and the activity stays open.
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    CharSequence message = (CharSequence)result.get("message");
                    aty = this.activity;
                    if (((String)AdapterHelpers.showToastAndGet(aty.context, message, 0, result, "code")).equals("1")) {
                        AppUtils.parseJsonMap((String)result.get("data"));
                        aty.finish();
                    }
                    break;
                }

                return;
        }

    }
}
