/*
 * Handles DianpuAty's HTTP replies, and kind picks the branch. Kind 0 follows an image upload: it
 * dismisses the loading dialog and, when code is "1", stores data.preview in shopLogo and shows it
 * in ivShangchuan through Glide with crop and rounded-corner transforms. Any other kind follows a
 * submit: it hands the message and the parsed map to AdapterHelpers.showToastAndGet and finishes
 * the activity when the returned value equals "1".
 */
package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import dialog.LoadingDialog;
import app.image.ImageCropOption;
import app.http.HttpCallback;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

public final class DianpuResultCallback extends HttpCallback {
    public final int kind;
    public final DianpuAty activity;

    public DianpuResultCallback(DianpuAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        DianpuAty aty = activity;
        HashMap result;
        String code;
        switch (this.kind) {
            case 0:
                // Dismissed before the error check, so the dialog closes on failure as well as on
                // success.
                LoadingDialog.dismiss();
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    code = (String)result.get("code");
                    // Any other code keeps the previous shopLogo and image.
                    if (code.equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String)result.get("data"));
                        aty.shopLogo = (String)data.get("preview");
                        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(aty.context).load(aty.shopLogo))
                                .transform(new ImageCropOption(), new RoundedCornerTransform()).into(aty.ivShangchuan);
                    }
                    break;
                }

                return;
            default:
                // On error this branch leaves the screen as it is.
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    CharSequence message = (CharSequence)result.get("message");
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
