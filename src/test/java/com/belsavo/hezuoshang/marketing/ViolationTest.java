/*
 * Tests the violation records flow against seeded data. A record is opened from the pending tab,
 * and a test appeals with a photo passed straight into the picture selector's result callback. The
 * record must then show as in processing, both on its detail screen and in the processing tab. A
 * second test opens a record whose appeal failed, reads the failure detail, and checks that empty
 * appeal fields are refused in order.
 */
package com.belsavo.hezuoshang.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ShenSuAty;
import com.belsavo.hezuoshang.shouye.ShensuShibaiAty;
import com.belsavo.hezuoshang.shouye.WeiguiAty;
import com.belsavo.hezuoshang.shouye.WeiguiChuliFgt;
import com.belsavo.hezuoshang.shouye.WeiguiInfoAty;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViolationTest extends MarketingTestSupport {

    /**
     * Reads an activity view's text; throws ClassCastException if the id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private WeiguiChuliFgt pendingTab(WeiguiAty list) throws Exception {
        // Fragment 0 is the pending tab; its list is filled by a request, so the test waits for at
        // least one record.
        WeiguiChuliFgt pending = (WeiguiChuliFgt) list.fragments.get(0);
        waitFor(() -> pending.adapter.getItemCount() > 0);
        return pending;
    }

    @Test
    public void appealWithAPhotoPutsTheRecordInProcessing() throws Exception {
        WeiguiAty list = openFromHome(R.id.ll_weigui);
        WeiguiChuliFgt pending = pendingTab(list);
        // The seeded first pending record; the rest of this test depends on opening it.
        assertEquals("WG20261201001", pending.adapter.getData().get(0).get("number"));
        WeiguiInfoAty info = open(list, row(pending.getView().findViewById(R.id.recy), 0));
        waitFor(() -> "待处理".equals(text(info, R.id.tv_status)));
        assertEquals("虚假发货", text(info, R.id.tv_mingcheng));
        assertEquals("去申诉", text(info, R.id.tv_shensu));

        ShenSuAty appeal = open(info, info.findViewById(R.id.tv_shensu));
        // Camera and media read permissions are granted so the picker does not stop at a
        // permission request when row 0's image is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // the picture selector ignores a tap within 800 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 0's image starts the picture selector, which registers the result callback used
        // below.
        tapInRow(appeal.findViewById(R.id.recy), 0, R.id.iv);
        File photo = File.createTempFile("appeal", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The temporary file's path is passed to the selector's registered result callback, so the
        // screen receives it as a picked picture without the selector's own UI.
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertEquals(2, appeal.picAdapter.getItemCount());
        ((EditText) appeal.findViewById(R.id.et_yuanyin)).setText("已按时发货");
        ((EditText) appeal.findViewById(R.id.et_con)).setText("物流单号见照片");
        // Runs tasks posted by the earlier taps so the confirm button accepts a click.
        idle();
        appeal.findViewById(R.id.tv_queren).performClick();
        waitFor(appeal::isFinishing);
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        // The uploaded picture's URL is under the test server's files path, which is its API base
        // URL with "/api/" replaced by "/files/".
        assertTrue(appeal.picUrl.startsWith(server.getBaseUrl().replace("/api/", "/files/")));

        // The detail screen was covered by the appeal screen; resuming it makes it fetch the
        // record again.
        resume(info);
        waitFor(() -> "处理中".equals(text(info, R.id.tv_status)));
        assertEquals("已按时发货", text(info, R.id.tv_shensu_yuanyin));
        // The appeal button area is hidden once the record is in processing.
        assertEquals(View.GONE, info.findViewById(R.id.ll_shensu).getVisibility());
        // The detail screen shows the same picture URL the appeal screen uploaded.
        assertEquals(appeal.picUrl, info.imageAdapter.getData().get(0).get("pic"));

        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        WeiguiChuliFgt processing = (WeiguiChuliFgt) list.fragments.get(1);
        waitFor(() -> processing.adapter.getItemCount() == 1);
        // The appealed record now carries appeal_status "2".
        assertEquals("2", processing.adapter.getData().get(0).get("appeal_status"));
    }

    @Test
    public void failedAppealShowsItsReasonAndEmptyFieldsStopTheAppeal() throws Exception {
        WeiguiAty list = openFromHome(R.id.ll_weigui);
        WeiguiChuliFgt pending = pendingTab(list);
        // Seeded records may come in either order, so the failed one (appeal_status "3") is picked
        // from the first two rows.
        int failed = pending.adapter.getData().get(0).get("appeal_status").equals("3") ? 0 : 1;
        WeiguiInfoAty info = open(list, row(pending.getView().findViewById(R.id.recy), failed));
        waitFor(() -> "申诉失败".equals(text(info, R.id.tv_status)));
        assertEquals("失败原因：未提供修改前后的对比图", text(info, R.id.tv_wenan));
        assertEquals("重新申诉", text(info, R.id.tv_shensu));
        // The count label reads 申诉1, so this record has one earlier appeal.
        assertEquals("申诉1", text(info, R.id.tv_num));

        // Tapping the failure block opens the earlier appeal's reason, content and failure note.
        ShensuShibaiAty detail = open(info, info.findViewById(R.id.ll_shensu_shibai));
        assertEquals("已更正描述", text(detail, R.id.tv_shensu_yuanyin));
        assertEquals("商品描述已按实物修改", text(detail, R.id.tv_shensu_neirong));
        assertEquals("失败原因：未提供修改前后的对比图", text(detail, R.id.tv_wenan));

        ShenSuAty appeal = open(info, info.findViewById(R.id.tv_shensu));
        appeal.findViewById(R.id.tv_queren).performClick();
        // The reason is checked first, so with both fields empty only its message appears.
        assertEquals("请输入申诉原因", ShadowToast.getTextOfLatestToast());
        ((EditText) appeal.findViewById(R.id.et_yuanyin)).setText("补充对比图");
        // Lets the click be re-enabled before the second tap, which now fails on the missing
        // content.
        idle();
        appeal.findViewById(R.id.tv_queren).performClick();
        assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
    }
}
