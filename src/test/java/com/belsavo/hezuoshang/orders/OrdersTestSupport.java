/*
 * Base class for the order tests: @Before signs in and builds MainActivity, so `main` is ready
 * before any test calls openFromHome. From there the helpers follow the app's own path, tapping a
 * home tile and building whatever activity it started. Each tap is followed by idling the main
 * looper, so that posted click handlers and list updates run before the test reads the views.
 */
package com.belsavo.hezuoshang.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;

import org.junit.Before;
import org.robolectric.Robolectric;


/** Signed in as the seeded seller; opens screens from the home tab's tiles as the app does. */
public abstract class OrdersTestSupport extends AppTestSupport {
    protected MainActivity main;

    @Before
    public void signIn() {
        // Sign-in has to happen before MainActivity is built, so that the home tab's tiles open
        // the signed-in screens.
        signInAs("13800000000", "orders-test");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tile of the home tab and opens the screen it starts. */
    protected <T extends Activity> T openFromHome(int tileId) {
        main.findViewById(tileId).performClick();
        return next(main);
    }

    /** Opens the screen the given one started last. */
    protected static <T extends Activity> T next(Activity from) {
        // Idling first lets a click posted to the looper actually start the activity. Otherwise
        // getNextStartedActivity would still return nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() runs create, start and resume on the activity, which is built from the recorded
        // intent. Its class is resolved from that intent, so the caller's T has to match the class
        // the app really started.
        return Robolectric.buildActivity(AppTestSupport.<T>activityClass(intent), intent).setup().get();
    }

    /** Taps the tab at index of the screen's XTabLayout. */
    protected static void tab(Activity screen, int index) {
        // The tab strip is the first child of the XTabLayout. The index therefore counts tabs from
        // the left, starting at 0.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.xTablayout)).getChildAt(0);
        tap(strip.getChildAt(index));
    }

    /** Lays the list out and returns the row at position. */
    protected static View row(RecyclerView recy, int position) {
        // An exact 720 by 20000 size gives the list room to bind every row of these short lists.
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and the next
        // line would then throw.
        recy.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 720, 20000);
        return recy.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view, then lets the main looper run (ButterKnife drops a click otherwise). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
