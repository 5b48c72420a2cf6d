/*
 * Base class for the goods tests, built on AppTestSupport. It signs in as the seeded seller and
 * builds each screen from the intent the previous screen started. It drives Robolectric's paused
 * main looper so that clicks, dialogs and callbacks actually run. Other helpers click, type, read
 * text, hand results back, make test pictures and give them to the picture selector, and lay out
 * lists so their rows exist. Most helpers idle the main looper after acting; waiting for server
 * replies is left to waitFor and settle.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;


/** Signs in with the seeded seller, opens the main screen and follows screens as they open. */
public abstract class GoodsTestSupport extends AppTestSupport {

    /**
     * The picture selector ignores an opening within 600 ms of the last one: the clock moves on
     * before each test.
     */
    @Before
    public void forgetTheSelectorsLastOpening() throws Exception {
        // Moves the looper's clock on by 1 s, past the selector's 600 ms window, so a test's first
        // opening is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected MainActivity signIn() {
        // what a settled seller's log-in leaves behind (the home tiles check it)
        signInAs("13800000000", "goods-test");
        // setup() runs the screen through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets requests that change nothing visible come back. */
    protected static void settle() throws InterruptedException {
        // Ten rounds of 50 ms of real time plus 50 ms of looper time, so replies from other
        // threads have time to arrive and their posted callbacks get run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** ButterKnife drops a click that comes before the main looper has run since the last one. */
    protected static void click(View view) {
        view.performClick();
        // Running the main looper after the click also runs anything the click posted, before the
        // test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Typing: the field has the focus while its text changes. */
    protected static void type(View field, String text) {
        // Focus is taken before the change and dropped after it, so focus listeners see both sides
        // of the edit.
        field.requestFocus();
        ((android.widget.EditText) field).setText(text);
        field.clearFocus();
    }

    protected static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen that from opened last, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each opening can be
        // followed only once; the assertion fails early if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds a new instance from the intent; the from screen is not paused or stopped.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that from opened last, as a controller, created and resumed. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Same as next(), but returns the controller so the test can pause and resume the screen
        // later.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Management from the home tile, with the warning about goods without specs closed. */
    protected GuanliAty openManagement() throws Exception {
        MainActivity main = signIn();
        click(main, R.id.ll_guanli);
        GuanliAty guanli = next(main, GuanliAty.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Closes the warning and waits for the seeded 2 on-shelf rows, so callers start from a
        // loaded on-shelf tab.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        GuanliFgt onShelf = (GuanliFgt) guanli.fragments.get(0);
        waitFor(() -> onShelf.adapter.getData().size() == 2);
        return guanli;
    }

    /** Hands child's response back to parent, as the system does when child finishes. */
    protected static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        // The request is null when the parent used startActivity or next() has already taken it;
        // an empty Intent is then passed as the request.
        ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
        // The code and data are whatever the child set through setResult.
        shadowOf(parent).receiveResult(request == null ? new Intent() : request.intent, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG of w×h: a fg square in the middle of a bg field, in the app's cache folder. */
    protected static File image(String name, int w, int h, int fg, int bg) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The bounds are strict: for w = 400 the inner square spans x = 101..299, the
                // middle half of the side.
                boolean inner = x > w / 4 && x < w * 3 / 4 && y > h / 4 && y < h * 3 / 4;
                img.setRGB(x, y, inner ? fg : bg);
            }
        }
        // Written to the app's cache folder so the app can open it by its absolute path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Hands the open picture selector its result, as the library does once the user has chosen. */
    protected static void pick(File... files) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            list.add(media);
        }
        // Calls the listener the app registered when it opened the selector, so the selector must
        // have been opened first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        shadowOf(Looper.getMainLooper()).idle();
        // the selector ignores a second opening within 600 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays out the list so that its rows exist, and returns row position's view. */
    protected static View row(RecyclerView recy, int position) {
        // Scrolling first lets the layout manager place the wanted position.
        recy.scrollToPosition(position);
        // An exact 20000×20000 size lays out every row of the lists used here, since
        // findViewByPosition returns null for a row that has not been laid out.
        recy.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 20000, 20000);
        return recy.getLayoutManager().findViewByPosition(position);
    }
}
