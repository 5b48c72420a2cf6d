/*
 * Runs a real sign-in on the login screen and then checks two device helpers the app relies on.
 * ActivityStack must hold LoginAty from creation until it is destroyed. The SharedPreferences held
 * by DeviceIdHelper must record the logged-in and fully-registered flags, the user name and the
 * same token that PrefsHelper returns.
 */
package com.belsavo.hezuoshang.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.LoginAty;

import app.device.ActivityStack;
import app.device.DeviceIdHelper;
import app.params.PrefsHelper;

/** The device helpers the app itself reaches: the open-screen stack and the saved sign-in state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAppTest extends AppTestSupport {

    @Test
    public void signInKeepsTheScreenStackAndTheUserStatus() throws Exception {
        ActivityController<LoginAty> controller = Robolectric.buildActivity(LoginAty.class).setup();
        LoginAty activity = controller.get();
        // The activity is already listed right after setup, before any click.
        assertTrue(ActivityStack.activities.contains(activity));
        activity.findViewById(R.id.iv_xuanze).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_zhanghao)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_mima)).setText("123456");
        activity.findViewById(R.id.tv_login).performClick();
        // Sign-in completes off the click, so the test waits for the screen to finish itself
        // before reading the saved state.
        waitFor(activity::isFinishing);

        // target is read as the SharedPreferences holding the status, so the keys below come
        // straight from that store.
        SharedPreferences status = (SharedPreferences) DeviceIdHelper.getInstance(activity).target;
        assertTrue(status.getBoolean("is_logged_in", false));
        assertTrue(status.getBoolean("is_fully_registered", false));
        assertEquals("13800000000", status.getString("user_name", ""));
        assertEquals(PrefsHelper.getToken(activity), status.getString("user_token", ""));
        // Destroying must remove the activity again, the other half of the stack check made at
        // creation.
        controller.destroy();
        assertFalse(ActivityStack.activities.contains(activity));
    }
}
