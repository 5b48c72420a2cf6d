/*
 * Legal-representative form: it shows the saved name, ID number, phone, validity date and both
 * ID-card photos, lets the user replace a photo or pick a date, and submits everything to
 * "shop/editLegalPerson". initView binds views and sets filters, then initData fills the form from
 * the "data" map it is handed. Tapping a photo sets side and runs pickImage, whose listener
 * receives the chosen image; uploadImage posts it to "upload/uploadImg". frontImageUrl and
 * backImageUrl hold the photo URLs that the save request sends. FarenResultCallback handles both
 * the upload (created with 0) and the save (created with 1).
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
import com.kongzue.baseframework.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.annotation.LayoutId;
import app.anim.DatePickerDialog;
import dialog.LoadingDialog;
import dialog.PermissionDialog;
import app.image.ImageCropOption;
import app.input.MultiModeInputFilter;
import app.http.HttpClient;
import app.params.ParamStore;
import pickeroptions.PickerConfig;
import app.http.RequestParams;
import pickerstyle.PickerMode;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 法人信息页面
 */
@LayoutId(R.layout.activity_fa_ren_aty)
public class FaRenAty extends BaseAty {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_fuzeren)
    EditText etFuzeren;
    @BindView(R.id.et_zhengjian)
    EditText etZhengjian;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.ll_shijian)
    LinearLayout llShijian;

    // 当前选择的证件面："1" 正面，"2" 反面
    public String side;
    /**
     * Filled by initData from the server map and sent as the card photo fields on save; saving
     * stops with a toast while either one is still the empty string.
     */
    public String frontImageUrl = "";
    public String backImageUrl = "";



    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        // Views are bound after the base setup, so the findings below can reach them; the title
        // and filters need the bound fields.
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("法人信息");

        // Name, ID number and phone all get the same MultiModeInputFilter(1), so any change to it
        // applies to all three inputs.
        etFuzeren.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etZhengjian.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etShouji.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
    }

    @Override
    public final void initData(ParamStore param) {
        // Expects a Map<String, String> under "data"; its keys match the field names the save
        // request sends back, so loading and saving stay in step.
        Map<String, String> map = (Map<String, String>) param.get("data");
        etFuzeren.setText(map.get("full_name"));
        etZhengjian.setText(map.get("id_number"));
        etShouji.setText(map.get("corporate_phone_number"));
        tvShijian.setText(map.get("term_of_validity"));
        // The URLs are kept as well as displayed, so an untouched photo is sent back unchanged on
        // save.
        frontImageUrl = map.get("identity_card_straight");
        backImageUrl = map.get("identity_card_reverse_side");

        loadImage(FaRenAty.this, map.get("identity_card_straight"), ivZheng);
        loadImage(FaRenAty.this, map.get("identity_card_reverse_side"), ivFan);
    }






    public static final int REQUEST_CODE = 0;

    /**
     * 上传选中的证件照
     */
    public static void uploadImage(FaRenAty aty, ArrayList list) {
        // Only the first picked item is used, which matches the picker's single-image limit; an
        // empty list throws here before any request starts.
        File file = new File(((LocalMedia) list.get(0)).getRealPath());
        BaseActivity activity = aty.context;
        // A loading dialog is shown before the request and left for the callback to handle.
        LoadingDialog.show(activity, "");
        HttpClient client = HttpClient.build(activity, "upload/uploadImg");
        client.setFile(file);
        MediaType.parse("multipart/form-data");
        // Code 0 marks this as the upload result, as opposed to 1 for the save request in onClick.
        client.callback = new FarenResultCallback(aty, 0);
        client.send();
    }

    /**
     * 使用第三方图片选择器框架
     */
    public final void pickImage() {
        // With permissions granted the gallery opens at once; otherwise the explanation dialog
        // gets the same listener type as its confirm action, so both paths lead to the same
        // handler.
        if (hasPermissions(permissions)) {
            // 已经获取存储权限和相机权限
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(AppUtils.requestCache)
                    .setMaxSelectNum(1)  // 单张选择
                    .forResult(new FarenPickerListener(this));
        } else {
            // 没有权限，弹出权限说明
            PermissionDialog dialog = PermissionDialog.create(
                    context,
                    "为了让您能够从相册选择和拍摄图片，我们需要获取存储权限和相机权限。\n\n请点击'确定'授权存储和相机访问权限。"
            );
            dialog.confirmListener = new FarenPickerListener(FaRenAty.this);
            dialog.show();
        }
    }




    public static void loadImage(FaRenAty atyActivity, String url, ImageView icon) {

        // The crop transform runs before the rounded-corner transform, because Glide applies
        // transforms in the order given; swapping them would round corners that the crop then cuts
        // off.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(atyActivity.context).load(url))
                .transform(new ImageCropOption(), new RoundedCornerTransform())
                .into(icon);
    }

    /**
     * One handler serves all five clickable views; the photo cases record the side before picking
     * so the result can be tied to the right card face.
     */
    @OnClick({R.id.iv_back,R.id.tv_baocun,R.id.iv_zheng,R.id.iv_fan,R.id.ll_shijian})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zheng: // 正面照
                side= "1";
                pickImage();
                break;
            case R.id.iv_fan: // 反面照
                side= "2";
                pickImage();
                break;
            case R.id.ll_shijian: // 时间
                PickerConfig config = new PickerConfig();
                // The six flags line up with the six labels set below; only the first three (year,
                // month, day) are on, so the picker shows a date with no time.
                config.type = new boolean[]{true, true, true, false, false, false};
                config.submitColor = 0xFF057DFF;
                config.cancelColor = 0xFF057DFF;
                config.backgroundColor = 0xFFF5F5F5;
                Typeface typeface = Typeface.MONOSPACE;
                config.pickerMode = PickerMode.FILL;
                config.textSize = 9;
                config.context = context;
                config.timeSelectListener = new FarenPickerListener(this); // 设置监听器回调
                config.title = "选择截至日期";

                // 设置按钮文本
                config.submitText = "确定";
                config.cancelText = "取消";

                // These later assignments override the colours set above, so the dialog ends up
                // with a white background, a gray cancel button and a #FF710B submit button.
                config.backgroundColor = Color.parseColor("#FFFFFF");
                config.cancelColor = Color.GRAY;
                config.submitColor = Color.parseColor("#FF710B");
                config.type = new boolean[]{true, true, true, false, false, false};
                config.labelYear="年";
                config.labelMonth="月";
                config.labelDay="日";
                config.labelHour="";
                config.labelMinute="";
                config.labelSecond="";
                config.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
                DatePickerDialog datePickerDialog = new DatePickerDialog(config);
                datePickerDialog.show();
                break;
            case R.id.tv_baocun:
                // Checks run in screen order, photos first, then name, ID, phone and date; the
                // first failure shows its toast and returns before any request is built.
                if (frontImageUrl.equals("")) {
                    Toast.makeText(context, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (backImageUrl.equals("")) {
                    Toast.makeText(context, "请上传身份证反面照", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etFuzeren,"")) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etZhengjian,"")) {
                    Toast.makeText(context, "请输入证件号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etShouji,"")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (tvShijian.getText().toString().equals("")) {
                    Toast.makeText(context, "请选择证件有效期", Toast.LENGTH_SHORT).show();
                    return;
                }

                RequestParams params = new RequestParams();
                // The token and every form field go into the body returned by putParam, while
                // params is also passed to request.
                RequestParams body = AdapterHelpers.putParam(params, "token", token);
                body.put("identity_card_straight", frontImageUrl);
                body.put("identity_card_reverse_side", backImageUrl);
                AdapterHelpers.putText(etFuzeren, body, "full_name");
                AdapterHelpers.putText(etZhengjian, body, "id_number");
                AdapterHelpers.putText(etShouji, body, "corporate_phone_number");
                body.put("term_of_validity", tvShijian.getText().toString());
                HttpClient.request(context, "shop/editLegalPerson", params, body, new FarenResultCallback(this, 1));
                break;
        }
    }


}
