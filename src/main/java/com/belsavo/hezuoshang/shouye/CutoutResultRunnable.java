/*
 * Handles an Aliyun image segmentation reply for ChuangJianAty. It checks the status, then opens
 * KoutuXuanzeAty with the local original picture and the returned cutout URL, or shows the error
 * message. It shows a toast and starts an activity, so it has to run on the main thread.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.Toast;

import com.aliyun.imageseg20191230.models.SegmentCommonImageResponse;
import com.aliyun.tea.TeaModel;
import com.aliyun.teautil.Common;

import app.util.AppUtils;
import app.params.ParamStore;

import java.util.HashMap;

public final class CutoutResultRunnable implements Runnable {
    public final ChuangJianAty aty;
    public final SegmentCommonImageResponse response;

    public CutoutResultRunnable(ChuangJianAty aty, SegmentCommonImageResponse response) {
        this.aty = aty;
        this.response = response;
    }

    @Override
    public void run() {
        SegmentCommonImageResponse res = this.response;
        // The response model is converted to a map only to read statusCode and message.
        HashMap<String, Object> map = AppUtils.parseJsonMap(Common.toJSONString(TeaModel.buildMap(res)));
        // The cutout URL is read from the typed body directly, before the status check.
        String imageUrl = res.getBody().data.imageURL;
        if (((String) map.get("statusCode")).equals("200")) {
            // A status of 200 with an empty URL does nothing at all, with no toast and no new
            // screen.
            if (!AppUtils.isEmpty(imageUrl)) {
                ParamStore param = new ParamStore();
                param.put("yuantu", aty.localMainPath);
                param.put("baidi", imageUrl);
                // The local source path goes under "yuantu" and the cutout URL under "baidi". The
                // result comes back through MultiCallbackListener with code 1.
                aty.openActivity(KoutuXuanzeAty.class, param, new MultiCallbackListener(1, this));
            }
        } else {
            Toast.makeText(aty.context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
        }
    }

}
