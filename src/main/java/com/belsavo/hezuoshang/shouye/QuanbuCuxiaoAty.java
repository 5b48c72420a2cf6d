/*
 * Promotions screen with two tabs, each a CuxiaoFgt with its own "type" argument: "1" for the
 * first tab and "2" for the second. initView builds both fragments and their titles into two
 * parallel lists, hands them to a TabPagerAdapter and links the tab strip to the pager. The only
 * click handled is the back icon, which closes the screen.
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

@LayoutId(R.layout.activity_quanbu_cuxiao_aty)
public class QuanbuCuxiaoAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Titles and fragments are matched by index, so a tab added to one list needs its entry in the
     * other list at the same position.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public final void initListener() {
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("全部促销活动");
        // Arguments for the first tab, with type "1". The second tab's Bundle is built by hand
        // below with type "2".
        Bundle activeArgs = androidx.activity.result.CommonHelpers.stringArgs("type", "1");
        Fragment activeFragment = new CuxiaoFgt();
        activeFragment.setArguments(activeArgs);
        fragments.add(activeFragment);
        Bundle endedArgs = new Bundle();
        endedArgs.putString("type", "2");
        Fragment endedFragment = new CuxiaoFgt();
        endedFragment.setArguments(endedArgs);
        fragments.add(endedFragment);
        titles.add("活动中");
        titles.add("已结束");
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        // With two fragments the limit is 2, so neither tab's fragment is torn down while the
        // other is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Called after the pager has its adapter, so the tab strip takes its tabs and titles from
        // that adapter.
        xTablayout.setupWithViewPager(viewpager);
    }
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
