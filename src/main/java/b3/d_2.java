/*
 * Release flag checked by c. It is volatile so that a release set on one thread is seen by c on
 * another.
 */
package b3;

/**
 * Catches use of a pooled object after it went back to the pool: a is true while it is pooled.
 */
public final class d_2 {
    public volatile boolean a;

    public void c() {
        if (a) {
            throw new IllegalStateException("Already released");
        }
    }
}
