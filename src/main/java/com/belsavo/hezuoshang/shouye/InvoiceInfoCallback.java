/*
 * Handles the HTTP replies of the invoice detail screen KaiPiaoInfoAty, with mode naming the
 * request being answered. Mode 0 stores the parsed detail in invoiceData and fills the screen: the
 * cover image, labels and buttons that depend on status, order number, amount, invoice type,
 * header, tax and bank fields, and the itemisation flag. Mode 1 stores the uploaded "preview"
 * value in cachedText and sends shop/returnInvoice with the id taken from invoiceData; a mode 2
 * instance receives that reply. Mode 2 shows the server message as a toast and, on success,
 * reloads the detail, which is answered again in mode 0. Mode 1 therefore needs an earlier mode 0
 * reply to have set invoiceData.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.bumptech.glide.Glide;
import dialog.LoadingDialog;
import app.http.RequestParams;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;
import app.image.ImageCropOption;
import app.http.HttpClient;
import app.http.HttpCallback;

import java.util.HashMap;

public final class InvoiceInfoCallback extends HttpCallback {

    public final int mode;
    public final KaiPiaoInfoAty activity;

    public InvoiceInfoCallback(KaiPiaoInfoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String paramString, Exception paramException) {
        // Refers to the same object as the field; it is passed to the mode 2 callback created in
        // mode 1.
        KaiPiaoInfoAty activity = this.activity;
        switch (mode) {
            case 0:
                if (paramException == null) {
                    HashMap map1 = AppUtils.parseJsonMap(paramString);
                    if (((String) map1.get("code")).equals("1")) {
                        // Kept on the activity so that the return request in mode 1 can later read
                        // its "id".
                        this.activity.invoiceData = AppUtils.parseJsonMap((String) map1.get("data"));
                        // Loads the "cover" URL with Glide, passes the request through
                        // CommonHelpers.diskCacheAll, then applies the crop and rounded-corner
                        // transforms before showing the image in iv.
                        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(this.activity.context).load((String) this.activity.invoiceData.get("cover"))).transform(new ImageCropOption(), new RoundedCornerTransform()).into(this.activity.iv);
                        // Status "1" means the invoice is still to be issued (待开票): tvFuzhi and
                        // tvHuichuan are shown, and tvChakan and tv111 are hidden. Any other
                        // status counts as completed.
                        if (((String) this.activity.invoiceData.get("status")).equals("1")) {
                            this.activity.tvStatus.setText("待开票");
                            this.activity.tvWenan.setText("买家已申请开票，请尽快处理");
                            this.activity.tvFuzhi.setVisibility(View.VISIBLE);
                            this.activity.tvHuichuan.setVisibility(View.VISIBLE);
                            this.activity.tvChakan.setVisibility(View.GONE);
                            this.activity.tv111.setVisibility(View.GONE);


                        } else {
                            // Completed (已完成) shows the invoicing time in place of the prompt and
                            // reverses the visibility of the four views.
                            this.activity.tvStatus.setText("已完成");
                            this.activity.tvWenan.setText(((String) this.activity.invoiceData.get("invoicing_time")));
                            this.activity.tvFuzhi.setVisibility(View.GONE);
                            this.activity.tvHuichuan.setVisibility(View.GONE);
                            this.activity.tv111.setVisibility(View.VISIBLE);
                            this.activity.tvChakan.setVisibility(View.VISIBLE);

                        }

                        AdapterHelpers.appendAndSet(new StringBuilder("订单编号："), ((String) this.activity.invoiceData.get("order_no")), this.activity.tvBianhao);
                        AdapterHelpers.appendAndSet(new StringBuilder("￥"), ((String) this.activity.invoiceData.get("final_price")), this.activity.tvJine);
                        // An invoice_type of "1" is shown as an ordinary electronic invoice. Any
                        // other value, including codes not listed here, is shown as a special
                        // electronic invoice.
                        if (((String) this.activity.invoiceData.get("invoice_type")).equals("1")) {
                            this.activity.tvLeixing.setText("普通发票-电子");
                        } else {
                            this.activity.tvLeixing.setText("专票-电子");
                        }

                        this.activity.tvTaitou.setText((String) this.activity.invoiceData.get("invoice_header"));
                        this.activity.tvShuihao.setText((String) this.activity.invoiceData.get("tax_id"));
                        this.activity.tvYinhang.setText(((String) this.activity.invoiceData.get("opening_bank")));
                        this.activity.tvZhanghao.setText(((String) this.activity.invoiceData.get("bank_account_number")));
                        this.activity.tvDizhi.setText(((String) this.activity.invoiceData.get("enterprise_address")));
                        this.activity.tvDianhua.setText(((String) this.activity.invoiceData.get("enterprise_phone")));
                        // An is_details of "1" shows 明细 (itemised); any other value shows 未明细.
                        if (((String) this.activity.invoiceData.get("is_details")).equals("1")) {
                            this.activity.tvMingxi.setText("明细");

                        } else {
                            this.activity.tvMingxi.setText("未明细");

                        }


                    }
                }
                break;
            case 1:
                // The loading dialog is dismissed before the error check, so it also closes when
                // the upload failed.
                LoadingDialog.dismiss();
                if (paramException == null) {
                    HashMap localHashMap = AppUtils.parseJsonMap(paramString);
                    if (((String) localHashMap.get("code")).equals("1")) {
                        this.activity.cachedText = (String) AppUtils.parseJsonMap((String) localHashMap.get("data")).get("preview");
                        RequestParams requestParams = new RequestParams();
                        RequestParams params = AdapterHelpers.putParam(requestParams, "token", this.activity.token);
                        params.put("invoice_image", this.activity.cachedText);
                        // Depends on invoiceData from a mode 0 reply; the id is passed exactly as
                        // it was stored in the map.
                        params.put("id", this.activity.invoiceData.get("id"));
                        InvoiceInfoCallback callback = new InvoiceInfoCallback(activity, 2);
                        HttpClient.request(this.activity.context, "shop/returnInvoice", requestParams, params, callback);
                    }
                }
                break;
            default:
                if (paramException == null) {
                    HashMap localHashMap = AppUtils.parseJsonMap(paramString);
                    CharSequence localCharSequence = (CharSequence) localHashMap.get("message");
                    if (((String) AdapterHelpers.showToastAndGet(this.activity.context, localCharSequence, android.widget.Toast.LENGTH_SHORT, localHashMap, "code")).equals("1")) {
                        // Fetching the detail again produces a mode 0 reply that redraws the
                        // status, the text and the button visibility.
                        this.activity.loadDetail();
                    }
                }
                break;
        }
    }
}
