/*
 * One callback class serves many screens. The kind number picks which branch of most methods runs
 * and what type owner is cast to. Owner may be an activity, a picker or listener holder, or
 * another AtyCallback, so nested callbacks reach their screen through owner.owner chains. In a
 * typical chain, onItemAction creates kind 10, whose onGranted opens the gallery with kind 9,
 * whose onResult adds the picked pictures. Paging kinds reset or advance page before reloading,
 * and kind 12 turns picked categories into a shop/addCategory request that NetResponseHandler kind
 * 11 handles.
 */
package com.belsavo.hezuoshang.wode;

import android.util.Log;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterMarker2;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.OnItemActionListener;
import com.belsavo.hezuoshang.login.DizhiAty;
import com.belsavo.hezuoshang.view.DateSelectListener;
import com.kongzue.baseframework.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import base.EventCallback;
import app.params.ParamCallback;
import app.params.ParamStore;
import dialog.LoadingDialog;
import listener.PrinterListener;
import paging.PageCallback;
import app.http.RequestParams;
import app.http.HttpClient;
import app.util.AppUtils;
import app.util.PermissionHelper;
import app.util.PermissionResultCallback;

public final class AtyCallback
		implements
			ParamCallback,
			PrinterListener,
			PageCallback,
			EventCallback,
			OnResultCallbackListener,
			PermissionResultCallback,
			OnItemActionListener,
			DateSelectListener,
			AdapterMarker2 {

	/**
	 * Each branch casts owner to a fixed type. If kind and owner don't match, the cast throws
	 * ClassCastException.
	 */
	public final int kind;
	/**
	 * This is either the screen itself or the AtyCallback that created this one. For the second
	 * case, branches go one or two levels down the owner chain.
	 */
	public final Object owner;

	public AtyCallback(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	/**
	 * Always casts owner to ShouZhiAty, whatever kind is. The month text is stored in both the
	 * label and the month field before loadDetail is started.
	 */
	@Override
	public void onDateSelected(Date date) {
		new Date();
		String month = new SimpleDateFormat("yyyy-MM").format(date);
		((ShouZhiAty) owner).tvShijian.setText(month);
		((ShouZhiAty) owner).month = month;
		((ShouZhiAty) owner).iv.setImageResource(R.mipmap.icon_shouqi);
		((ShouZhiAty) owner).loadDetail();
	}

	@Override
	public void onParamsReady(ParamStore params) {
		// Kind 0 fills a ChengshiAty from the address picker, kind 12 saves business categories on
		// JingyingAty, and any other kind copies the city and address into XinxiAty's data map.
		switch (kind) {
			case 0:
				{
					// openUploadPicker kind 3 creates the kind-0 instance with itself as owner, so
					// owner.owner is the ChengshiAty.
					ChengshiAty aty = (ChengshiAty) ((AtyCallback) owner).owner;
					aty.etChengshi
							.setText(params.getString("shi"));
					aty.province = params.getString("sheng");
					aty.city = params.getString("shi");
					aty.district = params.getString("qu");
					aty.address = params.getString("xiangxi");
					aty.longitude = params.getString("jingdu");
					aty.latitude = params.getString("weidu");
					aty.tvDizhi
							.setText(aty.address);
					break;
				}
			case 12:
				{
					// Replaces idList with the list from params. Every element is cast to Map in
					// the loop below.
					List list = (List) params.get("idList");
					((JingyingAty) owner).idList = list;
					Log.e(">>>> map=",
							list.toString());
					String idSreing = "";
					// Only entries holding id_3 count. Each id is added to items and appended to
					// name, which starts empty for each add. For example, ids 5 and 8 give 5,8.
					((JingyingAty) owner).name = "";
					for (int i = 0; i < ((JingyingAty) owner).idList.size(); i++) {
						if (((Map) ((JingyingAty) owner).idList.get(i))
								.containsKey("id_3")) {
							((JingyingAty) owner).items.add((String) ((Map) ((JingyingAty) owner).idList
																	.get(i))
																	.get("id_3"));
							// Only the last index is appended without a separator. If the last
							// entry has no id_3, the earlier entries leave a trailing comma.
							if (i == ((JingyingAty) owner).idList.size() - 1) {
								((JingyingAty) owner).name = ((JingyingAty) owner).name
										+ (String) ((Map) ((JingyingAty) owner).idList.get(i))
																	  .get("id_3");
								idSreing = idSreing
										+ (String) ((Map) ((JingyingAty) owner).idList.get(i))
																	 .get("name_3");
							} else {
								((JingyingAty) owner).name = ((JingyingAty) owner).name
										+ (String) ((Map) ((JingyingAty) owner).idList.get(i))
																	 .get("id_3")
										+ ",";
								idSreing = idSreing
										+ (String) ((Map) ((JingyingAty) owner).idList.get(i))
																	 .get("name_3")
										+ "/";
							}
						}
					}
					// Removes a trailing comma. For example, with ids 5 and 8 and a last entry
					// lacking id_3, the name is 5,8, before this step and 5,8 after it.
					if (((JingyingAty) owner).name.endsWith(",")) {
						((JingyingAty) owner).name = ((JingyingAty) owner).name
								.substring(0, ((JingyingAty) owner).name.length() - 1);
					}
					Log.e(">>>> idSreing=", ((JingyingAty) owner).name);

					// The token goes in through AdapterHelpers.putParam, and ids is added to the
					// object that call returns. Both objects are passed to the request.
					RequestParams requestParams = new RequestParams();
					RequestParams tokenParams = AdapterHelpers.putParam(requestParams, "token",
							((JingyingAty) owner).token);
					tokenParams.put("ids", ((JingyingAty) owner).name);
					// The response goes to NetResponseHandler kind 11 with this as target. It
					// reaches the JingyingAty through owner and reloads the categories when code
					// is 1.
					HttpClient.request(
						((JingyingAty) owner).context,
						"shop/addCategory",
						requestParams,
						tokenParams,
						new NetResponseHandler(11, this));

					break;
				}
			// The keys shi and xiangxi are the ones NetResponseHandler kind 8 puts in
			// ChengshiAty's result.
			default:
				((XinxiAty) owner).data.put("c_name",
						params.getString("shi"));
				((XinxiAty) owner).data.put("address",
						params.getString("xiangxi"));
				break;
		}
	}

	@Override
	public void onGranted() {
		// Kind 6 picks a single shop image for DianpuAty. Otherwise the owner is the kind-10
		// callback from onItemAction, and the FankuiAty is reached through it.
		switch (kind) {
			case 6:
				// The result callback is kind 5 with this as owner, so onResult finds the
				// DianpuAty at owner.owner.
				PictureSelector.create(((DianpuAty) owner))
						.openGallery(SelectMimeType.ofImage())
						.setImageEngine(AppUtils.requestCache)
						.setMaxSelectNum(1)
						.forResult(
								new AtyCallback(5, this));
				break;
			default:
				{
					// The gallery limit is the number of free slots. For example, maxImageCount 9
					// with 3 pictures already added allows 6 more.
					FankuiAty aty = (FankuiAty) ((AtyCallback) owner).owner;
					PictureSelector.create(aty)
							.openGallery(SelectMimeType.ofImage())
							.setImageEngine(AppUtils.requestCache)
							.setMaxSelectNum(
									aty.maxImageCount
											- aty.pictures.size())
							.forResult(
									new AtyCallback(9, this));
					break;
				}
		}
	}

	@Override
	public void onLoadMore() {
		// Adds one to page and then loads. The matching response handlers append rows for any page
		// other than 1.
		switch (kind) {
			case 2:
				((BaoZhengJinAty) owner).page = ((BaoZhengJinAty) owner).page + 1;
				((BaoZhengJinAty) owner).loadMarginDetail();
				break;
			case 4:
				((DaiRuZhangAty) owner).page = ((DaiRuZhangAty) owner).page + 1;
				((DaiRuZhangAty) owner).loadPendingList();
				break;
			default:
				((YaJinAty) owner).page = ((YaJinAty) owner).page + 1;
				((YaJinAty) owner).loadDetails();
				break;
		}
	}

	@Override
	public void openUploadPicker() {
		switch (kind) {
			// Kind 3 opens the address picker, whose result comes back through a kind-0
			// AtyCallback. Otherwise a single image is picked for the FarenPickerListener's
			// activity, and the result comes back through kind 7.
			case 3:
				((ChengshiAty) owner).openActivity(DizhiAty.class, new ParamStore(), new AtyCallback(0, this));
				break;
			default:
				PictureSelector.create(((FarenPickerListener) owner).activity)
						.openGallery(SelectMimeType.ofImage())
						.setImageEngine(AppUtils.requestCache)
						.setMaxSelectNum(1)
						.forResult(
								new AtyCallback(7, this));
				break;
		}
	}
	@Override
	public void onItemAction(int view, int position) {
		// view 0 asks for media permission, and on a grant the kind-10 callback opens the gallery.
		// view 1 removes the picture at position and notifies only that row. Any other value does
		// nothing.
		if (view == 0) {
			PermissionHelper.requestMediaPermissions(((FankuiAty) owner),
                    new AtyCallback(10, this));
		} else if (view == 1) {
			((FankuiAty) owner).pictures.remove(position);
			((FankuiAty) owner).imageAdapter.notifyItemRemoved(position);
		}
	}

	@Override
	public void onRefresh() {
		// Going back to page 1 makes the response handler replace the list instead of appending to
		// it.
		switch (kind) {
			case 2:
				((BaoZhengJinAty) owner).page = 1;
				((BaoZhengJinAty) owner).loadMarginDetail();
				break;
			case 4:
				((DaiRuZhangAty) owner).page = 1;
				((DaiRuZhangAty) owner).loadPendingList();
				break;
			default:
				((YaJinAty) owner).page = 1;
				((YaJinAty) owner).loadDetails();
				break;
		}
	}

	/**
	 * Cancelling the gallery changes nothing, so the existing pictures and fields stay as they
	 * were.
	 */
	@Override
	public void onCancel() {
	}

	@Override
	public void onResult(ArrayList arrayList) {
		switch (kind) {
			case 5:
				// An empty selection does nothing. Only the first file is uploaded, because this
				// picker was opened with a maximum of one.
				if (arrayList.size() > 0) {
					DianpuAty aty = (DianpuAty) ((AtyCallback) owner).owner;
					File file = new File(((LocalMedia) arrayList.get(0)).getRealPath());
					BaseActivity context = aty.context;
					// The loading dialog is shown before the upload is sent, and
					// DianpuResultCallback takes the response.
					LoadingDialog.show(context, "");
					HttpClient request = HttpClient.build(context, "upload/uploadImg");
					request.setFile(file);
					MediaType.parse("multipart/form-data");
					request.callback = new DianpuResultCallback(aty, 0);
					request.send();
				}
				break;
			case 7:
				// The kind-7 instance comes from openUploadPicker's default branch, so owner.owner
				// is the FarenPickerListener.
				FaRenAty.uploadImage(
					((FarenPickerListener) ((AtyCallback) owner).owner).activity, arrayList);
				break;
			case 9:
				{
					// the owner chain is permission callback -> item action callback -> FankuiAty
					FankuiAty aty = (FankuiAty) ((AtyCallback) ((AtyCallback) owner).owner).owner;
					// Flag 1 goes only to the first image, and only when the list was empty. For
					// example, picking 3 into an empty list gives flags 1, 0, 0, while picking 2
					// into a list of 2 gives 0, 0.
					for (int i = 0; i < arrayList.size(); i++) {
						Map map = new HashMap<>();
						map.put("url", "" + ((LocalMedia) arrayList.get(i)).getRealPath());
						if (aty.pictures.size() == 0) {
							if (i == 0) {
								map.put("flag", "1");
							} else {
								map.put("flag", "0");
							}
						} else {
							map.put("flag", "0");
						}

						aty.pictures.add(map);
					}
					// The adapter is pointed at the same pictures list before the full refresh.
					aty.imageAdapter.items = aty.pictures;
					aty.imageAdapter.notifyDataSetChanged();
					break;
				}
			default:
				if (arrayList.size() > 0) {
					// The default branch expects owner to be a ZizhiPickerListener.
					// SimpleLoginCallback takes the upload response.
					ZizhiAty aty = ((ZizhiPickerListener) owner).activity;
					File file = new File(((LocalMedia) arrayList.get(0)).getRealPath());
					BaseActivity context = aty.context;
					LoadingDialog.show(context, "");
					HttpClient request = HttpClient.build(context, "upload/uploadImg");
					request.setFile(file);
					MediaType.parse("multipart/form-data");
					request.callback = new SimpleLoginCallback(aty, 0);
					request.send();
				}
				break;
		}
	}

	/**
	 * Kind 13: a card picked in the bank card dialog becomes the withdrawal card on TiXianAty. The
	 * dialog rows use the card-list keys, so they are mapped to the keys showBankCard reads.
	 */
	public void onBankSelected(Map<String, String> card) {
		// Any key missing from the dialog row is stored as a null value in bankCard.
		HashMap<String, String> bankCard = new HashMap<>();
		bankCard.put("id", card.get("shop_bank_card_id"));
		bankCard.put("opening_bank", card.get("bank_name"));
		bankCard.put("card_number", card.get("card_account_all"));
		((TiXianAty) owner).showBankCard(bankCard);
	}

	/**
	 * Kind 13: the dialog's add button opens the bank card editor.
	 */
	public void onAddBankRequested() {
		// 与银行卡页的添加一样以 flag 1 打开，确认才会提交
		ParamStore paramStore = new ParamStore();
		paramStore.put("flag", "1");
		((TiXianAty) owner).openActivity(BianjiYinhangkaAty.class, paramStore);
	}

	/**
	 * Kind 13: closing the dialog keeps the card already shown.
	 */
	public void onDismiss() {
	}
}
