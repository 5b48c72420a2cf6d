/*
 * Lists the shop's bank cards in a SwipeRecyclerView with swipe menus and opens BianjiYinhangkaAty
 * to add or edit one. initView() sets up the list, its menu creator, its menu click listener and
 * the YinHangKaAdapter. onResume() fetches the card list on every return to the page.
 * initListener() opens the editor with flag "2" and the tapped card. The add button opens it with
 * flag "1" and no data. The menu creator and menu click listener are both DeleteBankCardListener
 * instances, created as fields when the activity is constructed.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.YinHangKaAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 银行卡列表页
 * 添加、编辑银行卡信息
 */
@LayoutId(R.layout.activity_yin_hang_ka_aty)
public class YinHangKaAty extends BaseAty {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题文字
    /**
     * Needs both the swipe menu creator and the menu click listener from initView() so that swiped
     * items show and handle their menu.
     */
    @BindView(R.id.recy)
    SwipeRecyclerView recy;//左滑删除
    @BindView(R.id.tv_queren)//确认(无功能)
    TextView tvQueren;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;//添加银行卡


    /**
     * Created in initView(); initListener() dereferences it, so initView() must have run before initListener().
     */
    public YinHangKaAdapter adapter;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("银行卡");
        //标题文字初始化
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(mLayoutManager);
        //滑至顶部或底部时不显示波纹
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 为SwipeRecyclerView的Item创建菜单就两句话，不错就是这么简单：
        // 设置菜单创建器。
        recy.setSwipeMenuCreator(menuCreator);
        // 设置菜单Item点击监听。
        recy.setOnItemMenuClickListener(menuClickListener);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new YinHangKaAdapter(R.layout.item_yinhangka);
        // initView() only attaches an empty adapter; the data arrives through loadBankCards(),
        // which onResume() calls.
        recy.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loads on every resume, not once in initView(), so the list is fetched again each time the page
        // comes back to the front.
        loadBankCards();
    }

    /**
     * 服务器请求加载银行卡列表数据
     */
    public final void loadBankCards() {
        // Only the token is added. The params object sent with the request is the one
        // AdapterHelpers.putParam returns.
        RequestParams header = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(header, "token", token);
        //服务器请求银行卡列表网络请求handle
        NetResponseHandler params_shopBankCardList = new NetResponseHandler(7, this);
        // The response goes to a NetResponseHandler built with 7 and this activity, not straight
        // to the adapter.
        HttpClient.get(context, "shop/bankCardList", header, params, params_shopBankCardList);
    }

    @Override
    public final void initListener() {
        //列表点击事件
       adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // A fresh param store is built for each tap, so no flag or data carries over from
                 // an earlier tap.
                 ParamStore paramStore = new ParamStore();
                 paramStore.put("flag","2");//编辑银行卡flag 2
                 // Uses the activity's adapter field explicitly, because the callback's own
                 // adapter parameter shadows it. position indexes the adapter's current data list.
                 paramStore.put("data", YinHangKaAty.this.adapter.getData().get(position));//获取当前明细数据
                 YinHangKaAty.this.openActivity(BianjiYinhangkaAty.class, paramStore);
           }
       });
    }

    /**
     * 添加操作项
     */
    public final DeleteBankCardListener menuCreator = new DeleteBankCardListener(this);

    /**
     * 操作执行
     */
    public final DeleteBankCardListener menuClickListener = new DeleteBankCardListener(this);

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.iv_back, R.id.tv_tianjia, R.id.tv_queren})
    public void onClick(View view) {
        // tv_queren is registered in @OnClick but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();//退出此页
                break;

            case R.id.tv_tianjia:
                // Only the flag is set here. Unlike editing, no card data is passed, so the editor
                // gets flag 1 alone.
                ParamStore paramStore = new ParamStore();
                paramStore.put("flag", "1");//添加银行卡标志为1
                openActivity(BianjiYinhangkaAty.class, paramStore);
                break;

        }
    }

}
