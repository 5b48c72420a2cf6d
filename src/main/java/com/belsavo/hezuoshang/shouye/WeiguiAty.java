/*
 * Hosts three WeiguiChuliFgt pages in a tabbed pager titled violation records, with tabs for
 * pending, in progress and done. initView creates the fragments with statuses "1", "2" and "3",
 * adds the titles in the same order, gives both lists to the adapter and links the tab bar to the
 * pager. The back button closes the screen.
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

@LayoutId(R.layout.activity_weigui_aty)
public class WeiguiAty extends BaseAty {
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

        tvTitle.setText("违规记录");
        // Fragment order must match the title order below, since the two lists are handed to the
        // adapter side by side.
        fragments.add(WeiguiChuliFgt.newInstance("1"));
        fragments.add(WeiguiChuliFgt.newInstance("2"));
        fragments.add(WeiguiChuliFgt.newInstance("3"));

        titles.add("待处理");
        titles.add("处理中");
        titles.add("已完成");

        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                titles);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive while switching tabs.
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
