/*
 * Handles the callbacks of the goods-creation screen ChuangJianAty, writing each result straight
 * into that activity's public fields, views and adapters. One instance serves several callback
 * interfaces, and the mode given at construction picks the branch that shared methods such as
 * onSelected, onParamsReady and onPhotoAction run, so each instance must be built with the mode
 * matching the dialog or chooser it is attached to. Some branches go on to start more work: a
 * goods-data load, a shop/describe request or an image upload.
 */
package com.belsavo.hezuoshang.shouye;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.view.InputCallback;
import com.belsavo.hezuoshang.view.SelectionCallback;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.ArFilter;
import app.image.ImageCropOption;
import app.http.HttpClient;
import listener.PrinterListener;
import app.params.ParamCallback;
import app.params.ParamStore;
import app.http.RequestParams;
import app.util.PermissionHelper;
import app.util.RoundedCornerTransform;

public final class ChuangJianCallback implements SelectionCallback, ParamCallback, InputCallback, PrinterListener, OnResultCallbackListener {
    /**
     * Picks the branch in onSelected (0 versus any other), onParamsReady (1 versus any other) and
     * onPhotoAction (5 versus any other).
     */
    public final int mode;      // Mode flag to distinguish between branches
    public final ChuangJianAty activity;    // Host activity reference

    public ChuangJianCallback(ChuangJianAty activity, int mode) {
        this.mode = mode;
        
        this.activity = activity;
    }
    @Override
    public void openUploadPicker() {
            activity.showPickDialog(activity.pickOptions, new MultiCallbackListener(7, this));
        }

    @Override
        public void onSelected(String itemId, String itemValue) {
        switch(mode) {
            case 0:
            activity.etBiaoti.setText(itemValue);
                ChuangJianAty.loadGoodsData(activity, itemId);
                break;
            default:
                activity.brandId = itemId;
                activity.tvPinpai.setText(itemValue);
        }
        }

    @Override
        public void cancel() {
            int mode = this.mode;
        }

    @Override
        public void onParamsReady(ParamStore resultParamStore) {
        switch(mode) {
            case 1:
                activity.categoryMap = null;
                activity.categoryMap = (Map<String, Object>) resultParamStore.get("map");
                // The map must hold name1 to name3, shown joined as first/second/third level, and
                // id3, which is sent as class_id below.
                activity.tvLeimu.setText((String) activity.categoryMap.get("name1") + "/" + (String) activity.categoryMap.get("name2") + "/" + (String) activity.categoryMap.get("name3"));

            // Fetches the description fields for the chosen third-level category; the reply goes
            // to ResponseHandler with code 26.
            RequestParams params = new RequestParams();
                RequestParams tokenParams = AdapterHelpers.putParam(params, "token", activity.token);
                tokenParams.put("class_id", activity.categoryMap.get("id3"));
                HttpClient.request(activity.context, "shop/describe", params, tokenParams, new ResponseHandler(26, this));
            break;
        default:
                activity.guigeList = (List<Map<String, Object>>) resultParamStore.get("data");
                activity.goodsParams = (Map<String, Object>) resultParamStore.get("map");
                activity.guigeAdapter.setNewData(activity.guigeList);
                // The deposit row shows only when is_deposit is the string "1", as the amount
                // followed by its unit after a slash.
                if (activity.goodsParams != null) {
                    if(((String) activity.goodsParams.get("is_deposit")).equals("1")) {
                        activity.llYajin.setVisibility(View.VISIBLE);
                        activity.tvName.setText("[押金] ￥" + (String) activity.goodsParams.get("deposit") + "/" +(String) activity.goodsParams.get("yajin_danwei"));
                    } else {
                        activity.llYajin.setVisibility(View.GONE);
                    }
                }
        }
        }

        /**
         * i chooses the action on the image at ix: 0 requests media permissions to add one, 1
         * removes it and animates the removal, 2 previews its url. Mode 5 uses mainImages with
         * qitaAdapter and tags the request "1"; other modes use detailImages with xiangqAdapter
         * and tag "3".
         */
        public void onPhotoAction(int i, int ix) {
            switch(mode) {
            case 5:
                if (i == 0) {
                    PermissionHelper.requestMediaPermissions(activity, new ArFilter(7, activity, "1"));
                } else if (i == 1) {
                    activity.mainImages.remove(ix);
                    activity.qitaAdapter.notifyItemRemoved(ix);
                } else if (i == 2) {
                    activity.openMediaPreview("1", (String) ((Map) activity.mainImages.get(ix)).get("url"));
                }
                break;
            default:
                if (i == 0) {
                    PermissionHelper.requestMediaPermissions(activity, new ArFilter(7, activity, "3"));
                } else if (i == 1) {
                    activity.detailImages.remove(ix);
                    activity.xiangqAdapter.notifyItemRemoved(ix);
                } else if (i == 2) {
                    activity.openMediaPreview("1", (String) ((Map) activity.detailImages.get(ix)).get("url"));
                }
    }
        }

    @Override
        public void onInput(String content) {
        activity.ivChaZhu.setVisibility(View.VISIBLE);
                if (content.equals("1")) {
                    String imagePath = activity.localMainPath;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePath, options);
                    int width = options.outWidth;
                    int height = options.outHeight;

                    // 计算目标尺寸
                    float targetWidth = 200;
                    float targetHeight = 200;
                    // scale fits the image into a 200 by 200 box; for a 1000 by 800 image it is
                    // min(0.2, 0.25) = 0.2.
                    float scale = Math.min(targetWidth / width, targetHeight / height);

                    options.inJustDecodeBounds = false;
                    // The cast truncates, so 0.2 becomes 0, and BitmapFactory treats any sample
                    // size below 1 as 1, decoding at full size.
                    options.inSampleSize = (int) scale;
                    Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath, options);
                    // 构造派生图片的文件路径
                    File folder = new File(activity.getApplicationContext().getExternalFilesDir(null), "benxiong");
                    Log.e(">>> path=", activity.getApplicationContext().getExternalFilesDir(null) + "");
                    // The bitmap is saved only if the benxiong folder already exists or mkdir
                    // succeeds; otherwise the failure is just logged.
                    if (!folder.exists()) {
                        boolean mkdir = folder.mkdir();
                        if (mkdir) {
                            Log.e(">>>", "文件夹已成功创建");
                            // 文件夹创建成功
                            activity.saveCompressedBitmap(originalBitmap);
                        } else {
                            // 文件夹创建失败或已存在
                            Log.e(">>>", "文件夹创建失败或已存在");
                        }
                    } else {
                        activity.saveCompressedBitmap(originalBitmap);
                    }
                } else {
                    // Loads the main image into ivZhutu, cropped with rounded corners, then starts
                    // uploading it as the first image.
                    androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(activity.context)
                            .load(activity.localMainPath))
                            .transform(new ImageCropOption(), new RoundedCornerTransform())
                            .into(activity.ivZhutu);
                    ChuangJianAty.uploadFirstImage(activity);
                }
            }

    @Override
        public void onCancel() {
            int mode = this.mode;
        }

    @Override
        public void onResult(ArrayList result) {
        switch(mode) {
            default:
                ChuangJianAty.handleSelectedMedia(activity, result);
            }
        }
}
