/*
 * Runs a goods-name search when the keyboard's search action fires. It sends the field's current
 * text and the saved token to "shop/getGoodsName" through HttpClient.get, and the reply goes to a
 * DataCallback of kind 1 that holds this listener. It returns true only for the search action, so
 * other editor actions keep their default handling.
 */
package com.belsavo.hezuoshang.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.adapter.BiaotiAdapter;

import app.http.RequestParams;
import app.params.PrefsHelper;
import app.http.HttpClient;

public final class GoodsNameSearchListener implements TextView.OnEditorActionListener {

    public final Context context;
    public final EditText editText;
    public final BiaotiAdapter adapter;

    public GoodsNameSearchListener(Context context, EditText editText, BiaotiAdapter adapter) {
        this.context = context;
        this.editText = editText;
        this.adapter = adapter;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            RequestParams params = new RequestParams();
            PrefsHelper helper = PrefsHelper.getInstance();
            // The token is read using the application instance, not the context field.
            params.put("token", helper.getToken(MyApp.instance));
            RequestParams param = new RequestParams();
            // The text is sent as typed, untrimmed, and may be empty.
            param.put("goods_name", editText.getText().toString());
            DataCallback callback = new DataCallback(1, this);
            HttpClient.get(context, "shop/getGoodsName", params, param, callback);
            return true;
        }
        return false;
    }


}
