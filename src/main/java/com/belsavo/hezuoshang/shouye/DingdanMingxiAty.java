/*
 * A screen of order tabs: five DingdanFgt pages inside a ViewPager, with an XTabLayout following
 * the pager. Each page gets one status code that its list requests send as "status". The back icon
 * closes the activity.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

@LayoutId(R.layout.activity_dingdan_mingxi_aty)
public class DingdanMingxiAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles; entry i labels fragment i, so this list and `fragments` must match in both order
     * and length.
     */
    public final ArrayList statusTitles = new ArrayList();
    /**viewpager的view集合**/
    public final ArrayList fragments = new ArrayList();


    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        super.initView();

        ButterKnife.bind(this);

        tvTitle.setText("订单明细");

        // The order of these status codes must match the titles added below. The empty code goes
        // with the first title.
        fragments.add(DingdanFgt.newInstance(""));
        fragments.add(DingdanFgt.newInstance("2"));
        fragments.add(DingdanFgt.newInstance("3"));
        fragments.add(DingdanFgt.newInstance("5"));
        fragments.add(DingdanFgt.newInstance("6"));

        statusTitles.add("全部");
        statusTitles.add("待发货");
        statusTitles.add("待收货");
        statusTitles.add("已收货");
        statusTitles.add("已取消");

        // The adapter receives both lists and relies on them lining up by index.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, statusTitles);

        //viewpager加载adapter
        viewpager.setAdapter(adapter);

        // With the limit equal to the page count, all five fragments stay alive, so switching tabs
        // does not recreate them.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewpager);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
