/*
 * Lets the user pick goods for a promotion. A three-level category picker loads a goods list from
 * the server, each goods row can be toggled, and the confirm button gathers the toggled rows and
 * their promotion prices into a dialog. initView builds the four lists and requests the category
 * tree. initListener wires the row clicks and uses the adapters that initView creates, so initView
 * must run first. Each level's tap fills the next level from the tapped row's "children" JSON, and
 * a third-level tap loads the goods. The id and name fields carry the chosen path between these
 * handlers.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.CuxiaoShezhiAdapter;
import com.belsavo.hezuoshang.adapter.Leimu1Adapter;
import com.belsavo.hezuoshang.adapter.Leimu2Adapter;
import com.belsavo.hezuoshang.adapter.LeimuAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 首页---活动促销--促销设置
 * */
@LayoutId(R.layout.activity_cuxiao_shezhi_aty)
public class CuxiaoShezhiAty extends BaseAty {

    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.iv_shan)
    ImageView ivShan;
    @BindView(R.id.tv_yiji)
    TextView tvYiji;
    @BindView(R.id.ll_yiji)
    LinearLayout llYiji;
    @BindView(R.id.tv_erji)
    TextView tvErji;
    @BindView(R.id.ll_erji)
    LinearLayout llErji;
    @BindView(R.id.tv_sanji)
    TextView tvSanji;
    @BindView(R.id.ll_sanji)
    LinearLayout llSanji;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    /**
     * Holds the goods rows as string maps. Each row's "status" key is flipped by the iv_xuanze
     * child and read by the confirm button.
     */
    public CuxiaoShezhiAdapter cuxiaoAdapter;
    @BindView(R.id.recy11)
    RecyclerView recy11;
    @BindView(R.id.recy22)
    RecyclerView recy22;
    @BindView(R.id.recy33)
    RecyclerView recy33;
    @BindView(R.id.ll_leixing)
    LinearLayout llLeixing;

    //商品分类名称和id
    public String yijiName = "";
    public String erjiName = "";
    public String sanjiName = "";
    /**
     * Each id stays empty until a row at its level is tapped. Only sanjiId goes into the goods
     * request, as class_id.
     */
    public String yijiId = "";
    public String erjiId = "";
    public String sanjiId = "";
    public ArrayList dataList;
    /**
     * Reused by every confirm: it is cleared first, then gets one map per chosen row and is handed
     * to the promotion dialog.
     */
    public final ArrayList items = new ArrayList<>();
    public Leimu1Adapter leimu1Adapter;
    public LeimuAdapter leimuAdapter;
    public Leimu2Adapter leimu2Adapter;

    @Override
    public final void initView() {
        super.initView();
        // Must come before the setup below, because the RecyclerViews and etSousuo used there are
        // null until bound.
        ButterKnife.bind(this);

        //商品列表
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        cuxiaoAdapter = new CuxiaoShezhiAdapter(R.layout.item_cuxiao_shezhi);
        recy.setAdapter(cuxiaoAdapter);
        //一级类目
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(RecyclerView.VERTICAL);
        recy11.setLayoutManager(manager1);
        recy11.setOverScrollMode(View.OVER_SCROLL_NEVER);
        leimuAdapter = new LeimuAdapter(R.layout.item_leimu);
        recy11.setAdapter(leimuAdapter);
        //二级类目
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recy22.setLayoutManager(manager2);
        recy22.setOverScrollMode(View.OVER_SCROLL_NEVER);
        leimu1Adapter = new Leimu1Adapter(R.layout.item_leimu);
        recy22.setAdapter(leimu1Adapter);
        //三级类目
        LinearLayoutManager manager3 = new LinearLayoutManager(context);
        manager3.setOrientation(RecyclerView.VERTICAL);
        recy33.setLayoutManager(manager3);
        recy33.setOverScrollMode(View.OVER_SCROLL_NEVER);
        leimu2Adapter = new Leimu2Adapter(R.layout.item_leimu);
        recy33.setAdapter(leimu2Adapter);



        //商品分类
        RequestParams params = new RequestParams();
        // Loads the category tree that feeds the first-level list. The callback gets this activity
        // and 0, while getGoodsList passes 1 to the same callback class.
        HttpClient.get(context, "index/category", params, AdapterHelpers.putParam(params, "token", token), new CuxiaoListCallback(this, 0));






//        引擎监听
        etSousuo.setOnEditorActionListener(new EditorSearchListener(this, 3));

    }

    @Override
    public final void initListener() {

        cuxiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 商品列表点击事件
                Map<String, String> map = cuxiaoAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_xuanze:
                        // Status "1" becomes "2", and any other value, including "2", becomes "1".
                        if (map.get("status").equals("1")) {
                            map.put("status", "2");
                        } else {
                            map.put("status", "1");
                        }
                        break;
                }
                // Runs for any child click in the row, not only iv_xuanze, so the row redraws with
                // its current status.
                cuxiaoAdapter.notifyItemChanged(position);
            }
        });

        // A first-level tap selects that row and rebuilds the lower levels: both are emptied, then
        // the second level gets the tapped row's children.
        leimuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                等级列表
                List<Map<String, String>> data = leimuAdapter.getData();
                // Every row is set to "2" and then the tapped one to "1", so exactly one row holds
                // "1". A full notify is needed because the previously marked row changed too.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).put("flag", "2");
                }
                Map<String, String> map = data.get(position);
                map.put("flag", "1");
                leimuAdapter.notifyDataSetChanged();
