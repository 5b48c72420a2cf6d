/*
 * Order-label printing screen. initView binds the views and creates the adapter and
 * PrinterStatusView, initData loads today's orders in mode 0, and onResume picks the connected
 * printer. onClick then drives connecting, date choice, label size, select-all and printing, which
 * runs a PrintTask on a worker thread. The label size lives in the "common" preferences, and
 * getPageCut reads it afresh on every use, so a change applies to the next label without a
 * restart.
 */
package com.belsavo.hezuoshang.shouye;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.DayinAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.bean.DayinModel;
import com.belsavo.hezuoshang.bean.Sku;
import com.belsavo.hezuoshang.view.PageCutCheckListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.annotation.LayoutId;
import app.params.ParamStore;
import app.params.PrefsHelper;
import app.params.ParamStore;
import app.params.CodedWriter;
import app.printer.DeviceConnector;
import app.printer.LabelPrinter;
import app.printer.StatusQueryCommand;
import app.solver.ConnectMethod;
import dialog.LoadingDialog;
import app.http.HttpClient;
import app.http.RequestParams;

/**
 * 打印订单：按日期和打印状态（未打印 / 已打印）列出订单，勾选后把每个规格打成一张标签，发给已连接的
 * 标签打印机。视图由 DayinAty_ViewBinding 绑定，列表点击由 DayinOrderChildClickListener / DayinOrderClickListener 处理。
 */
@LayoutId(R.layout.activity_dayin_aty)
public class DayinAty extends BaseAty {

    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvShijian;
    public LinearLayout llLianjie;
    public LinearLayout llShijian;
    public LinearLayout llPageCut;
    public RecyclerView recy;
    public LinearLayout llQuanxuan;
    public TextView tvShuliang;
    public TextView tvDayin;
    public TextView tvPageCut;
    public TextView tvState;
    public ImageView iv;
    public ImageView ivQuan;
    public TextView tvQuanxuan;
    public RadioGroup group;

    public DayinAdapter adapter;
    public PrinterStatusView statusView;
    public final Gson gson = new Gson();

    /** 0 未打印，1 已打印，由 DayinCheckedListener 按单选组设置。 */
    public int mode;
    /** 查询日期，yyyy-MM-dd。 */
    public String selectedDate;
    public boolean allSelected;
    /** 用户在断开提示框里点了确定。 */
    public boolean confirmed;

    /** 当前连接的打印机；printerManager 是发送标签用的同一连接。 */
    public DeviceConnector connector;
    public DeviceConnector printerManager;
    /** 1 表示名称含 "dl-" 的机型，0 表示其他机型，由 PrintTask 打印前设置。 */
    public int printerType;
    public boolean firstPrint = true;
    /** 打印机处理较慢时拉长每张标签之间的间隔。 */
    public boolean slowPrint;

