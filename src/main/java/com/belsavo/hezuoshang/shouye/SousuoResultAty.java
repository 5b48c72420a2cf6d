/*
 * Shows a paged list of the shop's goods that match a keyword and a status, and lets taps on a row
 * or its buttons open other screens, confirm a shelf change or open a stock-change dialog. The
 * keyword and status come from the param store. Every resume and every search tap resets to page 1
 * and calls loadGoodsList, which sends the current text of the search box. Both click listeners
 * record the tapped row in clickedIndex first, so a later GoodsModifiedEvent reloads just that
 * row. Pull-to-refresh and load-more are handed to a separate listener.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.GuanliAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.annotation.LayoutId;
import app.util.MultiModeHelper;
import event.GoodsModifiedEvent;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_sousuo_result_aty)
public class SousuoResultAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * Rows are Maps of server fields, and every click handler reads the tapped row from this
     * adapter's data by position.
     */
    public GuanliAdapter adapter;
    public int page = 1;
    /**
     * Only used to prefill the search box; the requests read the box itself, so any text retyped
     * later is what gets searched.
     */
    public String keyword;
    /**
     * Sent as status in both the list request and the single-item request; initView overwrites the
     * default "1" with the "type" parameter.
     */
    public String status = "1";
    /**
     * The row last tapped, which onEvent uses to pick the item to reload; it starts at 0, so an
     * event that arrives before any tap targets the first row.
     */
    public int clickedIndex = DEFAULT_INDEX;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Both values come from the screen that opened this one, under the keys "et" and "type".
        keyword = getParamStore().getString("et");
        status = getParamStore().getString("type");
        etSousuo.setText(keyword);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new GuanliAdapter(R.layout.item_guanli);
        recy.setAdapter(adapter);
        etSousuo.setOnEditorActionListener(new EditorSearchListener
                (this, 4));
    }

    @Override
    public final void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before navigating so that onEvent later reloads this same row.
                clickedIndex = position;
                ParamStore paramStore = new ParamStore();
                // The row's new_status is passed on as type and its goods_id as id.
                paramStore.put("type", ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("new_status"));
                paramStore.put("id", ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("goods_id"));
                openActivity(ShangpinInfoAty.class, paramStore);
            }
        });
        // Uses BBSDataCallback so the listener instance itself carries a reference back to this
        // page.
        adapter.setOnItemChildClickListener(new BBSDataCallback() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedIndex = position;
                if (view.getId() == R.id.tv_gaijiage){
                    ParamStore paramStore = new ParamStore();
                    // GaiJiaGeAty receives goods_id, the row id, and t_c_id renamed to
                    // class_sub_id.
                    paramStore.put("goods_id", ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("goods_id"));
                    paramStore.put("id", ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("id"));
                    paramStore.put("class_sub_id", ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("t_c_id"));
                    openActivity(GaiJiaGeAty.class, paramStore);
                } else if (view.getId() == R.id.tv_bianji){
                    Log.d("track chuanjian", "from sousuo");
                    ParamStore paramStore = new ParamStore();
                    // The edit path always sends type "1", with the row's goods_id as id.
                    paramStore.put("type", "1");
                    paramStore.put("id", ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("goods_id"));
                    openActivity(ChuangJianAty.class, paramStore);
                } else if (view.getId() == R.id.tv_xiajia){
                    // "2" asks to take the goods off the shelf and "1", below, asks to put them
                    // on; both pass the row's id, not its goods_id.
                    showShelfDialog(SousuoResultAty.this, "2", (String) ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("id"));
                } else if (view.getId() == R.id.tv_shangjia){
                    showShelfDialog(SousuoResultAty.this, "1", (String) ((Map) SousuoResultAty.this.adapter.getData().get(position)).get("id"));
                } else if (view.getId() == R.id.tv_gailucun){
                    // The callback is given this listener rather than the activity, together with
                    // the row position.
                    AlertDialogHelp.showStockChangeDialog(context, (Map) SousuoResultAty.this.adapter.getData().get(position), new ShopEditCallback(position, 3, this));
                }
            }
        });
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(29, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so edits made on other screens show up, from page 1 so the
        // list is rebuilt instead of appended to.
        page = 1;
        loadGoodsList();
    }

    public final void loadGoodsList() {
        RequestParams headParams = new RequestParams();
        // The token goes in the header params and the query fields go in a separate set.
        headParams.put("token", token);
        RequestParams p = new RequestParams();
        // Pages hold 10 items, and page is read from the field at the moment of the call.
        p.put("page_size", "10");
        p.put("page", page);
        p.put("status", status);
        p.put("keyword", etSousuo.getText().toString());
        // The callback is built with index 0 here and with index 1 in onEvent.
        SearchResultCallback callback = new SearchResultCallback(this, 0);
        HttpClient.get(context, "shop/goodsManage", headParams, p, callback);
    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ParamStore paramStore = new ParamStore();
                // Hands modify=true back to the caller before closing.
                paramStore.put("modify", true);
                setResponse(paramStore);
                finish();
                break;
            case R.id.tv_sousuo:
                // A new search starts again from the first page.
                page = 1;
                loadGoodsList();
                break;
            default:
                break;
        }
    }

    // Reloads the last clicked goods item after it was modified elsewhere.
    @events.EventSubscriber(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GoodsModifiedEvent event) {
        Log.d("track shop change", "refreshModifiedData new");
        Log.d("track guanli single", "onResponse: " + adapter.toString() + " index = " + clickedIndex);
        // If no row can be taken at clickedIndex, getItem yields null and a toast is shown instead
        // of a request.
        Map<String, String> map = (Map<String, String>) adapter.getItem(clickedIndex);
        Log.d("track guanli single", "onResponse: " + map);
        if (map == null) {
            Toast.makeText(context, "无法获取目标商品", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("track guanli single", "httpSingle: " + map.toString());
            RequestParams header = new RequestParams();
            RequestParams p = AdapterHelpers.putParam(header, "token", token);
            // The single item is requested by row id and status, and keyword is sent empty, unlike
            // in the list request.
            p.put("id", map.get("id"));
            p.put("status", status);
            p.put("keyword", "");
            HttpClient.request(context, "shop/goodsManageItem", header, p, new SearchResultCallback(this, 1));
        }
    }

    // Asks for confirmation before taking the goods off ("2") or putting them on ("1") the shelf.
    public static void showShelfDialog(SousuoResultAty shouye, String s, String id) {
        // Any value other than "2" gets the put-on-shelf text.
        String shelfContentText = s.equals("2") ? "确定下架该商品？" : "确定上架该商品？";

        MultiModeHelper shelfCallback = new MultiModeHelper(shouye, s, id, 3);
        AlertDialogHelp.showCommonDialog(shouye.context, "温馨提示", shelfContentText, shelfCallback);
    }


    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 outer 找回所在页面。
     */
    public abstract class BBSDataCallback implements BaseQuickAdapter.OnItemChildClickListener {
        public final SousuoResultAty outer = SousuoResultAty.this;
    }
}
