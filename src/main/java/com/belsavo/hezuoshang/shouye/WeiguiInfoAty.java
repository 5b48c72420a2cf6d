/*
 * Shows one record whose id comes from the launch ParamStore. Each onResume posts
 * shop/getViolationRecordData with the token and that id, and hands the reply to a ResponseHandler
 * with code 25. showDetail fills the title, the content and a three-column image grid from a map.
 * A tap on ll_shensu_shibai opens ShensuShibaiAty with detail, tv_shensu opens ShenSuAty with the
 * same id, and back finishes the screen.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.WeiguTipianAdapterXiangq;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.ArrayList;
import java.util.HashMap;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

@LayoutId(R.layout.activity_weigui_info_aty)
public class WeiguiInfoAty extends BaseAty {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_wenan)
	TextView tvWenan;
	@BindView(R.id.tv_mingcheng)
	TextView tvMingcheng;
	@BindView(R.id.tv_weigui_shijian)
	TextView tvWeiguiShijian;
	@BindView(R.id.tv_bianhao)
	TextView tvBianhao;
	@BindView(R.id.tv_chuzhi_yuanyin)
	TextView tvChuzhiYuanyin;
	@BindView(R.id.ll_shensu_shibai)
	LinearLayout llShensuShibai;
	@BindView(R.id.tv_shensu_yuanyin)
	TextView tvShensuYuanyin;
	@BindView(R.id.recy)
	RecyclerView recy;
	@BindView(R.id.tv_shensu)
	TextView tvShensu;
	@BindView(R.id.ll_shensu)
	LinearLayout llShensu;
	@BindView(R.id.tv_shensu_neirong)
	TextView tvShensuNeirong;
	@BindView(R.id.ll_shensu_neirong)
	LinearLayout llShensuNeirong;
	@BindView(R.id.tv_num)
	TextView tvNum;
	/**
	 * Backs the three-column grid; showDetail replaces all of its data at once.
	 */
	public WeiguTipianAdapterXiangq imageAdapter;
	/**
	 * The ll_shensu_shibai tap does nothing while this is null.
	 */
	public HashMap<String, String> detail;

	@Override
	public final void initListener() {
	}


	@Override
	public final void initView() {
		super.initView();
		ButterKnife.bind(this);
		//设置列表布局
		GridLayoutManager layoutManagerForGrid = new GridLayoutManager(this, 3);
		recy.setLayoutManager(layoutManagerForGrid);
		imageAdapter = new WeiguTipianAdapterXiangq(R.layout.item_tupian);
		recy.setAdapter(imageAdapter);
	}


	@OnClick({R.id.ll_shensu_shibai, R.id.tv_shensu, R.id.iv_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_shensu_shibai://申诉失败
				// Prevents opening ShensuShibaiAty with no data to pass.
				if (detail != null) {
					ParamStore params = new ParamStore();
					params.put("data", detail);
					openActivity(ShensuShibaiAty.class, params);
				}
				break;
			case R.id.tv_shensu:
				ParamStore params = new ParamStore();
				params.put("id", getParamStore().get("id"));
				openActivity(ShenSuAty.class, params);
				break;
			case R.id.iv_back://返回
				finish();
				break;
		}
	}

	/**
	 * Splits the comma-separated "pic" value into one map per entry under the key "pic". For
	 * "a.jpg,b.jpg" the adapter receives two items, in order.
	 */
	public static void showDetail(WeiguiInfoAty a, HashMap detailsforpic) {
		a.tvShensuYuanyin.setText((CharSequence) detailsforpic.get("title"));
		a.tvShensuNeirong.setText((CharSequence) detailsforpic.get("content"));
		String picList = (String) detailsforpic.get("pic");
		ArrayList data = new ArrayList();
		String[] split = picList.split(",");
		for (int i = 0; i < split.length; i++) {
			HashMap map = new HashMap();
			map.put("pic", split[i]);
			data.add(map);
		}
		a.imageAdapter.setNewData(data);
	}


	/**
	 * Runs on every resume, so the record is fetched again each time the screen returns to the
	 * foreground.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		RequestParams headers = new RequestParams();
		RequestParams params = AdapterHelpers.putParam(headers, "token", token);
		params.put("id", getParamStore().get("id"));

		ResponseHandler callback = new ResponseHandler(25, this);
		HttpClient.request(context, "shop/getViolationRecordData", headers, params, callback);
	}
}