//                一级
                yijiId = map.get("id");
                yijiName = map.get("title");
                tvYiji.setText(yijiName);

                //二级列表
                leimu1Adapter.setNewData(null);
                //三级列表
                leimu2Adapter.setNewData(null);

                // The children field is a JSON string. For example, three children give three
                // second-level rows, all flagged "2", so none is selected yet. erjiId and sanjiId
                // keep their last values until those levels are tapped again.
                ArrayList<Map<String, String>> shopsItems = AppUtils.parseJsonMapList(map.get("children"));
                for (int i = 0; i < shopsItems.size(); i++) {
                    shopsItems.get(i).put("flag", "2");
                }
                // addData appends, which yields only the new children because setNewData(null) has
                // just emptied this list.
                leimu1Adapter.addData(shopsItems);
            }
        });

        // Same pattern one level down: it selects the second-level row, records its id and name,
        // and replaces only the third-level list.
        leimu1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                等级列表
                List<Map<String, String>> data = leimu1Adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).put("flag", "2");
                }
                Map<String, String> map = data.get(position);
                map.put("flag", "1");
                leimu1Adapter.notifyDataSetChanged();
//                二级
                erjiId = map.get("id");
                erjiName = map.get("title");
                tvErji.setText(erjiName);

                //三级列表
                leimu2Adapter.setNewData(null);
                ArrayList<Map<String, String>> shopsItems = AppUtils.parseJsonMapList(map.get("children"));
                for (int i = 0; i < shopsItems.size(); i++) {
                    shopsItems.get(i).put("flag", "2");
                }
                leimu2Adapter.addData(shopsItems);
            }
        });

        // A third-level tap completes the path: it records the id and name, requests goods for
        // sanjiId, and hides the picker panel.
        leimu2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                等级列表
                List<Map<String, String>> data = leimu2Adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).put("flag", "2");
                }
                Map<String, String> map = data.get(position);
                map.put("flag", "1");
                leimu2Adapter.notifyDataSetChanged();
//                三级
                sanjiId = map.get("id");
                sanjiName = map.get("title");
                tvSanji.setText(sanjiName);

//                分类
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("id1", yijiId);
                stringStringHashMap.put("id2", erjiId);
                stringStringHashMap.put("id3", sanjiId);
                stringStringHashMap.put("name1", yijiName);
                stringStringHashMap.put("name2", erjiName);
                stringStringHashMap.put("name3", sanjiName);

                // getGoodsList reads sanjiId when called, so it has to run after sanjiId is set
                // above.
                getGoodsList();
//                隐藏分类列表
                llLeixing.setVisibility(View.GONE);
            }
        });


    }

    /*
     * 获取商品列表
     * */
    void getGoodsList() {
        // Sends the chosen third-level id as class_id and the search box text as keyword. The text
        // is read at call time, so an empty box sends an empty keyword. Both params and the object
        // returned by putParam are passed to HttpClient.request.
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        tokenParams.put("class_id", sanjiId);
        tokenParams.put("keyword",etSousuo.getText().toString());
        HttpClient.request(context, "shop/getGoodsSkuList", params, tokenParams, new CuxiaoListCallback(this, 1));
    }


    @OnClick({R.id.iv_back, R.id.ll_yiji, R.id.ll_erji, R.id.ll_sanji, R.id.vvv, R.id.iv_shan, R.id.tv_queren})
    public void onClick(View view) {
        // getVisibility returns 0 for View.VISIBLE. Each of the four toggle cases therefore hides
        // the panel when it is shown, and shows it when it is GONE or INVISIBLE.
        int visibi = llLeixing.getVisibility();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yiji:
                if (visibi == 0) {
                    llLeixing.setVisibility(View.GONE);
                } else {
                    llLeixing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_erji:
                if (visibi == 0) {
                    llLeixing.setVisibility(View.GONE);
                } else {
                    llLeixing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_sanji:
                if (visibi == 0) {
                    llLeixing.setVisibility(View.GONE);
                } else {
                    llLeixing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.vvv:
                if (visibi == 0) {
                    llLeixing.setVisibility(View.GONE);
                } else {
                    llLeixing.setVisibility(View.VISIBLE);
                }
                break;
            // iv_shan is bound to this handler but has no action here.
            case R.id.iv_shan:
                break;
            case R.id.tv_queren:
                // Cleared first so a repeated confirm does not keep rows from an earlier press.
                items.clear();
                List<Map<String, String>> data = cuxiaoAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    Map<String, String> map = data.get(i);
                    if (map.get("status").equals("2")) {
                        // The price is read under a key ending in the row's position, so row 2
                        // reads "cuxiao2". A missing or empty value stops the whole confirm with a
                        // toast and no dialog, and items keeps the rows gathered so far until the
                        // next press clears it.
                        String cuxiao = map.get("cuxiao" + i);
                        if (AppUtils.isEmpty(cuxiao)) {
                            Toast.makeText(context, "请输入促销价格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map<String, String> hashMap = new HashMap<>();
                        // Renames fields for the dialog: id, goods_name, cover, sku_name and price
                        // become id, name, pic, guige and yuanjia, and the cuxiao value becomes
                        // promotion_price.
                        hashMap.put("id", map.get("id"));
                        hashMap.put("promotion_price", map.get("cuxiao" + i));
                        hashMap.put("name", map.get("goods_name"));
                        hashMap.put("pic", map.get("cover"));
                        hashMap.put("guige", map.get("sku_name"));
                        hashMap.put("yuanjia", map.get("price"));
                        items.add(hashMap);
                    }
                }
                // Reached only when every row with status "2" has a price. If no row has status
                // "2", the dialog still gets an empty items list.
                AlertDialogHelp.showPromotionDialog(context, items, new MultiCallbackListener(9, this));
                break;
        }
    }

}
