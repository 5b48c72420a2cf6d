/*
 * Tests the goods detail screen reached from the first on-shelf row in management. It checks the
 * detail's fields and spec switching. It checks the media list, where the covers open a photo
 * viewer and the last item opens a player screen. It also checks editing through ChuangJianAty.
 * openApples is the common entry point; it waits for the unit line because the detail fills in
 * from a request. The two edit tests cover a save that sends the goods back to review and reloads
 * the detail, and an id the server does not know, which must show the toast and close the loading
 * dialog.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import dialog.LoadingDialog;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.BoFangShipinAty;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.shouye.ShangpinInfoAty;
import com.belsavo.hezuoshang.view.PhotoDialogFragment;

/** Jobs 3 and 8, and editing from job 2: goods detail, its video, editing sends it back to review. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends GoodsTestSupport {

    /**
     * Relies on row 0 of the on-shelf tab being the seeded apples.
     */
    private ShangpinInfoAty openApples() throws Exception {
        GuanliAty guanli = openManagement();
        GuanliFgt onShelf = (GuanliFgt) guanli.fragments.get(0);
        click(row(onShelf.getView().findViewById(R.id.recy), 0));
        ShangpinInfoAty detail = next(guanli, ShangpinInfoAty.class);
        // The unit label gets its "最小包装单位" prefix only once the detail data has arrived, so the
        // fields can be read after this.
        waitFor(() -> text(detail, R.id.tv_danwei).startsWith("最小包装单位"));
        return detail;
    }

    @Test
    public void detailShowsTheGoodsAndPlaysItsVideo() throws Exception {
        ShangpinInfoAty detail = openApples();
        assertEquals("红富士苹果", text(detail, R.id.tv_name));
        assertEquals("类目：生鲜水果 / 新鲜水果 / 苹果", text(detail, R.id.tv_leimu));
        assertEquals("品牌：笨熊优选", text(detail, R.id.tv_pinpai));
        assertEquals("最小包装单位：箱", text(detail, R.id.tv_danwei));
        assertEquals("最小包装规格：5公斤/箱 ￥45.00", text(detail, R.id.tv_guige));
        RecyclerView specs = detail.findViewById(R.id.recy_guige);
        // Tapping the second spec row switches the spec line to that spec's size and price (5公斤 at
        // 45.00 becomes 10公斤 at 88.00).
        click(row(specs, 1));
        assertEquals("最小包装规格：10公斤/箱 ￥88.00", text(detail, R.id.tv_guige));
        assertEquals("山东", text(row(detail.findViewById(R.id.recy_xinxi), 0), R.id.tv_shuju));

        // two covers, then the video
        RecyclerView media = detail.findViewById(R.id.recy);
        // 3 = two cover pictures followed by one video.
        assertEquals(3, media.getAdapter().getItemCount());
        click(row(media, 1));
        // The viewer is added with an empty tag; opened on row 1, it shows "2/2" because its
        // counter runs over the two covers only, not the video.
        PhotoDialogFragment viewer = (PhotoDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("2/2", viewer.countView.getText().toString());
        assertEquals("http://img.example/apple2.jpg", viewer.imageUrls.get(1));
        // Moving the pager updates the counter at once, without waiting for the looper.
        viewer.pager.setCurrentItem(0);
        assertEquals("1/2", viewer.countView.getText().toString());
        viewer.dismiss();
        click(row(media, 2));
        BoFangShipinAty player = next(detail, BoFangShipinAty.class);
        JzvdStd view = player.findViewById(R.id.player_view);
        assertEquals("http://img.example/apple.mp4", view.jzDataSource.getCurrentUrl().toString());
        // Jzvd.CURRENT_JZVD is a static that points at this screen's player view once its playback
        // has been set up.
        assertEquals(view, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void editingSendsTheGoodsBackToReview() throws Exception {
        ShangpinInfoAty detail = openApples();
        click(detail, R.id.tv_bianji);
        ChuangJianAty edit = next(detail, ChuangJianAty.class);
        // guigeList stays null until the edit screen has loaded the existing goods, so the fields
        // below are checked only after that.
        waitFor(() -> edit.guigeList != null);
        assertEquals("编辑商品", text(edit, R.id.tv_title));
        assertEquals("红富士苹果", text(edit, R.id.et_biaoti));
        assertEquals("生鲜水果/新鲜水果/苹果", text(edit, R.id.tv_leimu));
        assertEquals(2, edit.guigeAdapter.getData().size());

        // Tapping the title opens an input dialog whose field reuses the id et_kucun; tv_queding
        // writes its text back into et_biaoti.
        click(edit, R.id.et_biaoti);
        EditText title = ShadowDialog.getLatestDialog().findViewById(R.id.et_kucun);
        title.setText("烟台红富士苹果");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        // The edit screen finishes itself after a successful save, which is what the wait below
        // relies on.
        click(edit, R.id.tv_queren);
        waitFor(edit::isFinishing);
        assertEquals("保存成功，等待审核", ShadowToast.getTextOfLatestToast());
        // Hands the edit screen's result to the detail, which then reloads and shows the new
        // title.
        returnResult(detail, edit);
        waitFor(() -> text(detail, R.id.tv_name).equals("烟台红富士苹果"));
        // After the edit, the status reads 待审核 and the ll_shenhe block is shown.
        assertEquals("待审核", text(detail, R.id.tv_biaoti));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_shenhe).getVisibility());
    }

    // editing a goods the server no longer has shows the server's message and closes the wait
    @Test
    public void editingAGoneGoodsSaysSoAndClosesTheWait() throws Exception {
        ShangpinInfoAty detail = openApples();
        click(detail, R.id.tv_bianji);
        // Taken here instead of through next() so the id extra can be replaced before the edit
        // screen is built.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        intent.putExtra("id", "no-such-goods");
        Robolectric.buildActivity(ChuangJianAty.class, intent).setup();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // LoadingDialog.current being null shows that the wait dialog was closed after the
        // failure.
        assertNull(LoadingDialog.current);
    }
}