    /** 打印线程把出错信息以 what 0 发到这里，在界面上提示。 */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            Toast.makeText(DayinAty.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
        return true;
    });

    @Override
    public void initView() {
        super.initView();
        // Fills the view fields through DayinAty_ViewBinding; it must run before tvTitle and the
        // other views are used.
        ButterKnife.bind(this);
        tvTitle.setText("打印订单");

        statusView = new PrinterStatusView(this);
        adapter = new DayinAdapter(R.layout.item_dayin);
        adapter.setStatusListener(statusView);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);

        // 默认查今天的订单
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tvShijian.setText("今日 订单");
        statusView.showLabelSize(getPageCut());
        // 网络打印机由打印机库自己的搜索页添加和连接
        findViewById(R.id.tv_wangluo).setOnClickListener(v -> startActivity(new android.content.Intent(this, com.prideza.sdk2.ui.PrinterConnectActivity.class)));
    }

    @Override
    public void initListener() {
        group.setOnCheckedChangeListener(new DayinCheckedListener(this));
        adapter.setOnItemChildClickListener(new DayinOrderChildClickListener(this));
        adapter.setOnItemClickListener(new DayinOrderClickListener(this));
    }

    @Override
    public void initData(ParamStore params) {
        // mode is still 0 here, so the first load lists unprinted orders.
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, e.g. after adding a printer on the network-printer page.
        refreshConnection();
    }

    /**
     * 取最近连上的打印机作为当前连接，并在顶部显示连接状态。
     */
    public void refreshConnection() {
        DeviceConnector previous = printerManager;
        connector = null;
        // Later matches overwrite earlier ones, so with A and B both connected, B in the later
        // position wins.
        for (Object o : DeviceConnector.connectors) {
            DeviceConnector c = (DeviceConnector) o;
            if (c.isConnected()) {
                connector = c;
            }
        }
        printerManager = connector;
        if (connector != null) {
            tvState.setText("已连接：" + connector.device.getName());
            // Status is queried only when the connection changed, so returning to this screen with
            // the same printer sends nothing.
            if (connector != previous) {
                queryStatus();
            }
        } else {
            tvState.setText("未连接打印机");
        }
    }

    /**
     * 连上新的打印机后查询一次状态（TSPL 的 ESC ! ?），回复由 PrinterStatusView 提示。
     */
    public void queryStatus() {
        StatusQueryCommand query = new StatusQueryCommand();
        query.commandType = ConnectMethod.TSPL;
        try {
            // CodedWriter(2, statusView) takes the reply; if sending throws, statusView gets null
            // as the status instead.
            printerManager.sendData(query.toBytes(), new CodedWriter(2, statusView));
        } catch (IOException e) {
            statusView.showPrinterStatus(null);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_lianjie:
                if (connector != null && connector.isConnected()) {
                    // 已连接时先确认是否断开，断开后可重新选择打印机
                    confirmed = false;
                    new AlertDialog.Builder(this)
                            .setMessage("是否断开当前打印机？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DayinConfirmListener(this))
                            .setOnDismissListener(d -> {
                                if (confirmed) {
                                    refreshConnection();
                                }
                            })
                            .show();
                } else {
                    // Not connected: runs PrintTask kind 1 directly on the UI thread rather than
                    // on a worker thread.
                    new PrintTask(this, 1).run();
                }
                break;
            case R.id.ll_shijian:
                // The arrow shows expanded while the picker is open; cancelling sets it back.
                iv.setImageResource(R.mipmap.icon_zhankai);
                Calendar calendar = Calendar.getInstance();
                android.app.DatePickerDialog picker = new android.app.DatePickerDialog(this, (dp, year, month, day) -> {
                    Calendar picked = Calendar.getInstance();
                    // DatePicker months are 0-based like Calendar's, so they pass straight
                    // through; the time of day stays the current one.
                    picked.set(year, month, day);
                    statusView.showSelectedDate(picked.getTime());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnCancelListener(d -> iv.setImageResource(R.mipmap.icon_shouqi));
                picker.show();
                break;
            case R.id.ll_page_cut:
                showPageCutDialog();
                break;
            case R.id.ll_quanxuan:
                selectAll(!allSelected);
                break;
            case R.id.tv_dayin:
                // Checked again at tap time, since the printer may have dropped since the last
                // refresh.
                if (printerManager == null || !printerManager.isConnected()) {
                    Toast.makeText(this, "请先连接打印机", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The dialog opens here on the UI thread; the printing itself runs on a new thread
                // so the screen stays responsive.
                LoadingDialog.show(this, "打印中...");
                new Thread(new PrintTask(this, 0)).start();
                break;
        }
    }

    /**
     * 选择标签尺寸，结果由 PageCutCheckListener 存进 "common" 偏好的 page_cut。
     */
    public void showPageCutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_page_cut, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_page_cut);
        int pageCut = getPageCut();
        // 0 selects rb_size1, 1 selects rb_size2, and any other stored value selects rb_size3.
        radioGroup.check(pageCut == 0 ? R.id.rb_size1 : pageCut == 1 ? R.id.rb_size2 : R.id.rb_size3);
        Dialog dialog = new Dialog(this, R.style.custom_dialog2);
        dialog.setContentView(view);
        radioGroup.setOnCheckedChangeListener(new PageCutCheckListener(this, statusView, dialog));
        dialog.show();
    }

    public int getPageCut() {
        // 0 when nothing has been stored yet.
        return PrefsHelper.getPreferences(getApplicationContext(), "common").getInt("page_cut", 0);
    }

    /**
     * 打印状态切换后按新状态重新查询。
     */
    public void updateView() {
        loadOrders();
    }

    /**
     * 按日期和打印状态查询待打印的订单，结果由 ResponseHandler 类型 5 填进列表。
     */
    public void loadOrders() {
        LoadingDialog.show(this, "加载中...");
        RequestParams headerParams = new RequestParams();
        // The token travels as a header parameter; date and status go in the request params.
        headerParams.put("token", token);
        RequestParams params = new RequestParams();
        params.put("date", selectedDate);
        // status is sent as "0" or "1".
        params.put("status", String.valueOf(mode));
        HttpClient.request(this, "shop/printOrderList", headerParams, params, new ResponseHandler(5, this));
    }

    /**
     * 订单勾选状态变化时，其下所有规格跟着变。
     */
    public void onStatusChanged(int position, int status) {
        // position must index the adapter's current data; an order without subs changes nothing.
        List<Sku> subs = adapter.getData().get(position).getSubs();
        if (subs != null) {
            for (Sku sku : subs) {
                sku.setStatus(status);
            }
        }
    }

    public void selectAll(boolean selected) {
        int status = selected ? 1 : 0;
        List<DayinModel> data = adapter.getData();
        // Each order and all of its SKUs take the same status, then one notifyDataSetChanged
        // redraws the list.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setStatus(status);
            onStatusChanged(i, status);
        }
        adapter.notifyDataSetChanged();
        allSelected = selected;
        // Selected shows the order count, e.g. "12" for 12 orders; otherwise "0".
        tvShuliang.setText(selected ? "" + data.size() : "0");
        ivQuan.setImageResource(selected ? R.mipmap.icon_xuanze_true : R.mipmap.icon_xuanze_false);
        tvQuanxuan.setText(selected ? "取消全选" : "全选");
    }

    /**
     * 生成一张规格标签的 TSPL 指令。orderNo / skuNo 从 1 开始，印在标签左上角。
     */
    public LabelPrinter buildLabel(int orderNo, int skuNo, Sku sku) {
        int pageCut = getPageCut();
        // pageCut 1 gives 58×38 mm, 2 gives 70×50 mm, and 0 or any other value gives 50×40 mm.
        int width = pageCut == 1 ? 58 : pageCut == 2 ? 70 : 50;
        int height = pageCut == 1 ? 38 : pageCut == 2 ? 50 : 40;
        LabelPrinter label = new LabelPrinter(1);
        label.sendString("SIZE " + width + " mm," + height + " mm\r\n");
        label.sendString("GAP 2 mm,0 mm\r\n");
        // printerType 1 prints with DIRECTION 0, every other type with DIRECTION 1.
        label.sendString("DIRECTION " + (printerType == 1 ? 0 : 1) + "\r\n");
        // CLS clears the image buffer after the page setup and before any drawing.
        label.sendString("CLS\r\n");
        // E.g. orderNo 2 and skuNo 3 print "2-3", then two spaces and the daily code.
        label.printText(20, 16, 1, 1, orderNo + "-" + skuNo + "  " + nonNull(sku.getShop_daily_code()));
        label.printText(20, 48, 1, 1, nonNull(sku.getGoods_name()));
        // Shows sku_current/sku_total after the title, e.g. "1/3" for the first of three.
        label.printText(20, 80, 1, 1, nonNull(sku.getSku_title()) + "  " + sku.getSku_current() + "/" + sku.getSku_total());
        label.printText(20, 112, 1, 1, nonNull(sku.getAddress_user_name()) + "  " + nonNull(sku.getWarehouse_name()));
        // The traceability code goes inside double quotes as the QR content.
        label.sendString("QRCODE 20,144,L,4,A,0,\"" + nonNull(sku.getSku_traceability_code()) + "\"\r\n");
        label.printText(140, 160, 1, 1, nonNull(sku.getOrder_no()));
        label.printText(140, 192, 1, 1, nonNull(sku.getCustomer_service_hotline()));
        // PRINT 1,1 comes last and prints one copy of the buffer built above.
        label.sendString("PRINT 1,1\r\n");
        return label;
    }

    private static String nonNull(String s) {
        // Keeps "null" off the label by printing nothing for a missing field.
        return s == null ? "" : s;
    }

    /**
     * 可在任意线程调用，关闭加载框总在主线程进行。
     */
    public void hideLoading() {
        // runOnUiThread runs the dismiss at once when already on the UI thread and otherwise posts
        // it.
        runOnUiThread(LoadingDialog::dismiss);
    }
}
