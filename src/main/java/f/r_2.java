/*
 * Mutable per-feature state that s_2 looks up and updates as panels open and close.
 */
package f;

import i.m;

/**
 * One panel of a window (options menu, action bar menu): a is its feature id, h its menu, o whether
 * it is open.
 */
public final class r_2 {
    public final int a;
    public m h;
    public boolean o;

    public r_2(int featureId) {
        this.a = featureId;
    }
}
