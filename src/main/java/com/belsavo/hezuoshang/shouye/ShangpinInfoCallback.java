/*
 * Handles the two network replies of the goods-detail screen ShangpinInfoAty. Mode 0 parses the
 * goods record and fills the text views, web view, main image and the spec, info and picture
 * adapters, then requests the unit list with a new mode-1 instance. Mode 1 finds the goods' unit
 * id in that list and shows its name. The requests run in sequence, and mode 1 relies on
 * activity.content having been set by mode 0.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import app.http.HttpCallback;
import app.image.ImageCropOption;
import app.http.HttpClient;
import app.http.RequestParams;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

public final class ShangpinInfoCallback extends HttpCallback {
    public final int mode;      // Mode flag to distinguish between branches
    public final ShangpinInfoAty activity;    // Host activity reference

    public ShangpinInfoCallback(ShangpinInfoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        switch (mode) {
            case 0:
                if (error == null) {
                HashMap<String, Object> responseMap = AppUtils.parseJsonMap(response);
                if (((String) responseMap.get("code")).equals("1")) {
                    // Parse goods data
                    activity.goodsData = AppUtils.parseJsonMap((String) responseMap.get("data"));
                    
                    activity.tvName.setText((CharSequence) activity.goodsData.get("title"));
                    activity.tvLeimu.setText("类目：" + (String) activity.goodsData.get("first_level_classification_name") + " / " + (String) activity.goodsData.get("secondary_classification_name") + " / " + (String) activity.goodsData.get("third_level_classification_name"));
                    activity.tvPinpai.setText("品牌：" + (String) activity.goodsData.get("brand_name"));
                    // unit holds a unit id. Mode 1 later compares it against each unit's id.
                    activity.content = (String) activity.goodsData.get("unit");
                    String danwei = (String) activity.goodsData.get("unit");
                    if (((String) activity.goodsData.get("is_deposit")).equals("1")) {
                        activity.tvYajin.setText("￥" + (String) activity.goodsData.get("deposit"));
                        activity.llYajin.setVisibility(View.VISIBLE);
                    } else {
                        activity.llYajin.setVisibility(View.GONE);
                    }
                    activity.webview.loadDataWithBaseURL(null, (String) activity.goodsData.get("introduction"), "text/html", "utf-8", null);
                    activity.tvYuanyin.setText("审核原因：" + (String) activity.goodsData.get("examine_note"));
                    activity.tvBianhao.setText((CharSequence) activity.goodsData.get("document_number"));
                    activity.tvShijian.setText((CharSequence) activity.goodsData.get("examine_time"));

                    // For type 2 or 4 the document number gets the 审核编号 label; other types keep
                    // the bare number set above.
                    String type = activity.getParamStore().getString("type");
                    if (type.equals("2") || type.equals("4")) {
                        activity.tvBianhao.setText("审核编号：" + (String) activity.goodsData.get("document_number"));
                    }

                    activity.updateStatusViews();
                    // describe is a JSON array string, parsed into maps for the info adapter.
                    ArrayList<HashMap<String, Object>> list = AppUtils.parseJsonMapList((String) activity.goodsData.get("describe"));
                    activity.xinxiAdapter.setNewData((ArrayList) list);

                    // Initialize image and video data
                    String[] imageUrls = ((String) activity.goodsData.get("cover")).split(",");
                    ArrayList<HashMap<String, Object>> imageDataList = new ArrayList<>();
                    for (int i = 0; i < imageUrls.length; i++) {
                        HashMap<String, Object> media = new HashMap<>();
                        media.put("pic", imageUrls[i]);
                        imageDataList.add(media);
                    }
                    
                    HashMap<String, Object> videoMedia = new HashMap<>();
                    videoMedia.put("pic", (String) activity.goodsData.get("video_url"));
                    imageDataList.add(videoMedia);
                    
                    activity.tupianAdapter.setNum(imageDataList.size());
                    activity.tupianAdapter.setNewData((ArrayList) imageDataList);
                    
                    if (imageUrls.length != 0) {
                        // The first cover URL has braces, square brackets, double quotes and
                        // backslashes stripped before loading, so ["a.jpg" loads as a.jpg.
                        androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(activity.context)
                            .load(imageUrls[0].replaceAll("[\\{\\}\\[\\]]", "").replaceAll("\"", "").replaceAll("\\\\", "")))
                            .transform(new ImageCropOption(), new RoundedCornerTransform())
                            .into(activity.iv);
                    }

                    // Detail images use the same comma split into maps keyed pic, with no extra
                    // video entry.
                    String[] detailImageUrls = ((String) activity.goodsData.get("introduction_pic")).split(",");
                    ArrayList<HashMap<String, Object>> detailImageList = new ArrayList<>();
                    for (int i = 0; i < detailImageUrls.length; i++) {
                        HashMap<String, Object> detailMedia = new HashMap<>();
                        detailMedia.put("pic", detailImageUrls[i]);
                        detailImageList.add(detailMedia);
                    }
                    activity.tipianAdapter.setNewData((ArrayList) detailImageList);

                    ArrayList<HashMap<String, Object>> guigeList = AppUtils.parseJsonMapList((String) activity.goodsData.get("sku"));
                    // The first spec is flagged "1" as selected and its name_price is shown as the
                    // minimum package spec; the rest get "0". With no specs, tvGuige keeps its
                    // earlier text.
                    for (int i = 0; i < guigeList.size(); i++) {
                        if (i == 0) {
                            guigeList.get(i).put("flag", "1");
                            activity.tvGuige.setText("最小包装规格：" + (String) guigeList.get(i).get("name_price"));
                        } else {
                            guigeList.get(i).put("flag", "0");
                        }
                    }
                    activity.guigeAdapter.setNewData((ArrayList) guigeList);

                    RequestParams params = new RequestParams();
                    RequestParams tokenParams = AdapterHelpers.putParam(params, "token", activity.token);
                    // Sent only after content is set above, so the mode-1 reply has a unit id to
                    // match.
                    HttpClient.request(activity.context, "shop/getUnit", params, tokenParams, new ShangpinInfoCallback(activity, 1));
                }
            }
                break;
            default:
                if (error == null) {
                HashMap<String, Object> responseMap = AppUtils.parseJsonMap(response);
                if (((String) responseMap.get("code")).equals("1")) {
                    // Get unit list
                    ArrayList<HashMap<String, Object>> unitList = AppUtils.parseJsonMapList((String) responseMap.get("data"));
                    // Compares each unit's id with content; if several match, the last match's
                    // name is shown, and if none match, tvDanwei keeps its earlier text.
                    for (int i = 0; i < unitList.size(); i++) {
                        if (((String) unitList.get(i).get("id")).equals(activity.content)) {
                            activity.tvDanwei.setText("最小包装单位：" + (String) unitList.get(i).get("name"));
                        }
                    }
                }
            }
                break;
        }
    }
}
