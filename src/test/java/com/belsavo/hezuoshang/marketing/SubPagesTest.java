/*
 * Tests screens that are started directly with a parameter bundle, the same way
 * BaseActivity.toIntent packs one. The festival page renders given HTML, hands tel: links to the
 * dialer and stores a notify date when its checkbox is ticked. The media page switches between
 * picture and player views by type, and closes on an empty video URL. A click listener opens the
 * sales chart, whose sample data is checked.
 */
package com.belsavo.hezuoshang.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.sub.FestivalActivity;
import com.belsavo.hezuoshang.shouye.sub.MediaActivity;
import com.belsavo.hezuoshang.shouye.sub.SalesVolumeActivity;
import com.belsavo.hezuoshang.view.SalesVolumeClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.kongzue.baseframework.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.input.ComponentHolder;
import app.params.ParamStore;

/** Pages that no screen of the first commit opens yet: started the way their callers would. */
@RunWith(RobolectricTestRunner.class)
public class SubPagesTest extends MarketingTestSupport {

    /**
     * Packs the ParamStore into the intent the way callers pass parameters, then runs the activity
     * through create, start and resume.
     */
    private static <T extends BaseActivity> ActivityController<T> start(Class<T> cls, ParamStore params) {
        Intent intent = BaseActivity.toIntent(new Intent(RuntimeEnvironment.getApplication(), cls), params);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void festivalPageShowsItsHtmlAndRemembersWhenToldNotToRemind() {
        ParamStore params = new ParamStore();
        params.put("web_content", "<p>中秋满减狂欢</p>");
        ActivityController<FestivalActivity> page = start(FestivalActivity.class, params);
        WebView web = page.get().findViewById(R.id.web_view);
        // The HTML is loaded as data with a base URL, so the shadow records the markup instead of
        // a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>中秋满减狂欢</p>"));
        // 页面里的电话链接交给拨号
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234");
        // The dial intent is started from the page itself, so the activity's shadow records it.
        assertEquals(Intent.ACTION_DIAL, shadowOf(page.get()).getNextStartedActivity().getAction());
        ((CheckBox) page.get().findViewById(R.id.cb_notify)).setChecked(true);
        // The date is written only as the page leaves the foreground, so pause and stop are needed
        // before reading it.
        page.pause().stop();
        // The preferences are reached through ComponentHolder's target; a date above zero shows it
        // was written, since 0 is the default when the key is missing.
        assertTrue(((SharedPreferences) ComponentHolder.getInstance().target).getLong("notify_date", 0) > 0);
    }

    @Test
    public void mediaPageShowsAPictureAndClosesOnAnEmptyVideo() {
        ParamStore picture = new ParamStore();
        // Type "1" selects the picture view; type "2" below selects the video player.
        picture.put("type", "1");
        picture.put("url", "/sdcard/zhutu.png");
        MediaActivity photo = start(MediaActivity.class, picture).get();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.photo_view).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.player_view).getVisibility());

        ParamStore video = new ParamStore();
        video.put("type", "2");
        video.put("url", "");
        MediaActivity player = start(MediaActivity.class, video).get();
        // An empty URL for a video makes the page show the toast and finish at once.
        assertEquals("视频无法解析", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void salesVolumeListenerOpensTheSampleChart() {
        // The view argument is null. next(main) then finds the started intent on main or, failing
        // that, on the application.
        new SalesVolumeClickListener(main).onClick(null);
        SalesVolumeActivity page = next(main);
        LineChart chart = page.findViewById(R.id.line_chart);
        // The sample chart has six points; the fifth (index 4) has y 250, and the left axis tops
        // out at 300.
        assertEquals(6, chart.getData().getDataSets().get(0).getEntryCount());
        assertEquals(250f, chart.getData().getDataSets().get(0).getEntryForIndex(4).getY(), 0f);
        assertEquals(300f, chart.getAxisLeft().getAxisMaximum(), 0f);
    }
}
