/*
 * Handles the two HTTP responses of HezuoshangRuzhuAty3. Type 0 follows an image upload: it closes
 * the loading dialog, and on success it stores the returned "preview" in the field chosen by the
 * activity's imageType and loads it into the matching view. Any other type follows the final
 * registration submit. On success it marks the device fully registered, saves "completed" as the
 * registration status, finishes the activity stack and opens MainActivity. A code other than "1"
 * shows the server's "msg" instead.
 */
package com.belsavo.hezuoshang.login;

import android.widget.Toast;

import com.belsavo.hezuoshang.MainActivity;

import java.util.HashMap;

import app.device.ActivityStack;
import app.device.DeviceIdHelper;
import dialog.LoadingDialog;
import app.util.AppUtils;
import app.params.PrefsHelper;

public final class SubmitResultCallback extends app.http.HttpCallback {
    public final HezuoshangRuzhuAty3 activity;
    public final int type;

    public SubmitResultCallback(HezuoshangRuzhuAty3 aty3, int i) {
        this.type = i;
        this.activity = aty3;
    }

    @Override // net.HttpCallback
    public final void onResponse(String str, Exception exc) {
        switch (this.type) {
            case 0:
                // Dismissed before the exception check, so the dialog also closes when the request
                // fails.
                LoadingDialog.dismiss();
                if (exc == null) {
                    HashMap result = AppUtils.parseJsonMap(str);
                    if (((String) result.get("code")).equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String) result.get("data"));
                        HezuoshangRuzhuAty3 aty = this.activity;
                        // imageType must be set before the upload starts. "1" goes to
                        // businessLicense and ivShangchuan, "2" to the front and ivZheng, and "3"
                        // to the back and ivFan. Any other value drops the preview.
                        if (aty.imageType.equals("1")) {
                            aty.businessLicense = (String) data.get("preview");
                            aty.loadImage(aty.businessLicense, aty.ivShangchuan);
                        } else if (aty.imageType.equals("2")) {
                            aty.identityCardFront = (String) data.get("preview");
                            aty.loadImage(aty.identityCardFront, aty.ivZheng);
                        } else if (aty.imageType.equals("3")) {
                            aty.identityCardBack = (String) data.get("preview");
                            aty.loadImage(aty.identityCardBack, aty.ivFan);
                        }
                    }
                }
                return;
            default:
                // A failed request shows nothing here; unlike type 0, this branch dismisses no
                // dialog.
                if (exc == null) {
                    HashMap result = AppUtils.parseJsonMap(str);
                    if (((String) result.get("code")).equals("1")) {
                        AppUtils.parseJsonMap((String) result.get("data"));
                        // The registration state is saved before the screens close, so
                        // MainActivity starts with both flags already set.
                        DeviceIdHelper.getInstance(this.activity.context).setFullyRegistered(true);
                        PrefsHelper.getInstance().set(this.activity.context, "registration_status", "registration_status", "completed");
                        Toast.makeText(this.activity.context, "入驻申请提交成功！", Toast.LENGTH_SHORT).show();
                        ActivityStack.getInstance().finishAll();
                        this.activity.openActivity(MainActivity.class);
                    } else {
                        Toast.makeText(this.activity.context, (String) result.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }

                return;
        }
    }
}
