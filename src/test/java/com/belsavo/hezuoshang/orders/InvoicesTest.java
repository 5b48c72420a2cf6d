/*
 * Checks the invoice screens opened from the home page. Pending invoices are listed first; a row's
 * detail copies the buyer fields to the clipboard and uploads an invoice photo, which moves its
 * status to 已完成. The uploaded picture can be previewed and downloaded into a benxiong folder under
 * the app's external downloads; once the server has lost the file, a second download adds nothing.
 * On the list, 申请 copies a summary and 回传 uploads a photo, after which the row leaves the pending
 * tab and shows in the completed one. Photos are picked by calling the selector's shared result
 * listener directly, after grantMedia has moved the clock and granted access.
 */
package com.belsavo.hezuoshang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.FaPiaoYuLanAty;
import com.belsavo.hezuoshang.shouye.KaiPiaoAty;
import com.belsavo.hezuoshang.shouye.KaiPiaoFgt;
import com.belsavo.hezuoshang.shouye.KaiPiaoInfoAty;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends OrdersTestSupport {

    /** Picks a photo in the gallery that the app opened, as a user would. */
    private static void pickPhoto() throws Exception {
        // The temporary photo holds 3 bytes, and the later download check expects a file of
        // exactly this length.
        File photo = File.createTempFile("invoice", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        media.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The listener called is whichever one the selector config holds, so this must come after
        // the tap that opened the gallery.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /**
     * Grants the media permissions. The gallery ignores a call within 0.6 s of its last one: the clock
     * moves on first.
     */
    private static void grantMedia() throws Exception {
        // Advancing the looper clock by one second clears the 0.6 s window before the next gallery
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Job 6: an invoice's detail copies its fields, uploads the invoice, and previews and downloads it. */
    @Test
    public void detailUploadPreviewAndDownload() throws Exception {
        KaiPiaoAty kaipiao = openFromHome(R.id.ll_kaipiao);
        KaiPiaoFgt pending = (KaiPiaoFgt) kaipiao.fragments.get(0);
        // The first fragment is the pending tab, which loads when the screen opens.
        waitFor(() -> pending.adapter.getData().size() > 0);
        tap(row(pending.rootView.findViewById(R.id.recy), 0));
        KaiPiaoInfoAty info = next(kaipiao);
        TextView status = info.findViewById(R.id.tv_status);
        waitFor(() -> "待开票".contentEquals(status.getText()));
        assertEquals("普通发票-电子", ((TextView) info.findViewById(R.id.tv_leixing)).getText().toString());

        tap(info.findViewById(R.id.tv_fuzhi));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text contains the buyer's tax number line.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("税号：91330100MA2XXXXX1"));

        // Media access is granted and the clock moved before the upload tap opens the gallery.
        grantMedia();
        tap(info.findViewById(R.id.tv_huichuan));
        pickPhoto();
        // After the photo is uploaded, the status changes from 待开票 to 已完成.
        waitFor(() -> "已完成".contentEquals(status.getText()));
        assertEquals("回传成功", ShadowToast.getTextOfLatestToast());

        tap(info.findViewById(R.id.tv_chakan));
        FaPiaoYuLanAty preview = next(info);
        // The preview shows the uploaded file's server URL.
        assertTrue(preview.picUrl.contains("/files/"));
        tap(preview.findViewById(R.id.iv_xiazai));
        File dir = new File(preview.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "benxiong");
        // There is exactly one file, and its 3 bytes match the uploaded photo.
        waitFor(() -> dir.list() != null && dir.list().length == 1 && new File(dir, dir.list()[0]).length() == 3);

        // Downloading a picture the server no longer has (404) saves no further file.
        synchronized (server) {
            // The server's files map is keyed by the last path segment of the picture URL; it is
            // changed while holding the server's lock.
            server.files.remove(preview.picUrl.substring(preview.picUrl.lastIndexOf('/') + 1));
        }
        tap(preview.findViewById(R.id.iv_xiazai));
        // A failed download leaves nothing to wait for, so the test sleeps and then drains the
        // main looper before counting files.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // On failure, the message lists the files that were saved.
        assertEquals("saved: " + java.util.Arrays.toString(dir.list()), 1, dir.list().length);
    }

    /** Job 6: 回传 on a pending row uploads the invoice; the row leaves 待开票 and shows under 已完成. */
    @Test
    public void uploadFromTheListCompletesTheInvoice() throws Exception {
        KaiPiaoAty kaipiao = openFromHome(R.id.ll_kaipiao);
        KaiPiaoFgt pending = (KaiPiaoFgt) kaipiao.fragments.get(0);
        KaiPiaoFgt done = (KaiPiaoFgt) kaipiao.fragments.get(1);
        waitFor(() -> pending.adapter.getData().size() > 0);
        int before = pending.adapter.getData().size();
        // The last pending row's 申请 button copies a three-line summary to the clipboard.
        tap(row(pending.rootView.findViewById(R.id.recy), before - 1).findViewById(R.id.tv_shenqing));
        ClipboardManager clipboard = (ClipboardManager) kaipiao.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("发票类型：专票-电子\n发票抬头：杭州某某贸易有限公司\n开票金额：89.10",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        grantMedia();
        tap(row(pending.rootView.findViewById(R.id.recy), before - 1).findViewById(R.id.tv_huichuan));
        pickPhoto();
        // The uploaded invoice leaves the pending list, which shrinks by one.
        waitFor(() -> pending.adapter.getData().size() == before - 1);

        // 已完成 loaded when the screen opened; pulling it down reloads it
        tab(kaipiao, 1);
        // The 已完成 tab loaded when the screen opened, so it has to be refreshed to include the new
        // invoice.
        done.rootView.<SmartRefreshLayout>findViewById(R.id.sma).autoRefresh();
        waitFor(() -> done.adapter.getData().size() > 1);
        // The completed list now contains the order that was just uploaded.
        assertTrue(done.adapter.getData().stream().anyMatch(row -> "DD20240508002".equals(row.get("order_no"))));
    }
}
