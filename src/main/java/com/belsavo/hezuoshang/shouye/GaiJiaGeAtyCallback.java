/*
 * Handles every HTTP reply for the GaiJiaGeAty price-edit screen, and the mode fixed at
 * construction picks the handler. Mode 2 loads the SKU details into the form, stores the unit ids,
 * starts a unit-list request with a mode 0 callback and asks for commission. Mode 0 turns those
 * stored ids into unit names and recomputes the unit price. Mode 1 shows or hides the deposit
 * views, mode 3 shows income and commission, and any other mode reports a save. All branches write
 * straight into fields of the shared activity, and a reply that carries an exception changes
 * nothing.
 */
package com.belsavo.hezuoshang.shouye;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import events.EventHub;
import app.http.HttpCallback;
import event.GoodsModifiedEvent;
import app.http.RequestParams;
import app.http.HttpClient;
import app.util.AppUtils;

public final class GaiJiaGeAtyCallback extends HttpCallback {
    public final GaiJiaGeAty activity;
    /**
     * Chooses the branch in onResponse: 0 to 3 each have their own handler, and any other value is
     * treated as the result of saving.
     */
    public final int mode;

    public GaiJiaGeAtyCallback(GaiJiaGeAty gaiJiaGeAty, int i) {
        this.mode = i;
        this.activity = gaiJiaGeAty;
    }

