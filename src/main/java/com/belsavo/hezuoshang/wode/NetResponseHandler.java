/*
 * Handles JSON HTTP responses for many screens, and kind selects the target type and which fields
 * update it. Each branch does nothing when error is non-null, and acts only when the code field
 * compares equal to 1. Some branches first pass the server message and the map through
 * AdapterHelpers.showToastAndGet and compare its result. For paging kinds 1 and 6, the refresh and
 * load-more indicators are finished before the error check, so they stop even when the request
 * fails. The data field is itself a JSON string, so it is parsed a second time.
 */
package com.belsavo.hezuoshang.wode;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.login.LoginAty;
import com.belsavo.hezuoshang.view.DialogButtonClickListener;
import com.kongzue.baseframework.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.params.ParamStore;
import app.params.PrefsHelper;
import app.device.ActivityStack;
import app.device.ArFilter;
import app.http.HttpCallback;
import app.util.AppUtils;

public final class NetResponseHandler extends HttpCallback {

	/**
	 * This must match the type each branch casts target to. Kind 11 expects an AtyCallback whose
	 * owner is a JingyingAty.
	 */
	public final int kind;
	public final Object target;

	public NetResponseHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onResponse(String response, Exception error) {
		switch (kind) {
			case 0:
				// Fills DaiCangAty's warehouse name, shipping address, warehouse address and
				// distance labels.
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						Map map3 = AppUtils.parseJsonMap((String) map5.get("data"));
						((DaiCangAty) target).tvName.setText((String) map3.get("warehouse_name"));
						((DaiCangAty) target).tvFahuo.setText((String) map3.get("shop_address"));
						((DaiCangAty) target).tvCangku.setText((String) map3.get("warehouse_address"));
						((DaiCangAty) target).tvJuli.setText((String) map3.get("distance"));
					}
				}
				break;
			case 1:
				((DaiRuZhangAty) target).sma.finishRefresh();
				((DaiRuZhangAty) target).sma.finishLoadMore();
				if (error == null) {
					Map map = AppUtils.parseJsonMap(response);
					if (((String) map.get("code")).equals("1")) {
						Map map3 = AppUtils.parseJsonMap
								((String) map.get("data"));
						// The rows sit two levels down, in data inside data. Page 1 replaces the
						// list, even with null rows. Later pages append rows and skip a null list.
						List<Map<String, String>> rows = AppUtils.parseJsonMapList(
								(String) map3.get("data"));
						if (((DaiRuZhangAty) target).page == 1) {
							((DaiRuZhangAty) target).adapter.setNewData(rows);
						} else {
							if (rows != null) {
								((DaiRuZhangAty) target).adapter.addData(rows);
							}
						}
					}
				}
				break;
			case 2:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						Map map3 = AppUtils.parseJsonMap
								((String) map5.get("data"));
						((GuanyuAty) target).tvDizhi.setText((String) map3.get("company_address"));
						((GuanyuAty) target).tvGongzuori.setText((String) map3.get("working_hours"));
						((GuanyuAty) target).tvKefu.setText((String) map3.get("tel"));
					}
				}
				break;
			case 3:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					// The returned value decides success. On success the categories are reloaded.
					if (((String) AdapterHelpers.showToastAndGet(((JingyingAty.CategoryItemListener) target).activity.context, (CharSequence) map5
							.get("message"), 0, map5, "code"))
							.equals("1")) {
						((JingyingAty.CategoryItemListener) target).activity.loadCategories();
					}
				}
				break;
			case 4:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						Map map3 = AppUtils.parseJsonMap
								((String) map5.get("data"));
						// Expenses are shown with a ￥ prefix, so 35 becomes ￥35. The list replaces
						// the adapter data, and this branch does no paging.
						AdapterHelpers.appendAndSet(new StringBuilder("￥"),
								(String) map3
										.get("total_income"),
								((ShouZhiAty) target).tvShouruJine);
						((ShouZhiAty) target).tvZhichuJine.setText("￥" + (String) map3.get("expenses"));
						List<Map<String, String>> rows = AppUtils.parseJsonMapList(
								(String) map3
										.get("list"));
						((ShouZhiAty) target).adapter.setNewData(rows);
					}
				}
				break;
			case 5:
				if (error == null) {
					Map map4 = AppUtils.parseJsonMap(response);
					if (((String) map4.get("code")).equals("1")) {
						Map map3 = AppUtils.parseJsonMap
								((String) map4.get("data"));
						((WentiInfoAty) target).tvBiaoti.setText((String) map3.get("title"));
						((WentiInfoAty) target).webview.loadDataWithBaseURL(null, (String) map3.get("content"), "text/html", "utf-8", null);
					}
				}
				break;
			case 6:
				((YaJinAty) target).sma.finishRefresh();
				((YaJinAty) target).sma.finishLoadMore();
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						Map map3 = AppUtils.parseJsonMap
								((String) map5.get("data"));
						List<Map<String, String>> rows = AppUtils.parseJsonMapList(
								(String) map3.get("data"));
						// Drops rows whose deposit string is exactly 0, and treats a null list as
						// empty. Deposits 0, 100 and 0.00 keep 100 and 0.00, because the
						// comparison is on the string.
						List<Map<String, String>> nonZeroRows = new ArrayList<>();
						for (Map<String, String> row : rows != null ? rows : new ArrayList<Map<String, String>>()) {
							if (!((String) row.get("deposit")).equals("0")) {
								nonZeroRows.add(row);
							}
						}
						if (((YaJinAty) target).page == 1) {
							((YaJinAty) target).adapter.setNewData(nonZeroRows);
						} else {
							((YaJinAty) target).adapter.addData(nonZeroRows);
						}
					}
				}
				break;
			case 7:
				if (error == null) {
					Map map2 = AppUtils.parseJsonMap(response);
					if (((String) map2.get("code")).equals("1")) {
						List<Map<String, String>> rows = AppUtils.parseJsonMapList(
								(String) map2.get("data"));
						((YinHangKaAty) target).adapter.setNewData(rows);
						// The add label is hidden once at least one card exists. Nothing here
						// makes it visible again.
						if (rows != null && rows.size() > 0) {
							((YinHangKaAty) target).tvTianjia.setVisibility(View.INVISIBLE);
						}
					}
				}
				break;
			case 8:
				if (error == null) {
					Map map2 = AppUtils.parseJsonMap(response);
					if (((String) AdapterHelpers.showToastAndGet(((ChengshiAty) target).context, (CharSequence) map2
							.get("message"), 0, map2, "code"))
							.equals("1")) {
						AppUtils.parseJsonMap((String)
								map2.get("data"));
						// Returns the saved city under shi and the address under xiangxi, which
						// are the keys the AtyCallback default branch reads, and then closes the
						// screen.
						ParamStore paramStore = new ParamStore();
						paramStore.put("shi", ((ChengshiAty) target).city);
						paramStore.put("xiangxi", ((ChengshiAty) target).address);
						((ChengshiAty) target).setResponse(paramStore);
						((ChengshiAty) target).finish();
					}
				}
				break;
			case 9:
				if (error == null) {
					Map map2 = AppUtils.parseJsonMap(response);
					if (((String) AdapterHelpers.showToastAndGet(((FuZeRenAty) target).context, (CharSequence) map2
							.get("message"), 0, map2, "code"))
							.equals("1")) {
						((FuZeRenAty) target).finish();
					}
				}
				break;
			case 10:
				if (error == null) {
					Map map = AppUtils.parseJsonMap(response);
					if (((String) map.get("code")).equals("1")) {
						List<Map<String, String>> rows = AppUtils.parseJsonMapList(
								(String) map.get("data"));
						((JingyingAty) target).idList.clear();
						for (int i = 0; rows != null && i < rows.size(); i++) {
							String title = (String) ((Map)
									rows.get(i)).get("title");
							// Each title must have at least three parts separated by /, or
							// indexing throws. For example, A / B / C gives name_1 A, name_2 B and
							// name_3 C, and any further parts are ignored. idList is refilled
							// from empty on each load.
							String[] biao = title.split("/");
							Map map2 = new HashMap<>();
							map2.put("name_3", biao[2].trim());
							map2.put("name_2", biao[1].trim());
							map2.put("name_1", biao[0].trim());
							((JingyingAty) target).idList.add(map2);
						}
						((JingyingAty) target).adapter.setNewData(rows);
					}
				}
				break;
			case 11:
				if (error == null) {
					Map map4 = AppUtils.parseJsonMap(response);
					// The target is the kind-12 AtyCallback. Its owner is the JingyingAty that
					// reloads categories.
					if (((String) AdapterHelpers.showToastAndGet(((JingyingAty) ((AtyCallback) target).owner).context, (CharSequence) map4
							.get("message"), 0, map4, "code"))
							.equals("1")) {
						AppUtils.parseJsonMap
								((String) map4.get("data"));
						((JingyingAty) ((AtyCallback) target).owner).loadCategories();
					}
				}
				break;
			case 12:
				if (error == null) {
					Map map = AppUtils.parseJsonMap(response);
					if (((String) AdapterHelpers.showToastAndGet(((ShezhiDialogListener) target).activity.context, (CharSequence) map
							.get("message"), 0, map, "code"))
							.equals("1")) {
						// The stored token is cleared first, then every activity is finished, and
						// then LoginAty opens.
						PrefsHelper.getInstance().set(((ShezhiDialogListener) target).activity.context, "token", "token", "");
						ActivityStack.getInstance().finishAll();
						((ShezhiDialogListener) target).activity.openActivity(LoginAty.class);
					}
				}
				break;
			case 13:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						Map map4 = AppUtils.parseJsonMap
								((String) map5.get("data"));
						// An empty version shows nothing, not even a toast. A version that is not
						// an integer string makes parseInt throw NumberFormatException.
						String s2 = (String) map4.get("version");
						String s = (String) map4.get("is_compulsory");
						if (!AppUtils.isEmpty(s2)) {
							BaseActivity activity = (ShezhiAty) target;
							// versions above 26 are newer than this build
							if (Integer.parseInt(s2) > 26) {
								BaseActivity context = activity.context;
								// The confirm button gets an ArFilter built from the update data,
								// and the close button gets the is_compulsory string. Because the
								// dialog is not cancelable, back and outside taps do not close it.
								ArFilter updateAction = new ArFilter(9, this, map4);
								View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
								RelativeLayout guan = view.findViewById(R.id.guan);
								TextView tvQueren = view.findViewById(R.id.tv_queren);
								Dialog dialog = new Dialog(context, R.style.custom_dialog2);
								dialog.setContentView(view);
								dialog.setCancelable(false);
								dialog.show();
								guan.setOnClickListener(new DialogButtonClickListener(s, dialog, 5));
								tvQueren.setOnClickListener(new DialogButtonClickListener(updateAction, dialog, 6));
								Window window = dialog.getWindow();
								// If the dialog has a window, it is centered and sized to its
								// content.
								if (window != null) {
									window.setGravity(Gravity.CENTER);
									WindowManager.LayoutParams attributes = window.getAttributes();
									attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
									attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
									window.setAttributes(attributes);
								}
							} else {
								// This is shown when the version number is 26 or lower.
								Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
				break;
			case 14:
				if (error == null) {
					Map map4 = AppUtils.parseJsonMap(response);
					// A successful withdrawal closes TiXianAty.
					if (((String) AdapterHelpers.showToastAndGet(((TiXianAty) target).context, (CharSequence) map4
							.get("message"), 0, map4, "code"))
							.equals("1")) {
						AppUtils.parseJsonMap
								((String) map4.get("data"));
						((TiXianAty) target).finish();
					}
				}
				break;
			case 15:
				if (error == null) {
					Map map2 = AppUtils.parseJsonMap(response);
					if (((String) map2.get("code")).equals("1")) {
						// Replaces WentiAty's list with the data rows.
						List<Map<String, String>> rows = AppUtils.parseJsonMapList(
								(String) map2.get("data"));
						((WentiAty) target).adapter.setNewData(rows);
					}
				}
				break;
			case 16:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						// Only stores the contact map on WodeFgt. No view is updated here.
						HashMap map3 = AppUtils.parseJsonMap
								((String) map5.get("data"));
						((WodeFgt) target).contactInfo = map3;
					}
				}
				break;
			case 17:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) map5.get("code")).equals("1")) {
						// Replaces the whole data map. Values put into the old map, such as c_name
						// and address from AtyCallback, are lost when this load finishes later.
						HashMap map3 = AppUtils.parseJsonMap
								((String) map5.get("data"));
						((XinxiAty) target).data = map3;
					}
				}
				break;
			case 18:
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) AdapterHelpers.showToastAndGet(((XiugaiMimaAty) target).context, (CharSequence) map5
							.get("message"), 0, map5, "code"))
							.equals("1")) {
						AppUtils.parseJsonMap
								((String) map5.get("data"));
						((XiugaiMimaAty) target).finish();
					}
				}
				break;
			case 19:
				if (error == null) {
					Map map2 = AppUtils.parseJsonMap(response);
					// After a card is deleted, the bank card list is reloaded without any toast.
					if (((String) map2.get("code")).equals("1")) {
						AppUtils.parseJsonMap
								((String) map2.get("data"));
						((DeleteBankCardListener) target).activity.loadBankCards();
					}
				}
				break;
			default:
				// Any kind not listed closes YingYeAty on success.
				if (error == null) {
					Map map5 = AppUtils.parseJsonMap(response);
					if (((String) AdapterHelpers.showToastAndGet(((YingYeAty) target).context, (CharSequence) map5
							.get("message"), 0, map5, "code"))
							.equals("1")) {
						AppUtils.parseJsonMap
								((String) map5.get("data"));
						((YingYeAty) target).finish();
					}
				}
				break;
		}
	}
}
