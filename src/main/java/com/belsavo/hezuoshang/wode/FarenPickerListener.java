/*
 * Serves FaRenAty as date listener, picture result listener and dismiss listener. A date at or
 * after the current instant appears in tvShijian as yyyy-MM-dd, and earlier dates are ignored. On
 * dismiss it requests the activity's permissions, passing openUploadPicker of an AtyCallback
 * tagged 8 as the callback. A non-empty picture result goes to FaRenAty.uploadImage.
 */
package com.belsavo.hezuoshang.wode;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.belsavo.hezuoshang.view.DateSelectListener;
import ui.dismiss.DismissListener;

public final class FarenPickerListener implements DateSelectListener, OnResultCallbackListener, DismissListener {
    public final FaRenAty activity;

    public FarenPickerListener(FaRenAty activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDateSelected(Date date) {
        Date now = new Date();
        // only dates from now on are accepted
        if (date.getTime() - now.getTime() >= 0L) {
            int requestCode = FaRenAty.REQUEST_CODE;
            FaRenAty aty = this.activity;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String text = format.format(date);
            aty.tvShijian.setText(text);
        }

    }

    @Override
    public void onDismiss() {
        FaRenAty aty = this.activity;
        aty.requestPermission(aty.permissions, new AtyCallback(8, this)::openUploadPicker);
    }

    @Override
    public void onResult(ArrayList list) {
        // An empty result starts no upload.
        if (list.size() > 0) {
            FaRenAty.uploadImage(this.activity, list);
        }

    }
}
