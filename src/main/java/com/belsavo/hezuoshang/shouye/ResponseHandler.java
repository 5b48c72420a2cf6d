/*
 * Routes the JSON replies of many shop-management HTTP requests back to the screen or listener
 * that started them, using one callback class for all of them. The constructor fixes an integer
 * kind and a target object. onResponse switches on kind, casts target to the matching screen,
 * listener or wrapper type, and writes straight into that object's public fields and views. Every
 * branch returns once error is non-null, though some first stop a loading indicator. Most branches
 * parse the body into a string map with AppUtils and act only when "code" is "1": list branches
 * fill or extend an adapter page by page, action branches reset page to 1 and reload, and
 * inventory branches patch one adapter row in place.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.bean.DayinModel;
import com.belsavo.hezuoshang.bean.DayinTotal;
import com.belsavo.hezuoshang.bean.Good;
import com.belsavo.hezuoshang.bean.Sku;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.ToastUtils;

import dialog.LoadingDialog;
import app.http.HttpCallback;
import app.util.AppUtils;

/**
 * Instances hold nothing but the two final fields. The switch below fixes which target type goes
 * with each kind, and a mismatched pair fails with ClassCastException only when the response
 * arrives, not at construction.
 */
public final class ResponseHandler extends HttpCallback {
    /**
     * Picks the branch in onResponse. Values 0 to 27 each have their own case, and any other value
     * falls through to the category-list branch at the end.
     */
    public final int kind;
    /**
     * Receives the result. Its runtime type must fit kind: kind 2 needs a CuxiaoFgt, while kind 3
     * needs a ShopEditCallback whose own target is a CuxiaoFgt.BBSDataCallback.
     */
    public final Object target;

