/*
 * Tests the Mine tab's help and feedback screens against the test server. Feedback checks contact
 * before content, uploads a picked picture and posts the form; the server's MineArea records it
 * under the phone number. A picture deleted before upload closes the loading dialog and keeps the
 * screen open. The help list opens a question from a nested list, and the about and agreement
 * pages show server-provided text in TextViews or WebViews.
 */
package com.belsavo.hezuoshang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.FankuiAty;
import com.belsavo.hezuoshang.wode.GuanyuAty;
import com.belsavo.hezuoshang.wode.ShezhiAty;
import com.belsavo.hezuoshang.wode.WentiAty;
import com.belsavo.hezuoshang.wode.WentiInfoAty;
import com.belsavo.hezuoshang.wode.XieyiAty;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.http.HttpClient;
import dialog.LoadingDialog;
import server.Area;
import server.MineArea;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest extends MineTestSupport {

    private static View laidOut(RecyclerView recy, int position) {
        // Exact width and AT_MOST height let rows size to their content. Children are then in
        // adapter order from the top, so the child index matches the position.
        recy.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recy.layout(0, 0, 1000, 4000);
        return recy.getChildAt(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String page(Activity activity) {
        WebView webView = activity.findViewById(R.id.webview);
        // Returns the HTML last passed to loadDataWithBaseURL; it throws NullPointerException if
        // the page has loaded nothing yet, which is why callers wait first.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void feedbackWithAPhotoIsUploadedAndSubmitted() throws Exception {
        clickMine(R.id.ll_fankui);
        FankuiAty fankui = next(FankuiAty.class);
        click(fankui, R.id.tv_queren);
        // The contact field is checked before the content field, so with both empty only its
        // message shows.
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) fankui.findViewById(R.id.et_shouji)).setText("13800000000");
        click(fankui, R.id.tv_queren);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        RecyclerView recy = fankui.findViewById(R.id.recy);
        // Picks a picture through the first slot of the picture list; the screen then holds one
        // picture.
        pickPicture(laidOut(recy, 0).findViewById(R.id.iv), "shot.png");
        assertEquals(1, fankui.pictures.size());
        ((EditText) fankui.findViewById(R.id.et_con)).setText("订单页打不开");
        click(fankui, R.id.tv_queren);
        waitFor(fankui::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        MineArea mine = null;
        // The server is a list of areas, and the last MineArea found holds the stored feedback.
        for (Area area : server.areas) {
            if (area instanceof MineArea) {
                mine = (MineArea) area;
            }
        }
        // Feedback is stored per contact number, in submission order.
        List<Map<String, String>> sent = mine.feedback.get("13800000000");
        assertEquals("订单页打不开", sent.get(0).get("content"));
        // The picture was uploaded first, so the posted form carries a server files URL.
        assertTrue(sent.get(0).get("pic").contains("/files/"));
    }

    // a failed picture upload closes the loading dialog and leaves the screen up for another try
    @Test
    public void failedPictureUploadClosesTheWait() throws Exception {
        clickMine(R.id.ll_fankui);
        FankuiAty fankui = next(FankuiAty.class);
        ((EditText) fankui.findViewById(R.id.et_shouji)).setText("13800000000");
        ((EditText) fankui.findViewById(R.id.et_con)).setText("截图");
        pickPicture(laidOut(fankui.findViewById(R.id.recy), 0).findViewById(R.id.iv), "gone.png");
        // Deleting the picked file makes the upload fail while reading it; the assert confirms the
        // file existed.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").delete());
        click(fankui, R.id.tv_queren);
        // LoadingDialog.current returns to null once the waiting dialog is dismissed on failure.
        waitFor(() -> LoadingDialog.current == null);
        assertFalse(fankui.isFinishing());
        // OkHttp pools the connection whose request body failed to read; later tests must not reuse it
        HttpClient.getOkHttpClient().connectionPool().evictAll();
    }

    @Test
    public void helpListOpensTheChosenQuestion() throws Exception {
        clickMine(R.id.ll_wenti);
        WentiAty wenti = next(WentiAty.class);
        // The seeded help data has one group; each group holds its own nested list of questions.
        waitFor(() -> wenti.adapter.getData().size() == 1);
        View group = laidOut(wenti.findViewById(R.id.recy), 0);
        assertEquals("店铺管理", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        // Position 1 in the group's inner list is the question checked below.
        click(laidOut(group.findViewById(R.id.recy), 1));

        WentiInfoAty info = next(WentiInfoAty.class);
        // The question text arrives by request, so the title is polled until it is non-empty.
        waitFor(() -> !text(info, R.id.tv_biaoti).isEmpty());
        assertEquals("如何暂停营业？", text(info, R.id.tv_biaoti));
        assertTrue(page(info).contains("暂停歇业"));
    }

    @Test
    public void aboutShowsThePlatformContacts() throws Exception {
        clickMine(R.id.ll_guanyu);
        GuanyuAty guanyu = next(GuanyuAty.class);
        waitFor(() -> !text(guanyu, R.id.tv_kefu).isEmpty());
        assertEquals("400-800-1234", text(guanyu, R.id.tv_kefu));
        assertEquals("周一至周五 9:00-18:00", text(guanyu, R.id.tv_gongzuori));
        // The version line joins the label with the value 26.
        assertEquals("当前版本：26", text(guanyu, R.id.tv_banben));
    }

    @Test
    public void agreementPagesLoadTheirText() throws Exception {
        // The tile's label is checked before it is tapped, because the same XieyiAty shows both
        // agreements and its title must follow the entry used.
        assertEquals("平台规则", label(R.id.ll_pingrai));
        clickMine(R.id.ll_pingrai);
        XieyiAty rules = next(XieyiAty.class);
        assertEquals("平台规则", text(rules, R.id.tv_title));
        // Polls until the WebView has loaded something, so page() does not hit a null.
        waitFor(() -> shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(rules).contains("平台规则正文"));

        clickMine(R.id.ll_shezhi);
        ShezhiAty shezhi = next(ShezhiAty.class);
        click(shezhi, R.id.ll_xieyi);
        XieyiAty privacy = next(XieyiAty.class);
        assertEquals("隐私协议", text(privacy, R.id.tv_title));
        waitFor(() -> shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(privacy).contains("隐私政策正文"));
        // The privacy page must not also contain the merchant user agreement, so each entry loads
        // only its own text.
        assertFalse(page(privacy).contains("商家用户协议"));
    }
}
