/*
 * Builds a new full-reduction offer for a shop from a start time picked in a year-month-day dialog
 * and any number of threshold/reduction rows. Each row is a Map with "man" and "jian" keys, shown
 * by ManjianShezhiAdapter. The coupons field and the adapter data track the same rows: the add
 * button appends to coupons and resets the adapter data, and deleting a row reassigns coupons to
 * the adapter's list. initView must run before initListener, because initListener uses the adapter
 * that initView creates. The confirm button checks every row, turns the rows into a JSON string
 * and posts it with s_time and e_time to shop/createFullReduction, passing the reply to a
 * CuxiaoCallback tagged 1.
 */
package com.belsavo.hezuoshang.shouye;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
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
import com.belsavo.hezuoshang.adapter.ManjianShezhiAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotation.LayoutId;
import app.anim.DatePickerDialog;
import app.http.HttpClient;
import pickeroptions.PickerConfig;
import app.http.RequestParams;
import pickerstyle.PickerMode;

@LayoutId(R.layout.activity_manjian_shezhi_aty)
public class ManjianShezhiAty extends BaseAty {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_xinzeng)
    TextView tvXinzeng;
    public ManjianShezhiAdapter manjianAdapter;

    /**
     * Rows of the offer being built; it starts empty, so the screen opens with no rows.
     */
    public List coupons = new ArrayList();
    public int pickIndex = 1;

    /**
     * Both stay empty until assigned; confirm refuses to submit while startTime is still empty.
     */
    public String startTime = "";
    public String endTime = "";

    @Override
    public final void initListener() {
        manjianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_shanchu:

                        Log.e(">>>>>", manjianAdapter.getData().toString());

                        for (int i = 0; i < manjianAdapter.getData().size(); i++) {
                        }


                        // Removes the tapped row by its adapter position and redraws every row,
                        // since the positions of the rows after it shift.
                        manjianAdapter.getData().remove(position);
                        manjianAdapter.notifyDataSetChanged();
                        // Keeps the field pointing at the adapter's list, so later adds and the
                        // confirm step see the deletion.
                        coupons = manjianAdapter.getData();

                        break;

                }
            }
        });

    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("店铺满减优惠");


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);    //设置为纵向滑动
        recy.setLayoutManager(mLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //创建并设置Adapter
        manjianAdapter = new ManjianShezhiAdapter(R.layout.item_manjian_shezhi);
        recy.setAdapter(manjianAdapter);


        // Hands the empty coupons list to the adapter; rows appended to coupons later are pushed
        // again through setNewData.
        manjianAdapter.setNewData(coupons);


    }

    @OnClick({R.id.iv_back, R.id.tv_shijian, R.id.tv_queren,R.id.tv_xinzeng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_shijian:
                pickIndex = 1;
                showDatePicker("选择开始时间");
                break;

            case R.id.tv_xinzeng: {
                //新增优惠之前先检测是否有正在编辑的优惠
                if (tvShijian.getText().toString().equals("请选择时间")) {
                    Toast.makeText(context, "请先选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                for (int i = 0; i < manjianAdapter.getData().size(); i++) {
                    // A row with no "flag" key, or with flag "2", counts as still being edited.
                    // Freshly added rows have no flag, so a second add is blocked until the first
                    // row's flag is set to some other value. A flag that is not a String fails the
                    // cast.
                    if (((Map) manjianAdapter.getData().get(i)).get("flag") == null || ((String) ((Map) manjianAdapter.getData().get(i)).get("flag")).
                            equals("2")) {
                        Toast.makeText(this.context, "请先完成正在编辑的优惠", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // New rows start with an empty threshold and reduction, which confirm rejects
                // until both are filled.
                Map<String, String> coupon = new HashMap<>();
                coupon.put("man", "");
                coupon.put("jian", "");
                coupons.add(coupon);

                Log.e(">>>> size", coupons.size() + "");
                manjianAdapter.setNewData(coupons);
                break;
            }

            case R.id.tv_queren: {
                if (startTime.equals("")) {
                    Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (manjianAdapter.getData().size() == 0) {
                    Toast.makeText(context, "请创建满减优惠", Toast.LENGTH_SHORT).show();
                    return;
                }

                //检测是否有正在编辑的优惠,或者未完成的优惠
                for (int i = 0; i < manjianAdapter.getData().size(); i++) {
                    // Comparing from the literal side lets rows without a flag pass this check
                    // instead of throwing.
                    if ("2".equals(((Map) manjianAdapter.getData().get(i)).get("flag"))) {
                        Toast.makeText(this.context, "有正在编辑的优惠，不可提交", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unlike flag, man and jian are dereferenced directly, so every row must carry
                    // both keys; rows made by the add button always do.
                    if (((String) ((Map) manjianAdapter.getData().get(i)).get("man"))
                            .equals("") || ((String) ((Map) manjianAdapter.getData().get(i)).get("jian"))
                            .equals("")
                    ) {
                        Toast.makeText(this.context, "有未完成的优惠，不可提交", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // This local list shadows the coupons field, which stays unchanged.
                List<Map<String, String>> coupons = new ArrayList<>();
                for (int i = 0; i < manjianAdapter.getData().size(); i++) {
                    Map<String, String> _coupon = (Map) manjianAdapter.getData().get(i);
                    Map<String, String> coupon = new HashMap<>();
                    // Row keys are renamed for the request: a row {man: 100, jian: 10} becomes
                    // {reach_price: 100, reduction_price: 10}. Gson writes the list as a JSON
                    // array of such objects, with key order following HashMap iteration.
                    coupon.put("reach_price", _coupon.get("man"));
                    coupon.put("reduction_price", _coupon.get("jian"));
                    coupons.add(coupon);
                }
                String coupon_string = new Gson().toJson(coupons);

                //发起请求
                RequestParams params = new RequestParams();
                RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
                tokenParams.put("s_time", startTime);
                tokenParams.put("e_time", endTime);
                tokenParams.put("coupon", coupon_string);//coupon 是一个字符串
                HttpClient.request(context,
                        "shop/createFullReduction",
                        params,
                        tokenParams,
                        new CuxiaoCallback(1, ManjianShezhiAty.this));
                break;
            }
        }
    }

    /**
     * Switches the arrow icon to its expanded image and opens a date dialog whose selection goes
     * to a MultiCallbackListener tagged 6; the title is the only setting that changes per call.
     */
    public final void showDatePicker(String title) {
        iv.setImageResource(R.mipmap.icon_zhankai);
        MultiCallbackListener callbackListener = new MultiCallbackListener(6, this);
        // The anonymous subclass sets the config's fields in an instance initializer, which runs
        // right after the PickerConfig constructor.
        PickerConfig pickerConfig = new PickerConfig() {
            {


                timeSelectListener = callbackListener;
                this.title = title;
                submitText = "确定";//确定按钮字符串
                cancelText = "取消";//取消按钮字符串
                backgroundColor = Color.parseColor("#FFFFFF");
                cancelColor = Color.GRAY;
                submitColor = Color.parseColor("#FF710B");

                // Only the year, month and day wheels are shown, so the hour, minute and second
                // labels are left empty.
                type = new boolean[]{true, true, true, false, false, false};

                labelYear = "年";
                labelMonth = "月";
                labelDay = "日";
                labelHour = "";
                labelMinute = "";
                labelSecond = "";

                context = ManjianShezhiAty.this.context;
                // The dialog is given the activity's content view as its decor view.
                decorView = getWindow().getDecorView().findViewById(android.R.id.content);
                visibleItemCount = 9;
                pickerMode = PickerMode.FILL;
                Typeface typeface = Typeface.MONOSPACE;
            }
        };
        new DatePickerDialog(pickerConfig).show();
    }

}
