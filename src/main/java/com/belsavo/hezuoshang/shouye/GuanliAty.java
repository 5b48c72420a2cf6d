/*
 * Hosts the product management screen, where four GuanliFgt list pages sit in a ViewPager under a
 * tab strip, one page per status "1" to "4". initView builds the pages, starts a data request
 * whose result reaches viewModel, and registers for EventBus; initListener then observes
 * viewModel, so it depends on initView having run first. currentTab follows the selected page and
 * is shared by the search button and the GoodsModifiedEvent handler, which both map it to a status
 * by adding one. Both event handlers reach into the fragments' public fields to refresh one item
 * or reload every list.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.TabPagerAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.DataCallback;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.GoodsModifiedEvent;
import event.ReloadEvent;
import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.params.PrefsHelper;
import app.http.RequestParams;
import app.traffic.MultiTask;
import viewmodel.GuanliViewModel;

@LayoutId(R.layout.activity_guanli_aty)
public class GuanliAty extends BaseAty {
    public static final int DEFAULT_TAB = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.sousuo)
    ImageView sousuo;
    @BindView(R.id.ll_fabu)
    LinearLayout llFabu;
    /**
     * Created in initView and filled by the DataCallback of the "shop/unspecifiedProductSku"
     * request; initListener observes its dataLive.
     */
    public GuanliViewModel viewModel;
    /**
     * Parallel to fragments: the title at index i labels the page at index i, and both lists go to
     * TabPagerAdapter together.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Zero-based index of the selected page, changed only by onPageSelected; page i was created
     * with status i + 1.
     */
    public int currentTab = 0;

    @Override
    public final void initView() {
        super.initView();
        setupWindow();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Binding must come before viewpager and xTablayout are used below, since the fields stay
        // null until then.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        viewModel = new MultiTask(this).obtainViewModel(GuanliViewModel.class);

        // 创建4个Fragment，对应4个商品状态
        fragments.add(GuanliFgt.newInstance("1")); // 已上架
        fragments.add(GuanliFgt.newInstance("2")); // 审核中
        fragments.add(GuanliFgt.newInstance("3")); // 待上架
        fragments.add(GuanliFgt.newInstance("4")); // 未通过

        // Same order as the fragments above, so each tab shows the label of its own status page.
        tabTitles.add("已上架");
        tabTitles.add("审核中");
        tabTitles.add("待上架");
        tabTitles.add("未通过");

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                tabTitles
        );
        viewpager.setAdapter(tabPagerAdapter);
        // A limit of 4 keeps every page alive, so the event handlers can call into any GuanliFgt,
        // not just the visible one.
        viewpager.setOffscreenPageLimit(fragments.size());

        // Runs after setAdapter so the tab strip is built from pages that already exist.
        xTablayout.setupWithViewPager(viewpager);

        // 页面切换监听器
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Selecting the third tab sets 2 here, so search later sends type "3", the status
                // of that page.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // 初始获取数据
        RequestParams headerParams = new RequestParams();
        headerParams.put("token", PrefsHelper.getInstance().getToken(this));
        // The token travels in the header params; the body params are empty.
        HttpClient.request(this, "shop/unspecifiedProductSku", headerParams, new RequestParams(),
                new DataCallback(4, viewModel));
    }

    @Override
    public final void initListener() {
        // The activity is the lifecycle owner, so results are delivered only while it is active.
        viewModel.dataLive.observe(this, new ShopDataObserver(this, 4));
    }

    @OnClick({R.id.iv_back, R.id.tv_fabu, R.id.sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fabu:
                // 发布新商品
                Log.d("track chuanjian", "from fabu");
                ParamStore store = new ParamStore();
                store.put("type", "0"); // 0表示新增商品
                openActivity(ChuangJianAty.class, store);
                break;
            case R.id.sousuo:
                // 搜索功能 - 基于当前选中的Tab
                ParamStore searchStore = new ParamStore();
                // Converts the zero-based tab to the status string, e.g. tab 0 gives "1".
                searchStore.put("type", String.valueOf(currentTab + 1));
                openActivity(SousuoAty.class, searchStore);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-fetches the single item last clicked on the visible page through "shop/goodsManageItem"
     * and hands the result to GuanliFgtCallback with 1, while list loads use 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GoodsModifiedEvent event) {
        // The cast holds because every page added in initView is a GuanliFgt.
        GuanliFgt fragment = (GuanliFgt) fragments.get(currentTab);
        // fragment.position is the index stored by that page's item or child click listener.
        Map item = (Map) fragment.adapter.getItem(fragment.position);
        // With no item at that index, only a toast is shown and no request is sent.
        if (item == null) {
            Toast.makeText(fragment.requireContext(), "无法获取目标商品", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams headerParams = new RequestParams();
        headerParams.put("token", fragment.token);
        RequestParams bodyParams = new RequestParams();
        bodyParams.put("id", item.get("id"));
        bodyParams.put("status", fragment.status);
        bodyParams.put("keyword", "");
        HttpClient.request(fragment.activity, "shop/goodsManageItem", headerParams, bodyParams,
                new GuanliFgtCallback(fragment, 1));
    }

    /**
     * Resets every page to page 1 and reloads it, so all four status lists refresh and not only
     * the visible one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ReloadEvent event) {
        // 刷新所有Fragment的数据
        for (int i = 0; i < fragments.size(); i++) {
            GuanliFgt f = (GuanliFgt) fragments.get(i);
            f.page = 1;
            f.loadData();
        }
    }
}
