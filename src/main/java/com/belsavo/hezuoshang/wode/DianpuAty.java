/*
 * Edits shop details. initData() fills the name field, logo image and two invoice check marks from
 * the "data" map in the param store. The two list rows toggle those marks, and the save button
 * checks the form and posts it to shop/editShopInfo. The logo URL lives in shopLogo and the two
 * invoice choices in ordinaryInvoice and specialInvoice. onClick reads all three at save time, so
 * anything that changes the logo or the invoice picks must update these fields as well as the
 * images. Picking a new logo starts with a media-permission request handed to an AtyCallback.
 */
package com.belsavo.hezuoshang.wode;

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
import com.bumptech.glide.Glide;

import app.input.MultiModeInputFilter;
import app.params.ParamStore;
import app.util.PermissionHelper;
import app.util.RoundedCornerTransform;
import app.http.RequestParams;
import app.annotation.LayoutId;
import app.http.HttpClient;
import app.image.ImageCropOption;

import java.util.Map;

/**
 * Shop settings screen: name, logo and invoice types, loaded in initData() and saved through
 * shop/editShopInfo.
 */
@LayoutId(value = R.layout.activity_dianpu_aty)
public class DianpuAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_fuzeren)
    EditText etFuzeren;
    @BindView(R.id.iv_shangchuan)
    ImageView ivShangchuan;
    @BindView(R.id.iv_pupiao)
    ImageView ivPupiao;
    @BindView(R.id.ll_pupiao)
    LinearLayout llPupiao;
    @BindView(R.id.iv_zhuanpiao)
    ImageView ivZhuanpiao;
    @BindView(R.id.ll_zhuanpiao)
    LinearLayout llZhuanpiao;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;

    /**
     * Each flag mirrors its check-mark image. The two are switched together in onClick and set
     * together in initData.
     */
    public boolean ordinaryInvoice = false;
    public boolean specialInvoice = false;

    /**
     * Logo URL sent on save. A null or empty value blocks saving.
     */
    public String shopLogo;

    public static final int initialCode = 0;

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_shangchuan, R.id.ll_pupiao,
            R.id.ll_zhuanpiao, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shangchuan:
                // Only the permission request happens here. What follows is decided by the
                // AtyCallback it receives.
                PermissionHelper.requestMediaPermissions(this, new AtyCallback(6, this));
                break;
            case R.id.ll_pupiao:
                if (ordinaryInvoice) {
                    ivPupiao.setImageResource(R.mipmap.icon_xuanze_false);
                    ordinaryInvoice = false;
                } else {
                    ivPupiao.setImageResource(R.mipmap.icon_xuanze_true);
                    ordinaryInvoice = true;
                }
                break;
            case R.id.ll_zhuanpiao:
                if (specialInvoice) {
                    ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_false);
                    specialInvoice = false;
                } else {
                    ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_true);
                    specialInvoice = true;
                }
                break;
            case R.id.tv_baocun:
                if (AdapterHelpers.textEquals(etFuzeren, "")) {
                    Toast.makeText(context, "请输入店铺名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shopLogo == null || shopLogo.equals("")) {
                    Toast.makeText(context, "请上传店铺LOGO", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds invoice_type from the two flags. Both set gives "1,2", only ordinary
                // gives "1" and only special gives "2". With neither set it stays empty, so saving
                // stops with a prompt.
                String ivType = "";
                if (ordinaryInvoice && specialInvoice) {
                    ivType = "1,2";
                } else if (ordinaryInvoice && !specialInvoice) {
                    ivType = "1";
                } else if (!ordinaryInvoice && specialInvoice) {
                    ivType = "2";
                }
                if (ivType.equals("")) {
                    Toast.makeText(context, "请选择发票类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // headers carries the token. p is whatever putParam returns, and it receives the
                // name, logo and invoice type. Both go to HttpClient.request along with a
                // DianpuResultCallback.
                RequestParams headers = new RequestParams();
                RequestParams p = AdapterHelpers.putParam(headers, "token", token);
                AdapterHelpers.putText(etFuzeren, p, "shop_name");
                p.put("shop_logo", shopLogo);
                p.put("invoice_type", ivType);
                HttpClient.request(context, "shop/editShopInfo", headers, p, new DianpuResultCallback(this, 1));
                break;
        }
    }

    @Override
    public final void initData(ParamStore ps) {
        // Expects a "data" map with shop_name, shop_logo and invoice_type entries.
        Map<String, String> data = (Map<String, String>) ps.get("data");
        etFuzeren.setText(data.get("shop_name"));
        shopLogo = data.get("shop_logo");
        // An empty logo shows the bundled ic_logo image, otherwise the URL is loaded. Both cases
        // use the same crop and rounded-corner transforms.
        if (data.get("shop_logo").equals("")) {
            androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context).load(R.mipmap.ic_logo))
                    .transform(new ImageCropOption(), new RoundedCornerTransform()).into(ivShangchuan);
        } else {
            androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context).load(data.get("shop_logo")))
                    .transform(new ImageCropOption(), new RoundedCornerTransform()).into(ivShangchuan);
        }
        String invoice_type = data.get("invoice_type");
        // Any comma means both types, as in "1,2". "1" and "2" set one flag each. Any other value
        // leaves both flags false and both marks unchanged.
        if (invoice_type.contains(",")) {
            ivPupiao.setImageResource(R.mipmap.icon_xuanze_true);
            ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_true);
            ordinaryInvoice = true;
            specialInvoice = true;
            return;
        } else if (invoice_type.equals("1")) {
            ivPupiao.setImageResource(R.mipmap.icon_xuanze_true);
            ordinaryInvoice = true;
            return;
        } else if (invoice_type.equals("2")) {
            ivZhuanpiao.setImageResource(R.mipmap.icon_xuanze_true);
            specialInvoice = true;
            return;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("店铺信息");
        // Replaces any earlier filters on the name field with a single MultiModeInputFilter built
        // with argument 1.
        etFuzeren.setFilters(new InputFilter[] {new MultiModeInputFilter(1)});
    }

}
