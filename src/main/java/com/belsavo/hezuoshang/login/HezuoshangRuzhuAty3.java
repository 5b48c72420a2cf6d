/*
 * Collects a merchant's business-license and identity details on one screen and submits them,
 * together with shop data from the previous screen, to the "shop/settled" endpoint. initData takes
 * the shop map and a config map from the ParamStore, and initView binds the views; when flag is
 * "2", initView also prefills the fields and images from an earlier record. Tapping one of the
 * three image slots records a slot code in imageType and opens a one-image gallery picker, or
 * first a permission dialog when permissions are missing. The two date rows open year-month-day
 * pickers. Submit checks the fields in a fixed order, stops at the first gap with a toast, and
 * only then builds and sends the request.
 */
package com.belsavo.hezuoshang.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.annotation.LayoutId;
import app.image.ImageCropOption;
import dialog.DialogSettings;
import dialog.LoadingDialog;
import dialog.PermissionDialog;
import app.http.HttpClient;
import app.input.MultiModeInputFilter;
import app.input.PhoneNumberFormatWatcher;
import app.input.PhoneValidator;
import app.params.ParamStore;
import pickeroptions.PickerConfig;
import pickerstyle.PickerMode;
import app.anim.DatePickerDialog;
import app.http.RequestParams;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;

/**
 * 认证信息界面
 */
