/*
 * Lets the user pick between two images whose URLs arrive under "yuantu" and "baidi", shows both
 * with Glide, and hands the choice back to the caller. Tapping tv_yuantu or tv_baidi puts the
 * chosen URL under "img" and a flag under "flag" into a ParamStore, passes it to setResponse and
 * closes the screen; the back button closes without a response.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.bumptech.glide.Glide;

import app.params.ParamStore;
import app.annotation.LayoutId;

@LayoutId(R.layout.activity_koutu_xuanze_aty)
public class KoutuXuanzeAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_yuantu)
    ImageView ivYuantu;
    @BindView(R.id.iv_baidi)
    ImageView ivBaidi;
    @BindView(R.id.tv_yuantu)
    TextView tvYuantu;
    @BindView(R.id.tv_baidi)
    TextView tvBaidi;

    /**
     * Second image's URL, returned with flag "2".
     */
    public String whiteBgUrl = "";
    /**
     * First image's URL, returned with flag "1".
     */
    public String originalUrl = "";

    @Override
    public final void initListener() {

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("生成白底图");
        // Read before the Glide call so the same URL is both shown and later returned for
        // tv_yuantu.
        originalUrl = getParamStore().getString("yuantu");
        Glide.with(context)
                .load(originalUrl)
                .into(ivYuantu);

        whiteBgUrl = getParamStore().getString("baidi");
        Glide.with(context)
                .load(whiteBgUrl)
                .into(ivBaidi);
    }

    @OnClick({R.id.iv_back, R.id.tv_yuantu, R.id.tv_baidi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yuantu:
                ParamStore paramStore = new ParamStore();
                paramStore.put("img", originalUrl);
                paramStore.put("flag", "1");
                // The response is set before finish, so the caller receives the ParamStore as the
                // screen closes.
                setResponse(paramStore);
                finish();
                break;
            case R.id.tv_baidi:
                // Example: tapping tv_baidi returns img set to the "baidi" URL and flag "2".
                ParamStore paramStore1 = new ParamStore();
                paramStore1.put("img", whiteBgUrl);
                paramStore1.put("flag", "2");
                setResponse(paramStore1);
                finish();
                break;
        }
    }

}
