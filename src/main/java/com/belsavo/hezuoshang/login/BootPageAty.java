/*
 * Intro pager screen. initView finds the pager and indicator row, creates the empty page list and
 * hides the row. initData then fills the list with four BootPageFragment pages, each given its
 * position under "index", sets them on a FragmentTabAdapter, attaches a BootPagePageChangeListener
 * and adds one dot view per page to the row.
 */
package com.belsavo.hezuoshang.login;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.FragmentTabAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.ArrayList;

import app.annotation.LayoutId;
import app.params.ParamStore;

/**
 * 描述：引导页
 */
@LayoutId(R.layout.aty_boot_page)
public class BootPageAty extends BaseAty {
    //控件声明
    public LinearLayout indicatorLayout;
    public ViewPager viewPager;

    //全局变量区
    public ArrayList fragments;

    //初始化
    @Override
    public final void initView() {
        super.initView();
        indicatorLayout = findViewById(R.id.ll_buttom);
        viewPager = findViewById(R.id.viewPager);
        // initData() appends the pages here, so the list must exist before it runs.
        fragments = new ArrayList<>();

        // While this stays GONE, the dots added in initData() are not visible.
        indicatorLayout.setVisibility(View.GONE);
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initData(ParamStore param) {
        for (int i = 0; i < 4; i++) {
            BootPageFragment fragment = new BootPageFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), 1);
        tabAdapter.fragments = fragments;
        //设置适配器
        viewPager.setAdapter(tabAdapter);
        //底部小圆点间距与大小
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // Each dot is 10 dp converted to pixels for the current density, for example 30 px at
        // density 3.0. That value is used as both width and height, with a right margin of twice
        // that, 60 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.rightMargin = 2 * width;
        //viewPager监听
        viewPager.setOnPageChangeListener(new BootPagePageChangeListener(this));
        //添加底部小圆点
        for (int i = 0; i < fragments.size(); i++) {
            View view = new View(this);
            // Each dot's view id equals its page position, 0 to 3, and all dots share this one
            // LayoutParams object.
            view.setId(i);
            view.setLayoutParams(layoutParams);
            indicatorLayout.addView(view, i);
        }
    }
}
