/*
 * Runs one view update picked by kind. Only kind 4 does anything, and target must then be a
 * TextView.
 */
package androidx.emoji2.text;

import android.widget.TextView;

/**
 * Small UI follow-ups posted to a view's queue, chosen by kind.
 * Kind 4: the quantity field was typed into before its row was ready; empty it again.
 */
public final class s_2 implements Runnable {

    public final int kind;
    public final Object target;

    public s_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Setting the text touches the view, so this must run on the main thread.
            case 4:
                ((TextView) target).setText("");
                return;
            default:
                return;
        }
    }
}
