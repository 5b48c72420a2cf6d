/*
 * FontCallback that forwards the loaded typeface, or fallback if loading failed, to applier; once
 * q is set, both outcomes do nothing.
 */
package g4;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.device.ObjectWrapper;

/**
 * Hands a font loaded in the background to applier, unless q (cancelled) was set meanwhile, for
 * example because a typeface was set directly.
 */
public final class a_2 extends ResourcesCompat.FontCallback {
    public final ObjectWrapper applier;
    public final Typeface fallback;
    /**
     * Set by the owner to drop a late result; nothing here resets it.
     */
    public boolean q;

    public a_2(ObjectWrapper applier, Typeface fallback) {
        this.applier = applier;
        this.fallback = fallback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        if (!q) {
            applier.applyTypeface(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // reason is ignored, so any failure applies fallback.
        if (!q) {
            applier.applyTypeface(fallback);
        }
    }
}
