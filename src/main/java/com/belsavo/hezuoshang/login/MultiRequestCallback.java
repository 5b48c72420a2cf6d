/*
 * Handles HTTP replies for three screens, with type choosing which activity the stored BaseAty is
 * cast to. Type 0 casts to DizhiAty and fills the address list. Type 1 casts to
 * HezuoshangRuzhuAty2 and shows an uploaded shop logo. Any other type casts to RuzhuLeimuAty and
 * builds the category tree. The caller must pass the activity that matches the type, or the cast
 * throws ClassCastException. Replies that arrive with an exception are ignored, apart from type 1
 * closing its loading dialog.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import com.belsavo.hezuoshang.base.BaseAty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dialog.LoadingDialog;
import app.http.HttpCallback;
import app.image.ImageCropOption;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

public final class MultiRequestCallback extends HttpCallback {
    public final int type;
    public final BaseAty activity;

    public MultiRequestCallback(BaseAty baseAty, int i) {
        this.type = i;
        this.activity = baseAty;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        BaseAty baseAty = this.activity;
        switch (this.type) {
            case 0:
                if (exc == null) {
                    HashMap jsonMap = AppUtils.parseJsonMap(str);
                    // Type 0 treats "status" equal to "0" as success, unlike the "code" equal to
                    // "1" check in the other two branches.
                    if (((String) jsonMap.get("status")).equals("0")) {
                        ArrayList strings = AppUtils.parseJsonMapList((String) jsonMap.get("data"));
                        DizhiAty dizhiAty = (DizhiAty) baseAty;
                        // An empty result hides the list. A non-empty result shows it and replaces
                        // the adapter's data.
                        if (strings.size() == 0) {
                            dizhiAty.recy.setVisibility(View.GONE);
                            return;
                        } else {
                            dizhiAty.recy.setVisibility(View.VISIBLE);
                            dizhiAty.addressAdapter.setNewData(strings);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                // The loading dialog is closed before the exception check, so it also closes when
                // the request fails.
                LoadingDialog.dismiss();
                if (exc == null) {
                    HashMap jsonMap = AppUtils.parseJsonMap(str);
                    if (((String) jsonMap.get("code")).equals("1")) {
                        HashMap jsonMap2 = AppUtils.parseJsonMap((String) jsonMap.get("data"));
                        HezuoshangRuzhuAty2 hezuoshangRuzhuAty2 = (HezuoshangRuzhuAty2) baseAty;
                        // The "preview" URL from the nested data is kept in shopLogo, then loaded
                        // into iv through Glide. The load uses CommonHelpers.diskCacheAll and is
                        // transformed by ImageCropOption followed by RoundedCornerTransform.
                        hezuoshangRuzhuAty2.shopLogo = (String) jsonMap2.get("preview");
                        androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(hezuoshangRuzhuAty2.context).load(hezuoshangRuzhuAty2.shopLogo)).transform(new ImageCropOption(), new RoundedCornerTransform()).into(hezuoshangRuzhuAty2.iv);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (exc == null) {
                    HashMap jsonMap = AppUtils.parseJsonMap(str);
                    if (((String) jsonMap.get("code")).equals("1")) {
                        RuzhuLeimuAty ruzhuLeimuAty = (RuzhuLeimuAty) baseAty;
                        // Each level's "children" value is a JSON string that is parsed into the
                        // next level's list. Every node starts with flag "2" and is changed to "1"
                        // when something selected lies under it.
                        ruzhuLeimuAty.categoryList = AppUtils.parseJsonMapList((String) jsonMap.get("data"));
                        if (ruzhuLeimuAty.categoryList.size() != 0) {
                            for (int i = 0; i < ruzhuLeimuAty.categoryList.size(); i++) {
                                Map map = (Map) ruzhuLeimuAty.categoryList.get(i);
                                map.put("flag", "2");
                                // subCategoryList and thirdCategoryList are overwritten on each
                                // pass, so after the loops they hold the lists of the last node
                                // visited.
                                ruzhuLeimuAty.subCategoryList = AppUtils.parseJsonMapList((String) map.get("children"));
                                for (int i2 = 0; i2 < ruzhuLeimuAty.subCategoryList.size(); i2++) {
                                    Map map2 = (Map) ruzhuLeimuAty.subCategoryList.get(i2);
                                    map2.put("flag", "2");
                                    ruzhuLeimuAty.thirdCategoryList = AppUtils.parseJsonMapList((String) map2.get("children"));
                                    for (int i3 = 0; i3 < ruzhuLeimuAty.thirdCategoryList.size(); i3++) {
                                        Map map3 = (Map) ruzhuLeimuAty.thirdCategoryList.get(i3);
                                        map3.put("flag", "2");
                                        for (int i4 = 0; i4 < ruzhuLeimuAty.selectedList.size(); i4++) {
                                            // A third-level node matches when a selectedList entry
                                            // has name_3 equal to its title and name_2 equal to
                                            // its parent's title. For example, an entry with
                                            // name_2 "A" and name_3 "B" marks node B under A, node
                                            // A, and A's top-level node.
                                            if (((String) ((Map) ruzhuLeimuAty.selectedList.get(i4)).get("name_3")).equals(map3.get("title")) && ((String) ((Map) ruzhuLeimuAty.selectedList.get(i4)).get("name_2")).equals(map2.get("title"))) {
                                                map3.put("flag", "1");
                                                map2.put("flag", "1");
                                                map.put("flag", "1");
                                                // The break stops at the first matching entry for
                                                // this third-level node, and the remaining nodes are
                                                // still checked.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The processed top-level list is appended to the adapter. It is not
                            // appended when the parsed list is empty.
                            ruzhuLeimuAty.leimuAdapter.addData(ruzhuLeimuAty.categoryList);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
