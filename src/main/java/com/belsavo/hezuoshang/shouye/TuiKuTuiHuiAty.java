/*
 * Hosts three TuiKuFgt pages in a swipeable pager with tabs titled all, awaiting pickup and taken
 * back, each sending its own status to the server. initView builds the fragments and titles, hands
 * both to the adapter and links the tab bar to the pager. The back button closes the screen.
 */
package com.belsavo.hezuoshang.shouye;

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

import app.annotation.LayoutId;

import java.util.ArrayList;

@LayoutId(R.layout.activity_tui_ku_tui_hui_aty)
public class TuiKuTuiHuiAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);

        tvTitle.setText("退库取回");
        // Statuses "", "4" and "5" are added in the same order as the titles below that label
        // them.
        fragments.add(TuiKuFgt.newInstance(""));
        fragments.add(TuiKuFgt.newInstance("4"));
        fragments.add(TuiKuFgt.newInstance("5"));

        titles.add("全部");
        titles.add("待取货");
        titles.add("已取回");

        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                titles);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive while swiping between
        // tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewpager);
    }

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_back})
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
