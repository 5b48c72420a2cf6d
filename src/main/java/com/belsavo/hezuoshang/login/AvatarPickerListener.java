/*
 * Runs once HezuoshangRuzhuAty2 has been granted a permission, and starts one of two flows by
 * type. Type 0 opens a single-image gallery picker whose result goes to a RuzhuActionHandler of
 * type 3. Any other type opens DizhiAty with empty parameters, and the address it returns goes to
 * a RuzhuActionHandler of type 1. Both handlers receive this listener as their target and reach
 * the activity through its activity field.
 */
package com.belsavo.hezuoshang.login;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.util.AppUtils;
import app.util.PermissionResultCallback;
import app.params.ParamStore;

public final class AvatarPickerListener implements PermissionResultCallback {
    public final HezuoshangRuzhuAty2 activity;
    public final int type;

    public AvatarPickerListener(HezuoshangRuzhuAty2 aty2, int i) {
        this.type = i;
        this.activity = aty2;
    }

    @Override // app.util.PermissionResultCallback
    public final void onGranted() {
        switch (this.type) {
            case 0:
                PictureSelector.create(this.activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).isPreviewImage(true)
                        .isPreviewVideo(true).setImageEngine(AppUtils.requestCache).forResult(new RuzhuActionHandler(3, this));
                return;
            default:
                RuzhuActionHandler handler = new RuzhuActionHandler(1, this);
                ParamStore params = new ParamStore();
                this.activity.openActivity(DizhiAty.class, params, handler);
                return;
        }
    }
}
