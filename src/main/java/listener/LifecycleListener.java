/*
 * Tracks the most recently created or resumed activity through application-wide lifecycle
 * callbacks. It stores it in a static weak reference other code can read at any time. Only create,
 * resume and destroy change the field; the other callbacks are empty.
 */
package listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记录当前位于前台的界面，供全局取用。
 */
public class LifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and weak: the activity can be garbage-collected even if this field is never cleared.
     * Readers must handle both a null field and a null get().
     */
    public static WeakReference<Activity> topActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on create as well as resume, so an activity is reachable before its first resume.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume runs again when the user returns to an earlier activity, so this brings the field
        // back to it.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so destroying a background
        // activity keeps the current one.
        if (topActivity != null && topActivity.get() == activity) {
            topActivity = null;
        }
    }
}
