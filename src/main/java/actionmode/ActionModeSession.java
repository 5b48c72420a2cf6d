/*
 * Shows the bar as soon as the session is built. finish hides it and runs onFinished at most once.
 */
package actionmode;

import android.view.View;

/**
 * A contextual bar shown over the toolbar. Its close button calls finish, which hides the bar once
 * and tells the owner the mode ended.
 */
public class ActionModeSession {
    public final View bar;
    public final Runnable onFinished;
    public boolean finished;

    public ActionModeSession(View bar, Runnable onFinished) {
        this.bar = bar;
        this.onFinished = onFinished;
        bar.setVisibility(View.VISIBLE);
    }

    public void finish() {
        if (finished) {
            return;
        }
        // The flag is set before the callback runs, so a callback that calls finish again returns
        // at once instead of repeating the work.
        finished = true;
        bar.setVisibility(View.GONE);
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
