/*
 * Shows two tabs, "待入库" and "已入库", each a QiandaoFgt instance; the two differ only by the "type"
 * argument, "1" or "2". The fragments and titles go into parallel lists, so TabPagerAdapter
 * position i pairs title i with fragment i. The tab layout follows the pager, and the back button
 * closes the screen.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_qiandao_aty)
public class QiandaoAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Parallel lists: the title at each index labels the fragment at the same index, so both must
     * be filled in the same order.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments= new ArrayList<>();

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView() {
        super.initView();
        // Binding has to happen before tvTitle, viewpager and xTablayout are used below.
        ButterKnife.bind(this);
        tvTitle.setText("送货签到");

        Bundle bundle = new Bundle();
        bundle.putString("type","1");
        Fragment fragment = new QiandaoFgt();
        fragment.setArguments(bundle);
        fragments.add(fragment);


        Bundle bundle1 = new Bundle();
        bundle1.putString("type","2");
        Fragment fragment1 = new QiandaoFgt();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        titles.add("待入库");
        titles.add("已入库");


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(tabPagerAdapter);
        // With the limit equal to the page count, two here, both tabs' fragments stay alive rather
        // than being rebuilt on swipe.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewpager);

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
