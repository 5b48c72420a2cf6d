/*
 * Opens the uCrop crop screen on a generated 400×300 PNG with a 1:1 aspect ratio and drives
 * GestureCropImageView with synthetic touch events. Setup finds the view in the window and waits
 * until its bitmap has loaded, because loading finishes asynchronously. Each test then sends
 * events, pumps the main looper frame by frame with runFrames, and reads the current scale and
 * whether the image still covers the crop frame. The only state the tests share is the image view
 * found in setup.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/** The crop screen: double tap zooms in (ImageWrapAnimator), a drag off the frame springs back (ImageZoomAnimator). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropGesturesTest {
    /**
     * The crop view located in setup; every test reads and touches it.
     */
    private GestureCropImageView image;

    @Before
    public void openCropScreen() throws Exception {
        File in = File.createTempFile("photo", ".png");
        // Only the size matters: a 4:3 image has to be fitted into a square crop frame.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", in);
        File out = File.createTempFile("crop", ".jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCropActivity.class)
                .putExtra(UCropActivity.EXTRA_INPUT_URI, Uri.fromFile(in))
                .putExtra(UCropActivity.EXTRA_OUTPUT_URI, Uri.fromFile(out))
                .putExtra(UCropActivity.EXTRA_ASPECT_RATIO_X, 1f)
                .putExtra(UCropActivity.EXTRA_ASPECT_RATIO_Y, 1f);
        UCropActivity activity = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
        image = findCropView(activity.getWindow().getDecorView());
        // Polls for up to 10 seconds, sleeping in real time and idling the main looper so the
        // loaded bitmap can be delivered. If it never arrives, the wrap assertion after the loop
        // fails instead of the test hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (image.getViewBitmap() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs any work posted after the bitmap was set, so the image is fitted to
        // the crop frame before the first assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(image.isImageWrapCropBounds());
    }

    /**
     * Depth-first search of the view tree. It returns the first GestureCropImageView it meets, or
     * null if there is none.
     */
    private static GestureCropImageView findCropView(android.view.View view) {
        if (view instanceof GestureCropImageView) {
            return (GestureCropImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GestureCropImageView found = findCropView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the posted animation frames for ms, one frame every 16 ms. */
    private static void runFrames(long ms) throws InterruptedException {
        // Advances the shadow uptime the animations read and also sleeps in real time, so the
        // wall-clock loop bound is met. Each 16 ms step runs one posted task, so 800 ms gives
        // about 50 steps.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(16);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * Each event is stamped time ms after the current uptime. The timing within a gesture is
     * therefore set by the time arguments, not by how fast the test runs.
     */
    private void touch(int action, long time, float x, float y) {
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + time, action, x, y, 0));
    }

    @Test
    public void doubleTapZoomsIn() throws Exception {
        float before = image.getCurrentScale();
        float x = image.getCropRect().centerX();
        float y = image.getCropRect().centerY();
        // Two 30 ms taps starting 100 ms apart, at the crop centre, so the gesture detector sees a
        // double tap.
        touch(MotionEvent.ACTION_DOWN, 0, x, y);
        touch(MotionEvent.ACTION_UP, 30, x, y);
        touch(MotionEvent.ACTION_DOWN, 100, x, y);
        touch(MotionEvent.ACTION_UP, 130, x, y);
        runFrames(800);
        // The test expects the double tap to reach five times the fitted scale, within 5%. Because
        // the zoom is centred on the crop centre, the frame stays covered.
        assertEquals(before * 5, image.getCurrentScale(), before * 0.05f);
        assertTrue(image.isImageWrapCropBounds());
    }

    /**
     * Builds a two-finger event with the fingers on one row at x − halfSpan and x + halfSpan, so
     * the span is twice halfSpan. The remaining obtain arguments are zero, except the x and y
     * precision, which are 1.
     */
    private void pinch(int action, long time, float x, float y, float halfSpan) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x - halfSpan : x + halfSpan;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pinchScalesAboutTheFingers() throws Exception {
        float before = image.getCurrentScale();
        float x = image.getCropRect().centerX();
        float y = image.getCropRect().centerY();
        touch(MotionEvent.ACTION_DOWN, 0, x - 90, y);
        // Pointer index 1 is shifted into the action, so this event is a second finger going down.
        // The spans are then 180, 240 and 300.
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, x, y, 90);
        pinch(MotionEvent.ACTION_MOVE, 30, x, y, 120);
        pinch(MotionEvent.ACTION_MOVE, 50, x, y, 150);
        // the detector starts scaling at the first move, so the factor counts from span 240 to 300
        assertEquals(before * 150 / 120, image.getCurrentScale(), before * 0.05f);
    }

    @Test
    public void imageDraggedOffTheFrameSpringsBack() throws Exception {
        float x = image.getCropRect().centerX();
        float y = image.getCropRect().centerY();
        touch(MotionEvent.ACTION_DOWN, 0, x, y);
        // One 150 px diagonal move drags the image off the frame. This is checked while the finger
        // is still down.
        touch(MotionEvent.ACTION_MOVE, 10, x + 150, y + 150);
        assertFalse(image.isImageWrapCropBounds());
        touch(MotionEvent.ACTION_UP, 20, x + 150, y + 150);
        // After release the image animates back to cover the frame. The assertion relies on 800 ms
        // of frames being enough for that animation to finish.
        runFrames(800);
        assertTrue(image.isImageWrapCropBounds());
    }
}
