/*
 * Base class for marketing screen tests. It signs the seeded seller in and builds MainActivity
 * before each test. It then drives navigation by tapping views and building whatever activity the
 * tap started. Every step first drains the main looper, so posted tasks run before the next tap or
 * assertion. Controllers of screens opened through next() are kept in a static map, so resume()
 * can pause and resume a screen that sits behind a later one.
 */
package com.belsavo.hezuoshang.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;


/** Signs the seeded seller in and walks from the home tab to the marketing screens. */
public abstract class MarketingTestSupport extends AppTestSupport {
    /**
     * Home screen built fresh in signIn(); openFromHome() taps its tiles.
     */
    protected MainActivity main;
    /**
     * Maps each activity built by next() to its controller, because only the controller can drive
     * lifecycle steps such as pause and resume. resume() works only for activities stored here.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @Before
    public void signIn() {
        signInAs("13800000000", "marketing-test");
        // setup() takes the activity through create, start and resume, so the home tab is laid out
        // and clickable when a test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** ButterKnife re-enables clicks from a posted task: run it before the looper is reset. */
    @After
    public void runPendingTasks() {
        idle();
    }

    /** Taps a view and opens the screen it started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from, View tap) {
        // Drains pending tasks first, so a click disabled by an earlier tap has been re-enabled
        // before this one.
        idle();
        tap.performClick();
        return next(from);
    }

    protected static <T extends Activity> T next(Activity from) {
        idle();
        // A screen may start the next one through the application context instead of itself, so
        // the application is checked when the activity recorded no start. If neither recorded one,
        // intent is null and building the activity fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The class to build comes from the intent, so the caller's T only fixes the return type.
        ActivityController<T> controller = Robolectric.buildActivity(AppTestSupport.<T>activityClass(intent), intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Brings a screen opened by next() back to the front (pause, then resume). */
    protected static void resume(Activity activity) {
        // Pause then resume replays the screen's onResume, which is where returning screens reload
        // their data. The call fails with a NullPointerException for an activity that next() did
        // not open.
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    /** Opens a home-tab tile's screen. */
    protected <T extends Activity> T openFromHome(int tileId) {
        return open(main, main.findViewById(tileId));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at position, after a layout pass. */
    protected static View row(RecyclerView list, int position) {
        idle();
        // Measuring with a fixed 1080 by 4000 exact size gives the list room to bind many rows.
        // Without this pass no view holders exist and every lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A row outside the laid-out area, or past the adapter's count, has no holder, so the
            // test fails here instead of on a null view.
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Taps a child of a row. */
    protected static void tapInRow(RecyclerView list, int position, int childId) {
        row(list, position).findViewById(childId).performClick();
        // Runs whatever the click posted, such as a request callback or a dialog, before the
        // caller asserts.
        idle();
    }
}
