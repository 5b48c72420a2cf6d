/*
 * Edits a product's packaging specification: a minimum packaging quantity with two units, an
 * optional deposit with a price and a unit, and a list of spec rows shown in a RecyclerView
 * through GuigeAdapter. initView prefills the screen from the ParamStore entries "data" and "map".
 * It also requests "shop/getUnit" with callback code 2 and "shop/getClassOpenDepositIds" with code
 * 0. onClick handles the buttons: the unit pickers open AlertDialogHelp.showBrandDialog over the
 * shared list, and confirm validates everything before requesting "shop/getClassOpenDepositIds"
 * again with code 1. Rows are Maps tagged with a string "fake_id", which is how a row is found for
 * deletion.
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
import com.belsavo.hezuoshang.adapter.GuigeAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.belsavo.hezuoshang.wode.XieyiAty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.RequestParams;
import app.http.HttpClient;

@LayoutId(R.layout.activity_guige_aty)
public class GuigeAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shuliang)
    EditText etShuliang;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.iv_yajin)
    ImageView ivYajin;
    @BindView(R.id.ll_yajin_anniu)
    LinearLayout llYajinAnniu;
    @BindView(R.id.tv_danwei1)
    TextView tvDanwei1;
    @BindView(R.id.tv_gengduo)
    TextView tvGengduo;
    @BindView(R.id.et_yajin)
    EditText etYajin;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_danwei2)
    TextView tvDanwei2;
    @BindView(R.id.et_yajin_name)
    EditText etYajinName;
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;

    /**
     * Each item is a Map of strings. Rows added here carry the keys fake_id, price, num,
     * inventory, unit, units, name, yuji and yongjin.
     */
    public GuigeAdapter adapter;
    /**
     * The same raw list is passed to every unit picker, both the page-level ones and the per-row
     * ones. Nothing in this class adds to it.
     */
    public ArrayList list = new ArrayList();
    /**
     * unit, maxUnit and deposit_unit start empty, and confirm treats an empty value as "not chosen
     * yet". initView fills them from the "map" parameter when it is given.
     */
    public String unit = "";
    public String maxUnit = "";
    public String deposit_unit = "";
    /**
     * Callback code used by the deposit-ids request that initView sends.
     */
    public final static int DEFAULT_VALUE = 0;

    @OnClick({R.id.iv_back, R.id.tv_danwei, R.id.ll_yajin_anniu, R.id.tv_danwei1, R.id.tv_gengduo, R.id.tv_danwei2, R.id.ll_yajin, R.id.tv_queren, R.id.tv_tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_danwei:
                // The three page-level pickers share one dialog and one list and differ only in
                // the code given to GuigeUnitCallback: 1 here, 2 for tv_danwei1 and 0 for the
                // deposit unit tv_danwei2.
                AlertDialogHelp.showBrandDialog(context, "2", list, new GuigeUnitCallback(this, 1));
                break;
            case R.id.ll_yajin_anniu:
                // Whether llYajin is visible is the deposit on/off state. Confirm checks the
                // deposit price and unit only while it is visible.
                if (llYajin.getVisibility() == View.VISIBLE) {
                    llYajin.setVisibility(View.GONE);
                    ivYajin.setImageResource(R.mipmap.icon_xuanze_false);
                } else {
                    llYajin.setVisibility(View.VISIBLE);
                    ivYajin.setImageResource(R.mipmap.icon_xuanze_true);
                }
                break;
            case R.id.tv_danwei1:
                AlertDialogHelp.showBrandDialog(context, "2", list, new GuigeUnitCallback(this, 2));
                break;
            case R.id.tv_gengduo:
                // Opens XieyiAty with flag "6".
                ParamStore params = new ParamStore();
                params.put("flag", "6");
                openActivity(XieyiAty.class, params);
                break;
            case R.id.tv_danwei2:
                AlertDialogHelp.showBrandDialog(context, "2", list, new GuigeUnitCallback(this, 0));
                break;
            case R.id.tv_queren:
                // Checks run in a fixed order and the first failure shows its toast and returns,
                // so the user sees one message at a time.
                if (AdapterHelpers.textEquals(etShuliang, "")) {
                    Toast.makeText(context, "请输入最小包装规格数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both units must be chosen; if either is empty, the same message is shown.
                if (unit.equals("") || maxUnit.equals("")) {
                    Toast.makeText(context, "请选择最小包装规格单位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (llYajin.getVisibility() == View.VISIBLE) {
                    if (AdapterHelpers.textEquals(etYajin, "")) {
                        Toast.makeText(context, "请输入押金价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (deposit_unit.equals("")) {
                        Toast.makeText(context, "请选择押金单位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (adapter.getData().size() == 0) {
                    Toast.makeText(context, "请创建规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rows are checked top to bottom, and for each row price comes before num and then
                // the units. A missing price or num key counts as empty. Example: a row with price
                // "0.00" passes the empty check, parses to 0.0 and stops with "价格不能为0".
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (((String) ((Map) adapter.getData().get(i)).getOrDefault("price", "")).equals("")) {
                        Toast.makeText(GuigeAty.this.context, "请填写价格", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Double.parseDouble((String) ((Map) adapter.getData().get(i)).getOrDefault("price", "0.0")) == 0) {
                        Toast.makeText(GuigeAty.this.context, "价格不能为0", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (((String) ((Map) adapter.getData().get(i)).getOrDefault("num", "")).equals("")) {
                        Toast.makeText(GuigeAty.this.context, "请填写规格", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Double.parseDouble((String) ((Map) adapter.getData().get(i)).getOrDefault("num", "0.0")) == 0) {
                        Toast.makeText(GuigeAty.this.context, "规格不能为0", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (((String) ((Map) adapter.getData().get(i)).get("unit")).equals("")
                            || ((String) ((Map) adapter.getData().get(i)).get("units")).equals("")) {
                        Toast.makeText(GuigeAty.this.context, "请选择规格单位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                RequestParams params2 = new RequestParams();
                // Sent only after every check passes; the reply goes to callback code 1, while the
                // same endpoint called from initView() uses code 0.
                HttpClient.request(context, "shop/getClassOpenDepositIds", params2, AdapterHelpers.putParam(params2, "token", token), new GuigeDataCallback(this, 1));
                break;
            case R.id.tv_tianjia:
                // The new row starts with every field empty, so confirm rejects it until its
                // price, num and units are filled in.
                ArrayList tList = new ArrayList();
                Map map = new HashMap();
                // The id is one more than the largest id in use, so with rows 1..3 the new row
                // gets "4". Deleting a row finds it by this id.
                map.put("fake_id",nextFakeId()+"");
                map.put("price", "");
                map.put("num", "");
                map.put("inventory", "");
                map.put("unit", "");
                map.put("units", "");
                map.put("name", "");
                map.put("yuji", "");
                map.put("yongjin", "");
                tList.add(map);
                // When there are no rows, tList becomes the adapter's data; otherwise the new row
                // is appended to the existing rows.
                if(adapter.getData().size()==0){
                    adapter.setNewData(tList);
                }else{
                    adapter.addData(tList);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Taken from the "class_sub_id" parameter in initView.
     */
    public String classSubId = "";

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("规格");

        RequestParams params = new RequestParams();
        HttpClient.request(context, "shop/getUnit", params, AdapterHelpers.putParam(params, "token", token), new GuigeDataCallback(this, 2));
        String classid = getParamStore().getString("classid");
        classSubId = getParamStore().getString("class_sub_id");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new GuigeAdapter(R.layout.item_guige);
        adapter.setClassId(classid);
        recy.setAdapter(adapter);

        // Incoming rows get fake_id values 1..n by position and inventory "0", overwriting
        // whatever they held. With 3 rows the ids are "1", "2" and "3", and the next added row
        // gets "4" from nextFakeId.
        List dataList = (List) getParamStore().get("data");
        Map map = (Map) getParamStore().get("map");
        if(dataList!=null){
            for(int i=0;i<dataList.size();i++){
                ((Map)dataList.get(i)).put("fake_id",(i+1)+"");
                ((Map)dataList.get(i)).put("inventory","0");
            }
            dataList.size();
            adapter.setNewData(dataList);
        }
        // "danwei1" and "danwei2" give the labels for unit and max_unit. The deposit section opens
        // only when is_deposit is "1"; any other value closes it.
        if (map != null) {
            etShuliang.setText((CharSequence) map.get("minimum_packaging"));
            unit = (String) map.get("unit");
            maxUnit = (String) map.get("max_unit");
            tvDanwei.setText((CharSequence) map.get("danwei1"));
            tvDanwei1.setText((CharSequence) map.get("danwei2"));
            if (((String) map.get("is_deposit")).equals("1")) {
                llYajin.setVisibility(View.VISIBLE);
                ivYajin.setImageResource(R.mipmap.icon_xuanze_true);
                etYajin.setText((CharSequence) map.get("deposit"));
                deposit_unit = (String) map.get("deposit_unit");
                tvDanwei2.setText((CharSequence) map.get("yajin_danwei"));
            } else {
                llYajin.setVisibility(View.GONE);
                ivYajin.setImageResource(R.mipmap.icon_xuanze_false);
            }
        }

        RequestParams params3 = new RequestParams();
        HttpClient.request(context, "shop/getClassOpenDepositIds", params3, AdapterHelpers.putParam(params3, "token", token), new GuigeDataCallback(this,DEFAULT_VALUE));
    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new SpecAdapterHolder() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_danwei){
                    // Here `this` is the listener, not the activity. The position and 0
                    // (tv_danwei) or 1 (tv_danwei1) tell GuigeSpecSelectCallback which row and
                    // which unit field to set.
                    AlertDialogHelp.showBrandDialog(context, "2", list, new GuigeSpecSelectCallback(this, position, 0));
                }
                if(view.getId()==R.id.tv_danwei1){
                    AlertDialogHelp.showBrandDialog(context, "2", list, new GuigeSpecSelectCallback(this, position, 1));
                }
                if(view.getId()==R.id.iv_shanchu){
                    // Finds the tapped row by comparing every row's fake_id with the tapped row's
                    // id. This depends on ids being unique, which initView and nextFakeId keep.
                    for(int i=0;i<GuigeAty.this.adapter.getData().size();i++){
                        if(((String)((Map)GuigeAty.this.adapter.getData().get(i)).get("fake_id")).equals(((Map)GuigeAty.this.adapter.getData().get(position)).get("fake_id"))){
                            GuigeAty.this.adapter.getData().remove(i);
                            GuigeAty.this.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }



    /**
     * Returns one more than the largest fake_id parsed as an int: 1 for an empty list, and 6 for
     * ids 2 and 5.
     */
    private int nextFakeId() {
        int max = 0;
        for (Object row : adapter.getData()) {
            max = Math.max(max, Integer.parseInt((String) ((Map) row).get("fake_id")));
        }
        return max + 1;
    }

    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 outer 找回所在页面。
     */
    public abstract class SpecAdapterHolder implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Captured when the listener is created, so the callbacks reach this activity through it.
         */
        public final GuigeAty outer = GuigeAty.this;
    }
}
