/*
 * When its parameters are ready, posts the saved token to "shop/unspecifiedProductSku" with an
 * empty body. The reply goes to a DataCallback of kind 2 that holds this object and so can reach
 * the adapter field.
 */
package com.belsavo.hezuoshang.view;

import android.content.Context;

import app.http.RequestParams;
import app.params.ParamCallback;
import app.params.ParamStore;
import app.params.PrefsHelper;
import app.http.HttpClient;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class UnspecifiedSkuCallback implements ParamCallback {

    public final Context owner;
    public final BaseQuickAdapter adapter;

    public UnspecifiedSkuCallback(Context owner, BaseQuickAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onParamsReady(ParamStore paramStore) {
        Context context = this.owner;
        RequestParams params = new RequestParams();
        // The body stays empty; the token is sent only in the parameters.
        RequestParams extra = new RequestParams();
        
        PrefsHelper helper = PrefsHelper.getInstance();
        Context context2 = owner;
        // The token comes from PrefsHelper using the owner context.
        String token = helper.getToken(context2);
        params.put("token", token);
        DataCallback callback = new DataCallback(2, this);
        HttpClient.request(context, "shop/unspecifiedProductSku", params, extra, callback);
    }


}
