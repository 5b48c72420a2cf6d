/*
 * Walks the app by synthetic touches from launch through sign-in into both main tabs. At every
 * screen and dialog it records layout faults in the shared faults list instead of failing at once.
 * tap scrolls a view into sight, checks that a touch on its centre reaches it, dispatches down and
 * up there, and draws frames. open builds the next started screen and checks it. openEachEntry
 * taps every control of a page and checks what each one opens. The single assertion at the end
 * joins all faults, so one run reports every problem.
 */
package com.belsavo.hezuoshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsavo.hezuoshang.login.BootPageAty;
import com.belsavo.hezuoshang.login.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks from the launcher by touch on a 360 x 740 dp phone (sign-in and its links, the tabs, every entry of
 * the home and mine tabs, a message of the list, the dialogs they open): each screen's controls and texts
 * must have a size, lie on the screen (or in something that scrolls) and get the touch on their centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestSupport {
    private static final java.util.List<String> faults = new java.util.ArrayList<>();

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        Activity start = open(new Intent().setClassName("com.belsavo.hezuoshang", StartActivity.class.getName()));
        Dialog consent = ShadowDialog.getLatestDialog();
        assertUsable(consent.getWindow().getDecorView());
        tap(consent.findViewById(R.id.ll_shi));

        BootPageAty guide = (BootPageAty) open(shadowOf(start).getNextStartedActivity());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // Passing false jumps to the page without a smooth scroll, and the idle lets the page lay
        // out before its view is read.
        idle();
        View lastPage = ((Fragment) guide.fragments.get(3)).getView();
        assertUsable(lastPage);
        tap(lastPage.findViewById(R.id.rl_view));

        Activity login = open(shadowOf(guide).getNextStartedActivity());
        // Each link on the sign-in screen must start some screen. That screen is opened, checked
        // and finished, which leaves the sign-in screen in front again.
        for (int link : new int[] {R.id.tv_zhuce, R.id.tv_wangji, R.id.ll_code}) {
            tap(login.findViewById(link));
            open(shadowOf(login).getNextStartedActivity()).finish();
        }
        ((EditText) login.findViewById(R.id.et_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_mima)).setText("123456");
        tap(login.findViewById(R.id.iv_xuanze));
        tap(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);

        MainActivity main = (MainActivity) open(shadowOf(login).getNextStartedActivity());
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_dianpu_name)).getText().length() > 0);
        openEachEntry(main, main.shouyeFragment.getView());
        tap(main.xiaoxi);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertUsable(main.getWindow().getDecorView());
        // The first row of the message list is tapped, so the list needs at least one row from the
        // server.
        tap(((RecyclerView) main.xiaoxiFragment.getView().findViewById(R.id.recy)).getChildAt(0));
        open(shadowOf(main).getNextStartedActivity()).finish();
        tap(main.wode);
        openEachEntry(main, main.wodeFragment.getView());
        // Comparing with the empty string puts every fault, one per line, into the failure
        // message.
        assertEquals("", String.join("\n", faults));
    }

    /** Checks the screen, then taps each control of the page that opens a screen, and checks that screen. */
    private static void openEachEntry(Activity host, View page) {
        idle();
        assertUsable(host.getWindow().getDecorView());
        // The control list is gathered once before any tapping, so views that a tap adds are not
        // visited.
        for (View control : controls(page, new java.util.ArrayList<>())) {
            tap(control);
            Intent next = shadowOf(host).getNextStartedActivity();
            // A tap that starts nothing, or starts an intent without a component, is only checked
            // for dialogs.
            if (next != null && next.getComponent() != null) {
                open(next).finish();
            }
            // Only the latest dialog is checked: dismissing it ends the loop, because dialog is
            // not reassigned.
            for (Dialog dialog = ShadowDialog.getLatestDialog(); dialog != null && dialog.isShowing(); dialog.dismiss()) {
                assertUsable(dialog.getWindow().getDecorView());
            }
            idle();
        }
    }

    private static java.util.List<View> controls(View view, java.util.List<View> found) {
        // A RecyclerView and everything inside it are skipped. A control counts only when it has
        // both a click listener and an id.
        if (view.getVisibility() == View.VISIBLE && !(view instanceof RecyclerView)) {
            if (view.hasOnClickListeners() && view.getId() != View.NO_ID && !backdrop(view)) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    controls(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }
        return found;
    }

    private static Activity open(Intent intent) {
        // A null intent means the previous tap started nothing, and the message carries the faults
        // so far.
        assertNotNull("no screen opened; " + faults, intent);
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        idle();
        assertUsable(activity.getWindow().getDecorView());
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
    }

    private static String describe(View view) {
        // Example: a TextView with id tv_a showing Hi, 100 by 40 at 10,20, gives TextView tv_a
        // 'Hi' 100x40 at 10,20 in, followed by the context's class name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getClass().getSimpleName() + " " + id + text + " " + view.getWidth() + "x" + view.getHeight()
                + " at " + at[0] + "," + at[1] + " in " + view.getContext().getClass().getSimpleName();
    }

    /**
     * Notes a shown control (it has a click listener), field or text that is 0 px, that its parents cut off,
     * or that lies beyond the window's edges with nothing to scroll it into sight, and a control in sight
     * that a touch on its centre does not reach.
     */
    private static void assertUsable(View root) {
        check(root, root);
    }

    private static void check(View root, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A shown item is one of three things: a view with a click listener that is not an empty
        // backdrop, any text field, or a text view with text. Other views are only walked through.
        boolean used = view.hasOnClickListeners() && !backdrop(view) || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (used) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add("0 px: " + describe(view));
                return;
            }
            // seen starts as the view's own box and is moved into each parent's coordinates in
            // turn, clipped at every parent that does not scroll.
            Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
            View child = view;
            while (child != root && child.getParent() instanceof View) {
                View parent = (View) child.getParent();
                // Example: a view 100 px wide at left 300, inside a 360 px parent scrolled to 0,
                // becomes 300..400, which intersect clips to 300..360. At left 400 nothing is
                // left, and a fault is noted.
                seen.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
                // Beyond a scrolling parent the view can be scrolled into sight, so clipping stops
                // there.
                if (scrolls(parent)) {
                    break;
                }
                if (!seen.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                    faults.add("cut off or off the screen: " + describe(view));
                    return;
                }
                child = parent;
            }
            // a control whose centre is scrolled out of sight is reached by scrolling first
            Rect visible = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            // The touch check runs only for views with click listeners whose centre is on the
            // screen. Text and fields are only checked for size and placement.
            String missed = !view.hasOnClickListeners() || !view.getGlobalVisibleRect(visible) || !visible.contains(x, y)
                    ? null : missedTouch(root, view, x, y);
            if (missed != null) {
                faults.add(missed);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // a pager's other pages wait beside the screen
                if (!(view instanceof ViewPager) || onScreen(root, child)) {
                    check(root, child);
                }
            }
        }
    }

    /** An empty container that takes touches (a dialog's backdrop around its card) shows nothing. */
    private static boolean backdrop(View view) {
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0;
    }

    private static boolean onScreen(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: with a root 1080 px wide, a page at x 1080 is off the screen and one at x 0 is
        // on it.
        return at[0] < root.getWidth() && at[0] + view.getWidth() > 0;
    }

    /** Scrolls the view into sight, checks that a touch on its centre reaches it, and touches it there. */
    private static void tap(View view) {
        assertNotNull(view);
        // Passing true asks scrolling parents to jump rather than animate, and the idle then lets
        // the layout settle.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            faults.add("off the screen: " + describe(view));
            return;
        }
        String missed = missedTouch(root, view, x, y);
        if (missed != null) {
            faults.add(missed);
            // A missed or off-screen tap is recorded and skipped so the walk goes on. If that tap
            // was needed, the next open fails on a null intent.
            return;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Robolectric draws no frames of its own: a pager's page turn, which moves on each frame, needs them
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms give one second of looper time, with a frame drawn after each
        // round.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    /** What a touch at (x, y) reaches instead of the view or a control inside it, or null when it reaches them. */
    private static String missedTouch(View root, View view, int x, int y) {
        View hit = hit(root, x, y);
        // First climb from the deepest view at the point to the nearest clickable view, stopping
        // early if it reaches view itself.
        while (hit != null && hit != view && !hit.isClickable()) {
            hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        }
        View inside = hit;
        // The touch counts when that view is view or lies inside it, so a clickable child of the
        // control also counts.
        while (inside != null && inside != view) {
            inside = inside.getParent() instanceof View ? (View) inside.getParent() : null;
        }
        return inside == view ? null : "the touch on " + describe(view) + " reaches " + (hit == null ? "nothing" : describe(hit));
    }

    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last first, because the last child is drawn on top. The first
            // child that holds the point wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View inner = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view;
    }
}
