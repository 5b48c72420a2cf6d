/*
 * Lets the user change the price and packaging of one SKU. initView reads the SKU, goods and class
 * ids from the start parameters, requests the SKU details and the classes with deposits enabled,
 * and attaches text watchers. The confirm button checks the inputs in a fixed order and posts them
 * to shop/changeSkuPrice. Each request reports to a GaiJiaGeAtyCallback, told apart by a code: 1
 * for deposit classes, 2 for SKU details, 3 for commission and 4 for the price change. The unit
 * strings, skuInfo and pickerMap are read by the submit step and the dialogs, and updateUnitPrice
 * derives a price per 斤 or 500g into etJiage.
 */
package com.belsavo.hezuoshang.shouye;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;

import app.fileio.EmptyBytes;
import app.http.HttpClient;
import listener.DialogListener;
import app.http.RequestParams;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

@LayoutId(R.layout.activity_gai_jia_ge_aty)
public class GaiJiaGeAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shuliang)
    EditText etShuliang;
    @BindView(R.id.tv_jin)
    TextView tvJin;
    @BindView(R.id.iv_yajin)
    ImageView ivYajin;
    @BindView(R.id.et_yajin)
    EditText etYajin;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.et_yajin_name)
    EditText etYajinName;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.et_jiage)
    EditText etJiage;
    @BindView(R.id.tv_kuang)
    TextView tvKuang;
    @BindView(R.id.tv_kuang1)
    TextView tvKuang1;
    @BindView(R.id.tv_kuang2)
    TextView tvKuang2;
    @BindView(R.id.tv_kuang3)
    TextView tvKuang3;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.tv_danjia_unit)
    TextView tvDanjiaUnit;
    @BindView(R.id.tv_danjia_tip)
    TextView tvDanjiaTip;
    @BindView(R.id.ll_danjia)
    LinearLayout llDanjia;
    @BindView(R.id.tv_gengduo)
    TextView tvGengduo;
    @BindView(R.id.tv_shanchu)
    ImageView tvShanchu;
    @BindView(R.id.ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.tv_yuji)
    TextView tvYuji;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.ll_yuji)
    LinearLayout llYuji;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.ll_yajin_layout)
    LinearLayout llYajinLayout;
    public String skuId = "";
    public String goodsId = "";
    public ArrayList<HashMap<String, String>> unitList = new ArrayList<>();
    public String minimumPackagingUnit = "";
    public String maxUnit = "";
    public String depositUnit = "";
    public String unit = "";
    public String units = "";
    /**
     * Records which unit button opened the picker: "1" for tvJin, and "2" to "5" for tvKuang
     * through tvKuang3.
     */
    public String selectType = "";
    /**
     * Starts off. The ll_yajin click flips it together with the icon and llYajinLayout, and submit
     * sends is_deposit "1" when it is true and "2" otherwise.
     */
    public boolean depositEnabled = false;//是否开启押金
    public HashMap<String, String> skuInfo = new HashMap<>();
    public HashMap<String, String> pickerMap = new HashMap<>();
    public String goodsName = "";
    public String classSubId = "";

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("改价格");
        skuId = getParamStore().getString("id");
        goodsId = getParamStore().getString("goods_id");
        classSubId = getParamStore().getString("class_sub_id");
        RequestParams params = new RequestParams();
        // The returned params get sku_id and go in as the body argument, with params as the header
        // argument, the same order getCommission uses.
        RequestParams sjcsparams = AdapterHelpers.putParam(params, "token", token);
        sjcsparams.put("sku_id", skuId);
        HttpClient.request(context, "shop/getGoodsSku", params, sjcsparams, new GaiJiaGeAtyCallback(GaiJiaGeAty.this, 2));

        EmptyBytes.setupInput(etShuliang);
        EmptyBytes.setupInput(etYajin);
        EmptyBytes.setupInput(etJiage);
        EmptyBytes.setupInput(etGuige);
        // etJiage ends up with two watchers, index 0 here and index 1 in initListener. Both run on
        // every change, including the setText in updateUnitPrice.
        etJiage.addTextChangedListener(new GaiJiaGeTextWatcher(this,0));

        RequestParams params1 = new RequestParams();
        HttpClient.request(context, "shop/getClassOpenDepositIds", params1, AdapterHelpers.putParam(params1, "token", token), new GaiJiaGeAtyCallback(GaiJiaGeAty.this, 1));
    }

    @Override
    public void initListener() {
        etJiage.addTextChangedListener(new GaiJiaGeTextWatcher(this,1));
        etGuige.addTextChangedListener(new GaiJiaGeTextWatcher(this,2));
        etDanjia.addTextChangedListener(new GaiJiaGeTextWatcher(this,3));
    }

    public void getCommission(String goods_id, String price) {
        // An empty goods id skips the request entirely, so no commission callback arrives.
        if (goods_id.equals("")) return;
        RequestParams headerParams = new RequestParams();
        headerParams.put("token", token);

        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        params.put("price", price);
        // The token travels in the header params, while goods_id and price go in the body.
        HttpClient.request(context, "shop/getCommission", headerParams, params, new GaiJiaGeAtyCallback(GaiJiaGeAty.this, 3));

    }

    public void showPicker() {

        // The dialog is filled from unitList and reports the chosen unit to a
        // MultiCallbackListener with code 2; selectType, set by onClick just before, says which
        // button asked.
        MultiCallbackListener multiCallbackListener = new MultiCallbackListener(2, this);
        AlertDialogHelp.showBrandDialog(context, "2", unitList, multiCallbackListener);
    }

    @OnClick({R.id.iv_back, R.id.tv_jin, R.id.tv_kuang, R.id.tv_kuang1, R.id.tv_kuang2, R.id.tv_kuang3, R.id.ll_toggle, R.id.tv_queren, R.id.ll_yajin, R.id.ll_yuji, R.id.tv_gengduo, R.id.tv_shanchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jin:
                selectType = "1";
                showPicker();
                break;
            case R.id.tv_kuang:
                selectType = "2";
                showPicker();
                break;
            case R.id.tv_kuang1:
                selectType = "3";
                showPicker();
                break;
            case R.id.tv_kuang2:
                selectType = "4";
                showPicker();
                break;
            case R.id.tv_kuang3:
                selectType = "5";
                showPicker();
                break;
            case R.id.ll_toggle:
                // Each tap shows or hides the unit-price row, whichever state it is in.
                if (llDanjia.getVisibility() == View.VISIBLE) {
                    llDanjia.setVisibility(View.GONE);
                } else {
                    llDanjia.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_yajin://开启押金
                if (depositEnabled) {
                    ivYajin.setImageResource(R.mipmap.icon_xuanze_false);
                    depositEnabled = false;
                    llYajinLayout.setVisibility(View.GONE);
                } else {
                    ivYajin.setImageResource(R.mipmap.icon_xuanze_true);
                    depositEnabled = true;
                    llYajinLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_yuji:
            {
                AlertDialogHelp.showCommissionDialog(context, pickerMap, etJiage.getText().toString(), new DialogListener(3));
            }
            break;
            case R.id.tv_queren:
                // Checks run in order: minimum packaging quantity, then the deposit amount and
                // name when deposit is on, then price and spec quantity. The first empty field
                // shows its toast, and break leaves the switch, so no request is sent.
                if (AdapterHelpers.textEquals(etShuliang, "")) {
                    Toast.makeText(GaiJiaGeAty.this, "请输入最小包装规格数量", Toast.LENGTH_SHORT).show();
                    break;
                } else if (depositEnabled == true) {

                    if (AdapterHelpers.textEquals(etYajin, "")) {
                        Toast.makeText(GaiJiaGeAty.this, "请输入押金金额", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (AdapterHelpers.textEquals(etYajinName, "")) {
                        Toast.makeText(GaiJiaGeAty.this, "请输入押金名称", Toast.LENGTH_SHORT).show();

                        break;
                    }
                }
                if (AdapterHelpers.textEquals(etJiage, "")) {
                    Toast.makeText(GaiJiaGeAty.this, "请输入规格价格", Toast.LENGTH_SHORT).show();
                    break;
                } else if (AdapterHelpers.textEquals(etGuige, "")) {
                    Toast.makeText(GaiJiaGeAty.this, "请输入规格数量", Toast.LENGTH_SHORT).show();
                    break;
                }
                RequestParams headerParams = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(headerParams, "token", token);
                params.put("goods_id", goodsId);
                AdapterHelpers.putText(etShuliang, params, "minimum_packaging");
                params.put("minimum_packaging_unit", minimumPackagingUnit);
                params.put("max_unit", maxUnit);
                params.put("is_deposit", depositEnabled ? "1" : "2");
                // When deposit is off the amount is sent as "0", whatever etYajin still holds.
                params.put("deposit", depositEnabled ? etYajin.getText().toString() : "0");
                params.put("deposit_unit", depositUnit);
                // The SKU id is taken from skuInfo rather than skuId; it is null if skuInfo holds
                // no "id" key.
                params.put("sku_id", skuInfo.get("id"));
                AdapterHelpers.putText(etJiage, params, "price");
                AdapterHelpers.putText(etGuige, params, "num");
                params.put("unit", unit);
                params.put("units", units);
                HttpClient.request(context, "shop/changeSkuPrice", headerParams, params, new GaiJiaGeAtyCallback(GaiJiaGeAty.this, 4));
                break;
        }
    }


    /**
     * Sets the unit label and tip, then writes into etJiage the etDanjia value divided by the
     * etGuige quantity converted to 斤, counting 公斤 or kg as 2 each and g as 1/500. For example,
     * baseUnit "kg" with quantity 2 and 30 entered gives b = 4 and 7.5 before rounding and
     * two-decimal formatting. With baseUnit "g", quantity 250 and 10 entered, b = 0.5 and the
     * result is 20.
     */
    public static void updateUnitPrice(GaiJiaGeAty aty, EditText etDanjia, EditText etGuige, EditText etJiage, TextView tvJin, String baseUnit) {

        aty.tvDanjiaTip.setText("计算方法：价格 / 规格数量，（重量统一用斤或500g）");
        if (baseUnit != null && !baseUnit.equals("")) {
            // "公斤" shows "/斤", any name containing "kg" or "g" shows "/500g", and any other unit
            // is shown after a slash, so "box" gives "/box".
            tvJin.setText("/" + ((baseUnit.equals("公斤")) ? "斤" : (baseUnit.contains("kg")) ? "500g" : (baseUnit.contains("g")) ? "500g" : baseUnit));
            // Only a unit exactly equal to "g" gets the tip that mentions multiplying by 500.
            if (baseUnit.equals("g")) {
                aty.tvDanjiaTip.setText("计算方法：价格 / 规格数量 * 500，（重量统一用斤或500g）");
            }
        } else {
            tvJin.setText("");
        }

        // Stays "0.00" when baseUnit is null, either field is empty, the quantity converts to
        // zero, or a number fails to parse.
        String a = "0.00";
        if (baseUnit != null && !TextUtils.isEmpty(etDanjia.getEditableText()) && !TextUtils.isEmpty(etGuige.getEditableText())) {
            try {
                double b = Double.parseDouble(etGuige.getEditableText().toString());

                // 换算为斤：公斤/kg 乘 2，g 除以 500
                if (baseUnit.equals("公斤") || baseUnit.contains("kg")) {
                    // The kg test comes first because "kg" also contains "g"; in the other order a
                    // quantity of 2 kg would be divided by 500 instead of doubled.
                    b *= 2.0;
                } else if (baseUnit.contains("g")) {
                    b /= 500.0;
                }
                // A zero quantity skips the division, which with doubles would give infinity or
                // NaN rather than throw.
                if (b != 0.0) {
                    a = AppUtils.formatTwoDecimals(String.valueOf(EmptyBytes.round(Double.parseDouble(etDanjia.getEditableText().toString()) / b)));
                }
            } catch (NumberFormatException e) {
                a = "0.00";
            }
        }

        // Writing etJiage fires its text watchers.
        etJiage.setText(a);
    }


}