    /**
     * The requesting screen or listener passes itself, or a wrapper around itself, as target
     * together with the kind that matches its type.
     */
    public ResponseHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * When error is non-null, no branch reads responseString, so a failed request never reaches
     * the JSON parsing below.
     */
    @Override
    public final void onResponse(String responseString, Exception error) {
        // Each case is its own block, so locals such as map, m, list and self can reuse the same
        // names from case to case.
        switch (kind) {
            case 0: {
                // A failed request leaves the billing screen exactly as it was, and nothing is
                // shown to the user.
                if (error != null) return;
                final java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                // code is held as a string in the parsed map, so success is a text comparison with
                // "1". Any other code leaves every view untouched.
                if (map.get("code").equals("1")) {
                    final CaiwuAty self = (CaiwuAty) target;
                    // data arrives as a nested JSON object stored as a string value in the outer
                    // map, so it is parsed a second time to reach the totals.
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    // The bill total goes through AdapterHelpers.appendAndSet with a currency-sign
                    // prefix builder. The three counts below are set as plain text with no prefix.
                    AdapterHelpers.appendAndSet(new StringBuilder("￥"), m.get("total_price"), self.tvZhangdan);
                    self.tvDairuzhang.setText(m.get("total_unaccounted"));
                    self.tvYiruzhang.setText(m.get("total_completed"));
                    self.tvTuikuan.setText(m.get("total_refund"));
                    // The bill rows sit under list inside data, not under a second data key as in
                    // the paged branches further down.
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("list"));
                    // The rows replace the adapter contents outright, because this branch keeps no
                    // page counter.
                    self.adapter.setNewData(list);
                }
                break;
            }
            case 1: {
                if (error != null) return;
                final java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    final CaiwuInfoAty self = (CaiwuInfoAty) target;
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    // The day label is set as sent. Every amount below is passed on unchanged from
                    // the server, and this branch does no arithmetic.
                    self.tvDay.setText(m.get("day"));
                    AdapterHelpers.appendAndSet(new StringBuilder("￥"), m.get("total_unaccounted"), self.tvZhangdan);
                    AdapterHelpers.appendAndSet(new StringBuilder("￥"), m.get("total_goods_price"), self.tvDaikuan);
                    AdapterHelpers.appendAndSet(new StringBuilder("￥"), m.get("total_money"), self.tvDaikuan1);
                    // From here on each amount gets a minus-sign prefix, so the page shows the
                    // goods and total amounts first and then each sum taken off them.
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("promotion_price"), self.tvCuxiao);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("deduction_price"), self.tvDikouquan);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("coupon_price"), self.tvYouhuiquan);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("service_charge"), self.tvFuwufei);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("total_deduction"), self.tvKoukuan);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("platform_margin"), self.tvBaozhengjin);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("deposit_price"), self.tvBaozhuang);
                    AdapterHelpers.appendAndSet(new StringBuilder("-￥"), m.get("refund_price"), self.tvTuikuan);
                }
                break;
            }
            case 2: { // CuxiaoFgt
                // The target is cast before the error check because the refresh indicators below
                // must stop even when the request fails.
                final CuxiaoFgt self = (CuxiaoFgt) target;
                // Both indicators are finished because the same callback serves pull-to-refresh
                // and load-more. Stopping only one would leave the other spinning after its
                // request ends.
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    // Paged lists nest one level deeper: the data object is a page whose own data
                    // key holds the rows.
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    // Page 1 replaces the rows, so a refresh drops stale entries. Later pages
                    // append, and a null list is skipped. For example, page 3 with 10 rows after
                    // 20 loaded rows leaves 30 in the adapter.
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 3: { // CuxiaoFgt$2 through ShopEditCallback
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    // The parsed data is thrown away; only the success code matters to this
                    // action.
                    AppUtils.parseJsonMap(map.get("data"));
                    // The reply reaches the fragment in two hops. The ShopEditCallback wrapper
                    // holds the BBSDataCallback as its target, and that callback's outer field is
                    // the CuxiaoFgt.
                    final ShopEditCallback wrap = (ShopEditCallback) target;
                    final CuxiaoFgt.BBSDataCallback self = (CuxiaoFgt.BBSDataCallback) wrap.target;
                    // page is reset before the reload so that loadPromotionRecords asks for the
                    // first page and case 2 replaces the list rather than appending to it.
                    self.outer.page = 1;
                    self.outer.loadPromotionRecords();
                }
                break;
            }
            case 4: { // CuxiaoFgt$2
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    // Same reload as case 3, except that target here is the BBSDataCallback
                    // itself, with no wrapper around it.
                    final CuxiaoFgt.BBSDataCallback self = (CuxiaoFgt.BBSDataCallback) target;
                    self.outer.page = 1;
                    self.outer.loadPromotionRecords();
                }
                break;
            }
            case 5: { // DayinAty
                // The loading dialog is closed before the error check so that it also goes away
                // when the request fails.
                LoadingDialog.dismiss();
                if (error != null) return;
                final DayinAty self = (DayinAty) target;
                // Unlike the other branches, this one maps the body onto DayinTotal with the
                // activity's Gson instance, and code is read as an int instead of a string.
                final DayinTotal dayinTotal = self.gson.fromJson(responseString, DayinTotal.class);
                if (dayinTotal.getCode() == 1) {
                    java.util.List<DayinModel> list = dayinTotal.getData();
                    // Each DayinModel gets status 1 and a 1-based display number as a string. The
                    // third entry, at i = 2, gets "3".
                    for (int i = 0; i < list.size(); i++) {
                        DayinModel dayinModel = list.get(i);
                        dayinModel.setStatus(1);
                        dayinModel.setIndex_no(i + 1 + "");
                        java.util.List<Good> goods = dayinModel.getGoods();
                        // subs flattens the SKUs of all goods in this model into one list, in
                        // goods order and then SKU order. Two goods with 2 and 3 SKUs give five
                        // entries.
                        final java.util.ArrayList<Sku> subs = new java.util.ArrayList<>();
                        Good good = null;
                        for (int j = 0; j < goods.size(); j++) {
                            good = goods.get(j);
                            java.util.List<Sku> skus = good.getGoods_sku_print();
                            for (int k = 0; k < skus.size(); k++) {
                                Sku sku = skus.get(k);
                                // Load the sku's QR code (100x100) and barcode (200x30) images
                                com.bumptech.glide.RequestBuilder qrcodeRequest = (com.bumptech.glide.RequestBuilder) Glide.with(self.getApplicationContext())
                                        .load(sku.getQrcode_url())
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                                // preload fetches and caches the image at that size without any
                                // view. DiskCacheStrategy.DATA keeps the original bytes on disk,
                                // so later loads of these URLs can be served from the cache
                                // instead of the network.
                                qrcodeRequest.preload(100, 100);
                                com.bumptech.glide.RequestBuilder barcodeRequest = (com.bumptech.glide.RequestBuilder) Glide.with(self.getApplicationContext())
                                        .load(sku.getBarcode_url())
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                                barcodeRequest.preload(200, 30);
                                // Each SKU starts with print_done 0 and status 1. It also copies
                                // the name, SKU title and cover of its parent good, so a SKU row
                                // can be drawn without going back to the goods list.
                                sku.setPrint_done(0);
                                sku.setGoods_name(good.getGoods_name());
                                sku.setSku_title(good.getSku_title());
                                sku.setCover(good.getCover());
                                sku.setStatus(1);
                                subs.add(sku);
                            }
                        }
                        // Each model is given its own fresh subs list, so SKUs never leak from one
                        // model into the next.
                        dayinModel.setSubs(subs);
                    }
                    self.adapter.setNewData(list);
                    // The count is the number of DayinModel entries, not the number of SKUs
                    // gathered into subs.
                    self.tvShuliang.setText(list.size() + "");
                    // Every model was just set to status 1, so the select-all flag, the checked
                    // icon and the toggle label are set to match a fully selected list.
                    self.allSelected = true;
                    self.ivQuan.setImageResource(R.mipmap.icon_xuanze_true);
                    self.tvQuanxuan.setText("取消全选");
                }
                break;
            }
            case 6: { // DingdanFgt
                // Same paged-list handling as case 2, for the order fragment.
                final DingdanFgt self = (DingdanFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    // On page 1 a null list is still passed to setNewData. On later pages a null
                    // list leaves the rows already loaded as they are.
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 7: { // DingdanFgt$2
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                final DingdanFgt self = (DingdanFgt) target;
                // AdapterHelpers.showToastAndGet is given the server message, a short duration,
                // the map and the key "code". Its result, cast to String, decides whether the list
                // reloads, so the message is passed on whatever the code is.
                if (((String) AdapterHelpers.showToastAndGet(self.activity, map.get("message"), android.widget.Toast.LENGTH_SHORT, map, "code")).equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    // Resetting page to 1 before loadOrders makes case 6 replace the list with
                    // fresh first-page rows, so the changed order shows its new state.
                    self.page = 1;
                    self.loadOrders();
                }
                break;
            }
            case 8: { // GaijiageFgt
                // Same paged-list handling, except that a null data map is tolerated and then
                // leaves the adapter unchanged.
                final GaijiageFgt self = (GaijiageFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    if (m != null) {
                        java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                        if (self.page == 1) self.adapter.setNewData(list);
                        else if (list != null) self.adapter.addData(list);
                    }
                }
                break;
            }
            case 9: { // GaijiageFgt$2 through ShopEditCallback
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                // The wrapper and the inner callback are resolved before the code check because
                // the toast helper needs the fragment's activity whatever the result.
                final ShopEditCallback wrap = (ShopEditCallback) target;
                final GaijiageFgt.BBSDataCallback self = (GaijiageFgt.BBSDataCallback) wrap.target;
                if (((String) AdapterHelpers.showToastAndGet(self.outer.activity, map.get("message"), android.widget.Toast.LENGTH_SHORT, map, "code")).equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    // On success the fragment goes back to page 1 and loadData reloads it, so case
                    // 8 replaces the list.
                    self.outer.page = 1;
                    self.outer.loadData();
                }
                break;
            }
            case 10: { // GuanliSkuActionListener
                if (error != null) return;
                final java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    // The four inventory values are copied out of the server's reply. A key
                    // missing from data yields null, and that null is stored in the row as it is.
                    final String inventory = m.get("inventory");
                    final String is_daily_inventory = m.get("is_daily_inventory");
                    final String daily_inventory = m.get("daily_inventory");
                    final String total_inventory = m.get("total_inventory");
                    // GuanliSkuActionListener carries the item holder and the adapter position
                    // captured when the action started. The row at that position is the one
                    // patched.
                    final GuanliSkuActionListener self = (GuanliSkuActionListener) target;
                    final GuanliFgt.SkuItemListener me = self.holder;
                    final int pos = self.position;
                    // The row map is changed in place and only that item is redrawn. pos must
                    // still point at the same row as when the request was made, because the update
                    // goes by index, not by id.
                    me.outer.adapter.getData().get(pos)
                            .put("daily_inventory", daily_inventory);
                    me.outer.adapter.getData().get(pos)
                            .put("inventory", inventory);
                    me.outer.adapter.getData().get(pos)
                            .put("is_daily_inventory", is_daily_inventory);
                    me.outer.adapter.getData().get(pos)
                            .put("total_inventory", total_inventory);
                    // notifyItemChanged rebinds just this row, so the rest of the list and the
                    // scroll position stay as they are.
                    me.outer.adapter.notifyItemChanged(pos);
                }
                break;
            }
            case 11: { // GuanliSkuActionListener
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                // The listener is cast before the code check because both the success and the
                // failure paths toast through its holder's activity.
                final GuanliSkuActionListener self = (GuanliSkuActionListener) target;
                if (map.get("code").equals("1")) {
                    ToastUtils.showToast(self.holder.outer.activity, "已成功删除");
                    final GuanliFgt.SkuItemListener me = self.holder;
                    final int pos = self.position;
                    // The row is removed from the backing list before notifyItemRemoved so the
                    // adapter's count already agrees when RecyclerView animates. Later rows shift
                    // up: deleting pos 2 of 5 puts the former row 3 at index 2.
                    me.outer.adapter.getData().remove(pos);
                    me.outer.adapter.notifyItemRemoved(pos);
                } else {
                    // getOrDefault falls back to the generic error text only when the message key
                    // is absent. A key that is present keeps its value, even an empty one.
                    ToastUtils.showToast(self.holder.outer.activity, map.getOrDefault("message", "请求异常"));
                }
                break;
            }
            case 12: { // KuCunFgt
                // Same paged-list handling as case 8, including the null check on the data map.
                final KuCunFgt self = (KuCunFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    if (m != null) {
                        java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                        if (self.page == 1) self.adapter.setNewData(list);
                        else if (list != null) self.adapter.addData(list);
                    }
                }
                break;
            }
            case 13: { // KuCunFgt$3 through ShopEditCallback
                if (error != null) return;
                final java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                // The wrapper carries both the BBSDataCallback, whose outer field is the KuCunFgt,
                // and the position of the row to patch.
                final ShopEditCallback wrap = (ShopEditCallback) target;
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    final String inventory = m.get("inventory");
                    final String is_daily_inventory = m.get("is_daily_inventory");
                    final String daily_inventory = m.get("daily_inventory");
                    final String total_inventory = m.get("total_inventory");
                    final KuCunFgt.BBSDataCallback me = (KuCunFgt.BBSDataCallback) wrap.target;
                    final int pos = wrap.position;
                    // The same four inventory fields as in case 10 are written into the row at the
                    // wrapper's position, only in a different order.
                    me.outer.adapter.getData().get(pos)
                            .put("daily_inventory", daily_inventory);
                    me.outer.adapter.getData().get(pos)
                            .put("inventory", inventory);
                    me.outer.adapter.getData().get(pos)
                            .put("total_inventory", total_inventory);
                    me.outer.adapter.getData().get(pos)
                            .put("is_daily_inventory", is_daily_inventory);
                    me.outer.adapter.notifyItemChanged(pos);
                } else {
                    // Only code "0" shows the server message. Any other code that is not success
                    // returns with no feedback at all.
                    if (map.get("code").equals("0")) android.widget.Toast.makeText(((KuCunFgt.BBSDataCallback) wrap.target).outer.requireActivity(), map.get("message"), android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 14: { // ManjianFgt
                // Same paged-list handling as case 2, for the full-reduction fragment.
                final ManjianFgt self = (ManjianFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 15: { // ManjianFgt$2
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    // On success page returns to 1 and loadList runs again, so case 14 replaces
                    // the list.
                    final ManjianFgt self = (ManjianFgt) target;
                    self.page = 1;
                    self.loadList();
                }
                break;
            }
            case 16: { // QiandaoFgt
                // Same paged-list handling as case 2, for the sign-in fragment.
                final QiandaoFgt self = (QiandaoFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 17: { // QiandaoFgt$3
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                final QiandaoFgt self = (QiandaoFgt) target;
                // The message goes to the toast helper whatever the code is. Only a returned "1"
                // resets the page and reloads the sign-in list through case 16.
                if (((String) AdapterHelpers.showToastAndGet(self.activity, map.get("message"), android.widget.Toast.LENGTH_SHORT, map, "code")).equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    self.page = 1;
                    self.loadSignList();
                }
                break;
            }
            case 18: { // ReBangAty
                // Same paged-list handling. The two indicators are stopped in the reverse order,
                // which has no effect on the result.
                final ReBangAty self = (ReBangAty) target;
                self.sma.finishLoadMore();
                self.sma.finishRefresh();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 19: { // ShouhouFgt
                // Same paged-list handling as case 2, for the after-sales fragment.
                final ShouhouFgt self = (ShouhouFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 20: { // ShouyeFgt
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    final ShouyeFgt self = (ShouyeFgt) target;
                    // The whole data map is kept on the fragment and also posted to EventHub, so
                    // any subscriber receives the same map instance.
                    self.shopData = m;
                    // Hand the shop data to the shared a9.e_2 instance
                    events.EventHub.getDefault().post(self.shopData);
                    // A JSON null reaches the map as the text "null", so the shop name is compared
                    // as a string. When it matches, a fixed placeholder label is shown instead.
                    self.tvDianpuName.setText(self.shopData.get("shop_name").equals("null") ? "未入驻商户" : self.shopData.get("shop_name"));
                    // today_price falls back to "0" when it is absent or "null". The yesterday and
                    // sales values are shown without that check.
                    self.tvXiaoshou.setText(self.shopData.get("today_price") != null && !self.shopData.get("today_price").equals("null") ? self.shopData.get("today_price") : "0");
                    self.tvXiaoshouZuo.setText(self.shopData.get("yesterday_price"));
                    self.tvXiaoliang.setText(self.shopData.get("todaySales"));
                    self.tvXiaoliangZuo.setText(self.shopData.get("yesterdaySales"));
                    // status decides which one of three panels shows: "1" shows llShenhe, "2"
                    // shows llShishi, and "3" shows llShibai together with the rejection reason.
                    // Any other value leaves all three panels as they were.
                    final String status = self.shopData.get("status");
                    if (status.equals("1")) {
                        self.llShenhe.setVisibility(View.VISIBLE);
                        self.llShishi.setVisibility(View.GONE);
                        self.llShibai.setVisibility(View.GONE);
                    } else if (status.equals("2")) {
                        self.llShenhe.setVisibility(View.GONE);
                        self.llShishi.setVisibility(View.VISIBLE);
                        self.llShibai.setVisibility(View.GONE);
                    } else if (status.equals("3")) {
                        self.llShenhe.setVisibility(View.GONE);
                        self.llShishi.setVisibility(View.GONE);
                        self.llShibai.setVisibility(View.VISIBLE);
                        self.tvYuanyin.setText(self.shopData.get("reject_reason"));
                    }
                }
                break;
            }
            case 21: { // SousuoResultAty$4 through ShopEditCallback
                if (error != null) return;
                final java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    final String inventory = m.get("inventory");
                    final String is_daily_inventory = m.get("is_daily_inventory");
                    final String daily_inventory = m.get("daily_inventory");
                    final String total_inventory = m.get("total_inventory");
                    // Same in-place inventory patch as case 13, but for a search-result activity.
                    // Non-success codes are ignored here with no toast.
                    final ShopEditCallback wrap = (ShopEditCallback) target;
                    final SousuoResultAty.BBSDataCallback me = (SousuoResultAty.BBSDataCallback) wrap.target;
                    final int pos = wrap.position;
                    me.outer.adapter.getData().get(pos).put("daily_inventory", daily_inventory);
                    me.outer.adapter.getData().get(pos).put("inventory", inventory);
                    me.outer.adapter.getData().get(pos).put("is_daily_inventory", is_daily_inventory);
                    me.outer.adapter.getData().get(pos).put("total_inventory", total_inventory);
                    // Only the patched row is rebound, so the search results keep their order and
                    // scroll position.
                    me.outer.adapter.notifyItemChanged(pos);
                }
                break;
            }
            case 22: { // TuiKuFgt
                // Same paged-list handling as case 2, for the return-to-stock fragment.
                final TuiKuFgt self = (TuiKuFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 23: { // TuiKuFgt$2
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                final TuiKuFgt self = (TuiKuFgt) target;
                // As in case 7, the message goes to the toast helper before the result is checked.
                // Success resets page to 1, and loadReturnList refills the list through case 22.
                if (((String) AdapterHelpers.showToastAndGet(self.activity, map.get("message"), android.widget.Toast.LENGTH_SHORT, map, "code")).equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    self.page = 1;
                    self.loadReturnList();
                }
                break;
            }
            case 24: { // WeiguiChuliFgt
                // Same paged-list handling as case 2, for the violations fragment.
                final WeiguiChuliFgt self = (WeiguiChuliFgt) target;
                self.sma.finishRefresh();
                self.sma.finishLoadMore();
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(m.get("data"));
                    if (self.page == 1) self.adapter.setNewData(list);
                    else if (list != null) self.adapter.addData(list);
                }
                break;
            }
            case 25: { // WeiguiInfoAty
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.HashMap<String, String> m = AppUtils.parseJsonMap(map.get("data"));
                    // appeal_record is a nested object inside data. It is parsed into detail,
                    // which the status branches and WeiguiInfoAty.showDetail then read.
                    java.util.HashMap<String, String> m1 = AppUtils.parseJsonMap(m.get("appeal_record"));
                    final WeiguiInfoAty self = (WeiguiInfoAty) target;
                    self.detail = m1;
                    // appeal_status selects one of four layouts. Any other value leaves the panels
                    // and status texts untouched, and only the four fields set after the chain are
                    // updated.
                    final String appeal_status = m.get("appeal_status");
                    if (appeal_status.equals("1")) { // 未处理
                        self.llShensu.setVisibility(View.VISIBLE);
                        self.llShensuNeirong.setVisibility(View.GONE);
                        self.tvShensu.setText("去申诉");
                        self.llShensuShibai.setVisibility(View.GONE);
                        self.tvStatus.setText("待处理");
                        self.tvWenan.setText("您有未处理违规记录，请尽快处理");
                    } else if (appeal_status.equals("2")) { // 处理中
                        self.llShensu.setVisibility(View.GONE);
                        self.tvStatus.setText("处理中");
                        self.tvWenan.setText("您有未处理违规记录，请尽快处理");
                        self.llShensuShibai.setVisibility(View.GONE);
                        self.llShensuNeirong.setVisibility(View.VISIBLE);
                        // In the in-progress and success states, showDetail fills the
                        // appeal-content panel from detail. That panel is hidden in states "1" and
                        // "3".
                        WeiguiInfoAty.showDetail(self, self.detail);
                    } else if (appeal_status.equals("3")) { // 失败
                        // For a failed appeal the explanation line becomes a prefix plus
                        // processing_results, and tvNum gets a prefix plus the appeal count num.
                        AdapterHelpers.appendAndSet(new StringBuilder("失败原因："), self.detail.get("processing_results"), self.tvWenan);
                        self.llShensu.setVisibility(View.VISIBLE);
                        self.tvShensu.setText("重新申诉");
                        self.llShensuShibai.setVisibility(View.VISIBLE);
                        self.tvStatus.setText("申诉失败");
                        self.llShensuNeirong.setVisibility(View.GONE);
                        AdapterHelpers.appendAndSet(new StringBuilder("申诉"), self.detail.get("num"), self.tvNum);
                    } else if (appeal_status.equals("4")) { // 成功
                        // A successful appeal shows shenhe_time from the appeal record in the
                        // explanation line, in place of a message.
                        self.tvWenan.setText(self.detail.get("shenhe_time"));
                        self.llShensu.setVisibility(View.GONE);
                        self.llShensuShibai.setVisibility(View.GONE);
                        self.tvStatus.setText("申诉成功");
                        self.llShensuNeirong.setVisibility(View.VISIBLE);
                        WeiguiInfoAty.showDetail(self, self.detail);
                    }
                    // These four fields are set for every success response, whatever appeal_status
                    // is.
                    self.tvMingcheng.setText(m.get("title"));
                    self.tvWeiguiShijian.setText(m.get("created_time"));
                    self.tvBianhao.setText(m.get("number"));
                    self.tvChuzhiYuanyin.setText(m.get("reason"));
                }
                break;
            }
            case 26: { // ChuangJianCallback
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    // Here data is a list directly, not a paged object, so it is parsed once into
                    // row maps.
                    java.util.ArrayList<java.util.Map<String, String>> list = AppUtils.parseJsonMapList(map.get("data"));
                    // Clear the name of every entry
                    for (int i = 0; i < list.size(); i++) {
                        // put overwrites any name the server sent, so every row has the key with
                        // an empty string.
                        list.get(i).put("name", "");
                    }
                    ((ChuangJianCallback) target).activity.xinxiAdapter.setNewData(list);
                }
                break;
            }
            case 27: { // MultiCallbackListener with CuxiaoShezhiAty
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                final MultiCallbackListener wrap = (MultiCallbackListener) target;
                // The server message is toasted before the code check, so it appears on failure as
                // well as on success. The wrapper's target is the activity itself and serves as
                // the toast context.
                android.widget.Toast.makeText((CuxiaoShezhiAty) wrap.target, map.get("message"), android.widget.Toast.LENGTH_SHORT).show();
                if (map.get("code").equals("1")) {
                    AppUtils.parseJsonMap(map.get("data"));
                    final CuxiaoShezhiAty self = (CuxiaoShezhiAty) wrap.target;
                    // On success the activity refetches its goods list through getGoodsList.
                    self.getGoodsList();
                }
                break;
            }
            // Any kind outside 0 to 27 lands here, so the target must then be a LeimuAty.
            default: { // LeimuAty
                if (error != null) return;
                java.util.HashMap<String, String> map = AppUtils.parseJsonMap(responseString);
                if (map.get("code").equals("1")) {
                    java.util.ArrayList<java.util.Map<String, String>> categories = AppUtils.parseJsonMapList(map.get("data"));
                    final LeimuAty self = (LeimuAty) target;
                    // The list is stored on the activity even when it is empty, replacing whatever
                    // categories it held before.
                    self.categories = categories;
                    // An empty list leaves the adapter untouched. Otherwise every category gets
                    // flag "2", and the whole list is appended to the first-level adapter, not
                    // swapped in for rows already there.
                    if (self.categories.size() != 0) {
                        for (int i = 0; i < self.categories.size(); i++) {
                            self.categories.get(i).put("flag", "2");
                        }
                        self.firstLevelAdapter.addData(self.categories);
                    }
                }
                break;
            }
        }
    }
}
