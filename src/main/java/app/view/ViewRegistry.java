/*
 * Holds only the static animators map. Its keys are weak and its values strong, and this class
 * itself never adds or removes entries.
 */
package app.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

/** Animators started per view, kept weakly so finished views can be collected. */
public final class ViewRegistry {
    public static final WeakHashMap<View, ViewPropertyAnimator> animators = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
