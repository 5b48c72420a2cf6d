/*
 * Collects an appeal made of a reason, a text and up to nine photos, then sends it. The confirm
 * tap checks that both text fields are non-empty. With no photos it calls submitAppeal at once;
 * otherwise it shows a loading dialog and posts each photo to "upload/uploadImg". Upload responses
 * go to ShenSuCallback with tag 0, and the "shop/appeal" response goes to it with tag 1.
 * submitAppeal sends whatever picUrl holds at the moment it is called.
 */
package com.belsavo.hezuoshang.shouye;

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
import dialog.DialogSettings;
import dialog.LoadingDialog;
import app.http.HttpClient;
import app.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;

@LayoutId(R.layout.activity_shen_su_aty)
public class ShenSuAty extends BaseAty {
    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int requestCode;


    static {
        requestCode = 0;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_yuanyin)
    EditText etYuanyin;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.et_con)
    EditText etCon;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    public PhotoAdapter picAdapter;
    public final int maxPicCount = 9;
    /**
     * Each entry is a map whose "url" value is a local file path, which is uploaded as a File.
     */
    public final ArrayList picList = new ArrayList<>();
    /**
     * Given to PhotoAdapter, which reports photo picks through it using tag 25.
     */
    public final MultiCallbackListener picCallback = new MultiCallbackListener(25, this);
    /**
     * Reset to 0 together with picUrl before each batch of uploads.
     */
    public int uploadIndex = 0;
    /**
     * Sent as the "pic" parameter of the appeal; it starts empty and is cleared before uploads
     * begin.
     */
    public String picUrl = "";


    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("申诉");
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PhotoAdapter(this, picCallback);
        recy.setAdapter(picAdapter);
        // Uses the literal 9, which matches maxPicCount.
        picAdapter.maxCount = 9;
    }

    @Override
    public final void initListener() {


    }

    @OnClick({R.id.iv_back, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // The reason field is checked before the content field, so only the first empty
                // field gets its toast.
                if (AdapterHelpers.textEquals(etYuanyin, "")) {
                    Toast.makeText(context, "请输入申诉原因", Toast.LENGTH_SHORT).show();
                } else if (AdapterHelpers.textEquals(etCon, "")) {
                    Toast.makeText(context, "请输入申诉内容", Toast.LENGTH_SHORT).show();
                } else {
                    // With an empty picList, the appeal goes out here and the loop below has
                    // nothing to upload.
                    if (picList.size() != 0) {
                        int dialogStyle = DialogSettings.style;
                        LoadingDialog.show(context, "");
                    } else {
                        submitAppeal();
                    }

                    // upload each picture; the appeal is sent from the upload callback
                    uploadIndex = 0;
                    picUrl = "";
                    for (int j = 0; j < picList.size(); j++) {
                        HttpClient request = HttpClient.build(context, "upload/uploadImg");
                        File img = new File((String) ((Map) picList.get(j)).get("url"));
                        request.setFile(img);
                        MediaType.parse("multipart/form-data");
                        // Each upload gets its own callback with tag 0, distinct from the appeal's
                        // tag 1.
                        request.callback = new ShenSuCallback(this, 0);
                        request.send();
                    }
                }

                break;
        }
    }

    public final void submitAppeal() {
        RequestParams p = new RequestParams();
        RequestParams e = AdapterHelpers.putParam(p, "token", token);
        // The id comes from the parameters this screen was opened with.
        e.put("id", getParamStore().getString("id"));
        AdapterHelpers.putText(etYuanyin, e, "title");
        AdapterHelpers.putText(etCon, e, "content");

        // With no photos, this is whatever picUrl held at the time, which is the empty string on a
        // first attempt.
        e.put("pic", picUrl);
        HttpClient.request(context, "shop/appeal", p, e, new ShenSuCallback(this, 1));
    }
}
