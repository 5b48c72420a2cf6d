/*
 * Serves HezuoshangRuzhuAty3 as three kinds of callback. openUploadPicker requests the activity's
 * permissions, and once they are granted it runs openGallery2 on a new type 5 RuzhuActionHandler,
 * which opens the gallery. onDateSelected checks a picked date against the start of today and
 * writes it to tvShijian for type 0 or tvShijian1 otherwise. onResult sends the first picked image
 * straight to the activity's uploadImage.
 */
package com.belsavo.hezuoshang.login;

import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import listener.PrinterListener;
import com.belsavo.hezuoshang.view.DateSelectListener;

public final class RuzhuAty3PickerListener implements PrinterListener, OnResultCallbackListener, DateSelectListener {
    public final HezuoshangRuzhuAty3 activity;
    public final int type;

    public RuzhuAty3PickerListener(HezuoshangRuzhuAty3 aty3, int i) {
        this.type = i;
        this.activity = aty3;
    }

    @Override // listener.PrinterListener
    public void openUploadPicker() {
        HezuoshangRuzhuAty3 aty = this.activity;
        // The method reference is bound here, so the handler chain with this listener as its root
        // target exists before the permission result arrives.
        aty.requestPermission(aty.permissions, new RuzhuActionHandler(5, this)::openGallery2);
    }

    @Override // com.belsavo.hezuoshang.view.DateSelectListener
    public void onDateSelected(Date date) {
        switch (this.type) {
            case 0:
                // Start of today; earlier dates are rejected
                Calendar instance  = Calendar.getInstance();
                // 11, 12, 13 and 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                // the cutoff is local midnight.
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                // Today passes: a date at 00:00 today gives a difference of 0, which is not below
                // 0. Any time yesterday is rejected with a toast, and the text view keeps its old
                // value.
                if (date.getTime() - instance.getTime().getTime() < 0) {
                    Toast.makeText(this.activity.context, "请选择未来时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Shows a four-digit year and two-digit month and day joined by hyphens, with
                    // the time of day dropped.
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    this.activity.tvShijian.setText(time);
                }
                return;
            default:
                // Same midnight check as type 0, but the accepted date goes to tvShijian1.
                Calendar instance2 = Calendar.getInstance();
                instance2.set(11, 0);
                instance2.set(12, 0);
                instance2.set(13, 0);
                instance2.set(14, 0);
                if (date.getTime() - instance2.getTime().getTime() < 0) {
                    Toast.makeText(this.activity.context, "请选择未来时间", Toast.LENGTH_SHORT).show();
                } else {
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    this.activity.tvShijian1.setText(time);
                }
                return;
        }
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList arrayList) {
        // A cancelled or empty pick changes nothing, and only the first item is uploaded.
        if (arrayList.size() > 0) {
            this.activity.uploadImage(new File(((LocalMedia) arrayList.get(0)).getRealPath()));
        }
    }
}
