/*
 * One callback type that serves several list screens. mode says which kind of object target is,
 * and position is the row involved. onInput sends a price change: mode 0 checks a promotion price
 * against the row's price and posts shop/changePromotionPrice, and any other mode posts
 * shop/changePrice. submit posts shop/editStock with the daily inventory fields, for a KuCunFgt
 * row in mode 2 or a search-result row otherwise. onSelected updates a row on ChuangJianAty. Each
 * request gets a ResponseHandler built from a distinct number and this callback.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.Toast;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.view.InputCallback;
import com.belsavo.hezuoshang.view.InventorySubmitCallback;
import com.belsavo.hezuoshang.view.SelectionCallback;
import com.kongzue.baseframework.BaseActivity;
import app.http.RequestParams;
import app.http.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShopEditCallback implements InputCallback, InventorySubmitCallback, SelectionCallback {

    public final int mode;
    public final int position;
    public final Object target;

    public ShopEditCallback(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onInput(String input) {
        switch (mode) {
            case 0: {
                // parseDouble throws NumberFormatException for text that is not a number, such as
                // empty input, and nothing in this method catches it.
                double promotionPrice = Double.parseDouble(input);
                // Mode 0 requires target to be a CuxiaoFgt.BBSDataCallback; any other type makes
                // this cast throw ClassCastException.
                CuxiaoFgt.BBSDataCallback fgt = (CuxiaoFgt.BBSDataCallback) target;
                List<Map<String, String>> data = fgt.outer.adapter.getData();
                // A promotion price equal to or above the row's price gets a toast and no request.
                // For example, with price "20", the input "20" is refused and "19.9" is sent.
                if (promotionPrice >= Double.parseDouble(data.get(position).get("price"))) {
                    Toast.makeText(fgt.outer.activity, "促销价不能高于原价", Toast.LENGTH_SHORT).show();
                } else {
                    BaseActivity activity = fgt.outer.activity;
                    RequestParams headers = new RequestParams();
                    // The token goes in through putParam with the headers object. The id and price
                    // are then added to the object it returns, and both objects go to
                    // HttpClient.request.
                    RequestParams params = AdapterHelpers.putParam(headers, "token", fgt.outer.token);
                    params.put("id", ((Map) fgt.outer.adapter.getData().get(position)).get("id"));
                    params.put("promotion_price", input);
                    HttpClient.request(activity, "shop/changePromotionPrice", headers, params, new ResponseHandler(3, this));
                }
                return;
            }
            default: {
                // The default mode requires a GaijiageFgt.BBSDataCallback target and sends the
                // input as the new price without any comparison.
                GaijiageFgt.BBSDataCallback fgt = (GaijiageFgt.BBSDataCallback) target;
                BaseActivity activity = fgt.outer.activity;
                RequestParams headers = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(headers, "token", fgt.outer.token);
                params.put("id", ((Map) fgt.outer.adapter.getData().get(position)).get("id"));
                params.put("price", input);
                HttpClient.request(activity, "shop/changePrice", headers, params, new ResponseHandler(9, this));
                return;
            }
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onSelected(String id, String name) {
        // This method does not look at mode: target is always cast to ChuangJianAty. The selected
        // field's field_name and name are appended to elunxunA and elunxunB, so those lists grow
        // by one entry on every selection.
        ChuangJianAty aty = (ChuangJianAty) target;
        aty.elunxunA.add((String) aty.selectedXinxi.get("field_name"));
        aty.elunxunB.add((String) aty.selectedXinxi.get("name"));
        List<Map<String, String>> data = aty.xinxiAdapter.getData();
        data.get(position).put("name", name);
        aty.xinxiAdapter.notifyItemChanged(position);
    }

    @Override
    public void submit(HashMap map) {
        switch (mode) {
            case 2: {
                // Mode 2 requires a KuCunFgt.BBSDataCallback target. Any other mode casts target
                // to SousuoResultAty.BBSDataCallback and takes the activity from outer.context.
                KuCunFgt.BBSDataCallback holder = (KuCunFgt.BBSDataCallback) target;
                BaseActivity activity = holder.outer.activity;
                RequestParams headers = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(headers, "token", holder.outer.token);
                params.put("id", ((Map) holder.outer.adapter.getData().get(position)).get("id"));
                // Both inventory values are copied from the submitted map as they are, so a
                // missing key passes null to params.
                params.put("daily_inventory", map.get("daily_inventory"));
                params.put("is_daily_inventory", map.get("is_daily_inventory"));
                HttpClient.request(activity, "shop/editStock", headers, params, new ResponseHandler(13, this));
                return;
            }
            default: {
                SousuoResultAty.BBSDataCallback result = (SousuoResultAty.BBSDataCallback) target;
                BaseActivity activity = result.outer.context;
                RequestParams headers = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(headers, "token", result.outer.token);
                params.put("id", ((Map) result.outer.adapter.getData().get(position)).get("id"));
                params.put("daily_inventory", map.get("daily_inventory"));
                params.put("is_daily_inventory", map.get("is_daily_inventory"));
                HttpClient.request(activity, "shop/editStock", headers, params, new ResponseHandler(21, this));
                return;
            }
        }
    }
}
