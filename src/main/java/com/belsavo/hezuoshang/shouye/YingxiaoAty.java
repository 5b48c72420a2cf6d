/*
 * Menu screen titled 营销活动 with five tappable views. iv_back finishes the screen, and the other
 * four open CuxiaoShezhiAty, QuanbuCuxiaoAty, ManjianShezhiAty and QuanbuManjianAty. initView
 * binds the views before setting the title.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_yingxiao_aty)
public class YingxiaoAty extends BaseAty {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_shezhi_cuxiao)
	TextView tvShezhiCuxiao;
	@BindView(R.id.tv_quanbu_cuxiao)
	TextView tvQuanbuCuxiao;
	@BindView(R.id.tv_shezhi_manjian)
	TextView tvShezhiManjian;
	@BindView(R.id.tv_quanbu_manjian)
	TextView tvQuanbuManjian;

	/**
	 * Empty because every click reaches onClick instead.
	 */
	@Override
	public final void initListener() {

	}


	@OnClick({R.id.iv_back, R.id.tv_shezhi_cuxiao, R.id.tv_quanbu_cuxiao, R.id.tv_shezhi_manjian, R.id.tv_quanbu_manjian})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back://返回
				finish();
				break;
			case R.id.tv_shezhi_cuxiao://设置促销商品
				openActivity(CuxiaoShezhiAty.class);
				break;
			case R.id.tv_quanbu_cuxiao://全部促销商品
				openActivity(QuanbuCuxiaoAty.class);
				break;
			case R.id.tv_shezhi_manjian://设置满减条件：
				openActivity(ManjianShezhiAty.class);
				break;
			case R.id.tv_quanbu_manjian://全部满减条件
				openActivity(QuanbuManjianAty.class);
				break;
		}
	}


	@Override
	public final void initView() {
		super.initView();
		// Binding must come before setText, because tvTitle stays null until then.
		ButterKnife.bind(this);
		tvTitle.setText("营销活动");
	}
}
