package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import http.HttpClient;
import params.RequestParams;

import java.util.Map;

/**
 * 删除银行卡：侧滑菜单点击回调
 */
public final class DeleteBankCardListener implements k6.o_2, k6.k_2 {
    public final YinHangKaAty activity;

    public DeleteBankCardListener(YinHangKaAty activity) {
        this.activity = activity;
    }

    /**
     * The swiped menu is closed first, then a delete request is sent for the card at position.
     */
    @Override
    public void b(k6.n menuBridge, int position) {
        ((SwipeMenuLayout) menuBridge.a).c();
        YinHangKaAty activity = this.activity;
        RequestParams baseParams = new RequestParams();
        RequestParams params = AdapterHelpers.withParam(baseParams, "token", activity.token);
        // position indexes the adapter's current data. Each item is a Map whose "id" is sent as
        // the card id.
        params.put("id", ((Map) activity.adapter.getData().get(position)).get("id"));
        HttpClient.request(activity.i, "shop/delBankCard", baseParams, params, new NetResponseHandler(19, this));
    }
}
