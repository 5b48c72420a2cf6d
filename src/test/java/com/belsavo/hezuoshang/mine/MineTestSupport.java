/*
 * Sets up the tests of the mine tab and gives them shared helpers. Before each test it signs in as
 * the first seller the fake server holds and grants the runtime permissions the screens check. It
 * then builds the main screen, switches to the mine tab and waits until that tab's shop data has
 * arrived. The helpers click views and drain the main looper, read row labels, and build whichever
 * activity the last click started. They also feed a picture to the picture selector's result
 * listener and turn the date picker's year wheel. The fields main and wode are only set by the
 * @Before method, so every helper that reads wode relies on it having run.
 */
package com.belsavo.hezuoshang.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.wode.WodeFgt;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Signs in with the seeded account and opens the mine tab of the main screen. */
abstract class MineTestSupport extends AppTestSupport {
    protected ActivityController<MainActivity> main;
    protected WodeFgt wode;

    @Before
    public void signInAndOpenMineTab() throws Exception {
        // The phone is the first key of the fake server's seller map, so with several sellers the
        // map's iteration order decides which account is used.
        String phone = server.sellers.keySet().iterator().next();
        // The token "mine-test" is the one the tests later look up in server.tokens to see whether
        // the session still exists.
        signInAs(phone, "mine-test");
        // Granted before any screen is built, so any permission check a screen makes already finds
        // these permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start and resume and makes it visible.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(com.belsavo.hezuoshang.R.id.wode));
        // The fragment is read only after the tab click has run and the looper has been drained.
        wode = main.get().wodeFragment;
        // Waiting for shop_name means the shop information has loaded, which label() and the other
        // row helpers need before they read the tab's views.
        waitFor(() -> wode.userData.containsKey("shop_name"));
    }

    /** Clicks a view and runs the main looper, as ButterKnife needs between clicks. */
    protected static void click(View view) {
        view.performClick();
        // Draining the main looper runs everything the click posted, so its effects are visible
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void clickMine(int id) {
        click(wode.getView().findViewById(id));
    }

    /** The label of a mine-tab row. */
    protected String label(int id) {
        // The row must be a ViewGroup whose first child is a TextView, otherwise the casts throw
        // ClassCastException.
        return ((TextView) ((ViewGroup) wode.getView().findViewById(id)).getChildAt(0)).getText().toString();
    }

    /** The screen the last click started, built and shown. */
    protected static <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity takes the intent off the recorded queue, so one click can be
        // followed by only one next(). If nothing was started the intent is null and getComponent
        // throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // A fresh instance of the activity is built from the recorded intent, because Robolectric
        // does not start it by itself.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Clicks the view that opens the picture selector and hands the selector's result listener a
     * picked picture, as the gallery would. The selector ignores a call within 600 ms of the last
     * one, so the clock moves on first.
     */
    protected static void pickPicture(View opener, String name) throws Exception {
        // Advancing the looper clock by one second moves it past the 600 ms window described
        // above.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(opener);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Only a few bytes are written, enough that the file exists and is not empty.
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // This calls whatever listener the shared selector config holds at this moment, so the
        // opener click has to come before it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    /** Turns the open date picker's year wheel to the given year and confirms. */
    protected static void pickYear(Activity activity, int year) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker is taken to be the view most recently added to the content frame, which is
        // its last child.
        View picker = content.getChildAt(content.getChildCount() - 1);
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(year);
        // The confirm button is found by its text 确定 anywhere inside the picker.
        click(find(picker, TextView.class, "确定"));
    }

    /**
     * A depth-first, pre-order search that returns the first view of cls whose text matches, or
     * null if there is none. A null text matches any view of cls. With a non-null text, cls must
     * be TextView or a subclass, or the cast throws.
     */
    private static View find(View view, Class<?> cls, String text) {
        if (cls.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
