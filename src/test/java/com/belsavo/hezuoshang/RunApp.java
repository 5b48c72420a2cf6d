/*
 * Prints, rather than asserts, what each screen shows along the path from launch to the main
 * screen's three tabs. open builds the activity an intent names, lets two seconds of looper time
 * pass so delayed steps run, and prints its window. printTexts walks the view tree depth first,
 * printing each visible text and each field's hint. The run test feeds each screen's next started
 * intent into open, so a step that starts no screen ends the run with an exception.
 */
package com.belsavo.hezuoshang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belsavo.hezuoshang.login.BootPageAty;
import com.belsavo.hezuoshang.login.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The run command (see README): starts the app from its launcher against the server stand-in, walks
 * from the start screen through the guide and sign-in to the main screen, and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends AppTestSupport {

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // A field prints its hint, so an empty form still shows what it asks for.
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Looper time is virtual here: idleFor moves the clock on two seconds at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void run() throws Exception {
        Activity start = open(new Intent().setClassName("com.belsavo.hezuoshang", StartActivity.class.getName()));
        Dialog consent = ShadowDialog.getLatestDialog();
        print("StartActivity: privacy dialog", consent.getWindow().getDecorView());
        // Accepting through ll_shi makes the start screen start the guide, which is read next.
        consent.findViewById(R.id.ll_shi).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The guide's fourth page (index 3) holds rl_view, the control that leads on to sign-in.
        BootPageAty guide = (BootPageAty) open(shadowOf(start).getNextStartedActivity());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((Fragment) guide.fragments.get(3)).getView().findViewById(R.id.rl_view).performClick();

        Activity login = open(shadowOf(guide).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_mima)).setText("123456");
        login.findViewById(R.id.iv_xuanze).performClick();
        // As in the sign-in tests, the looper must run between two clicks or the second click is
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);

        MainActivity main = (MainActivity) open(shadowOf(login).getNextStartedActivity());
        TextView shopName = main.findViewById(R.id.tv_dianpu_name);
        // The shop name comes from a server answer, so while it is empty the home tab is not ready
        // to print.
        waitFor(() -> shopName.getText().length() > 0);
        print("MainActivity: home tab", main.shouyeFragment.getView());
        main.xiaoxi.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("MainActivity: messages tab", main.xiaoxiFragment.getView());
        main.wode.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("MainActivity: mine tab", main.wodeFragment.getView());
    }
}
