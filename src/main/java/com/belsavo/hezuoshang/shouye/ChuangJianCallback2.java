/*
 * Turns server replies for the goods create and edit screen into state on a ChuangJianAty
 * instance: the unit and brand lookup lists, the full goods record being edited, results of main
 * image, video and detail image uploads, and save results. Mode 7 stores the brand list and, for
 * edit types 1 and 2, only then starts the goods load. As a result, mode 0 can resolve the goods'
 * brand id to a name; it also resolves unit ids through the unit list that mode 6 stores. Upload
 * modes build up counters and comma-joined URLs on the activity and close the shared LoadingDialog
 * when a batch is done. Save modes 4 and 5 post an event, return a modify flag and finish the
 * activity.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.RoundedCornerTransform;
import app.http.HttpCallback;
import dialog.LoadingDialog;
import events.EventHub;
import event.GoodsStatusEvent;
import event.GoodsModifiedEvent;
import app.params.ParamStore;
import app.image.ImageCropOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles every HTTP response for ChuangJianAty. The mode value picks which request the response
 * belongs to and which activity fields it fills. Each branch fills fields only when error is null and
 * the server code is "1".
 */
public final class ChuangJianCallback2 extends HttpCallback {
    /**
     * Chooses the branch in onResponse. It is fixed at construction, so each request needs its own
     * callback instance with its own mode.
     */
    public final int mode;
    /**
     * Every branch reads and writes this activity's public fields and views directly; nothing is
     * handed back through a return value.
     */
    public final ChuangJianAty aty;

    public ChuangJianCallback2(ChuangJianAty aty, int mode) {
        this.mode = mode;
        this.aty = aty;
    }

