/*
 * Holds the key URL; update starts a RunnableTask on a background thread and returns at once
 * without waiting for it.
 */
package handlers;

import app.anim.RunnableTask;
import diag.ThreadRunner;

/**
 * Fetches the server's current RSA public key from url in the background (RunnableTask kind 25).
 */
public final class RsaKeyUpdater {
    public final String url;

    public RsaKeyUpdater(String url) {
        this.url = url;
    }

    public void update() {
        ThreadRunner.start(new RunnableTask(25, this));
    }
}
