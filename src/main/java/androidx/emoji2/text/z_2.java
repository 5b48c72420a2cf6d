package androidx.emoji2.text;

import android.text.style.ReplacementSpan;

/**
 * A span drawn in place of a run of characters (one picture or emoji). Editing treats it as one
 * unit: a deletion that touches it removes all of it.
 */
public abstract class z_2 extends ReplacementSpan {
}
