/*
 * Base font callback: subclasses supply apply, which runs only while cancelled is false.
 */
package j;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Receives a font loaded in the background for a text view; it is dropped once cancelled.
 */
public abstract class g0 extends ResourcesCompat.FontCallback {
    /**
     * Setting it before the load finishes drops the result.
     */
    public boolean cancelled;

    public abstract void apply(Typeface typeface);

    @Override
    public void onFontRetrieved(Typeface typeface) {
        if (!cancelled) {
            apply(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // the view keeps its current typeface
    }
}
