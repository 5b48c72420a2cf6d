/*
 * Records one item change: the old and new holders plus start and end coordinates. It also exposes
 * three parts of the item animator's bookkeeping to the listeners of the change's two halves.
 */
package androidx.recyclerview.widget;

import java.util.ArrayList;

/**
 * One change animation of a list item: the outgoing holder a fades out while moving from (c, d)
 * towards (e, f), and the incoming holder b fades in at its place. Either holder may be null.
 * The static helpers reach the item animator's own bookkeeping, which lives in this package.
 */
public class l_2 {

    public RecyclerView.ViewHolder a;
    public RecyclerView.ViewHolder b;
    public int c;
    public int d;
    public int e;
    public int f;

    public l_2(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.a = oldHolder;
        this.b = newHolder;
        this.c = fromX;
        this.d = fromY;
        this.e = toX;
        this.f = toY;
    }

    /** The holders whose change animation is running. */
    public static ArrayList runningChanges(DefaultItemAnimator animator) {
        // Returns the animator's own list, not a copy, so removing from it changes the animator's
        // state directly.
        return animator.mChangeAnimations;
    }

    /** The batches of changes waiting to be animated. */
    public static ArrayList pendingChangeBatches(DefaultItemAnimator animator) {
        // This is also the live list held by the animator.
        return animator.mChangesList;
    }

    /** Tells the animator's listener once nothing is left running. */
    static void finishWhenDone(DefaultItemAnimator animator) {
        // Package-private, so only code in this package, such as the two change listeners, can
        // call it.
        animator.dispatchFinishedWhenDone();
    }
}
