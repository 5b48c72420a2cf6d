/*
 * Shows an about screen. initView binds the views, sets the title, writes the installed app
 * version into tvBanben, and sends a request to "index/config" whose reply goes to a
 * NetResponseHandler built with 2 and this activity. The back arrow closes the screen.
 */
package com.belsavo.hezuoshang.wode;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.makeramen.roundedimageview.RoundedImageView;

import app.http.RequestParams;
import app.annotation.LayoutId;
import app.http.HttpClient;

@LayoutId(R.layout.activity_guanyu_aty)
public class GuanyuAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    RoundedImageView iv;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_gongzuori)
    TextView tvGongzuori;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(){
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        String versionName ="unknown";
        try {
            // Reads versionName for this app's own package with flags 0. The lookup throws
            // NameNotFoundException only if the package is not found, and in that case the label
            // shows "unknown".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "unknown"
        }
        tvBanben.setText("当前版本："+versionName );
        // The params object is sent with no entries, and the reply goes to the handler rather than
        // back to this method.
        RequestParams params = new RequestParams();
        NetResponseHandler handler = new NetResponseHandler(2,this);
        HttpClient.request(context, "index/config", null, params, handler);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Closes this activity and returns to whichever screen started it.
        finish();
    }
}
