/*
 * Carries out the confirm action of ShezhiAty's dialogs, and kind picks the action. Kind 0 deletes
 * the internal cache dir and, if external storage is mounted, the external one, then shows "0.00K"
 * in tvHuancun. Kind 1 posts the token to shop/logOut, with a NetResponseHandler tagged 12 as the
 * reply handler. Any other kind blanks the stored token, calls ActivityStack.finishAll and opens
 * LoginAty.
 */
package com.belsavo.hezuoshang.wode;

import android.content.Context;
import android.os.Environment;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.login.LoginAty;
import com.belsavo.hezuoshang.view.DialogActionCallback;
import com.kongzue.baseframework.BaseActivity;

import app.http.HttpClient;
import app.device.ActivityStack;
import app.http.RequestParams;
import app.params.PrefsHelper;
import app.util.AppUtils;

public final class ShezhiDialogListener implements DialogActionCallback {
    public final int kind;
    public final ShezhiAty activity;

    public ShezhiDialogListener(ShezhiAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void cancel() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            default:
        }
    }

    @Override
    public void onConfirm() {
        switch(this.kind) {
            case 0:
                // clear the internal and external cache
                ShezhiAty cacheAty = this.activity;
                Context context = cacheAty.context;
                AppUtils.deleteRecursive(context.getCacheDir());
                // The external cache is only removed when the state equals "mounted", the value of
                // Environment.MEDIA_MOUNTED.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    AppUtils.deleteRecursive(context.getExternalCacheDir());
                }

                // The label is set to a fixed zero text rather than measured again.
                cacheAty.tvHuancun.setText("0.00K");
                break;
            case 1:
                // log out on the server
                ShezhiAty logoutAty = this.activity;
                BaseActivity baseActivity = logoutAty.context;
                RequestParams params = new RequestParams();
                HttpClient.request(baseActivity, "shop/logOut", params, AdapterHelpers.putParam(params, "token", logoutAty.token), new NetResponseHandler(12, this));
                break;
            default:
                // clear the stored token and go back to login
                PrefsHelper.getInstance().set(this.activity.context, "token", "token", "");
                ActivityStack.getInstance().finishAll();
                this.activity.openActivity(LoginAty.class);
        }
    }
}
