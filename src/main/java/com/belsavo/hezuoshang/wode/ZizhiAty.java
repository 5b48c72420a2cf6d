/*
 * Screen for editing qualification details: licence image, credit code, unit name, registered
 * address and licence expiry date. initData() fills the fields and licenseUrl from the server map
 * and shows the licence image. Clicks start a media-permission request, open a year-month-day date
 * picker, or save. A save checks the fields in a fixed order and toasts the first one missing. It
 * then posts the values with the token to shop/editQualification, and SimpleLoginCallback with
 * index 1 gets the reply. A ZizhiPickerListener is given to both the permission request and the
 * picker.
 */
package com.belsavo.hezuoshang.wode;

import android.graphics.Color;
import android.graphics.Typeface;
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

import java.util.Map;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.input.MultiModeInputFilter;
import pickeroptions.PickerConfig;
import app.params.ParamStore;
import app.anim.DatePickerDialog;
import app.http.RequestParams;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.PermissionHelper;
import app.util.RoundedCornerTransform;
import pickerstyle.PickerMode;

@LayoutId(R.layout.activity_zizhi_aty)
public class ZizhiAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shangchuan)
    ImageView ivShangchuan;
    @BindView(R.id.ll_shijian)
    LinearLayout llShijian;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.et_daima)
    EditText etDaima;
    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    public static final int defaultCode = 0;
    /**
     * Starts empty, and saving is refused while it stays empty. initData() replaces it with the server's
     * business_license value.
     */
    public String licenseUrl = "";

    @Override
    public final void initListener() {
    }

    /**
     * The binding class sends clicks on all four IDs here, and the view's ID picks the branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_shangchuan, R.id.ll_shijian, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shangchuan:
                // The permission request gets a new ZizhiPickerListener tied to this activity.
                PermissionHelper.requestMediaPermissions(this, new ZizhiPickerListener(this));
                break;
            case R.id.ll_shijian:
                ZizhiPickerListener dateListener = new ZizhiPickerListener(this);
                // default picker values first, then the ones used on this screen
                PickerConfig config = new PickerConfig();
                // Six flags, with only the first three true; the labels set below name those three
                // year, month and day and leave the other three blank.
                config.type = new boolean[]{true, true, true, false, false, false};
                // submitColor, cancelColor and backgroundColor are assigned again further down,
                // and the dialog gets those later values.
                config.submitColor = -16417281;
                config.cancelColor = -16417281;
                config.backgroundColor = -657931;
                Typeface typeface = Typeface.MONOSPACE;
                config.pickerMode = PickerMode.FILL;
                config.visibleItemCount = 9;
                config.context = context;
                config.timeSelectListener = dateListener;
                config.title = "选择截至日期";
                config.submitText = "确定";
                config.cancelText = "取消";
                config.backgroundColor = Color.parseColor("#FFFFFF");
                config.cancelColor = Color.GRAY;
                config.submitColor = Color.parseColor("#FF710B");
                config.type = new boolean[]{true, true, true, false, false, false};
                config.labelYear = "年";
                config.labelMonth = "月";
                config.labelDay = "日";
                config.labelHour = "";
                config.labelMinute = "";
                config.labelSecond = "";
                config.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
                new DatePickerDialog(config).show();
                break;
            case R.id.tv_baocun:
                // The checks run in this order and stop at the first gap, so one tap shows at most
                // one toast: licence, credit code, unit name, address, expiry date.
                if(licenseUrl.equals("")){
                    Toast.makeText(context,"请上传营业执照",Toast.LENGTH_SHORT).show();
                    return;
                }else if(AdapterHelpers.textEquals(etDaima,"")){
                    Toast.makeText(context,"请输入统一社会信用代码",Toast.LENGTH_SHORT).show();
                    return;
                }
                else if(AdapterHelpers.textEquals(etMingcheng,"")){
                    Toast.makeText(context,"请输入单位名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                else if(AdapterHelpers.textEquals(etDizhi,"")){
                    Toast.makeText(context,"请输入注册地址",Toast.LENGTH_SHORT).show();
                    return;
                }else if(tvShijian.getText().toString().equals("")){
                    Toast.makeText(context,"请选择执照有效期",Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                RequestParams param = AdapterHelpers.putParam(params,"token",token);
                param.put("business_license",licenseUrl);
                // These request keys are the same names that initData() reads from the server map.
                AdapterHelpers.putText(etDaima, param, "credit_code");
                AdapterHelpers.putText(etMingcheng, param, "unit_name");
                AdapterHelpers.putText(etDizhi, param, "company_registered_address");
                param.put("license_validity_period",tvShijian.getText().toString());
                HttpClient.request(context, "shop/editQualification", params, param, new SimpleLoginCallback(ZizhiAty.this, 1));

                break;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("经营资质");
        // setFilters replaces any filters set in the layout, and each edit text gets its own
        // MultiModeInputFilter built with 1.
        etDaima.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etMingcheng.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etDizhi.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
    }

    @Override
    public final void initData(ParamStore data) {
        // Unchecked cast: the "data" entry must be a String-to-String map.
        Map<String, String> data2 = (Map<String, String>) data.get("data");
        etDaima.setText(data2.get("credit_code"));
        etMingcheng.setText(data2.get("unit_name"));
        etDizhi.setText(data2.get("company_registered_address"));
        tvShijian.setText(data2.get("license_validity_period"));
        // Because licenseUrl takes the server's licence value, a licence already stored passes the
        // save check without a new upload.
        licenseUrl = data2.get("business_license");
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context).load(data2.get("business_license"))).transform(new CenterCrop(), new RoundedCornerTransform()).into(ivShangchuan);
    }
}
