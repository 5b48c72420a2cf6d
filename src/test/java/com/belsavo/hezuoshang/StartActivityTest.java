/*
 * Checks where the start screen leads from stored state alone, with no server. Without consent it
 * shows a dialog and starts nothing. With consent it goes to the guide, then to sign-in once
 * bootpage is stored, then to the main screen once a token is stored.
 */
package com.belsavo.hezuoshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belsavo.hezuoshang.login.BootPageAty;
import com.belsavo.hezuoshang.login.LoginAty;
import com.belsavo.hezuoshang.login.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.params.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Intent launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Three seconds of looper time let any delayed start run before the next started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void agree() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the next screen built reads the value.
        app.getSharedPreferences("flag_sp", 0).edit().putString("flag", "111").commit();
    }

    @Test
    public void firstLaunchAsksForConsentAndStays() {
        assertNull(launch());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void launchGoesToGuideThenLoginThenMain() {
        Application app = RuntimeEnvironment.getApplication();
        agree();
        assertEquals(BootPageAty.class.getName(), launch().getComponent().getClassName());

        // The three launches share one application's preferences, so each stored value adds to the
        // ones before it.
        PrefsHelper.getPreferences(app, "user2").edit().putInt("bootpage", 4).commit();
        assertEquals(LoginAty.class.getName(), launch().getComponent().getClassName());

        PrefsHelper.getInstance().set(app, "token", "token", "t1");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
