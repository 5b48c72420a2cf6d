/*
 * Binds one editable spec row (quantity, total price, unit price, stock) that is backed by a
 * mutable string map, and keeps the price and unit-price fields in step while the user types.
 * convert refills the fields from the map and then attaches three watchers. Typing a price or
 * quantity recomputes the unit price through handleDanjia, and typing a unit price recomputes the
 * price through handlePrice. Weight units are converted to 斤 or 500g units before dividing or
 * multiplying. Estimated income and commission come from the shop/getCommission request, and its
 * answer is applied only when showsRow confirms that the holder still shows the same map.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import app.params.PrefsHelper;
import app.util.AppUtils;
import app.http.RequestParams;
import app.http.ApiResponseCallback;
import app.http.HttpClient;
import app.fileio.EmptyBytes;

public class GuigeAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * tipWithG is used only when the row's unit is exactly "g"; every other unit, "kg" included,
     * gets tipNoG.
     */
    private final String tipWithG = "计算方法：价格 / 规格数量 * 500，（重量统一用斤或500g）";
    private final String tipNoG = "计算方法：价格 / 规格数量，（重量统一用斤或500g）";
    /**
     * This field is overwritten on every bind, so it holds the unit of the most recently bound
     * row, and getDanwei returns that value.
     */
    private String danwei;
    private int type = 0;
    /**
     * Sent as class_id with every commission request; it stays empty until setClassId is called.
     */
    private String classId="";
    public GuigeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getType() {
        return type;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.tv_danwei);
        helper.addOnClickListener(R.id.tv_danwei1);
        helper.addOnClickListener(R.id.iv_shanchu);
        // The watchers are detached before any setText below, and the matching attachWatcher calls
        // come last in this method.
        AdapterHelpers.detachWatcher(helper.getView(R.id.et_jiage));
        AdapterHelpers.detachWatcher(helper.getView(R.id.et_guige));
        AdapterHelpers.detachWatcher(helper.getView(R.id.et_danjia));
        // A missing name falls back to the placeholder 单位 for the label only; handleDanjia and the
        // watchers still receive item.get("name"), so they see null.
        if(item.get("name")==null){
            danwei = "单位";
        }else{
            danwei = item.get("name");
        }
        helper.setText(R.id.tv_danwei,danwei);
        String tipPrice = "";
        if(item.get("name1")==null){
            helper.setText(R.id.tv_danwei1,"单位");
            tipPrice = "* 当前价格为此规格的整体价格";
        }else{
            helper.setText(R.id.tv_danwei1,item.get("name1"));
            tipPrice = "* 当前价格为每" + item.get("name1") + "的整体价格";
        }
        if(danwei.equals("g")){
            helper.setText(R.id.tv_danjia_tip,tipWithG);
        }else{
            helper.setText(R.id.tv_danjia_tip,tipNoG);
        }
        helper.setText(R.id.et_danjia, item.get("danjia"));
        helper.setText(R.id.tv_price_tip,tipPrice);

        // Labels count from 1, so the row at adapter position 0 reads 规格1.
        helper.setText(R.id.tv_name,"规格"+(helper.getPosition()+1));
        EditText etGuige = (EditText)helper.getView(R.id.et_guige);
        EditText etJiage = (EditText)helper.getView(R.id.et_jiage);
        EditText etDanjia = (EditText)helper.getView(R.id.et_danjia);
        EditText tvKucun = (EditText)helper.getView(R.id.et_kucun);
        TextView tvPriceUnit = (TextView)helper.getView(R.id.tv_danjia_unit);
        // The stock field is reset to "0" on every bind; the item's inventory value only takes
        // part in the filled-row check below.
        tvKucun.setText("0");
        // A row counts as filled when any of num, price or inventory is non-empty. An all-empty
        // row clears the fields and shows -- for income and commission.
        if(!item.get("num").equals("")||!item.get("price").equals("")||!item.get("inventory").equals("")){
            etGuige.setText(item.get("num"));
            etJiage.setText(item.get("price"));
            handleDanjia(etJiage,etGuige,etDanjia,tvPriceUnit,item.get("name"),item);
            // Cached yuji and yongjin avoid a network call. If either is missing, a commission
            // request is sent with the current price: income fills the income label, commission_price
            // the commission label.
            if(item.get("yuji")!=null&&item.get("yongjin")!=null){
                helper.setText(R.id.tv_yuji,"预计收入￥"+item.get("yuji"));
                helper.setText(R.id.tv_yongjin,"佣金额￥"+item.get("yongjin"));
            }else{
                RequestParams params = new RequestParams();
                params.put("token", PrefsHelper.getInstance().getToken(MyApp.instance));
                RequestParams params1 = new RequestParams();
                params1.put("class_id", classId);
                params1.put("price",etJiage.getText().toString());
                HttpClient.request(mContext,
                        "shop/getCommission", params, params1, new ApiResponseCallback() {
                            @Override
                            public void onSuccess(Map<String, String> data) {
                                // The answer can arrive after the holder has been reused for
                                // another row, and in that case showsRow drops it.
                                if (!showsRow(helper, item)) {
                                    return;
                                }
                                helper.setText(R.id.tv_yuji,"预计收入￥"+data.get("income"));
                                helper.setText(R.id.tv_yongjin,"佣金额￥"+data.get("commission_price"));
                            }
                        });
            }
        }else{
            etGuige.setText("");
            etJiage.setText("");
            etDanjia.setText("");
            helper.setText(R.id.tv_yuji,"预计收入￥--");
            helper.setText(R.id.tv_yongjin,"佣金额￥--");
            // handleDanjia still runs for an empty row: it sets the unit label and stores danjia
            // "0.00" in the map.
            handleDanjia(etJiage,etGuige,etDanjia,tvPriceUnit,item.get("name"),item);
        }

        LinearLayout llYuji = (LinearLayout)helper.getView(R.id.ll_yuji);
        LinearLayout llToggle = (LinearLayout)helper.getView(R.id.ll_toggle);
        ImageView ivArrow = (ImageView)helper.getView(R.id.iv_arrow);
        LinearLayout llDanjia = (LinearLayout)helper.getView(R.id.ll_danjia);
        // show_danjia, which the toggle below writes, restores the expanded state when the row is
        // bound again; a missing key means collapsed.
        if(item.getOrDefault("show_danjia","0").equals("1")){
            ivArrow.setImageResource(R.drawable.ic_up_arrow);
            llDanjia.setVisibility(View.VISIBLE);
        }else{
            ivArrow.setImageResource(R.drawable.ic_down_arrow);
            llDanjia.setVisibility(View.GONE);
        }
        llYuji.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the estimate row needs a price. The tap saves the price, drops the
                // cached yuji and yongjin and rebinds all rows, so convert takes the request
                // branch for this row.
                if(TextUtils.isEmpty(etJiage.getEditableText())){
                    Toast.makeText(mContext,"请先输入价格！", Toast.LENGTH_SHORT).show();
                    return;
                }
                item.put("price",etJiage.getText().toString());
                item.remove("yuji");
                item.remove("yongjin");
                notifyDataSetChanged();
            }
        });
        llToggle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The expanded state is also written into the row map, because the views may later
                // be reused for another row.
                if(llDanjia.getVisibility()==View.VISIBLE){
                    llDanjia.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.ic_down_arrow);
                    item.put("show_danjia","0");
                }else{
                    llDanjia.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.ic_up_arrow);
                    item.put("show_danjia","1");
                }
            }
        });

        AdapterHelpers.attachWatcher(etJiage, new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the user's own typing counts (the fields set each other); it is kept in the row.
                if (!etJiage.hasFocus()) {
                    return;
                }
                // A price edit recomputes the unit price. The setText on etDanjia inside
                // handleDanjia does not loop back, because the unit-price watcher acts only while
                // its own field has focus.
                item.put("price", etJiage.getText().toString());
                handleDanjia(etJiage, etGuige, etDanjia,tvPriceUnit,item.get("name"),item);
            }
        });
        AdapterHelpers.attachWatcher(etGuige, new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etGuige.hasFocus()) {
                    return;
                }
                // A quantity edit stores num and recomputes the unit price from the current price
                // field.
                item.put("num", etGuige.getText().toString());
                handleDanjia(etJiage, etGuige, etDanjia,tvPriceUnit,item.get("name"),item);
            }
        });
        AdapterHelpers.attachWatcher(etDanjia, new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the unit price is typed and the quantity is set, the product is written
                // straight into etJiage. Example: unit 公斤, quantity 3 and unit price 4 give 3*2*4
                // = 24. Text that fails to parse is ignored.
                if(etDanjia.hasFocus()&&item.get("name")!=null&&!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(etGuige.getEditableText())) {
                    double guige;
                    double danjia;
                    try {
                        guige = Double.parseDouble(etGuige.getEditableText().toString());
                        danjia = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The kg test comes before the g test, because "kg" also contains "g" and
                    // would otherwise be divided by 500.
                    if (item.get("name").equals("公斤")||item.get("name").contains("kg")) {
                        guige = guige * 2;
                    } else if (item.get("name").contains("g")) {
                        guige = guige / 500;
                    }
                    etJiage.setText(AppUtils.formatTwoDecimals(String.valueOf(guige * danjia)));
                    item.put("price", etJiage.getEditableText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // handlePrice then rounds the price and sends a commission request, so each such
                // edit with a quantity present sends one request. The unit price is stored last.
                if(TextUtils.isEmpty(s)||!etDanjia.hasFocus()){
                    return;
                }
                if(!TextUtils.isEmpty(etGuige.getEditableText())) {
                    handlePrice(etJiage, etGuige, etDanjia,helper, item.get("name"),item);
                }
                item.put("danjia",etDanjia.getEditableText().toString());
            }
        });
    }

    /**
     * 根据售价和数量自动计算单价
     */
    private void handleDanjia(EditText etJiage, EditText etGuige, EditText etDanjia,TextView tvPriceUnit,String danwei,Map<String,String> item){
        // A null or empty unit leaves the unit label blank. 公斤 shows /斤, any other unit containing
        // kg or g shows /500g, and other units show / followed by the unit.
        if(danwei == null||danwei.equals("")){
            tvPriceUnit.setText("");
        }else{
            String unit = danwei;
            if(unit.equals("公斤")){
                unit = "斤";
            }else if(unit.contains("kg")||unit.contains("g")){
                unit = "500g";
            }
            tvPriceUnit.setText("/"+unit);
        }
        // danjia stays "0.00" when the unit is null, either field is empty, the converted quantity
        // is 0, or either text fails to parse.
        String danjia = "0.00";
        if(danwei!=null&&!TextUtils.isEmpty(etJiage.getEditableText())&&!TextUtils.isEmpty(etGuige.getEditableText())) {
            try {
                double guige = Double.parseDouble(etGuige.getEditableText().toString());
                // The quantity is converted into 斤 or 500g units: 公斤 and kg double it, and g
                // divides it by 500. Example: price 5 and quantity 250 with unit g give 0.5 units,
                // so the unit price is 10 before rounding and formatting.
                if (danwei.equals("公斤") || danwei.contains("kg")) {
                    guige = guige * 2;
                } else if (danwei.contains("g")) {
                    guige = guige / 500;
                }
                if(guige!=0) {
                    danjia = AppUtils.formatTwoDecimals(String.valueOf(EmptyBytes.round((Double.parseDouble(etJiage.getEditableText().toString()) / guige))));
                }
            } catch (NumberFormatException e) {
                danjia = "0.00";
            }
        }
        // When called from the price or quantity watcher, that field holds focus, so the
        // unit-price watcher ignores the setText that follows.
        setDanjia(item,danjia);
        etDanjia.setText(danjia);
    }

    /**
     * 根据单价和数量自动计算售价
     */
    private void handlePrice(EditText etJiage, EditText etGuige, EditText etDanjia, BaseViewHolder helper, String danwei, Map<String,String> item){
        // This needs a unit, a unit price and a quantity. A converted quantity of 0 leaves the
        // price field unchanged, but the price is still stored and the request is still sent.
        if(danwei!=null&&!TextUtils.isEmpty(etDanjia.getEditableText())&&!TextUtils.isEmpty(etGuige.getEditableText())) {
            double guige;
            double danjia;
            try {
                guige = Double.parseDouble(etGuige.getEditableText().toString());
                danjia = Double.parseDouble(etDanjia.getEditableText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (danwei.equals("公斤") || danwei.contains("kg")) {
                guige = guige * 2;
            } else if (danwei.contains("g")) {
                guige = guige / 500;
            }
            if(guige!=0) {
                etJiage.setText(AppUtils.formatTwoDecimals(String.valueOf(EmptyBytes.round(danjia * guige))));
            }
            // The price goes into the list entry at the holder's current position, which is the
            // same map as item while the holder shows this row.
            getData().get(helper.getPosition()).put("price", etJiage.getText().toString());
            RequestParams params = new RequestParams();
            params.put("token", PrefsHelper.getInstance().getToken(MyApp.instance));
            RequestParams params1 = new RequestParams();
            params1.put("class_id", classId);
            params1.put("price", etJiage.getEditableText().toString());
            HttpClient.request(mContext,
                    "shop/getCommission", params, params1, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Map<String, String> data) {
                            if (!showsRow(helper, item)) {
                                return;
                            }
                            helper.setText(R.id.tv_yuji, "预计收入￥" + data.get("income"));
                            helper.setText(R.id.tv_yongjin, "佣金额￥" + data.get("commission_price"));
                        }
                    });
        }
        // The unit-price text is stored in the map even when the guard above fails.
        setDanjia(item,etDanjia.getEditableText().toString());
    }

    /** Whether the holder still shows this row, so that a late answer may fill its labels. */
    boolean showsRow(BaseViewHolder holder, Object row) {
        int pos = holder.getPosition();
        // The identity test (==) matters: a different map with equal contents at the same position
        // does not count. Example: if a holder is rebound from row 2 to row 7, a late answer for
        // row 2 is dropped because getData().get(7) is not that map.
        return pos >= 0 && pos < getData().size() && getData().get(pos) == row;
    }

    private void setDanjia(Map<String,String> item,String danjia){
        item.put("danjia",danjia);
    }

    // 供同包的输入监听（PriceTextWatcher、SpecFillTextWatcher）调用
    static void invokeHandleDanjia(GuigeAdapter adapter, EditText etJiage, EditText etGuige, EditText etDanjia, TextView tvPriceUnit, String danwei, Map<String,String> item) {
        adapter.handleDanjia(etJiage, etGuige, etDanjia, tvPriceUnit, danwei, item);
    }

    static void invokeHandlePrice(GuigeAdapter adapter, EditText etJiage, EditText etGuige, EditText etDanjia, BaseViewHolder helper, String danwei, Map<String,String> item) {
        adapter.handlePrice(etJiage, etGuige, etDanjia, helper, danwei, item);
    }

    /**
     * These package-private static accessors let other classes in this package read the private
     * fields without widening them.
     */
    static String getClassId(GuigeAdapter adapter) {
        return adapter.classId;
    }

    static String getDanwei(GuigeAdapter adapter) {
        return adapter.danwei;
    }
}
