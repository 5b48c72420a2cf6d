/*
 * Screen with a title set to "审核状态" and a back button that closes it; the views are bound once in
 * initView() and again in onCreate() after super.onCreate returns.
 */
package com.belsavo.hezuoshang.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;
import app.params.ParamStore;

/**
 * 审核页面
 */
@LayoutId(R.layout.activity_pending_review_aty)
public class PendingReviewAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public final void initListener() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds a fresh binding on each call, so this one replaces the binding
        // made in initView().
        ButterKnife.bind(this);
    }

    @Override
    public final void initData(ParamStore params) {

    }

    @Override
    public final void initView() {
        // initView() runs inside super.onCreate, before the binding there, so it binds first.
        ButterKnife.bind(this);
        // The null check keeps the title step from failing if the bind did not fill the field.
        if (tvTitle != null) {
            tvTitle.setText("审核状态");
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        int id = v.getId();
        // iv_back is the only id handled, and it closes the screen.
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
