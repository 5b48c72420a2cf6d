/*
 * Callback object for DayinAty that turns printer and picker events into updates on the print
 * screen. It reports the printer's state after a connection, applies a picked date and reloads
 * that day's orders, recounts the checked orders and updates the select-all control, and shows the
 * chosen label size. It reads and writes DayinAty fields such as adapter, selectedDate,
 * allSelected and several views.
 */
package com.belsavo.hezuoshang.shouye;

import android.app.Activity;
import android.util.Log;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterMarker;
import com.belsavo.hezuoshang.view.DatePickListener;
import app.printer2.PrinterState;
import listener.PrinterListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class PrinterStatusView implements AdapterMarker, DatePickListener, PrinterListener {

    public final DayinAty printActivity;

    public PrinterStatusView(DayinAty printActivity) {
        this.printActivity = printActivity;
    }

    /**
     * Only the first true flag is reported, checked in this order: out of paper, cover open, paper
     * jam, paused, other error. For example, a state with both cover open and paper jam shows only
     * the cover message. A null state is only logged.
     */
    public void showPrinterStatus(Object paramObject) {
        PrinterState localPrinterState = (PrinterState) paramObject;
        if (localPrinterState != null) {
            String str = null;
            if (localPrinterState.isOutOfPaper) {
                str = "打印机已连接，但检测到：纸尽";
            } else if (localPrinterState.isOpenCover) {
                str = "打印机已连接，但检测到：开盖";
            } else if (localPrinterState.isJampPaper) {
                str = "打印机已连接，但检测到：卡纸";
            } else if (localPrinterState.isPausePrint) {
                str = "打印机已连接，但检测到：暂停状态";
            } else if (localPrinterState.otherError) {
                str = "打印机已连接，但检测到：其他错误";
            }
            Activity localDayinAty = printActivity;
            if (str != null) {
                Log.w("DaYin", "连接后状态检查: " + str);
                // Posts the warning toast to the UI thread and returns, so the task for a normal
                // state is not also posted.
                localDayinAty.runOnUiThread(new cn.jzvd.ResultToastTask(2, this, str));
                return;
            }

            Log.i("DaYin", "连接后状态检查: 打印机状态正常");
            // With no flag set, a UiTaskRunnable in mode 1 is posted to the UI thread.
            localDayinAty.runOnUiThread(new UiTaskRunnable(1, this));
            return;
        }
        Log.w("DaYin", "连接后状态检查: 无法获取打印机状态");
    }

    /**
     * Stores the date as yyyy-MM-dd in selectedDate and reloads the orders. The header shows
     * "MM-dd 订单", or "今日 订单" (today's orders) when the picked day is the current day.
     */
    @Override
    public void showSelectedDate(Date date) {
        String str1 = new SimpleDateFormat("yyyy-MM-dd").format(date);
        DayinAty localDayinAty = printActivity;
        localDayinAty.tvShijian.setText(new SimpleDateFormat("MM-dd").format(date) + " 订单");
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Calendar mDate = Calendar.getInstance();
        mDate.setTime(date);
        mDate.set(Calendar.HOUR_OF_DAY, 0);
        mDate.set(Calendar.MINUTE, 0);
        mDate.set(Calendar.SECOND, 0);
        mDate.set(Calendar.MILLISECOND, 0);
        // Only the year, month and day fields are compared, so the time of day held in the picked
        // Date has no effect.
        if (now.get(Calendar.YEAR) == mDate.get(Calendar.YEAR) && now.get(Calendar.MONTH) == mDate.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == mDate.get(Calendar.DAY_OF_MONTH))
            localDayinAty.tvShijian.setText("今日 订单");
        // Assigned before loadOrders is called; the header arrow icon is also reset.
        localDayinAty.selectedDate = str1;
        localDayinAty.iv.setImageResource(R.mipmap.icon_shouqi);
        localDayinAty.loadOrders();
    }

    /**
     * Counts the orders with status 1 and shows that count. When every order is checked,
     * allSelected becomes true and the control offers 取消全选 (deselect all). An empty list gives 0
     * equal to 0, so it is shown as all selected.
     */
    public void updateSelectionCount() {
        int count = 0;
        DayinAty localDayinAty;
        int i;
        for (i = 0; i < printActivity.adapter.getData().size(); i++) {
            if (printActivity.adapter.getData().get(i).getStatus() == 1)
                count++;
        }
        localDayinAty = printActivity;
        localDayinAty.tvShuliang.setText("" + count);
        if (count == localDayinAty.adapter.getData().size()) {
            localDayinAty.allSelected = true;
            localDayinAty.ivQuan.setImageResource(R.mipmap.icon_xuanze_true);
            localDayinAty.tvQuanxuan.setText("取消全选");
            return;
        }

        localDayinAty.allSelected = false;
        localDayinAty.ivQuan.setImageResource(R.mipmap.icon_xuanze_false);
        localDayinAty.tvQuanxuan.setText("全选");
    }

    /**
     * Sizes 0, 1 and 2 map to 50x40, 58x38 and 70x50 mm labels; any other value shows the prompt
     * to choose a label size.
     */
    public void showLabelSize(int size) {
        DayinAty localDayinAty = printActivity;
        String str = null;
        if (size == 0) {
            str = "50 x 40 （mm）";
        } else if (size == 1) {
            str = "58 x 38 （mm）";
        } else if (size == 2) {
            str = "70 x 50 （mm）";
        } else {
            str = "选择标签尺寸";
        }
        localDayinAty.tvPageCut.setText(str);
    }


}
