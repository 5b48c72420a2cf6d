/*
 * Holds an activity reference that detach clears; callers must check activity for null before
 * using it.
 */
package host;

import androidx.activity.ComponentActivity;

/**
 * Something that lives inside an activity (a page, a panel) and may have lost it: activity is null
 * once the host was detached.
 */
public class ActivityHost {
    public ComponentActivity activity;

    public ActivityHost(ComponentActivity activity) {
        this.activity = activity;
    }

    public void detach() {
        activity = null;
    }
}
