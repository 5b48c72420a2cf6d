/*
 * Lists records fetched from shop/getViolationRecord for one status value, ten per page.
 * newInstance stores that value under "type" in the arguments, and initView reads it back and sets
 * up a vertical RecyclerView with a WeiguiAdapter. initListener relies on initView having created
 * the adapter before the listeners are attached. Replies go to a ResponseHandler with code 24, and
 * paging goes through PageChangeListener, which shares the public page field with loadData.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.WeiguiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.http.RequestParams;

@LayoutId(R.layout.fgt_weigui_chuli)
public class WeiguiChuliFgt extends BaseFragment {
	@BindView(R.id.recy)
	RecyclerView recy;
	@BindView(R.id.sma)
	SmartRefreshLayout sma;
	/**
	 * Sent as the "status" request parameter; set from the arguments in initView.
	 */
	public String type;
	/**
	 * One-based page number sent with each request; onResume resets it to 1.
	 */
	public int page = 1;
	public WeiguiAdapter adapter;

	public static WeiguiChuliFgt newInstance(String type) {
		Bundle args = androidx.activity.result.CommonHelpers.stringArgs("type", type);
		WeiguiChuliFgt fragment = new WeiguiChuliFgt();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void initView() {
		super.initView();
		ButterKnife.bind(this, rootView);
		type = getArguments().getString("type");
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recy.setLayoutManager(layoutManager);
		recy.setOverScrollMode(View.OVER_SCROLL_NEVER);//滚动到底的发光色禁用
		adapter = new WeiguiAdapter(R.layout.item_weigui);
		recy.setAdapter(adapter);
	}

	@Override
	public final void initListener() {
		adapter.setOnItemChildClickListener(new WeiguiShenSuClickListener(this));
		//添加item点击监听
		adapter.setOnItemClickListener(new WeiguiInfoClickListener(this));
		// Both pull-to-refresh and load-more go through one PageChangeListener built with code 1.
		sma.setOnRefreshLoadMoreListener(new PageChangeListener(this, 1));
	}


	/**
	 * Reads page and type when it is called, so callers must set page before calling; the token
	 * comes from the base class.
	 */
	public final void loadData() {
		RequestParams headers = new RequestParams();
		headers.put("token", token);
		RequestParams params = new RequestParams();
		params.put("page_size", "10");
		params.put("page", page);
		params.put("status", type);
		HttpClient.request(activity, "shop/getViolationRecord", headers, params, new ResponseHandler(24, this));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloads on every resume from page 1, so the list is rebuilt instead of appended to.
		page = 1;
		loadData();
	}
}
