/*
 * Handles the HTTP replies for the invoice list in KaiPiaoFgt, with mode naming the request that
 * is being answered. Mode 0 fills the list adapter from one page of results. Mode 1 takes the
 * "preview" value returned after an upload and sends a shop/returnInvoice request, whose reply
 * comes back through a mode 2 instance. Mode 2 shows the server message as a toast and, on
 * success, reloads the list from page one. The fragment's page, token, invoiceId and extraText
 * fields are the state shared with these requests.
 */
package com.belsavo.hezuoshang.shouye;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import dialog.LoadingDialog;
import app.http.RequestParams;
import app.util.AppUtils;
import app.http.HttpClient;
import app.http.HttpCallback;
import com.kongzue.baseframework.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class InvoiceCallback extends HttpCallback {

	public final int mode;
	public final KaiPiaoFgt fragment;

	public InvoiceCallback(KaiPiaoFgt fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(String paramString, Exception paramException) {
		switch (mode) {
			case 0:
				// The refresh and load-more indicators are stopped before the error check, so they
				// also end when the request failed.
				fragment.sma.finishRefresh();
				fragment.sma.finishLoadMore();
				if (paramException == null) {
					HashMap map = AppUtils.parseJsonMap(paramString);
					if (((String) map.get("code")).equals("1")) {
						HashMap map1 = AppUtils.parseJsonMap((String) map.get("data"));
						ArrayList localList = AppUtils.parseJsonMapList((String) map1.get("data"));
						// Page 1 replaces the adapter contents; later pages append, and a null
						// list is skipped.
						if (fragment.page == 1) {
							fragment.adapter.setNewData(localList);
						} else if (localList != null) {
							fragment.adapter.addData(localList);
						}
					}
				}
				break;
			case 1:
				LoadingDialog.dismiss();
				if (paramException == null) {
					HashMap localHashMap = AppUtils.parseJsonMap(paramString);
					if (((String) localHashMap.get("code")).equals("1")) {
						String str = (String) AppUtils.parseJsonMap((String) localHashMap.get("data")).get("preview");
						// Kept on the fragment, and the same value is sent as invoice_image in the
						// request below.
						fragment.extraText = str;
						BaseActivity baseActivity = fragment.activity;
						RequestParams requestParams = new RequestParams();
						RequestParams params = AdapterHelpers.putParam(requestParams, "token", fragment.token);
						params.put("invoice_image", fragment.extraText);
						params.put("id", fragment.invoiceId);
						// A mode 2 instance receives the reply to the return-invoice request.
						InvoiceCallback callback = new InvoiceCallback(fragment, 2);
						HttpClient.request(baseActivity, "shop/returnInvoice", requestParams, params, callback);
					}
				}
				break;
			default:
				if (paramException == null) {
					HashMap localHashMap = AppUtils.parseJsonMap(paramString);
					BaseActivity baseActivity = fragment.activity;
					CharSequence localCharSequence = (CharSequence) localHashMap.get("message");
					if (((String) AdapterHelpers.showToastAndGet(baseActivity, localCharSequence, android.widget.Toast.LENGTH_SHORT, localHashMap, "code")).equals("1")) {
						// Resetting page to 1 makes the reply to loadInvoices replace the list
						// instead of appending to it.
						fragment.page = 1;
						fragment.loadInvoices();
					}
				}
				break;
		}
	}
}
