/*
 * Handles FankuiAty's feedback replies, and kind picks the branch. Kind 0 runs once per uploaded
 * picture: each success with code "1" raises uploadCount and appends the returned preview url to
 * picUrls. The call whose count reaches pictures.size() dismisses the loading dialog and calls
 * submitFeedback. Kind 1 and any other kind handle the submit reply and finish the activity when
 * the value returned by AdapterHelpers.showToastAndGet equals "1".
 */
package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.HashMap;

import dialog.LoadingDialog;
import app.http.HttpCallback;
import app.util.AppUtils;

public final class FankuiResultCallback extends HttpCallback {
    public final int kind;
    public final FankuiAty activity;

    public FankuiResultCallback(FankuiAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        HashMap result;
        FankuiAty aty;
        String text;
        StringBuilder builder;
        switch(this.kind) {
            case 0:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    // A failed upload or another code is not counted. The total is then never
                    // reached, so nothing is submitted and the dialog is dismissed here.
                    if (text.equals("1")) {
                        aty = this.activity;
                        // The counter lives on the activity, so every kind-0 callback of the same
                        // FankuiAty adds to one shared total.
                        ++aty.uploadCount;
                        result = AppUtils.parseJsonMap((String)result.get("data"));
                        text = (String)result.get("preview");
                        // the last upload submits the feedback with all collected urls
                        if (aty.uploadCount == aty.pictures.size()) {
                            builder = new StringBuilder();
                            builder.append(aty.picUrls);
                            builder.append(text);
                            aty.picUrls = builder.toString();
                            LoadingDialog.dismiss();
                            aty.submitFeedback();
                        } else {
                            builder = new StringBuilder();
                            builder.append(aty.picUrls);
                            builder.append(text);
                            builder.append(",");
                            aty.picUrls = builder.toString();
                        }
                    } else {
                        LoadingDialog.dismiss();
                    }
                    break;
                }

                // A transport error counts no picture and closes the dialog.
                LoadingDialog.dismiss();
                return;
            case 1:
            default:
                // A failed submit leaves the form open.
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