@LayoutId(R.layout.activity_hezuoshang_ruzhu_aty3)
public class HezuoshangRuzhuAty3 extends BaseAty {
    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_shijian)
    LinearLayout llShijian;
    @BindView(R.id.ll_shijian1)
    LinearLayout llShijian1;
    @BindView(R.id.iv_shangchuan)
    ImageView ivShangchuan;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.et_fuzeren)
    EditText etFuzeren;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_zhengjian)
    EditText etZhengjian;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.ll_zhinan)
    LinearLayout llZhinan;
    @BindView(R.id.tv_shang)
    TextView tvShang;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_shijian1)
    TextView tvShijian1;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.et_daima)
    EditText etDaima;
    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    /**
     * Shop data from the previous screen, read from the "map" key; submit reads it without a null
     * check, so the caller must supply a map under that key.
     */
    public Map shopInfo = new HashMap();
    /**
     * Read from the "peizhi" key; the customer-service row reads only its "tel" entry, and skips
     * the dial when the whole map is null.
     */
    public Map config = new HashMap();
    /**
     * Filled only when flag is "2", and read only during that prefill.
     */
    public Map detailData = new HashMap();
    /**
     * Set to "1", "2" or "3" by the license, front and back image slots just before pickImage
     * runs, and it keeps that value until another slot is tapped.
     */
    public String imageType = "";
    /**
     * The three image URLs start as "", and submit treats null or "" as not uploaded. Prefill can
     * leave them null when the record lacks the key, which that same check covers.
     */
    public String businessLicense = "";
    public String identityCardFront = "";
    public String identityCardBack = "";

    static {
        DEFAULT_VALUE = 0;
    }


    @Override
    public void initData(ParamStore store) {
        // Both values are cast to Map unchecked, so a value of another type throws
        // ClassCastException here.
        shopInfo = (Map) store.get("map");
        config = (Map) store.get("peizhi");
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before any use of the annotated view fields below; until then they are
        // null.
        ButterKnife.bind(this);
        setupWindow();

        // Any flag other than "2", including none, leaves the form blank for a new entry.
        String flag = (String) getParamStore().get("flag");
        if (flag != null && flag.equals("2")) {
            detailData = (Map) getParamStore().get("data");
            if (detailData != null) {
                // These keys are the same ones submit sends, so a loaded record goes back out
                // under the same names.
                businessLicense = (String) detailData.get("business_license");
                identityCardFront = (String) detailData.get("identity_card_straight");
                identityCardBack = (String) detailData.get("identity_card_reverse_side");
                // A null URL only skips loading that image; the slot keeps its layout image, and
                // submit then asks for an upload.
                if (businessLicense != null) {
                    loadImage(businessLicense, ivShangchuan);
                }
                if (identityCardFront != null) {
                    loadImage(identityCardFront, ivZheng);
                }
                if (identityCardBack != null) {
                    loadImage(identityCardBack, ivFan);
                }
                // A key missing from the record yields null, which TextView shows as empty text,
                // so submit then prompts for that field.
                etDaima.setText((CharSequence) detailData.get("credit_code"));
                etMingcheng.setText((CharSequence) detailData.get("unit_name"));
                etDizhi.setText((CharSequence) detailData.get("company_registered_address"));
                tvShijian.setText((CharSequence) detailData.get("license_validity_period"));
                etFuzeren.setText((CharSequence) detailData.get("full_name"));
                etZhengjian.setText((CharSequence) detailData.get("id_number"));
                etShouji.setText((CharSequence) detailData.get("corporate_phone_number"));
                tvShijian1.setText((CharSequence) detailData.get("term_of_validity"));
            }
        }
        // setFilters replaces the whole filter array, so any length limit set in the layout XML no
        // longer applies to these fields.
        etDaima.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etMingcheng.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etDizhi.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etFuzeren.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etZhengjian.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etZhengjian.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etShouji.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        // The phone check at submit runs on the text as this watcher leaves it.
        etShouji.addTextChangedListener(new PhoneNumberFormatWatcher());
    }

    //加载圆角圖片
    public final void loadImage(String url, ImageView iv) {
        // Glide applies the two transforms in sequence, cropping first and then rounding the
        // corners, with disk caching set by the helper.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context).load(url))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).into(iv);
    }

    /*
     * 上传图片
     * */
    public final void uploadImage(File file) { //上传文件
        // Shows a loading dialog, then posts the file to "upload/uploadImg". The result goes to
        // SubmitResultCallback with index 0, whereas the submit request uses index 1 of the same
        // class.
        int dialogTheme = DialogSettings.theme;
        LoadingDialog.show(context, "");
        HttpClient client = HttpClient.build(context, "upload/uploadImg");
        client.setFile(file);
        MediaType contentType = MediaType.parse("multipart/form-data");
        client.callback = new SubmitResultCallback(HezuoshangRuzhuAty3.this, 0);
        client.send();
    }

    /**
     * One handler serves ten view ids; the binding class attaches it to each of them through a
     * debouncing listener.
     */
    @OnClick({R.id.iv_back, R.id.ll_shijian, R.id.ll_shijian1, R.id.iv_shangchuan, R.id.iv_zheng,
            R.id.iv_fan, R.id.ll_zhinan, R.id.tv_shang, R.id.tv_tijiao, R.id.ll_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_shijian:
                // Only the year, month and day wheels are enabled, since the first three entries
                // of type are true. The dialog is attached to the content view of this window, and
                // the listener gets index 0 for the first date row.
                PickerMode dateMode = PickerMode.FILL;
                PickerConfig pickerConfig = new PickerConfig();
                pickerConfig.type = (new boolean[]{true, true, true, false, false, false});
                pickerConfig.submitColor = -16417281;
                pickerConfig.cancelColor = -16417281;
                pickerConfig.backgroundColor = -657931;
                Typeface typeface = Typeface.MONOSPACE;
                pickerConfig.pickerMode = dateMode;
                pickerConfig.visibleItemCount = 9;
                pickerConfig.context = context;
                pickerConfig.timeSelectListener = new RuzhuAty3PickerListener(HezuoshangRuzhuAty3.this, 0);
                pickerConfig.title = ("选择截至日期");
                pickerConfig.submitText = ("确定");
                pickerConfig.cancelText = ("取消");
                pickerConfig.backgroundColor = Color.parseColor("#FFFFFF");
                pickerConfig.cancelColor = Color.GRAY;
                pickerConfig.submitColor = Color.parseColor("#FF710B");
                pickerConfig.type = (new boolean[]{true, true, true, false, false, false});
                pickerConfig.labelYear = ("年");
                pickerConfig.labelMonth = ("月");
                pickerConfig.labelDay = ("日");
                pickerConfig.labelHour = ("");
                pickerConfig.labelMinute = ("");
                pickerConfig.labelSecond = ("");
                pickerConfig.decorView = this.getWindow().getDecorView().findViewById(android.R.id.content);
                DatePickerDialog datePicker = new DatePickerDialog(pickerConfig);
                datePicker.show();
                break;
            case R.id.ll_shijian1:
                // Same picker setup as the first date row, except that the listener gets index 1,
                // which is the only thing that tells the two rows apart here.
                dateMode = PickerMode.FILL;
                pickerConfig = new PickerConfig();
                pickerConfig.type = (new boolean[]{true, true, true, false, false, false});
                pickerConfig.submitColor = -16417281;
                pickerConfig.cancelColor = -16417281;
                pickerConfig.backgroundColor = -657931;
                typeface = Typeface.MONOSPACE;
                pickerConfig.pickerMode = dateMode;
                pickerConfig.visibleItemCount = 9;
                pickerConfig.context = context;
                pickerConfig.timeSelectListener = new RuzhuAty3PickerListener(HezuoshangRuzhuAty3.this, 1);
                pickerConfig.title = ("选择截至日期");
                pickerConfig.submitText = ("确定");
                pickerConfig.cancelText = ("取消");
                pickerConfig.backgroundColor = Color.parseColor("#FFFFFF");
                pickerConfig.cancelColor = Color.GRAY;
                pickerConfig.submitColor = Color.parseColor("#FF710B");
                pickerConfig.type = (new boolean[]{true, true, true, false, false, false});
                pickerConfig.labelYear = ("年");
                pickerConfig.labelMonth = ("月");
                pickerConfig.labelDay = ("日");
                pickerConfig.labelHour = ("");
                pickerConfig.labelMinute = ("");
                pickerConfig.labelSecond = ("");
                pickerConfig.decorView = this.getWindow().getDecorView().findViewById(android.R.id.content);
                datePicker = new DatePickerDialog(pickerConfig);
                datePicker.show();
                break;
            case R.id.iv_shangchuan:
                // The slot code must be set before pickImage, because the picker result arrives
                // later and carries no slot of its own.
                imageType = "1";
                pickImage();
//                经营资质
                break;
            case R.id.iv_zheng:
                imageType = "2";
                pickImage();
                break;
            case R.id.iv_fan:
                imageType = "3";
                pickImage();
                break;

            case R.id.ll_kefu:
                if (config == null) {
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + (String) config.get("tel")));
                startActivity(intent);
                break;
            case R.id.ll_zhinan:
                ParamStore paramStore = new ParamStore();
                // Opens XieyiAty with flag "4"; what that value selects is decided there.
                paramStore.put("flag", "4");
                openActivity(XieyiAty.class, paramStore);
                break;
            case R.id.tv_shang:
                finish();
                break;
            case R.id.tv_tijiao: {
                // Checks run in screen order and return from onClick at the first failure. For
                // example, with the license uploaded and the credit code empty, only the
                // credit-code toast appears and no request is built.
                if (businessLicense == null || businessLicense.equals("")) {
                    Toast.makeText(context, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(AdapterHelpers.textEquals(etDaima, "")){
                    Toast.makeText(context, "请输入统一社会信用代码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(AdapterHelpers.textEquals(etMingcheng, "")){
                    Toast.makeText(context, "请输入单位名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(AdapterHelpers.textEquals(etDizhi, "")){
                    Toast.makeText(context, "请输入注册地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The two dates come from TextViews that only the pickers fill, so an empty text
                // means no date was chosen.
                if (tvShijian.getText().toString().equals("")) {
                    Toast.makeText(context, "请选择执照有效期", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (identityCardFront == null || identityCardFront.equals("")) {
                    Toast.makeText(context, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (identityCardBack == null || identityCardBack.equals("")) {
                    Toast.makeText(context, "请上传身份证反面照", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etFuzeren, "")) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etZhengjian, "")) {
                    Toast.makeText(context, "请输入证件号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etShouji, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                String phone = etShouji.getText().toString();
                Pattern phonePattern = PhoneValidator.PHONE_PATTERN;
                // matches() requires the whole string to fit PHONE_PATTERN, not just part of it.
                if (TextUtils.isEmpty(phone) || !PhoneValidator.PHONE_PATTERN.matcher(phone).matches()) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (tvShijian1.getText().toString().equals("")) {
                    Toast.makeText(context, "请选择证件有效期", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                // putParam adds the token and returns the object that the lines below fill; params
                // and json are both passed to request.
                RequestParams json = AdapterHelpers.putParam(params, "token", token);
                // Shop fields are copied by key name from the previous screen's map; a missing key
                // is sent as whatever get returns for it.
                json.put("city", shopInfo.get("city"));
                json.put("superintendent", shopInfo.get("superintendent"));
                json.put("contact_number", shopInfo.get("contact_number"));
                json.put("class_ids", shopInfo.get("class_ids"));
                json.put("p_name", shopInfo.get("p_name"));
                json.put("c_name", shopInfo.get("c_name"));
                json.put("d_name", shopInfo.get("d_name"));
                json.put("address", shopInfo.get("address"));
                json.put("longitude", shopInfo.get("longitude"));
                json.put("latitude", shopInfo.get("latitude"));
                json.put("shop_name", shopInfo.get("shop_name"));
                json.put("shop_logo", shopInfo.get("shop_logo"));
                json.put("invoice_type", shopInfo.get("invoice_type"));
                json.put("business_license", businessLicense);
                // putText copies the EditText text under the given key.
                AdapterHelpers.putText(etDaima, json, "credit_code");
                AdapterHelpers.putText(etMingcheng, json, "unit_name");
                AdapterHelpers.putText(etDizhi, json, "company_registered_address");
                json.put("license_validity_period", tvShijian.getText().toString());
                json.put("identity_card_straight", identityCardFront);
                json.put("identity_card_reverse_side", identityCardBack);
                AdapterHelpers.putText(etFuzeren, json, "full_name");
                AdapterHelpers.putText(etZhengjian, json, "id_number");
                json.put("corporate_phone_number", etShouji.getText().toString());
                json.put("term_of_validity", tvShijian1.getText().toString());
                json.put("type", shopInfo.get("type"));


                // Posts to "shop/settled"; SubmitResultCallback with index 1 handles the response.
                HttpClient.request(context, "shop/settled", params, json, new SubmitResultCallback(HezuoshangRuzhuAty3.this, 1));
                break;
            }
        }
    }


    public final void pickImage() {
        // When permissions are granted, the gallery shows images only and allows one pick, and the
        // result goes to the listener with index 2. Otherwise the dialog's confirm button runs
        // openUploadPicker on a listener with index 3.
        if (hasPermissions(permissions)) {
            PictureSelector.create(HezuoshangRuzhuAty3.this)
                    .openGallery(SelectMimeType.ofImage()).setImageEngine(AppUtils.requestCache)
                    .setMaxSelectNum(1)
                    .forResult(new RuzhuAty3PickerListener(HezuoshangRuzhuAty3.this, 2));
        } else {
            PermissionDialog dialog = PermissionDialog.create(context, "为了让您能够从相册选择和拍摄图片，我们需要获取存储权限和相机权限。\n\n请点击'确定'授权存储和相机访问权限。");
            dialog.confirmListener = new RuzhuAty3PickerListener(HezuoshangRuzhuAty3.this, 3)::openUploadPicker;
            dialog.show();
        }
    }
}
