/*
 * Follows the update path from start to finish. The shared test server serves a version record and
 * apk url, and MainActivity is opened with a logged-in token. The offer AlertDialog appears, its
 * positive button queues a DownloadManager request and shows a "正在更新" progress dialog, and that
 * dialog's neutral button removes the request. waitFor polls until the offer appears, because the
 * version check is a server round trip. DownloadManager is Robolectric's shadow, so requests are
 * only recorded and nothing is fetched.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.params.PrefsHelper;

/** 版本更新: a newer version on the server is offered; 立即更新 downloads it with a progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest extends AppTestSupport {

    @Test
    public void updateNowDownloadsTheApkAndCancelStopsIt() throws Exception {
        // A version value that the offer assertion shows is treated as newer than the installed
        // app.
        server.apk.put("version", "27");
        server.apk.put("apk_url", server.getBaseUrl() + "/files/hezuoshang.apk");
        server.tokens.put("t", "13800000000");
        PrefsHelper.getInstance().set(RuntimeEnvironment.getApplication(), "token", "token", "t");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否立即更新？可以选择通过应用商店下载或软件内部更新。",
                shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        // Exactly one request is queued, for the served url, with the MIME type of an Android
        // package.
        assertEquals(1, shadowManager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowManager.getRequest(0));
        assertEquals(server.getBaseUrl() + "/files/hezuoshang.apk", request.getUri().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("正在更新", shadowOf(progress).getTitle().toString());

        // The neutral button dismisses the progress dialog and removes the queued request, so the
        // request count drops to 0.
        progress.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(0, shadowManager.getRequestCount());
    }
}
