/*
 * Hosts two KuCunFgt tabs in a ViewPager under an XTabLayout, with a search box above them.
 * TabPagerAdapter matches the fragments and titles lists by index, so each title must be added in
 * the same order as its fragment.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

@LayoutId(R.layout.activity_kucun_guanli_aty)
public class KucunGuanliAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.iv_shan)
    ImageView ivShan;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public final ArrayList titles    = new ArrayList();
    public final ArrayList fragments = new ArrayList();

    @Override
    public final void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.iv_shan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        Fragment fgt = new KuCunFgt();
        // The first tab gets "type" "1", and the second tab's bundle is built by hand with "2".
        // KuCunFgt reads this key in initView and sends it as status.
        Bundle b = androidx.activity.result.CommonHelpers.stringArgs("type", "1");
        fgt.setArguments(b);
        fragments.add(fgt);
        Bundle b1 = new Bundle();
        b1.putString("type", "2");
        Fragment fgt1 = new KuCunFgt();
        fgt1.setArguments(b1);
        fragments.add(fgt1);
        titles.add("全部仓库");
        titles.add("销售中");

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager
                (), fragments, titles);
        viewpager.setAdapter(adapter);
        // A limit equal to the tab count (2) keeps both fragments alive while the user switches
        // tabs, so neither one is torn down and rebuilt, and both keep their event registration.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewpager);

        // Search actions from the keyboard are handled by EditorSearchListener, given this
        // activity and 1.
        etSousuo.setOnEditorActionListener(new EditorSearchListener(
                this, 1));
    }


}
