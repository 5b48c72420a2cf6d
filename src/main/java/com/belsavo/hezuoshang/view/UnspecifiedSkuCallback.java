package com.belsavo.hezuoshang.view;

import android.content.Context;

import a5.RequestParams;
import app.params.ParamCallback;
import app.params.ParamStore;
import app.params.PrefsHelper;
import x4.HttpClient;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Once params are ready, requests shop/unspecifiedProductSku. Only the token is sent, read from
 * owner.val$context, and the second parameter set stays empty.
 */
public final class UnspecifiedSkuCallback implements ParamCallback {

    public final AlertDialogHelp$59 owner;
    public final BaseQuickAdapter adapter;

    public UnspecifiedSkuCallback(AlertDialogHelp$59 owner, BaseQuickAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onParamsReady(ParamStore paramStore) {
        Context context = this.owner.val$context;
        RequestParams params = new RequestParams();
        RequestParams extra = new RequestParams();
        
        PrefsHelper helper = PrefsHelper.getInstance();
        Context context2 = owner.val$context;
        String token = helper.getToken(context2);
        params.put("token", token);
        DataCallback callback = new DataCallback(2, this);
        HttpClient.request(context, "shop/unspecifiedProductSku", params, extra, callback);
    }


}
