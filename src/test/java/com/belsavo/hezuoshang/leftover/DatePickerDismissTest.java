/*
 * Attaches DatePickerDialog to the decor view of a plain Activity and checks both ways of closing
 * it: the back key and confirm. Each close runs a slide-out animation, so the test advances the
 * looper by ANIMATION_MS plus 100 ms before checking that rootView has left the window. The same
 * picker instance is shown twice, so show must work again after a dismissal.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.anim.DatePickerDialog;
import pickeroptions.PickerConfig;

/** The date picker sheet: the back key closes it (KeyDismissListener), and it leaves the window once its slide-out ends (AnimationEndListener). */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDismissTest {

    @Test
    public void backKeyClosesThePickerAndConfirmHandsOverTheDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Date> picked = new ArrayList<>();
        PickerConfig config = new PickerConfig();
        config.context = activity;
        config.decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Collects every date the picker hands to its time listener.
        config.timeSelectListener = picked::add;
        DatePickerDialog picker = new DatePickerDialog(config);

        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(picker.rootView.getParent());
        // dispatchKeyEvent returns true and the activity keeps running. This shows the picker
        // consumed the back key rather than letting it close the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DatePickerDialog.ANIMATION_MS + 100));
        assertNull(picker.rootView.getParent());
        assertFalse(picker.showing);

        picker.show();
        // No date is chosen first, so the confirm hands over whatever the picker currently holds;
        // only the count of dates is checked.
        picker.submitView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DatePickerDialog.ANIMATION_MS + 100));
        assertEquals(1, picked.size());
        assertNull(picker.rootView.getParent());
    }
}
