/*
 * Release flag for a pooled object: it is set when the object is given back, cleared when it is
 * reused, and checked before use.
 */
package app.hash;

/**
 * Tracks whether a pooled object has been given back, so using it afterwards fails loudly.
 */
public final class DigestBuffer {
    /**
     * volatile so that a flag set on one thread is seen by checks made on another.
     */
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
