/*
 * An after-sales screen with three tabs, each backed by its own ShouhouFgt list filtered by a type
 * argument: "" for all, "1" for return-and-refund, "2" for deposit refunds. The fragments and
 * tabTitles lists are parallel: the entry at index i of one pairs with index i of the other in
 * TabPagerAdapter, so they must be added in matching order.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.TabPagerAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.ArrayList;

@LayoutId(R.layout.activity_shouhou_aty)
public class ShouhouAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public void initListener() {

    }
    @OnClick({R.id.iv_back})
    public void onClick(View view) {

        // Dispatches on the view id. Back is the only id bound here, so every other id falls
        // through and does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("售后管理");
        fragments.add(ShouhouFgt.newInstance(""));
        fragments.add(ShouhouFgt.newInstance("1"));
        fragments.add(ShouhouFgt.newInstance("2"));
        tabTitles.add("全部");
        tabTitles.add("退货退款");
        tabTitles.add("退押金");
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(tabPagerAdapter);
        // A limit equal to the page count keeps all three fragments alive when you swipe, so
        // switching tabs does not recreate a list.
        viewpager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the pager adapter's titles, so it must come
        // after setAdapter.
        xTablayout.setupWithViewPager(viewpager);
    }


}