    @Override
    public final void onResponse(String response, Exception exception) {
        switch (this.mode) {
            case 0:
                if (exception == null) {
                    HashMap<String, String> hashMap = AppUtils.parseJsonMap(response);
                    // A "code" of "1" marks success, and any other code leaves the screen as it
                    // was.
                    if (hashMap.get("code").equals("1")) {
                        GaiJiaGeAty gaiJiaGeAty = this.activity;
                        gaiJiaGeAty.unitList = AppUtils.parseJsonMapList(hashMap.get("data"));
                        // An empty minimumPackagingUnit skips both the name lookup and the price
                        // recompute, so this branch only acts once mode 2 has stored the SKU's
                        // unit ids.
                        if (!gaiJiaGeAty.minimumPackagingUnit.equals("")) {
                            // Each list entry is compared with all five stored ids, so one entry
                            // can fill several labels, and a label whose id has no match keeps its
                            // old text.
                            for (int i = 0; i < gaiJiaGeAty.unitList.size(); i++) {
                                if (gaiJiaGeAty.unitList.get(i).get("id").equals(gaiJiaGeAty.minimumPackagingUnit)) {
                                    gaiJiaGeAty.tvJin.setText(gaiJiaGeAty.unitList.get(i).get("name"));
                                }
                                if (gaiJiaGeAty.unitList.get(i).get("id").equals(gaiJiaGeAty.maxUnit)) {
                                    gaiJiaGeAty.tvKuang.setText(gaiJiaGeAty.unitList.get(i).get("name"));
                                }
                                if (gaiJiaGeAty.unitList.get(i).get("id").equals(gaiJiaGeAty.depositUnit)) {
                                    gaiJiaGeAty.tvKuang1.setText(gaiJiaGeAty.unitList.get(i).get("name"));
                                }
                                if (gaiJiaGeAty.unitList.get(i).get("id").equals(gaiJiaGeAty.unit)) {
                                    gaiJiaGeAty.tvKuang2.setText(gaiJiaGeAty.unitList.get(i).get("name"));
                                }
                                if (gaiJiaGeAty.unitList.get(i).get("id").equals(gaiJiaGeAty.units)) {
                                    gaiJiaGeAty.tvKuang3.setText(gaiJiaGeAty.unitList.get(i).get("name"));
                                }
                            }
                            // Reads tvKuang3 only after the loop, so the tip shows the name just
                            // resolved for units.
                            gaiJiaGeAty.tvPriceTip.setText("* 当前价格为每" + ((Object) gaiJiaGeAty.tvKuang3.getText()) + "的整体价格");
                            // Passes the name resolved for unit (tvKuang2) so the unit price is
                            // worked out in that unit.
                            GaiJiaGeAty.updateUnitPrice(gaiJiaGeAty, gaiJiaGeAty.etJiage, gaiJiaGeAty.etGuige, gaiJiaGeAty.etDanjia, gaiJiaGeAty.tvDanjiaUnit, gaiJiaGeAty.tvKuang2.getText().toString());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (exception == null && AppUtils.parseJsonMap(response).get("code").equals("1")) {
                    // Parses the same response a second time, as a string array of ids.
                    List asList = Arrays.asList(AppUtils.parseStringArray(response, new String[0]));
                    GaiJiaGeAty gaiJiaGeAty2 = this.activity;
                    // When the sub-category id is not in the returned list, both deposit views are
                    // hidden and the deposit amount is cleared; otherwise only llYajin is made
                    // visible.
                    if (!asList.contains(gaiJiaGeAty2.classSubId)) {
                        gaiJiaGeAty2.llYajinLayout.setVisibility(View.GONE);
                        gaiJiaGeAty2.llYajin.setVisibility(View.INVISIBLE);
                        gaiJiaGeAty2.etYajin.setText("");
                        return;
                    }
                    gaiJiaGeAty2.llYajin.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                if (exception == null) {
                    HashMap<String, String> hashMap2 = AppUtils.parseJsonMap(response);
                    if (hashMap2.get("code").equals("1")) {
                        GaiJiaGeAty gaiJiaGeAty3 = this.activity;
                        // Kept on the activity as skuInfo; the fields below are filled from it.
                        gaiJiaGeAty3.skuInfo = AppUtils.parseJsonMap(hashMap2.get("data"));
                        gaiJiaGeAty3.etShuliang.setText(gaiJiaGeAty3.skuInfo.get("minimum_packaging"));
                        gaiJiaGeAty3.etJiage.setText(gaiJiaGeAty3.skuInfo.get("price"));
                        gaiJiaGeAty3.etGuige.setText(gaiJiaGeAty3.skuInfo.get("num"));
                        gaiJiaGeAty3.minimumPackagingUnit = gaiJiaGeAty3.skuInfo.get("minimum_packaging_unit");
                        gaiJiaGeAty3.maxUnit = gaiJiaGeAty3.skuInfo.get("max_unit");
                        gaiJiaGeAty3.depositUnit = gaiJiaGeAty3.skuInfo.get("deposit_unit");
                        gaiJiaGeAty3.unit = gaiJiaGeAty3.skuInfo.get("unit");
                        gaiJiaGeAty3.units = gaiJiaGeAty3.skuInfo.get("units");
                        // An empty deposit unit falls back to the id "4", so the mode 0 lookup
                        // still has an id to match for tvKuang1.
                        if (gaiJiaGeAty3.depositUnit.isEmpty()) {
                            gaiJiaGeAty3.depositUnit = "4";
                        }
                        // Only an is_deposit of "1" fills the deposit name, SKU name and amount;
                        // otherwise the deposit layout is hidden and those fields keep their text.
                        if (gaiJiaGeAty3.skuInfo.get("is_deposit").equals("1")) {
                            gaiJiaGeAty3.depositEnabled = true;
                            gaiJiaGeAty3.ivYajin.setImageResource(R.mipmap.icon_xuanze_true);
                            gaiJiaGeAty3.llYajinLayout.setVisibility(View.VISIBLE);
                            gaiJiaGeAty3.etYajinName.setText(gaiJiaGeAty3.skuInfo.get("deposit_name"));
                            gaiJiaGeAty3.tvName.setText(gaiJiaGeAty3.skuInfo.get("sku_name"));
                            gaiJiaGeAty3.etYajin.setText(gaiJiaGeAty3.skuInfo.get("deposit"));
                        } else {
                            gaiJiaGeAty3.depositEnabled = false;
                            gaiJiaGeAty3.ivYajin.setImageResource(R.mipmap.icon_xuanze_false);
                            gaiJiaGeAty3.llYajinLayout.setVisibility(View.GONE);
                        }
                        // The unit list is requested only after the unit ids above are stored,
                        // because the mode 0 handler matches the list against them.
                        RequestParams requestParams = new RequestParams();
                        RequestParams tokenParams = AdapterHelpers.putParam(requestParams, "token", gaiJiaGeAty3.token);
                        GaiJiaGeAtyCallback unitCallback = new GaiJiaGeAtyCallback(gaiJiaGeAty3, 0);
                        HttpClient.request(gaiJiaGeAty3.context, "shop/getUnit", requestParams, tokenParams, unitCallback);
                        // goodsId is kept so the text watchers can reuse it when they ask for
                        // commission later.
                        gaiJiaGeAty3.goodsId = gaiJiaGeAty3.skuInfo.get("goods_id");
                        gaiJiaGeAty3.getCommission(gaiJiaGeAty3.goodsId, gaiJiaGeAty3.skuInfo.get("price"));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (exception == null) {
                    HashMap<String, String> hashMap3 = AppUtils.parseJsonMap(response);
                    GaiJiaGeAty gaiJiaGeAty4 = this.activity;
                    // An empty price field wins over the reply, so placeholders are shown even
                    // when the code is "1", and a late reply cannot show income for a price that
                    // was cleared.
                    if (TextUtils.isEmpty(gaiJiaGeAty4.etJiage.getText())) {
                        gaiJiaGeAty4.tvYuji.setText("预计收入￥--");
                        gaiJiaGeAty4.tvYongjin.setText("佣金额￥--");
                        return;
                    } else if (hashMap3.get("code").equals("1")) {
                        gaiJiaGeAty4.pickerMap = AppUtils.parseJsonMap(hashMap3.get("data"));
                        // Puts the server's income and kickback values after the fixed currency
                        // labels.
                        AdapterHelpers.appendAndSet(new StringBuilder("预计收入￥"), gaiJiaGeAty4.pickerMap.get("income"), gaiJiaGeAty4.tvYuji);
                        AdapterHelpers.appendAndSet(new StringBuilder("佣金额￥"), gaiJiaGeAty4.pickerMap.get("kickback"), gaiJiaGeAty4.tvYongjin);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                if (exception == null) {
                    HashMap hashMap4 = AppUtils.parseJsonMap(response);
                    GaiJiaGeAty gaiJiaGeAty5 = this.activity;
                    // The server message is shown whatever the code; only "1" posts
                    // GoodsModifiedEvent and closes the screen.
                    Toast.makeText(gaiJiaGeAty5, (CharSequence) hashMap4.get("message"), Toast.LENGTH_SHORT).show();
                    if (((String) hashMap4.get("code")).equals("1")) {
                        EventHub.getDefault().post(new GoodsModifiedEvent());
                        gaiJiaGeAty5.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
