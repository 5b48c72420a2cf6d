/*
 * Shows a monthly bill list: initView stamps the current month, sets up a vertical list with
 * CaiwuAdapter and requests "shop/finance" for that month. Tapping the date row opens a
 * year-and-month picker that reports to a callback. Tapping a bill row opens CaiwuInfoAty with
 * that row's date, amount and entry status.
 */
package com.belsavo.hezuoshang.shouye;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.CaiwuAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.anim.DatePickerDialog;
import app.params.ParamStore;

import app.http.RequestParams;

import pickerstyle.PickerMode;

import pickeroptions.PickerConfig;

import app.annotation.LayoutId;

import app.http.HttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@LayoutId(R.layout.activity_caiwu_aty)
public class CaiwuAty extends BaseAty {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhangdan)
    TextView tvZhangdan;
    @BindView(R.id.tv_dairuzhang)
    TextView tvDairuzhang;
    @BindView(R.id.tv_yiruzhang)
    TextView tvYiruzhang;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_shijian)
    LinearLayout llShijian;
    /**
     * Holds the month as yyyy-MM text. It is empty until initView sets it, and loadData sends it
     * unchanged as the "month" parameter.
     */
    public String currentMonth = "";
    public CaiwuAdapter adapter;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);

        Date date = Calendar.getInstance().getTime();
        //创建日期格式化对象，在获取系统时间的过程中，可以指定时间显示的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        //获取String类型的时间
        String createDate = sdf.format(date);
        tvShijian.setText(createDate + "账单");
        // currentMonth must match the header's month because loadData sends it as the month to
        // fetch.
        currentMonth = createDate;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new CaiwuAdapter(R.layout.item_caiwu);
        recy.setAdapter(adapter);

        // The first load runs only after the adapter and currentMonth exist.
        loadData();

    }


    /**
     * Builds the request from the session token and currentMonth and posts it to "shop/finance".
     * The response goes to a ResponseHandler created with index 0 and this activity.
     */
    public final void loadData() {
        RequestParams params = new RequestParams();
        RequestParams requestParams = AdapterHelpers.putParam(params, "token", token);
        requestParams.put("month", currentMonth);
        HttpClient.request(context, "shop/finance", params, requestParams, new ResponseHandler(0, this));
    }


    @OnClick({R.id.iv_back, R.id.ll_shijian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_shijian:
                // The arrow icon switches to the expanded image as soon as the picker opens.
                iv.setImageResource(R.mipmap.icon_zhankai);

                // The picker reports the chosen time to this listener, built with index 0 and the
                // activity.
                MultiCallbackListener callback = new MultiCallbackListener(0, this);
                PickerConfig pickerConfig = new PickerConfig();
                // This first set of type and colours is overwritten further down, so only the
                // later assignments reach the dialog.
                pickerConfig.type = new boolean[]{true, true, true, false, false, false};// 显示类型，可选择显示年月日时分秒
                pickerConfig.submitColor = 0xFF057DFF;
                pickerConfig.cancelColor = 0xFF057DFF;
                pickerConfig.backgroundColor = 0xFFF5F5F5;
                Typeface typeface = Typeface.MONOSPACE;
                pickerConfig.pickerMode = PickerMode.FILL;
                pickerConfig.textSize = 9;
                pickerConfig.context = context;
                pickerConfig.timeSelectListener = callback;


                //可选以下字段：一些可选字段
                pickerConfig.title = "选择日期";//标题
                pickerConfig.submitText = "确定";//确定按钮文字
                pickerConfig.cancelText = "取消";//取消按钮文字
                pickerConfig.backgroundColor = Color.parseColor("#FFFFFF");//滚轮背景颜色
                pickerConfig.cancelColor = Color.GRAY;
                pickerConfig.submitColor = Color.parseColor("#FF710B");
                // Six flags in year, month, day, hour, minute, second order. Only year and month
                // are shown, matching the month-level bill query.
                pickerConfig.type = new boolean[]{true, true, false, false, false, false};//显示类型
                pickerConfig.labelYear = "年";
                pickerConfig.labelMonth = "月";
                pickerConfig.labelDay = "";
                pickerConfig.labelHour = "";
                pickerConfig.labelMinute = "";
                pickerConfig.labelSecond = "";
                pickerConfig.decorView = getWindow().getDecorView().findViewById(android.R.id.content);

                DatePickerDialog dialog = new DatePickerDialog(pickerConfig);
                dialog.show();

                break;
        }
    }

    @Override
    public final void initListener() {
        // adapter is created in initView, so this must run after it; otherwise the listener is set
        // on null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ParamStore pp = new ParamStore();
                // Each row is read as a Map, and its date, price and is_entry values are passed on
                // as date, jine and status. The field CaiwuAty.this.adapter is read rather than
                // the parameter named adapter that shadows it.
                pp.put("date", ((Map) CaiwuAty.this.adapter.getData().get(position)).get("date"));
                pp.put("jine", ((Map) CaiwuAty.this.adapter.getData().get(position)).get("price"));
                pp.put("status", ((Map) CaiwuAty.this.adapter.getData().get(position)).get("is_entry"));
                openActivity(CaiwuInfoAty.class, pp);

            }
        });
    }
}