    @Override
    public void onResponse(String response, Exception error) {
        switch (mode) {
            case 0:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        // The goods record arrives as a JSON string nested under "data", so it is
                        // parsed a second time.
                        HashMap<String, Object> goods = AppUtils.parseJsonMap((String) map.get("data"));
                        aty.viewModel.title.setNow((String) goods.get("title"));
                        aty.brandId = (String) goods.get("brand_id");
                        // This is a linear scan with no break. brandName ends up with the name of
                        // the last brand whose id equals brand_id, and it is left unchanged when
                        // none matches.
                        for (int i = 0; i < aty.brandList.size(); i++) {
                            if (aty.brandList.get(i).get("id").equals(aty.brandId)) {
                                aty.viewModel.brandName.setNow((String) aty.brandList.get(i).get("name"));
                            }
                        }
                        // Shows the three category levels as one path; for example, one_name A,
                        // two_name B and three_name C give "A/B/C".
                        aty.viewModel.category.setNow(((String) goods.get("one_name")) + "/" + ((String) goods.get("two_name")) + "/" + ((String) goods.get("three_name")));
                        // The map is replaced, not merged. It keeps the three level ids under id1,
                        // id2 and id3 next to the displayed path.
                        aty.categoryMap = new HashMap<>();
                        aty.categoryMap.put("id1", (String) goods.get("o_c_id"));
                        aty.categoryMap.put("id2", (String) goods.get("t_c_id"));
                        aty.categoryMap.put("id3", (String) goods.get("th_c_id"));
                        // Each describe entry also gets its value under "name". For example,
                        // {value: X} becomes {value: X, name: X} before it goes to the view model.
                        ArrayList<Map<String, String>> describeList = AppUtils.parseJsonMapList((String) goods.get("describe"));
                        for (int i = 0; i < describeList.size(); i++) {
                            describeList.get(i).put("name", describeList.get(i).get("value"));
                        }
                        aty.viewModel.describe.setNow(describeList);
                        // goodsParams is rebuilt from scratch with the raw ids and flags; the unit
                        // names are added to it in the loop below.
                        aty.goodsParams = new HashMap<>();
                        aty.goodsParams.put("minimum_packaging", (String) goods.get("minimum_packaging"));
                        aty.goodsParams.put("unit", (String) goods.get("unit"));
                        aty.goodsParams.put("max_unit", (String) goods.get("max_unit"));
                        aty.goodsParams.put("is_deposit", (String) goods.get("is_deposit"));
                        aty.goodsParams.put("deposit", (String) goods.get("deposit"));
                        aty.goodsParams.put("deposit_unit", (String) goods.get("deposit_unit"));
                        // Holds the deposit unit's name for the deposit text further down. It
                        // stays "" when no unit id matches deposit_unit.
                        String danwei = "";
                        // One pass over the unit list resolves three ids to names: deposit_unit to
                        // yajin_danwei, unit to danwei1 and max_unit to danwei2. The same unit
                        // entry can match more than one of them.
                        for (int i = 0; i < aty.guigeValues.size(); i++) {
                            if (aty.guigeValues.get(i).get("id").equals(goods.get("deposit_unit"))) {
                                danwei = aty.guigeValues.get(i).get("name");
                                aty.goodsParams.put("yajin_danwei", aty.guigeValues.get(i).get("name"));
                            }
                            if (aty.guigeValues.get(i).get("id").equals(goods.get("unit"))) {
                                aty.goodsParams.put("danwei1", aty.guigeValues.get(i).get("name"));
                            }
                            if (aty.guigeValues.get(i).get("id").equals(goods.get("max_unit"))) {
                                Log.e(">>>> danei", aty.guigeValues.get(i).get("name"));
                                aty.goodsParams.put("danwei2", aty.guigeValues.get(i).get("name"));
                            }
                        }
                        // When is_deposit is "1", the deposit row is shown with price and unit
                        // name. For example, deposit "20" with a unit named N gives "[押金] ￥20/N";
                        // any other value hides the row.
                        if (((String) goods.get("is_deposit")).equals("1")) {
                            aty.llYajin.setVisibility(View.VISIBLE);
                            aty.tvName.setText("[押金] ￥" + ((String) goods.get("deposit")) + "/" + danwei);
                        } else {
                            aty.llYajin.setVisibility(View.GONE);
                        }

                        // SKU rows carry unit ids under "unit" and "units". The nested loop adds
                        // the matching names under "name" and "name1", so the adapter receives
                        // rows that already have both ids and names.
                        ArrayList<Map<String, String>> maps = AppUtils.parseJsonMapList((String) goods.get("sku"));
                        for (int i = 0; i < aty.guigeValues.size(); i++) {
                            for (int j = 0; j < maps.size(); j++) {
                                if (aty.guigeValues.get(i).get("id").equals(maps.get(j).get("unit"))) {
                                    maps.get(j).put("name", aty.guigeValues.get(i).get("name"));
                                }
                                if (aty.guigeValues.get(i).get("id").equals(maps.get(j).get("units"))) {
                                    maps.get(j).put("name1", aty.guigeValues.get(i).get("name"));
                                }
                            }
                        }
                        // The adapter shows the name-enriched SKU list, and guigeList keeps that
                        // same list for the activity.
                        aty.guigeAdapter.setNewData(maps);
                        aty.guigeList = maps;
                        aty.etMiaoshu.setText((CharSequence) goods.get("introduction"));
                        aty.etXiaoliang.setText((CharSequence) goods.get("customized_sales_volume"));
                        // The dialog closes once the fields are filled. The image and video
                        // loading below runs after it has closed.
                        LoadingDialog.dismiss();

                        String cover = (String) goods.get("cover");
                        Log.d("track cover", cover);
                        String picUrls = cover;
                        if (picUrls.endsWith(",")) {
                            picUrls = picUrls.substring(0, picUrls.length() - 1);
                        }
                        Log.d("track cover again", cover);
                        // Example: cover "a.jpg,b.png," first loses its trailing comma. Because
                        // cover contains commas, picUrls is then rebuilt from cover with every
                        // comma removed, giving "a.jpgb.png". The extension replacement turns this
                        // into "a.jpg,b.png,", and split yields ["a.jpg", "b.png"], since Java's
                        // split drops trailing empty strings.
                        if (cover.contains(",")) {
                            picUrls = cover.replace(",", "");
                        }
                        // Re-split the joined URLs after each image file extension
                        picUrls = picUrls.replace(".jpg", ".jpg,").replace(".jpeg", ".jpeg,").replace(".png", ".png,");
                        if (picUrls.contains(".jpg,,")) {
                            picUrls = picUrls.replace(".jpg,,", ".jpg,");
                        }
                        // The first URL becomes the main picture and any further URLs become the
                        // other images.
                        String[] split1 = picUrls.split(",");
                        if (split1.length != 0) {
                            aty.mainPicUrl = split1[0];
                            aty.ivChaZhu.setVisibility(View.VISIBLE);
                            // Loads the main picture through Glide with the crop transform applied
                            // before the rounded corner transform, and shows ivChaZhu.
                            androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(aty.context).load(aty.mainPicUrl))
                                    .transform(new ImageCropOption(), new RoundedCornerTransform()).into(aty.ivZhutu);
                            // Entries are appended to mainImages without clearing it. Index 0 is
                            // skipped because it is already the main picture, so each appended
                            // entry has flag "0".
                            for (int i = 0; i < split1.length; i++) {
                                if (i != 0) {
                                    HashMap<String, String> imageItem = new HashMap<>();
                                    if (aty.mainImages.size() == 0) {
                                        if (i == 0) {
                                            imageItem.put("flag", "1");
                                        } else {
                                            imageItem.put("flag", "0");
                                        }
                                    } else {
                                        imageItem.put("flag", "0");
                                    }
                                    imageItem.put("url", split1[i]);
                                    aty.mainImages.add(imageItem);
                                }
                            }
                            // The adapter is pointed at the mainImages list and redrawn.
                            aty.qitaAdapter.items = aty.mainImages;
                            aty.qitaAdapter.notifyDataSetChanged();
                        }
                        // A non-empty video_url shows ivCha and loads that URL through Glide with
                        // the same transforms into ivShipin; an empty one hides ivCha.
                        aty.videoUrl = (String) goods.get("video_url");
                        if (!aty.videoUrl.equals("")) {
                            aty.ivCha.setVisibility(View.VISIBLE);
                            androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(aty.context).load(aty.videoUrl))
                                    .transform(new ImageCropOption(), new RoundedCornerTransform()).into(aty.ivShipin);
                        } else {
                            aty.ivCha.setVisibility(View.GONE);
                        }
                        String xiangCPictures = (String) goods.get("introduction_pic");
                        // Detail pictures are split on commas and appended. The first new item
                        // gets flag "1" only when detailImages was empty before the loop; for
                        // example, an empty list and "p1,p2" give p1 flag "1" and p2 flag "0".
                        if (!xiangCPictures.equals("")) {
                            String[] split = xiangCPictures.split(",");
                            if (split.length != 0) {
                                for (int i = 0; i < split.length; i++) {
                                    HashMap<String, String> imageItem = new HashMap<>();
                                    if (aty.detailImages.size() == 0) {
                                        if (i == 0) {
                                            imageItem.put("flag", "1");
                                        } else {
                                            imageItem.put("flag", "0");
                                        }
                                    } else {
                                        imageItem.put("flag", "0");
                                    }
                                    imageItem.put("url", split[i]);
                                    aty.detailImages.add(imageItem);
                                }
                                aty.xiangqAdapter.items = aty.detailImages;
                                aty.xiangqAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // When the server reports failure, the dialog closes and the server's
                        // message is shown as a toast.
                        LoadingDialog.dismiss();
                        Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a transport error the dialog closes with no message.
                    LoadingDialog.dismiss();
                }
                break;
            // Mode 1 runs once per finished main-image upload. Each preview URL is appended with a
            // trailing comma in the order the responses arrive, e.g. two images give "u1,u2,". The
            // dialog closes once the count equals mainImages.size(), or when an upload fails.
            case 1:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        aty.mainUploadedCount++;
                        HashMap<String, Object> data = AppUtils.parseJsonMap((String) map.get("data"));
                        String url = (String) data.get("preview") + ",";
                        aty.mainUploadedUrls += url;
                        if (aty.mainUploadedCount == aty.mainImages.size()) {
                            LoadingDialog.dismiss();
                        }
                    } else {
                        LoadingDialog.dismiss();
                        Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            // Mode 2 handles the single video upload. Its preview URL replaces videoUrl,
            // overwriting any value loaded by mode 0, and the dialog closes on this one reply.
            case 2:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        aty.mainUploadedCount++;
                        HashMap<String, Object> data = AppUtils.parseJsonMap((String) map.get("data"));
                        aty.videoUrl = (String) data.get("preview");
                        LoadingDialog.dismiss();
                    } else {
                        LoadingDialog.dismiss();
                        Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            // Mode 3 counts detail uploads like mode 1, but the reply that brings the count to
            // detailImages.size() is appended without a comma. For example, three uploads give
            // "u1,u2,u3" in the order the replies arrive.
            case 3:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        aty.detailUploadedCount++;
                        HashMap<String, Object> data = AppUtils.parseJsonMap((String) map.get("data"));
                        String url = (String) data.get("preview");
                        if (aty.detailUploadedCount == aty.detailImages.size()) {
                            aty.detailUploadedUrls = aty.detailUploadedUrls + url;
                            LoadingDialog.dismiss();
                        } else {
                            aty.detailUploadedUrls += url + ",";
                        }
                    } else {
                        LoadingDialog.dismiss();
                        Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            // Mode 4 shows the server message and closes the dialog whatever the code is, and
            // closes it too when the request fails. Only on success does it post StatusEvent2(2)
            // and finish with modify = true.
            case 4:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    LoadingDialog.dismiss();
                    if (((String) map.get("code")).equals("1")) {
                        EventHub.getDefault().post(new GoodsStatusEvent(2));
                        AppUtils.parseJsonMap((String) map.get("data"));
                        ParamStore param = new ParamStore();
                        param.put("modify", true);
                        aty.setResponse(param);
                        aty.finish();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            // Mode 5 follows the same steps as mode 4 but posts a GoodsModifiedEvent, which
            // carries no value.
            case 5:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    LoadingDialog.dismiss();
                    if (((String) map.get("code")).equals("1")) {
                        EventHub.getDefault().post(new GoodsModifiedEvent());
                        ParamStore param = new ParamStore();
                        param.put("modify", true);
                        aty.setResponse(param);
                        aty.finish();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            // Mode 6 stores the unit list of id and name maps that mode 0 uses to name deposit,
            // SKU and packaging units. It neither touches the dialog nor shows a message when it
            // fails.
            case 6:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        aty.guigeValues = AppUtils.parseJsonMapList((String) map.get("data"));
                    }
                }
                break;
            // Mode 7 stores the brand list first and only then, for edit type "1" or "2", requests
            // the goods record by the id passed to the activity. This order ensures brandList is
            // set before mode 0 looks up brand_id. Other edit types stop here.
            case 7:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        aty.brandList = AppUtils.parseJsonMapList((String) map.get("data"));
                        if (aty.editType.equals("1") || aty.editType.equals("2")) {
                            ChuangJianAty.loadGoodsData(aty, aty.getParamStore().getString("id"));
                        }
                    }
                }
                break;
            // Any other mode handles a single image upload whose preview URL replaces mainPicUrl.
            // Here the dialog closes before the code is checked, so it closes on success and on
            // failure alike.
            default:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    LoadingDialog.dismiss();
                    if (((String) map.get("code")).equals("1")) {
                        HashMap<String, Object> data = AppUtils.parseJsonMap((String) map.get("data"));
                        aty.mainPicUrl = (String) data.get("preview");
                    } else {
                        Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoadingDialog.dismiss();
                }
                break;
        }
    }

}
