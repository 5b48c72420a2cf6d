/*
 * Runnable for DayinAty. Mode 0 prints labels for the checked orders, and any other mode opens
 * PrinterConnectActivity. To print, it walks the adapter's orders and, for each order with status
 * 1, sends one label through printerManager for each SKU with status 1; each sent SKU is marked
 * printed, with a pause after it. An order is marked done only when every one of its SKUs was
 * sent. Any exception stops the whole run and is posted to the activity's handler, and the loading
 * dialog is hidden in every case.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.Sku;
import com.belsavo.hezuoshang.shouye.sub.PrinterConnectActivity;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

public final class PrintTask implements Runnable {

    public final int mode;
    public final DayinAty activity;

    public PrintTask(DayinAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                boolean selected = false;
                boolean notGenerated = false;
                try {
                    // With an empty list, nothing is printed or toasted; the only effect is that
                    // finally hides the loading dialog.
                    if (activity.adapter.getData().size() > 0) {
                        // A device name that contains "dl-" in any letter case sets printerType 1,
                        // and every other name sets 0; the value is set before any label is built.
                        if (!activity.printerManager.device.getName().toLowerCase().contains("dl-")) {
                            activity.printerType = 0;
                        } else {
                            activity.printerType = 1;
                        }
                        for (int i = 0; i < activity.adapter.getData().size(); i++) {
                            // Reset for each order, so an order that is not selected is passed to
                            // setDone with false.
                            boolean NPrinted = false;
                            if (activity.adapter.getData().get(i).getStatus() == 1) {
                                selected = true;
                                activity.adapter.getData().get(i).getBrand_name();
                                List<Sku> skus = activity.adapter.getData().get(i).getSubs();
                                // A selected order with a null or empty SKU list ends the loop at
                                // once, so neither this order nor any later one reaches setDone.
                                if (null != skus && skus.size() != 0) {
                                    int NPrint = 0;
                                    for (int j = 0; j < skus.size(); ++j) {
                                        Sku sku = skus.get(j);
                                        if (sku.getStatus() == 1) {
                                            try {
                                                // Labels are numbered from 1: the third SKU of the
                                                // second order is built with (2, 3).
                                                byte[] arrayOfByte = activity.buildLabel(i + 1, j + 1, sku).toBytes();
                                                try {
                                                    if (activity.firstPrint) {
                                                        activity.firstPrint = false;
                                                    }
                                                    activity.printerManager.sendData(arrayOfByte, null);

                                                } catch (IOException e2) {
                                                    e2.printStackTrace();
                                                    // Rethrowing sends the failure to the outer catch
                                                    // and ends the whole run; SKUs sent before it stay
                                                    // marked as printed.
                                                    throw new RuntimeException(e2.getMessage(), e2);
                                                }
                                                // Reached only when sendData completed without an
                                                // IOException.
                                                sku.setPrint_done(1);
                                                Log.d("track_print", "isPrinted, index = " + i + ", sku = " + j);

                                                try {

                                                    // Blocks the thread that runs this task for 550 ms
                                                    // between labels when slowPrint is set, and for 100
                                                    // ms otherwise.
                                                    Thread.sleep(activity.slowPrint ? 550 : 100);
                                                } catch (InterruptedException e) {
                                                    throw new RuntimeException(e);
                                                }
                                            } catch (Exception e) {
                                                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                                            }
                                            // Counted only when building and sending the label
                                            // succeeded; failures go to the outer catch.
                                            NPrint++;

                                        }
                                    }
                                    //判断是否全部打印完成了
                                    if (NPrint == skus.size()) {
                                        // Reached only when every SKU had status 1 and was sent.
                                        // With 3 SKUs of which 2 are checked, NPrint ends at 2 and
                                        // the order stays not done.
                                        NPrinted = true;
                                    }
                                } else {
                                    //订单明细尚未生成，停止打印
                                    notGenerated = true;
                                    break;
                                }

                            }
                            // Called for each order the loop visits, whether it is selected or
                            // not.
                            activity.adapter.getData().get(i).setDone(NPrinted);
                        }
                        // Both toasts can appear: an order that has no details has already set
                        // selected, so the "printing" toast follows this one.
                        if (notGenerated) {
                            ToastUtils.showToast(activity.context, "订单详细信息尚未生成，请稍后再试");
                        }
                        if (!selected) {
                            ToastUtils.showToast(activity.context, "您没有选择要打印的订单");
                        } else {
                            ToastUtils.showToast(activity.context, "订单正在打印中...");
                        }
                    }
                } catch (Exception e){
                    // The error text is the status_error string followed by the exception message;
                    // the handler receives it as a Message with what 0 and the text in obj.
                    String b = activity.getString(R.string.status_error) + e.getMessage();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = b;
                    activity.handler.sendMessage(msg);
                } finally {
                    // Runs on success, on an exception and on an empty list.
                    activity.hideLoading();//隐藏加载弹框
                }
                break;
            default:
                // Every mode other than 0 only opens the printer connection screen.
                Intent localIntent1 = new Intent(activity.context, PrinterConnectActivity.class);
                activity.startActivity(localIntent1);
                break;
        }
    }
}
