/*
 * Shows invoices in two tabs, "待开票" and "已完成". They are KaiPiaoFgt pages created with a "type"
 * argument of "1" and "2". A TabPagerAdapter feeds the ViewPager, and the XTabLayout takes its
 * tabs from the pager. Results from activities started by the pages are passed on to every
 * attached fragment.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.TabPagerAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.ArrayList;
import java.util.List;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_kai_piao_aty)
public class KaiPiaoAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_tixing)
    LinearLayout llTixing;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * fragments and titles are paired by index: the first page is titled "待开票", the second "已完成".
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_tixing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("开票管理");

        KaiPiaoFgt fgt1 = new KaiPiaoFgt();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        KaiPiaoFgt fgt2 = new KaiPiaoFgt();
        // Each page learns which list it shows only from its "type" argument.
        fgt2.setArguments(bundle1);
        fragments.add(fgt2);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        KaiPiaoFgt fgt3 = new KaiPiaoFgt();
        fgt3.setArguments(bundle2);
        fragments.add(fgt3);

        titles.add("待开票");
        titles.add("已完成");
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive when the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewpager);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The local list shadows the field and holds whatever fragments the manager has attached.
        // Each one receives every result, so each fragment has to check requestCode itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
