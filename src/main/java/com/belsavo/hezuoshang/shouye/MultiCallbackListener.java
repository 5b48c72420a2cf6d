/*
 * One class serves as many different callbacks: each instance holds an int type and an untyped
 * target, and each method casts the target to the object it serves. Its uses include date picks
 * for CaiwuAty and ManjianShezhiAty, unit picks for GaiJiaGeAty, list paging for several screens,
 * gallery permission and picker results, and a promotion-price input. Some flows chain instances:
 * a listener creates a new one whose target is itself, so later handlers walk back through target
 * fields to reach the screen. A type paired with the wrong target class fails at the cast at
 * runtime.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import callback.ViewCallback;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.OnItemActionListener;
import com.belsavo.hezuoshang.adapter.PhotoAdapter;
import com.belsavo.hezuoshang.view.DialogActionCallback;
import com.belsavo.hezuoshang.view.InputCallback;
import com.belsavo.hezuoshang.view.SelectionCallback;
import com.kongzue.baseframework.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.compat.TaskRunnable;
import dialog.LoadingDialog;
import app.http.HttpClient;
import com.bumptech.glide.request.BaseRequestOptions;
import app.image.ImageCropOption;
import paging.PageCallback;
import app.http.RequestParams;
import com.belsavo.hezuoshang.view.DateSelectListener;
import app.util.PermissionHelper;
import app.util.PermissionResultCallback;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;
import app.params.ParamCallback;
import app.params.ParamStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;

public final class MultiCallbackListener implements DateSelectListener, ParamCallback, SelectionCallback, OnResultCallbackListener, PermissionResultCallback, PageCallback, InputCallback, OnItemActionListener, DialogActionCallback, ViewCallback, TagFlowLayout.OnTagClickListener {
   /**
    * Selects the branch in the methods that switch on it; onConfirm, onSelected, onConfirmed,
    * onTagClick, onItemAction and onInput ignore it and cast target directly.
    */
   public final int type;
   /**
    * The screen, runnable or outer listener this instance serves; its class depends on type and on
    * which method is called.
    */
   public final Object target;

   public MultiCallbackListener(int type, Object target) {
      super();
      this.type = type;
      this.target = target;
   }

   /**
    * Opens DayinAty from the ShouyeFgt held in target, whatever the type.
    */
   @Override
   public void onConfirm() {
      ((ShouyeFgt)target).openActivity(DayinAty.class);
   }

   /**
    * Type 0 treats the pick as a month for CaiwuAty; any other type treats it as a day in
    * ManjianShezhiAty's start-end range.
    */
   @Override
   public void onDateSelected(Date date) {
      switch (this.type) {
         case 0: {
            new Date();
            CaiwuAty aty = (CaiwuAty)target;
            // currentMonth is set before loadData so the reload asks for the picked month; the
            // label shows the same yyyy-MM text followed by a fixed suffix.
            String month = new SimpleDateFormat("yyyy-MM").format(date);
            aty.tvShijian.setText(month + "\u8d26\u5355");
            aty.currentMonth = month;
            aty.iv.setImageResource(R.mipmap.icon_shouqi);
            aty.loadData();
            break;
         }
         default: {
            new Date();
            ManjianShezhiAty aty = (ManjianShezhiAty)target;
            String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
            // the first pick sets the start time, the second one the end time
            if (aty.pickIndex == 2) {
               aty.endTime = day;
            } else {
               aty.startTime = day;
            }
            TextView tvShijian = aty.tvShijian;
            // The label is rebuilt from both fields on every pick, so after a start pick it still
            // shows the previous endTime until the end pick replaces it.
            AdapterHelpers.appendAndSet(new StringBuilder().append(aty.startTime).append(" - "), aty.endTime, tvShijian);
            aty.iv.setImageResource(R.mipmap.icon_shouqi);
            // The counter goes up after the label is written. Only the pick that moves pickIndex
            // to 2 opens the end-time picker. Trace: a start pick made with pickIndex 1 chains
            // straight into choosing the end, and that end pick leaves pickIndex at 3 with no
            // further dialog.
            if (++aty.pickIndex == 2) {
               aty.showDatePicker("\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            }
         }
      }
   }

   /**
    * The picked id goes into the unit field that matches aty.selectType, and its text into the
    * paired view; a selectType outside "1" to "5" changes nothing, and a null selectType throws on
    * equals.
    */
   @Override
   public void onSelected(String id, String text) {
      GaiJiaGeAty aty = (GaiJiaGeAty)target;
      if (aty.selectType.equals("1")) {
         aty.tvJin.setText(text);
         aty.minimumPackagingUnit = id;
      } else if (aty.selectType.equals("2")) {
         aty.tvKuang.setText(text);
         aty.maxUnit = id;
      } else if (aty.selectType.equals("3")) {
         aty.tvKuang1.setText(text);
         aty.depositUnit = id;
      } else if (aty.selectType.equals("4")) {
         aty.tvKuang2.setText(text);
         aty.unit = id;
         // Only a unit change recomputes the unit price; it passes the label just written to
         // tvKuang2, so the calculation sees the new unit.
         GaiJiaGeAty.updateUnitPrice(aty, aty.etJiage, aty.etGuige, aty.etDanjia, aty.tvDanjiaUnit, aty.tvKuang2.getText().toString());
      } else if (aty.selectType.equals("5")) {
         aty.tvKuang3.setText(text);
         aty.units = id;
         // The price tip is rebuilt with the new label placed between two fixed strings.
         aty.tvPriceTip.setText("* \u5f53\u524d\u4ef7\u683c\u4e3a\u6bcf" + aty.tvKuang3.getText().toString() + "\u7684\u6574\u4f53\u4ef7\u683c");
      }
   }

   /**
    * No-op: the unit fields keep their previous values.
    */
   @Override
   public void cancel() {
   }

   /**
    * Type 1 shows a processed image on ChuangJianAty through a CutoutResultRunnable. Type 3 only
    * warns GuanliFgt when the params report a change. Any other type updates ShangpinInfoAty.
    */
   @Override
   public void onParamsReady(ParamStore params) {
      switch (this.type) {
         case 1: {
            String img = params.getString("img");
            String flag = params.getString("flag");
            CutoutResultRunnable handler = (CutoutResultRunnable)target;
            // The Glide request for img goes through diskCacheAll and is then transformed by an
            // ImageCropOption and a RoundedCornerTransform before it is loaded into ivZhutu.
            BaseRequestOptions options = androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(handler.aty.context).load(img));
            ImageCropOption crop = new ImageCropOption();
            ChuangJianAty aty = handler.aty;
            ((com.bumptech.glide.RequestBuilder)options.transform(crop, new RoundedCornerTransform())).into(aty.ivZhutu);
            // With flag "1" the image goes to uploadFirstImage; any other flag starts a
            // TaskRunnable on a new thread, built with this listener, the image and the value 9.
            if (flag.equals("1")) {
               ChuangJianAty.uploadFirstImage(aty);
            } else {
               TaskRunnable task = new TaskRunnable(this, img, 9, false);
               new Thread(task).start();
            }
            break;
         }
         case 3:
            // For type 3 a modification only shows a toast on GuanliFgt's activity; nothing is
            // reloaded here.
            if (params.isModify()) {
               Toast.makeText(((GuanliFgt)target).activity, "\u8bf7\u5237\u65b0\u6570\u636e", Toast.LENGTH_SHORT).show();
            }
            break;
         default: {
            // A modification marks ShangpinInfoAty as modified with status "2" and reloads its
            // goods; no modification only clears the flag.
            boolean success = params.isModify();
            ShangpinInfoAty aty = (ShangpinInfoAty)target;
            if (success) {
               aty.modified = true;
               aty.status = "2";
               aty.loadGoodsData();
            } else {
               aty.modified = false;
            }
         }
      }
   }

   /**
    * Opens the gallery once permission is granted. The picker result goes to a new instance whose
    * target is this one, which is how onResult later finds the screen: type 5 leads to 4, type 16
    * to 15, and other types to 23.
    */
   @Override
   public void onGranted() {
      switch (this.type) {
         case 5:
            PictureSelector.create((FragmentActivity)((KaiPiaoFgt)target).requireActivity())
                  .openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).setImageEngine(AppUtils.requestCache)
                  .forResult(new MultiCallbackListener(4, this));
            break;
         case 16:
            PictureSelector.create((KaiPiaoInfoAty)target).openGallery(SelectMimeType.ofImage())
                  .setImageEngine(AppUtils.requestCache).setMaxSelectNum(1).forResult(new MultiCallbackListener(15, this));
            break;
         default: {
            MultiCallbackListener outer = (MultiCallbackListener)target;
            // Here target is the listener that ran onItemAction, and its own target is ShenSuAty.
            // The selection limit is the room left below maxPicCount: for example, 9 with 3
            // pictures already held allows 6 more.
            PictureSelectionModel model = PictureSelector.create((ShenSuAty)outer.target).openGallery(SelectMimeType.ofImage());
            ShenSuAty aty = (ShenSuAty)outer.target;
            model.setMaxSelectNum(aty.maxPicCount - aty.picList.size()).setImageEngine(AppUtils.requestCache)
                  .forResult(new MultiCallbackListener(23, this));
         }
      }
   }

   /**
    * Each branch adds one to its owner's page before reloading, so the loader reads the next page
    * number. The default branch serves every type not listed, even though it is written before the
    * numbered cases.
    */
   @Override
   public void onLoadMore() {
      switch (this.type) {
         case 8:
            ((CuxiaoFgt)target).page++;
            ((CuxiaoFgt)target).loadPromotionRecords();
            break;
         default:
            ((SousuoResultAty)target).page++;
            ((SousuoResultAty)target).loadGoodsList();
            break;
         case 10:
            ((DingdanFgt)target).page++;
            ((DingdanFgt)target).loadOrders();
            break;
         case 12:
            ((GaijiageFgt)target).page++;
            ((GaijiageFgt)target).loadData();
            break;
         case 13:
            ((GuanliFgt)target).page++;
            Log.d("guanli-order", "onLoadMore: ");
            ((GuanliFgt)target).loadData();
            break;
         case 14:
            ((KaiPiaoFgt)target).page++;
            ((KaiPiaoFgt)target).loadInvoices();
            break;
         case 17:
            ((KuCunFgt)target).page++;
            ((KuCunFgt)target).loadList();
            break;
         case 18:
            ((ManjianFgt)target).page++;
            ((ManjianFgt)target).loadList();
            break;
         case 19:
            ((QiandaoFgt)target).page++;
            ((QiandaoFgt)target).loadSignList();
            break;
         case 21:
            ((ReBangAty)target).page++;
            ((ReBangAty)target).loadData();
            break;
         case 26:
            ((ShouhouFgt)target).page++;
            ((ShouhouFgt)target).loadData();
      }
   }

   /**
    * Calls confirmCreate on the ChuangJianAty held by the ChuangJianCallback in target.
    */
   @Override
   public void onConfirmed() {
      ChuangJianAty aty = ((ChuangJianCallback)target).activity;
      aty.confirmCreate();
   }

   @Override
   public boolean onTagClick(View view, int position, FlowLayout parent) {
      // Type 28: a tapped history tag on SousuoAty is searched as if it had been typed.
      SousuoAty aty = (SousuoAty)target;
      // The tag position indexes searchHistory directly, so the tags must appear in the same order
      // as that list.
      aty.etSousuo.setText((String) aty.searchHistory.get(position));
      // The search starts by passing the tv_sousuo view to onClick, so it takes the same path as
      // tapping that button; returning true marks the tag tap as handled.
      aty.onClick(aty.findViewById(R.id.tv_sousuo));
      return true;
   }

   /**
    * Action 0 requests media permissions; once they are granted, the type-24 instance's onGranted
    * opens the gallery. Action 1 removes the picture at position. Any other action does nothing.
    */
   @Override
   public void onItemAction(int action, int position) {
      ShenSuAty aty = (ShenSuAty) this.target;
      if (action == 0) {
         PermissionHelper.requestMediaPermissions(aty, new MultiCallbackListener(24, this));
      } else if (action == 1) {
         // Removal shifts later pictures down; notifyItemRemoved keeps picAdapter in step, since
         // onResult points its items at this same list.
         aty.picList.remove(position);
         aty.picAdapter.notifyItemRemoved(position);
      }
   }

   /**
    * Sends the entered price to shop/changePromotionPrice with the token and the id from the
    * activity's ParamStore; the response goes to a CuxiaoCallback built with type 0 and this
    * listener.
    */
   @Override
   public void onInput(String price) {
      QuanbuCuxiaoInfoAty aty = (QuanbuCuxiaoInfoAty)target;
      BaseActivity context = aty.context;
      RequestParams params = new RequestParams();
      RequestParams tokenParams = AdapterHelpers.putParam(params, "token", aty.token);
      tokenParams.put("id", aty.getParamStore().getString("id"));
      tokenParams.put("promotion_price", price);
      HttpClient.request(context, "shop/changePromotionPrice", params, tokenParams, new CuxiaoCallback(0, this));
   }

   /**
    * Uses the same type-to-screen mapping as onLoadMore, but resets page to 1 before reloading, so
    * the list starts again from the first page.
    */
   @Override
   public void onRefresh() {
      switch (this.type) {
         case 8:
            ((CuxiaoFgt)target).page = 1;
            ((CuxiaoFgt)target).loadPromotionRecords();
            break;
         default:
            ((SousuoResultAty)target).page = 1;
            ((SousuoResultAty)target).loadGoodsList();
            break;
         case 10:
            ((DingdanFgt)target).page = 1;
            ((DingdanFgt)target).loadOrders();
            break;
         case 12:
            ((GaijiageFgt)target).page = 1;
            ((GaijiageFgt)target).loadData();
            break;
         case 13:
            ((GuanliFgt)target).page = 1;
            Log.d("guanli-order", "onRefresh: ");
            ((GuanliFgt)target).loadData();
            break;
         case 14:
            ((KaiPiaoFgt)target).page = 1;
            ((KaiPiaoFgt)target).loadInvoices();
            break;
         case 17:
            ((KuCunFgt)target).page = 1;
            ((KuCunFgt)target).loadList();
            break;
         case 18:
            ((ManjianFgt)target).page = 1;
            ((ManjianFgt)target).loadList();
            break;
         case 19:
            ((QiandaoFgt)target).page = 1;
            ((QiandaoFgt)target).loadSignList();
            break;
         case 21:
            ((ReBangAty)target).page = 1;
            ((ReBangAty)target).loadData();
            break;
         case 26:
            ((ShouhouFgt)target).page = 1;
            ((ShouhouFgt)target).loadData();
      }
   }

   @Override
   public void onCancel() {
   }

   /**
    * Types 4 and 15 upload the first picked file for an invoice screen; any other type appends
    * every pick to ShenSuAty's picture list.
    */
   @Override
   public void onResult(ArrayList list) {
      int i = 0;
      switch (this.type) {
         case 4:
            if (list.size() > 0) {
               // target is the type-5 listener from onGranted, and its own target is the fragment;
               // an empty result skips the upload entirely.
               KaiPiaoFgt fgt = (KaiPiaoFgt)((MultiCallbackListener)target).target;
               File file = new File(((LocalMedia)list.get(0)).getRealPath());
               BaseActivity context = fgt.activity;
               LoadingDialog.show(context, "");
               HttpClient client = HttpClient.build(fgt.activity, "upload/uploadImg");
               client.setFile(file);
               MediaType.parse("multipart/form-data");
               // The loading dialog shown above stays up while the request runs; the response goes
               // to an InvoiceCallback built with the fragment and 1.
               client.callback = new InvoiceCallback(fgt, 1);
               client.send();
            }
            break;
         case 15:
            if (list.size() > 0) {
               KaiPiaoInfoAty aty = (KaiPiaoInfoAty)((MultiCallbackListener)target).target;
               File file = new File(((LocalMedia)list.get(0)).getRealPath());
               BaseActivity context = aty.context;
               LoadingDialog.show(context, "");
               HttpClient client = HttpClient.build(context, "upload/uploadImg");
               client.setFile(file);
               MediaType.parse("multipart/form-data");
               // Same upload flow as type 4, but for KaiPiaoInfoAty, which is reached through the
               // type-16 listener; the response goes to InvoiceInfoCallback.
               client.callback = new InvoiceInfoCallback(aty, 1);
               client.send();
            }
            break;
         default: {
            // Three hops: this type-23 listener's target is the type-24 permission listener, whose
            // target is the listener that ran onItemAction, whose target is ShenSuAty.
            ShenSuAty aty = (ShenSuAty)((MultiCallbackListener)((MultiCallbackListener)target).target).target;
            ArrayList picList;
            while (true) {
               int size = list.size();
               picList = aty.picList;
               if (i >= size) {
                  break;
               }
               HashMap map = new HashMap<>();
               map.put("url", "" + ((LocalMedia)list.get(i)).getRealPath());
               // only the first picture of an empty list is flagged
               if (picList.size() == 0) {
                  if (i == 0) {
                     map.put("flag", "1");
                  } else {
                     map.put("flag", "0");
                  }
               } else {
                  map.put("flag", "0");
               }
               // picList.size() is read again after each add, so with an empty list and three
               // picks the flags come out "1", "0", "0"; when pictures are already present, every
               // new entry gets "0".
               picList.add(map);
               i++;
            }
            PhotoAdapter adapter = aty.picAdapter;
            // The adapter is pointed at the same list object before notifyDataSetChanged, so the
            // whole grid redraws with the appended pictures.
            adapter.items = picList;
            adapter.notifyDataSetChanged();
         }
      }
   }
}
