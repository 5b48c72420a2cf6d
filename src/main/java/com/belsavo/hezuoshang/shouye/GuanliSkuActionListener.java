/*
 * Actions on one SKU row of GuanliFgt: onConfirm sends shop/delSku with the row's id as sku_id,
 * and submit sends shop/editStock with the row's id and the two daily inventory values from the
 * dialog map. Both add the outer fragment's token and pass the reply to ResponseHandler, with code
 * 11 for delete and 10 for stock.
 */
package com.belsavo.hezuoshang.shouye;

import com.belsavo.hezuoshang.view.InventorySubmitCallback;
import com.belsavo.hezuoshang.view.ConfirmCallback;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.kongzue.baseframework.BaseActivity;
import app.http.RequestParams;
import app.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public final class GuanliSkuActionListener implements InventorySubmitCallback, ConfirmCallback {
    public final GuanliFgt.SkuItemListener holder;
    /**
     * The row is looked up in the adapter's current data only when a method runs, so the item has
     * to still sit at this index by then.
     */
    public final int position;

    public GuanliSkuActionListener(GuanliFgt.SkuItemListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        BaseActivity activity = holder.outer.activity;
        RequestParams params1 = new RequestParams();
        RequestParams params2 = AdapterHelpers.putParam(params1, "token", holder.outer.token);
        params2.put("sku_id", ((Map) holder.outer.adapter.getData().get(position)).get("id"));
        HttpClient.request(activity, "shop/delSku", params1, params2, new ResponseHandler(11, this));
    }

    @Override
    public void submit(HashMap map) {
        BaseActivity activity = holder.outer.activity;
        RequestParams params1 = new RequestParams();
        RequestParams params2 = AdapterHelpers.putParam(params1, "token", holder.outer.token);
        params2.put("id", ((Map) holder.outer.adapter.getData().get(position)).get("id"));
        // Both inventory values are copied from the dialog's map as they are, with no checks here.
        params2.put("daily_inventory", map.get("daily_inventory"));
        params2.put("is_daily_inventory", map.get("is_daily_inventory"));
        HttpClient.request(activity, "shop/editStock", params1, params2, new ResponseHandler(10, this));
    }

}
