/*
 * One callback class that serves several registration screens: the type code picks the behaviour,
 * and the target is cast to whatever that code expects. As a ParamCallback, type 0 takes a
 * category selection back into HezuoshangRuzhuAty. Any other type copies an address result into
 * HezuoshangRuzhuAty2 through an AvatarPickerListener target. As a picker-result listener, type 3
 * uploads the chosen image for HezuoshangRuzhuAty2, and other types hand the file to
 * HezuoshangRuzhuAty3.uploadImage through a nested handler. removeItem expects a RuzhuLeimuAty
 * target, so each caller must pair type and target as the branches cast them.
 */
package com.belsavo.hezuoshang.login;

import com.belsavo.hezuoshang.view.UnusedMarkerB;
import com.kongzue.baseframework.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dialog.LoadingDialog;
import app.http.HttpClient;
import okhttp3.MediaType;
import app.format.MessageBuilder;
import app.util.AppUtils;
import app.params.ParamCallback;
import app.params.ParamStore;

public final class RuzhuActionHandler implements ParamCallback, UnusedMarkerB, OnResultCallbackListener {
    public final int type;
    /**
     * The object the active branch casts to. A type paired with the wrong target fails with a
     * ClassCastException only when the callback fires.
     */
    public final Object target;

    /**
     * Walks selectedList and removes an entry whose "id_3" equals str. Adapter rows whose "id"
     * matches get "flag" set to "2" and are refreshed, and the count left in selectedList is then
     * shown.
     */
    public void removeItem(String str) {
        int i2 = 0;
        while (true) {
            RuzhuLeimuAty aty = (RuzhuLeimuAty) this.target;
            if (i2 < aty.selectedList.size()) {
                if (str.equals(((Map) aty.selectedList.get(i2)).get("id_3"))) {
                    aty.selectedList.remove(i2);
                    List rgetData = aty.leimu2Adapter.getData();
                    for (int i3 = 0; i3 < rgetData.size(); i3++) {
                        if (str.equals(((Map) rgetData.get(i3)).get("id"))) {
                            ((Map) rgetData.get(i3)).put("flag", "2");
                            aty.leimu2Adapter.notifyItemChanged(i3);
                        }
                    }
                }
                i2++;
            } else {
                // Runs once the index passes the list end. For example, three selected entries
                // with one match shows "2".
                aty.tvShuliang.setText(aty.selectedList.size() + "");
                return;
            }
        }
    }

    @Override // app.params.ParamCallback
    public void onParamsReady(ParamStore paramStore) {
        switch (this.type) {
            case 0:
                // Type 0: the "idList" result replaces categoryIdList, and categoryIds is built anew
                // from it. Each "id_3" is added to itemList and to categoryIds. Only the last id is
                // appended without the "," separator.
                List list = (List) paramStore.get("idList");
                HezuoshangRuzhuAty aty = (HezuoshangRuzhuAty) this.target;
                aty.categoryIdList = list;
                aty.categoryIds = "";
                for (int i = 0; i < aty.categoryIdList.size(); i++) {
                    // itemList is only appended to, while categoryIds is reset first. Repeated
                    // results therefore add ids to itemList again but rebuild categoryIds from
                    // scratch.
                    aty.itemList.add((String) ((Map) aty.categoryIdList.get(i)).get("id_3"));
                    if (i == aty.categoryIdList.size() - 1) {
                        aty.categoryIds += ((String) ((Map) aty.categoryIdList.get(i)).get("id_3"));
                    } else {
                        aty.categoryIds = MessageBuilder.appendAll(new StringBuilder().append(aty.categoryIds), ((String) ((Map) aty.categoryIdList.get(i)).get("id_3")), ",");
                    }
                }
                String summary = "";
                // The summary names only the first entry's three levels, followed by a second line
                // with the total count; three entries give "（共3个种类）". An empty list leaves
                // tvPinlei blank.
                if (aty.categoryIdList.size() > 0) {
                    summary = (((((summary + ((String) ((Map) aty.categoryIdList.get(0)).get("name_1")) + "/") + ((String) ((Map) aty.categoryIdList.get(0)).get("name_2") + "/")) + ((String) ((Map) aty.categoryIdList.get(0)).get("name_3"))) + "\n" + "（共" + aty.categoryIdList.size() + "个种类）"));
                }
                aty.tvPinlei.setText(summary);
                return;
            default:
                // Assumes the target is the AvatarPickerListener that opened DizhiAty. Each key
                // fills the field on the same line, and only the address is displayed.
                AvatarPickerListener listener = (AvatarPickerListener) this.target;
                ((HezuoshangRuzhuAty2) listener.activity).provinceName = paramStore.getString("sheng");
                ((HezuoshangRuzhuAty2) listener.activity).cityName = paramStore.getString("shi");
                ((HezuoshangRuzhuAty2) listener.activity).districtName = paramStore.getString("qu");
                ((HezuoshangRuzhuAty2 ) listener.activity).address =   paramStore.getString("xiangxi");
                ((HezuoshangRuzhuAty2) listener.activity).longitude =   paramStore.getString("jingdu");
                ((HezuoshangRuzhuAty2) listener.activity).latitude =    paramStore.getString("weidu");
                ((HezuoshangRuzhuAty2) listener.activity).tvDizhi.setText(((HezuoshangRuzhuAty2) listener.activity).address);
                return;
        }
    }

    @Override // com.belsavo.hezuoshang.view.UnusedMarkerB
    public void openGallery2() {
        RuzhuAty3PickerListener listener = (RuzhuAty3PickerListener) this.target;
        PictureSelector.create(listener.activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(AppUtils.requestCache)
                .setMaxSelectNum(1)
                .forResult(new RuzhuActionHandler(4, this));
    }

    public RuzhuActionHandler(int type, Object activity) {
        this.type = type;
        this.target = activity;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList arrayList) {
        switch (this.type) {
            case 3:
                // Only the first picked item is used, and an empty result does nothing. The file
                // is posted to "upload/uploadImg" behind a loading dialog. The reply goes to
                // MultiRequestCallback type 1 on HezuoshangRuzhuAty2.
                if (arrayList.size() > 0) {
                    HezuoshangRuzhuAty2 aty = ((AvatarPickerListener) this.target).activity;
                    File file = new File(((LocalMedia) arrayList.get(0)).getRealPath());
                    BaseActivity context = aty.context;
                    LoadingDialog.show(context, "");
                    HttpClient request = HttpClient.build(context, "upload/uploadImg");
                    request.setFile(file);
                    MediaType.parse("multipart/form-data");
                    request.callback = new MultiRequestCallback(aty, 1);
                    request.send();
                }
                return;
            default:
                if (arrayList.size() > 0) {
                    // Assumes a type 4 handler, whose target is the type 5 handler from
                    // openGallery2, whose own target is the RuzhuAty3PickerListener holding the
                    // activity.
                    File file = new File(((LocalMedia) arrayList.get(0)).getRealPath());
                    ((RuzhuAty3PickerListener) ((RuzhuActionHandler) this.target).target).activity.uploadImage(file);
                }
                return;
        }
    }
}
