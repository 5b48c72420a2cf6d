/*
 * Serves ZizhiAty as date listener and permission callback. A picked date at or after the current
 * instant appears in tvShijian as yyyy-MM-dd, and earlier dates are dropped. After permission is
 * granted, PictureSelector opens the image gallery with AppUtils.requestCache as the image engine
 * and hands the result to an AtyCallback tagged 17.
 */
package com.belsavo.hezuoshang.wode;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.belsavo.hezuoshang.view.DateSelectListener;
import app.util.AppUtils;
import app.util.PermissionResultCallback;

public final class ZizhiPickerListener implements DateSelectListener, PermissionResultCallback {
    public final ZizhiAty activity;

    public ZizhiPickerListener(ZizhiAty activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        Date now = new Date();
        // only dates from now on are accepted
        if (date.getTime() - now.getTime() >= 0L) {
            int defaultCode = ZizhiAty.defaultCode;
            ZizhiAty aty = activity;
            // SimpleDateFormat uses the device's default time zone, so the text shows the local
            // calendar day of the picked instant.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String text = format.format(date);
            aty.tvShijian.setText(text);
        }

    }

    @Override
    public void onGranted() {
        // setMaxSelectNum(1) limits the pick to a single image.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(AppUtils.requestCache).setMaxSelectNum(1).forResult(new AtyCallback(17, this));
    }
}
