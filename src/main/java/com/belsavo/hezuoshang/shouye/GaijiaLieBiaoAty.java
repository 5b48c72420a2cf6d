/*
 * Hosts a two-tab price-change list. It builds two GaijiageFgt pages that differ only in their
 * "type" argument ("1" and "2") and hands them, with their tab titles, to a TabPagerAdapter on the
 * ViewPager. The XTabLayout is then linked to that pager. The search field gets an
 * EditorSearchListener, and the back button closes the screen.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

@LayoutId(R.layout.activity_gaijia_lie_biao_aty)
public class GaijiaLieBiaoAty extends BaseAty {

    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shan)
    ImageView ivShan;
    public final ArrayList<String> titles=new ArrayList<>();
    public final ArrayList<Fragment> fragments=new ArrayList<>();

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Each page gets its own Bundle, so the two fragments read different "type" values in
        // their initView.
        Bundle b1=new Bundle();
        b1.putString("type","1");
        Fragment fragment1=new GaijiageFgt();
        fragment1.setArguments(b1);
        fragments.add(fragment1);
        // 销售中
        Bundle b2=new Bundle();
        b2.putString("type","2");
        Fragment fragment2=new GaijiageFgt();
        fragment2.setArguments(b2);
        fragments.add(fragment2);

        // Titles are added in the same order as the fragments: first the one for type "1", then
        // the one for type "2".
        titles.add("全部仓库");
        titles.add("销售中");

        TabPagerAdapter adapter=new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewpager.setAdapter(adapter);
        // With a limit equal to the page count (2), the pager keeps both pages attached once they
        // are created, so switching tabs does not tear down the other list.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewpager);

        etSousuo.setOnEditorActionListener(new EditorSearchListener(this, 0));
    }

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_shan})
    public void onClick(View view) {
        // Only iv_back has a case; a click on iv_shan reaches this method and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
