/*
 * Drives one step of a multi-step form that collects an operating address, a shop name, a shop
 * logo and an invoice choice, then opens HezuoshangRuzhuAty3 with them. initData takes the "map"
 * and "peizhi" maps handed in by the caller. initView binds the views and, when the "flag"
 * parameter is "2", refills the screen and fields from a passed "data" map. All clicks on the
 * bound views reach onClick, which toggles the two invoice choices, asks for permissions before
 * the logo or location pickers, dials the configured number, or validates and forwards the
 * collected values.
 */
package com.belsavo.hezuoshang.login;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.wode.XieyiAty;
import com.hjq.permissions.permission.PermissionLists;
import com.kongzue.baseframework.BaseActivity;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import app.annotation.LayoutId;
import app.image.ImageCropOption;
import app.input.MultiModeInputFilter;
import app.params.ParamStore;
import app.util.PermissionHelper;
import app.util.MultiTypeHolder;
import app.util.RoundedCornerTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The layout is given through this annotation; no setContentView call appears in this class.
 */
@LayoutId(R.layout.activity_hezuoshang_ruzhu_aty2)
public class HezuoshangRuzhuAty2 extends BaseAty {

    public final static int DEFAULT_VALUE = 0; // 默认
    /**
     * Replaced by the "map" entry in initData(). The same instance is filled in and forwarded, so keys
     * already in it travel on unchanged. If it is null here, Next does nothing after the first
     * three checks.
     */
    public Map shopInfoMap = new HashMap();
    /**
     * Replaced by the "peizhi" entry in initData. It is read here only for its "tel" key when
     * dialing, and it is forwarded as "peizhi" to the next step.
     */
    public Map configMap = new HashMap();
    /**
     * Next refuses to continue while this is empty. initView fills it from "shop_logo" when
     * refilling.
     */
    public String shopLogo = "";
    public boolean pupiaoChecked = false; // 普通发票是否选中
    public boolean zhuanpiaoChecked = false; // 专用发票是否选中
    public String provinceName = ""; // 地区信息--省
    public String cityName = ""; // 地区信息--市
    public String districtName = ""; // 地区信息--区
    public String address = ""; // 具体地址
    /**
     * Kept as strings exactly as received and copied into the map under "longitude" and
     * "latitude".
     */
    public String longitude = ""; // 经度
    public String latitude = ""; // 纬度
    /**
     * Replaced only when flag is "2". Otherwise this initial empty map is what gets forwarded as
     * "data".
     */
    public Map dataMap = new HashMap();
    public String flagType = "1"; // 为 "2" 时用传入的 data 回填页面
    public String invoiceType = ""; // 发票类型：1 普票，2 专票，1,2 两者都选

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_pupiao)
    ImageView ivPupiao;
    @BindView(R.id.ll_pupiao)
    LinearLayout llPupiao;
    @BindView(R.id.iv_zhuanpiao)
    ImageView ivZhuanpiao;
    @BindView(R.id.ll_zhuanpiao)
    LinearLayout llZhuanpiao;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_zhinan)
    LinearLayout llZhinan;
    @BindView(R.id.tv_shang)
    TextView tvShang;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_dizhi)
    LinearLayout llDizhi;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * 处理Intent传值
     */
    @Override
    public final void initData(ParamStore intentParams) {
        shopInfoMap = (Map) intentParams.get("map");
        // If "peizhi" is absent, configMap becomes null, tapping the dial row does nothing, and
        // null is forwarded as "peizhi".
        configMap = (Map) intentParams.get("peizhi");
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        super.initView();
        // Binding has to happen before any view field is used below; otherwise etName, tvDizhi and
        // the image views are still null.
        ButterKnife.bind(this);
        // 隐私合规
        TencentMapInitializer.setAgreePrivacy(this, true);
        TencentMapInitializer.start(this);
        etName.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        // A missing "flag" leaves flagType null. The refill below is then skipped, and null is
        // forwarded as "flag" on Next.
        flagType = (String) getParamStore().get("flag");

        if (flagType != null) {
            if (flagType.equals("2")) {
                dataMap = (Map) getParamStore().get("data");
                // Each key is applied only when present, so a missing key keeps the field's
                // initial empty value.
                if (dataMap != null && !dataMap.isEmpty()) {
                    if (dataMap.get("p_name") != null) {
                        provinceName = (String) dataMap.get("p_name");
                    }
                    if (dataMap.get("c_name") != null) {
                        cityName = (String) dataMap.get("c_name");
                    }
                    if (dataMap.get("d_name") != null) {
                        districtName = (String) dataMap.get("d_name");
                    }
                    if (dataMap.get("address") != null) {
                        address = (String) dataMap.get("address");
                        // Only the address is shown on screen. The province, city, district and
                        // coordinates are kept in fields so Next can write them back.
                        tvDizhi.setText(address);
                    }
                    if (dataMap.get("latitude") != null) {
                        latitude = (String) dataMap.get("latitude");
                    }
                    if (dataMap.get("longitude") != null) {
                        longitude = (String) dataMap.get("longitude");
                    }
                    if (dataMap.get("shop_name") != null) {
                        etName.setText((CharSequence) dataMap.get("shop_name"));
                    }
                    if (dataMap.get("shop_logo") != null) {
                        shopLogo = (String) dataMap.get("shop_logo");
                        // The Glide request for the logo URL goes through
                        // CommonHelpers.diskCacheAll, is then cropped and rounded, and is loaded
                        // into iv.
                        androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(context).load(shopLogo))
                                .transform(new ImageCropOption(), new RoundedCornerTransform()) // 指定要使用的变换
                                .into(iv);
                    }
                    if (dataMap.get("invoice_type") != null) {
                        invoiceType = (String) dataMap.get("invoice_type");
                        // Any value with a comma, such as "1,2", checks both boxes. A value that
                        // is not "1" or "2" and has no comma leaves both unchecked.
                        if (invoiceType.contains(",")) {
                            ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_true);
                            zhuanpiaoChecked = true;
                            ivPupiao.setImageResource(R.mipmap.icon_xuanze_true);
                            pupiaoChecked = true;
                        } else if (invoiceType.equals("1")) {
                            ivPupiao.setImageResource(R.mipmap.icon_xuanze_true);
                            pupiaoChecked = true;
                        } else if (invoiceType.equals("2")) {
                            ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_true);
                            zhuanpiaoChecked = true;
                        }
                    }
                }
            }
        }


    }


    /**
     * Each of these nine views gets a debouncing listener from the binding, and all of them route
     * here.
     */
    @OnClick({R.id.iv_back, R.id.iv, R.id.ll_dizhi, R.id.ll_pupiao, R.id.ll_zhuanpiao, R.id.ll_kefu, R.id.ll_zhinan, R.id.tv_shang, R.id.tv_next})
    public void onClick(View v) {
        BaseActivity mContext = context;

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv:
                // The same listener class is built with 0 here and with 1 for the address row.
                PermissionHelper.requestMediaPermissions(this, new AvatarPickerListener(this, 0));
                break;
            case R.id.ll_dizhi:
                AvatarPickerListener listener = new AvatarPickerListener(this, 1);
                // 定位所需权限及对应的用途说明
                ArrayList permissions = new ArrayList<>();
                ArrayList rationales = new ArrayList<>();
                permissions.add(PermissionLists.getAccessFineLocationPermission());
                permissions.add(PermissionLists.getAccessCoarseLocationPermission());
                rationales.add("位置权限：用于地图定位功能");
                permissions.add(PermissionLists.getReadPhoneStatePermission());
                rationales.add("读取手机状态权限：定位需要，用于访问手机号码、SIM卡状态、网络类型等权限");
                PermissionHelper.showPermissionDialog(mContext, permissions, rationales, new MultiTypeHolder(0, listener, mContext));
                break;
            case R.id.ll_pupiao:
                // The icon and the flag change together, so the flag always matches what is shown.
                // The two invoice rows toggle independently of each other.
                if (pupiaoChecked) {
                    ivPupiao.setImageResource(R.mipmap.icon_xuanze_false);
                    pupiaoChecked = false;
                } else {
                    ivPupiao.setImageResource(R.mipmap.icon_xuanze_true);
                    pupiaoChecked = true;
                }
                break;
            case R.id.ll_zhuanpiao:
                if (zhuanpiaoChecked) {
                    ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_false);
                    zhuanpiaoChecked = false;
                } else {
                    ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_true);
                    zhuanpiaoChecked = true;
                }
                break;
            case R.id.ll_kefu:
                if (configMap == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the number filled in, so no call permission is
                // needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + (String) configMap.get("tel"));
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_zhinan:
                ParamStore guideParams = new ParamStore();
                guideParams.put("flag", "4");
                openActivity(XieyiAty.class, guideParams);
                break;
            case R.id.tv_next:
                // The checks stop at the first failure, each with its own toast: address, then
                // name, then logo. The invoice choice is checked later, after the other values
                // have already been written into shopInfoMap.
                if (address.equals("")) {
                    Toast.makeText(mContext, "请选择经营地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etName, "")) {
                    Toast.makeText(mContext, "请输入店铺名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shopLogo.equals("")) {
                    Toast.makeText(mContext, "请上传店铺LOGO", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The values are written into the received map itself, so any keys set by earlier
                // steps stay in it.
                if (shopInfoMap != null) {
                    shopInfoMap.put("p_name", provinceName);
                    shopInfoMap.put("c_name", cityName);
                    shopInfoMap.put("d_name", districtName);
                    shopInfoMap.put("address", address);
                    shopInfoMap.put("latitude", latitude);
                    shopInfoMap.put("longitude", longitude);
                    shopInfoMap.put("shop_name", etName.getText().toString());
                    shopInfoMap.put("shop_logo", shopLogo);
                    // These branches produce the same form that initView parses. For example, only
                    // the second box gives "2", and both boxes give "1,2".
                    if (pupiaoChecked && zhuanpiaoChecked) {
                        invoiceType = "1,2";
                    } else if (pupiaoChecked && !zhuanpiaoChecked) {
                        invoiceType = "1";
                    } else if (!pupiaoChecked && zhuanpiaoChecked) {
                        invoiceType = "2";
                    } else {
                        invoiceType = "";
                    }
                    if (invoiceType.equals("")) {
                        Toast.makeText(mContext, "请选择发票类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    shopInfoMap.put("invoice_type", invoiceType);

                    // The next step gets the same keys this activity reads: "map", "peizhi",
                    // "flag" and "data".
                    ParamStore nextParams = new ParamStore();
                    nextParams.put("map", shopInfoMap);
                    nextParams.put("peizhi", configMap);
                    nextParams.put("flag", flagType);
                    nextParams.put("data", dataMap);
                    openActivity(HezuoshangRuzhuAty3.class, nextParams);
                }
                break;
            case R.id.tv_shang:
                // Going back only finishes the activity, like the back icon. Nothing entered here
                // is stored anywhere.
                finish();
                break;
        }
    }

}
