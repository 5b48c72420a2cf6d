/*
 * Income and expense list. A month string and a type code decide which records loadDetail requests
 * from "shop/shopDetail", and the results go to a NetResponseHandler tagged 4. initView sets month
 * to the current year-month, sets up the RecyclerView and adapter, and loads data. Each tab branch
 * in onClick then updates type, restyles the five tabs and reloads. Tapping the date row opens a
 * year-month picker that reports to an AtyCallback tagged 1, and tapping a list row opens
 * DingdanInfoAty with that row's id.
 */
package com.belsavo.hezuoshang.wode;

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

import app.anim.DatePickerDialog;
import app.params.ParamStore;
import app.http.RequestParams;
import pickerstyle.PickerMode;
import app.annotation.LayoutId;
import app.http.HttpClient;
import pickeroptions.PickerConfig;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.ShouzhiAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.shouye.DingdanInfoAty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@LayoutId(R.layout.activity_shou_zhi_aty)
public class ShouZhiAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.ll_shijian)
    LinearLayout llShijian;
    @BindView(R.id.tv_shouru_jine)
    TextView tvShouruJine;
    @BindView(R.id.tv_zhichu_jine)
    TextView tvZhichuJine;
    @BindView(R.id.recy)
    RecyclerView recy;

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Holds the year and month in yyyy-MM form and is replaced with the current month during
     * initView. Together with type, it is sent on every loadDetail call.
     */
    public String month = "";
    public String type = "1";//type 1:全部 2:收入 3:支出 4:退款 5:提现

    /**
     * Created in initView; its rows are read back as Maps when an item is clicked.
     */
    public ShouzhiAdapter adapter;


    /**
     * adapter is only created in initView(), so this must run after that or it is null here.
     */
    @Override
    public final void initListener() {
        // Inside the callback, the parameter named adapter hides the field, so the row is read
        // through ShouZhiAty.this.adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore paramStore = new ParamStore();
                paramStore.put("type", "2");
                // Each row is cast to a Map, and its "id" value is passed on together with type
                // "2"; a row of any other type throws ClassCastException.
                paramStore.put("id", ((Map) ShouZhiAty.this.adapter.getData().get(position)).get("id"));
                openActivity(DingdanInfoAty.class, paramStore);
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("收支明细");
        Calendar now = Calendar.getInstance();
        Date date = now.getTime();
        // Uses the default locale and time zone, so the label and the month parameter show the
        // device's current year and month. The month is zero-padded, for example month 3 becomes
        // "03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");    //格式化对象
        String mTime = format.format(date);//格式化当前系统日期
        tvShijian.setText(mTime);
        month = mTime;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ShouzhiAdapter(R.layout.item_baozhengjin);
        recy.setAdapter(adapter);
        // Requests the current month with the default type "1". The performClick below then runs
        // the first tab's branch, which sets type "1" again, restyles the tabs and calls
        // loadDetail a second time.
        loadDetail();

        tvQuanbu.performClick();


    }

    /**
     * Reads month and type at call time, so callers must set those fields first. The token is
     * added through AdapterHelpers.putParam, and its return value receives the other two keys.
     */
    public final void loadDetail() {
        RequestParams params = new RequestParams();
        RequestParams request = AdapterHelpers.putParam(params, "token", token);
        request.put("month", month);
        request.put("type", type);
        NetResponseHandler handler = new NetResponseHandler(4, ShouZhiAty.this);
        // Both params and request are passed. The response arrives in the handler tagged 4 instead
        // of being returned here.
        HttpClient.request(context, "shop/shopDetail", params, request, handler);
    }

    /**
     * hasUnderline picks the text color (hongse when true, black otherwise), while isBold turns
     * fake bold on or off in the view's Paint. Every call site passes the same value for both.
     */
    public final void updateTab(TextView textView, boolean isBold, boolean hasUnderline) {
        textView.setTextColor(hasUnderline ? getResources().getColor(R.color.hongse) : getResources().getColor(R.color.black));
        textView.getPaint().setFakeBoldText(isBold);
        // Changing the Paint does not redraw the view by itself, so invalidate forces the new
        // weight to show.
        textView.invalidate();
    }

    @OnClick({R.id.iv_back, R.id.tv_quanbu, R.id.tv_shouru, R.id.tv_zhichu, R.id.tv_tuikuan, R.id.tv_tixian, R.id.ll_shijian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_quanbu:
                // Every tab branch follows the same pattern: set type, highlight only the tapped
                // tab, reset the other four, then reload with the unchanged month.
                type = "1";

                updateTab(tvQuanbu, true, true);
                updateTab(tvShouru, false, false);
                updateTab(tvZhichu, false, false);
                updateTab(tvTuikuan, false, false);
                updateTab(tvTixian, false, false);
                loadDetail();
                break;
            case R.id.tv_shouru:
                type = "2";

                updateTab(tvQuanbu, false, false);
                updateTab(tvShouru, true, true);
                updateTab(tvZhichu, false, false);
                updateTab(tvTuikuan, false, false);
                updateTab(tvTixian, false, false);
                loadDetail();
                break;

            case R.id.tv_zhichu:
                type = "3";

                updateTab(tvQuanbu, false, false);
                updateTab(tvShouru, false, false);
                updateTab(tvZhichu, true, true);
                updateTab(tvTuikuan, false, false);
                updateTab(tvTixian, false, false);
                loadDetail();
                break;

            case R.id.tv_tuikuan:
                type = "4";

                updateTab(tvQuanbu, false, false);
                updateTab(tvShouru, false, false);
                updateTab(tvZhichu, false, false);
                updateTab(tvTuikuan, true, true);
                updateTab(tvTixian, false, false);
                loadDetail();
                break;
            case R.id.tv_tixian:
                type = "5";

                updateTab(tvQuanbu, false, false);
                updateTab(tvShouru, false, false);
                updateTab(tvZhichu, false, false);
                updateTab(tvTuikuan, false, false);
                updateTab(tvTixian, true, true);
                loadDetail();
                break;
            case R.id.ll_shijian:
                iv.setImageResource(R.mipmap.icon_zhankai);
                AtyCallback callback = new AtyCallback(1, ShouZhiAty.this);
                // Several config fields are assigned twice, and the later values win. The picker
                // therefore ends up with the Color.parseColor and Color.GRAY colors and the type
                // array set further down.
                PickerConfig config = new PickerConfig();
                config.type = new boolean[]{true, true, true, false, false, false};
                config.submitColor = -16417281;
                config.cancelColor = -16417281;
                config.backgroundColor = -657931;
                Typeface typeface = Typeface.MONOSPACE;
                config.pickerMode = PickerMode.FILL;
                config.visibleItemCount = 9;
                config.context = context;
                config.timeSelectListener = callback;
                config.title = "选择日期";
                config.submitText = "确定";
                config.cancelText = "取消";
                config.backgroundColor = Color.parseColor("#FFFFFF");
                config.cancelColor = Color.GRAY;
                config.submitColor = Color.parseColor("#FF710B");
                // only year and month are picked
                config.type = new boolean[]{true, true, false, false, false, false};
                config.labelYear = "年";
                config.labelMonth = "月";
                // The unused columns get empty labels; only year and month carry unit text.
                config.labelDay = "";
                config.labelHour = "";
                config.labelMinute = "";
                config.labelSecond = "";
                config.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
                new DatePickerDialog(config).show();
                break;
        }
    }
}
