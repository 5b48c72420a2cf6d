package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.HashMap;

import app.http.HttpCallback;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;
import dialog.LoadingDialog;

/**
 * ZizhiAty 的应答：kind 0 为营业执照图片上传，成功后记下地址并显示；其他 kind 为提交资质，
 * 成功后关闭页面。
 */
public final class ZizhiResultCallback extends HttpCallback {
    public final int kind;
    public final ZizhiAty activity;

    public ZizhiResultCallback(ZizhiAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        switch (kind) {
            case 0: {
                LoadingDialog.dismiss();
                if (error != null) {
                    return;
                }
                HashMap result = AppUtils.parseJsonMap(response);
                if ("1".equals(result.get("code"))) {
                    HashMap data = AppUtils.parseJsonMap((String) result.get("data"));
                    activity.licenseUrl = (String) data.get("preview");
                    Glide.with(activity).load(activity.licenseUrl)
                            .transform(new CenterCrop(), new RoundedCornerTransform())
                            .into(activity.ivShangchuan);
                }
                break;
            }
            default: {
                if (error != null) {
                    return;
                }
                HashMap result = AppUtils.parseJsonMap(response);
                if ("1".equals(AdapterHelpers.showToastAndGet(activity.context, (CharSequence) result.get("message"), 0, result, "code"))) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
