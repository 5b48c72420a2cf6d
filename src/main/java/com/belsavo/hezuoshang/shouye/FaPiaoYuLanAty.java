/*
 * Shows a picture whose URL comes from the "pic" start parameter, loaded into the image view with
 * Glide, and offers a back button and a download button. The download button builds a new file
 * under the app's own external downloads folder and passes it to an HttpClient, with a
 * MultiCallbackListener to receive the result.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.bumptech.glide.Glide;

import app.http.HttpClient;

import java.io.File;
import java.lang.ref.WeakReference;

@LayoutId(R.layout.activity_fa_piao_yu_lan_aty)
public class FaPiaoYuLanAty extends BaseAty {

    @BindView(R.id.iv_xiazai)
    ImageView ivXiazai;
    @BindView(R.id.iv)
    ImageView iv;
    public String picUrl = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("发票预览");
        picUrl = getParamStore().getString("pic");

        Glide.with(context).load(picUrl).into(iv);
    }

    @Override
    public void initListener() {
    }


    @OnClick({R.id.iv_xiazai, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_xiazai:
                // getExternalFilesDir points into the app's private area of external storage, so
                // the "benxiong" subfolder needs no storage permission on current Android versions
                // and is removed along with the app.
                File downloadDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "benxiong");
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs(); // 创建目录
                }
                // 设置下载文件路径和名称
                String fileName = "invoice" + System.currentTimeMillis() + ".jpg";
                File destinationFile = new File(downloadDir, fileName);

                MultiCallbackListener multiCallbackListener = new MultiCallbackListener(11, this);
                // Locking HttpClient.class keeps this setup and the download call from
                // interleaving with any other block that locks the same class object.
                synchronized (HttpClient.class) {
                    HttpClient httpClient = new HttpClient();
                    // The weak reference lets the activity be garbage-collected if it closes
                    // before the download finishes.
                    httpClient.activityReference = new WeakReference<>(context);
                    httpClient.tag = "pic";
                    httpClient.download(destinationFile, multiCallbackListener);
                }
                break;

        }
    }


}
