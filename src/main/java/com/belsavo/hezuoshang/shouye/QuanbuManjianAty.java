/*
 * Hosts two ManjianFgt pages in a tabbed ViewPager, telling them apart by a "type" argument of "1"
 * or "2", and closes on the back button. initView builds the pages and their titles in matching
 * order before handing both lists to the adapter. It then links the tab bar, so the tabs take
 * their text from that adapter.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.TabPagerAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.ArrayList;

import app.annotation.LayoutId;

/**
 * 全部满减活动：“活动中”“已结束”两个标签，各是一个 ManjianFgt。
 */
@LayoutId(R.layout.activity_quanbu_manjian_aty)
public class QuanbuManjianAty extends BaseAty {

    public ImageView ivBack;
    public TextView tvTitle;
    public XTabLayout xTablayout;
    public ViewPager viewpager;
    /** 标题与页面按下标对应。 */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        xTablayout = findViewById(R.id.xTablayout);
        viewpager = findViewById(R.id.viewpager);
        tvTitle.setText("全部满减活动");

        Bundle activeArgs = new Bundle();
        // Each page gets its own Bundle, which keeps the two type values apart.
        activeArgs.putString("type", "1");
        Fragment activeFragment = new ManjianFgt();
        activeFragment.setArguments(activeArgs);
        fragments.add(activeFragment);
        Bundle endedArgs = new Bundle();
        endedArgs.putString("type", "2");
        Fragment endedFragment = new ManjianFgt();
        endedFragment.setArguments(endedArgs);
        fragments.add(endedFragment);
        titles.add("活动中");
        titles.add("已结束");

        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count, 2, so neither page is torn down while the other is
        // shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        // This must follow setAdapter, because the tab bar builds its tabs from the pager's
        // adapter.
        xTablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initListener() {
        // The method reference routes the back tap to onClick, which checks the id before
        // finishing.
        ivBack.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
