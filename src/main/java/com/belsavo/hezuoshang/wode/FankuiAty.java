/*
 * Feedback form: the user enters contact details and text, may attach up to nine images in a
 * three-column grid, and submits. Pressing confirm checks both text fields; with no images it
 * calls submitFeedback straight away, and otherwise it shows a loading dialog and starts one
 * upload per image, each reported to a FankuiResultCallback created with 0. submitFeedback sends
 * the contact, content and picUrls to "shop/feedback" with a FankuiResultCallback created with 1.
 * uploadCount and picUrls are the shared state for one round of uploads.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.PhotoAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;
import dialog.LoadingDialog;
import app.http.HttpClient;
import app.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 意见反馈
 */
@LayoutId(R.layout.activity_fankui_aty)
public class FankuiAty extends BaseAty {

    public static final int REQUEST_CODE = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_con)
    EditText etCon;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    public PhotoAdapter imageAdapter;
    public final int maxImageCount = 9;  // 最大图片数量
    /**
     * Each entry holds the local file path under "url", which onClick uses to build the upload
     * File.
     */
    public final ArrayList<Map<String, String>> pictures = new ArrayList<>();

    // 回调监听
    public final AtyCallback pictureListener = new AtyCallback(11, this);

    @Override
    public final void initListener() {

    }


    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("意见反馈");
        // 初始化RecyclerView
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets pictureListener, so the activity hears about picture changes through
        // AtyCallback(11, this).
        imageAdapter = new PhotoAdapter(this, pictureListener);
        recy.setAdapter(imageAdapter);
        // The limit is set on the adapter after it is created; with three columns, nine images
        // fill three rows.
        imageAdapter.maxCount = maxImageCount;
    }

    @OnClick({R.id.iv_back,R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                if (AdapterHelpers.textEquals(etShouji,"")) {
                    Toast.makeText(context, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etCon,"")) {
                    Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without images the request is sent at once; with images only the loading dialog
                // is shown here, and the uploads below start the next step.
                if(pictures.size() != 0 ){
                    LoadingDialog.show(context, "");
                } else {
                    submitFeedback();
                }
                // The counter and URL string are reset on every confirm, so a repeat press starts
                // a fresh round.
                uploadCount = 0;
                picUrls = "";
                // 上传图片
                for (int i = 0; i < pictures.size(); i++) {
                    HttpClient client = HttpClient.build(context, "upload/uploadImg");
                    client.setFile(new File(pictures.get(i).get("url")));
                    MediaType mt = MediaType.parse("multipart/form-data");
                    client.callback = new FankuiResultCallback(this, 0);
                    client.send();
                }
                break;
        }

    }


    // 意见反馈提交方法
    public final void submitFeedback() {
        // The body carries the token, contact, content and picUrls as they are at the moment of
        // the call.
        RequestParams params = new RequestParams();
        RequestParams body = AdapterHelpers.putParam(params, "token", token);
        AdapterHelpers.putText(etShouji, body, "contact_information");
        AdapterHelpers.putText(etCon, body, "content");
        body.put("pic", picUrls);
        HttpClient.request(context, "shop/feedback", params, body, new FankuiResultCallback(this, 1));
    }





    /**
     * Shared by one round of uploads: onClick resets both, and submitFeedback reads picUrls as the
     * "pic" field.
     */
    public int uploadCount = 0;  // 上传计数
    public String picUrls = "";
}
