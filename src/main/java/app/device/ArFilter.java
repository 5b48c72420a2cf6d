/*
 * The behaviour of each instance depends on kind. Kind 1 is a thread-safe FIFO of pending posts.
 * Kind 7 is a permission callback that opens the image picker with the number of free picture
 * slots. Kind 8 is a confirm callback that shows the goods list, and kind 9 starts an APK
 * download. host and extra are cast to whatever type each kind expects. tiltRatio stands apart and
 * reads only its arguments.
 */
package app.device;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;

import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.ChuangJianCallback;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.belsavo.hezuoshang.view.ConfirmCallback;
import com.belsavo.hezuoshang.wode.NetResponseHandler;
import com.belsavo.hezuoshang.wode.ShezhiAty;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.event.PendingPost;
import app.util.AppUtils;
import app.util.PermissionResultCallback;
import download.DownloadHelper;

/**
 * Small action holder whose job is picked by kind:
 * 1 - a queue of pending event posts ({@link #enqueue}, {@link #pollPendingPost});
 * 7 - after the media permissions are granted, opens the image picker for ChuangJianAty
 * (tag "0" main picture, "1" other main pictures, "3" detail pictures);
 * 8 - confirm of the "goods without specification" notice on GuanliAty: lists those goods;
 * 9 - the update dialog's confirm button on ShezhiAty: downloads the new APK.
 */
public final class ArFilter implements PermissionResultCallback, ConfirmCallback {
    /**
     * Fixed per instance; it decides which of the methods are meaningful.
     */
    public final int kind;
    public final Object host;
    public final Object extra;
    /**
     * head and tail are either both null or both set. enqueue and pollPendingPost keep this true
     * under the object's monitor.
     */
    public PendingPost head;
    public PendingPost tail;
    /** kind 5 (crop request): the Intent that opens the crop screen and its options Bundle. */
    public Object primary;
    public Object secondary;
    /** kind 19 (activity recognition): per-axis band limits used by tiltRatio. */
    public double[] bandMin;
    public double[] bandMax;
    /** Dead-reckoning filter: the lock (a byte[]) guarding worker, the WorkerThread it runs on. */
    public Object lock = new byte[0];
    public Object worker;

    public ArFilter(int kind, boolean ignored) {
        this.kind = kind;
        this.host = null;
        this.extra = null;
    }

    public ArFilter(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    public synchronized void enqueue(PendingPost post) {
        if (post == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // Appending after tail keeps FIFO order. A head without a tail breaks the invariant above,
        // so it is reported rather than repaired.
        if (tail != null) {
            tail.next = post;
            tail = post;
        } else if (head == null) {
            head = tail = post;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // Wakes any threads waiting on this object's monitor for a new post.
        notifyAll();
    }

    /** Takes the oldest pending post, or null when none is waiting. */
    public synchronized PendingPost pollPendingPost() {
        PendingPost post = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
            // Unlinks the returned post so it keeps no reference into the queue.
            post.next = null;
        }
        return post;
    }

    @Override
    public void onGranted() {
        ChuangJianAty aty = (ChuangJianAty) host;
        String tag = (String) extra;
        int maxSelect;
        // The limit is the free slots, MAX_IMAGES minus the pictures already chosen. Any other
        // tag, including "0", allows a single picture.
        if ("1".equals(tag)) {
            aty.pickMode = 1;
            maxSelect = aty.MAX_IMAGES - aty.mainImages.size();
        } else if ("3".equals(tag)) {
            aty.pickMode = 3;
            maxSelect = aty.MAX_IMAGES - aty.detailImages.size();
        } else {
            aty.pickMode = 0;
            maxSelect = 1;
        }
        // A full list gives 0 or less, which is raised to 1 so the picker still opens.
        if (maxSelect < 1) {
            maxSelect = 1;
        }
        // Mode 7 of the callback hands the selection to handleSelectedMedia, which reads
        // pickMode set above.
        PictureSelector.create(aty.context)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxSelect)
                .setImageEngine(AppUtils.requestCache)
                .forResult(new ChuangJianCallback(aty, 7));
    }

    @Override
    public void onConfirm() {
        GuanliAty aty = (GuanliAty) host;
        // extra must be the list of goods maps; the cast is unchecked.
        AlertDialogHelp.showUnspecifiedGoodsDialog(aty.context, (List<Map<String, String>>) extra);
    }

    public void onCancel() {
    }

    /** Starts the in-app download of the APK named in the version info (kind 9). */
    public void apply() {
        ShezhiAty activity = (ShezhiAty) ((NetResponseHandler) host).target;
        Map versionInfo = (Map) extra;
        // If "apk_url" is missing, null is passed to startDownload.
        Object url = versionInfo.get("apk_url");
        DownloadHelper helper = new DownloadHelper();
        // The activity is held weakly, so the helper does not by itself keep it reachable.
        helper.activityRef = new WeakReference<Activity>(activity);
        helper.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        helper.title = "正在更新";
        helper.message = "";
        helper.downloadText = "正在下载";
        helper.backgroundText = "后台下载";
        helper.cancelText = "取消";
        helper.startDownload(url == null ? null : url.toString());
    }
    /**
     * Share of the samples in [from, to) of the window's tilt channel (5, radians) that differ
     * from the previous sample by more than 0.05 rad, i.e. how much of that span the phone was
     * being turned. 0 for an empty span.
     */
    public double tiltRatio(double[][] window, int from, int to) {
        double[] tilt = window[5];
        // The loop starts at index 1 or later because each sample is compared with the one before
        // it.
        int start = Math.max(1, from);
        int end = Math.min(to, tilt.length);
        if (end <= start) {
            return 0.0;
        }
        // Example: tilt values 0, 0.1, 0.12, 0.3 with from 0 and to 4 give changes of 0.1, 0.02
        // and 0.18. Two of these are above 0.05, so the result is 2 / 3.
        int turning = 0;
        for (int i = start; i < end; i++) {
            if (Math.abs(tilt[i] - tilt[i - 1]) > 0.05) {
                turning++;
            }
        }
        return (double) turning / (end - start);
    }
}
