/*
 * Handles the replies for an appeal on ShenSuAty. Mode 0 receives each image upload and builds a
 * comma-separated URL list, then submits the appeal once the last image is in. Any other mode
 * receives the submission reply and closes the screen.
 */
package com.belsavo.hezuoshang.shouye;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.HashMap;

import app.http.HttpCallback;
import dialog.LoadingDialog;
import app.util.AppUtils;

public final class ShenSuCallback extends HttpCallback {
    public final int mode;      // Mode flag to distinguish between branches
    public final ShenSuAty activity;    // Host activity reference

    public ShenSuCallback(ShenSuAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        switch (mode) {
            case 0:
                // A network error or a code other than "1" dismisses the loading dialog without
                // advancing uploadIndex, so no appeal is submitted.
                if (error == null) {
                HashMap<String, Object> responseMap = AppUtils.parseJsonMap(response);
                if (((String) responseMap.get("code")).equals("1")) {
                    // URLs join in the order replies arrive; with three images picUrl grows u1,
                    // then u1,u2, then u1,u2,u3, and only the third reply submits the appeal.
                    activity.uploadIndex = activity.uploadIndex + 1;
                    HashMap<String, Object> data = AppUtils.parseJsonMap((String) responseMap.get("data"));
                    String picture = (String) data.get("preview");

                    if (activity.uploadIndex == activity.picList.size()) {
                            activity.picUrl = activity.picUrl + picture;
                            LoadingDialog.dismiss();
                            activity.submitAppeal();
                        } else {
                            activity.picUrl = activity.picUrl + picture + ",";
                        }
                    } else {
                        LoadingDialog.dismiss();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            default:
                if (error == null) {
                HashMap<String, Object> responseMap = AppUtils.parseJsonMap(response);
                if (((String) responseMap.get("code")).equals("1")) {
                    // On success the server message is toasted before the activity finishes; a
                    // failed submission leaves the screen open with no message.
                    HashMap<String, Object> data = AppUtils.parseJsonMap((String) AdapterHelpers.showToastAndGet(activity.context, (CharSequence) responseMap.get("message"), android.widget.Toast.LENGTH_SHORT, responseMap, "data"));
                    activity.finish();
                }
            }
                break;
        }
    }
}
