/*
 * Gives the login tests their shared steps: each next screen is built with Robolectric from the
 * intent the previous one started, so every step runs the activity the app itself would open.
 * setup takes each screen through create, start and resume.
 */
package com.belsavo.hezuoshang.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belsavo.hezuoshang.AppTestSupport;

import org.robolectric.Robolectric;

/** Opens the log-in screens as the app does and works their views. */
abstract class LoginScreens extends AppTestSupport {

    /** ButterKnife drops a click that comes before the main looper has run since the last one. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, a second click in the same test could be ignored, as the comment
        // above explains.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity opened last, checked to be of that class. */
    static Intent opened(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once. If nothing was started it returns null, and the next line fails with
        // a NullPointerException rather than an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity opened last. */
    static <T extends Activity> T follow(Activity activity, Class<T> expected) {
        return Robolectric.buildActivity(expected, opened(activity, expected)).setup().get();
    }

    static LoginAty loginScreen() {
        return Robolectric.buildActivity(LoginAty.class).setup().get();
    }
}
