/*
 * Opens the main screen signed in and checks three things. The home tab shows the shop name from
 * the server. The three radio buttons map to pager pages 0, 1 and 2. The update check is limited
 * to once in five seconds, as read from lastUpdateTime.
 */
package com.belsavo.hezuoshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {
    private MainActivity activity;

    @Before
    public void signInAndOpen() {
        // Signing in before setup means the screen is built with the token already stored.
        signInAs("13800000000", "main-test");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeTabShowsTheShopName() throws Exception {
        TextView name = activity.findViewById(R.id.tv_dianpu_name);
        waitFor(() -> "笨熊生鲜便利店".contentEquals(name.getText()));
    }

    @Test
    public void radioButtonsSwitchThePages() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        activity.xiaoxi.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertSame(activity.xiaoxiFragment, activity.fragments.get(pager.getCurrentItem()));
        activity.wode.performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.shouye.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void updateCheckRunsAtMostOnceInFiveSeconds() {
        // After setup the time is no longer -1, which shows a check has already run.
        assertNotEquals(-1, activity.lastUpdateTime);
        // a slow machine may take longer than the window to set up: the window starts now
        activity.lastUpdateTime = System.currentTimeMillis();
        long first = activity.lastUpdateTime;
        activity.checkApkUpdate();
        assertEquals(first, activity.lastUpdateTime);
        // Moving the time back by 5000 ms, from T to T - 5000, puts the window behind it, so the
        // next call stores a new time instead of T - 5000.
        activity.lastUpdateTime -= 5000;
        activity.checkApkUpdate();
        assertNotEquals(first - 5000, activity.lastUpdateTime);
    }
}
