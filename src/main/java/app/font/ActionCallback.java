/*
 * Callback that receives the Typeface once a requested font has finished loading.
 */
package app.font;

import android.graphics.Typeface;

/** Told when a requested font has been loaded. */
public interface ActionCallback {
    void onTypefaceReady(Typeface typeface);
}
