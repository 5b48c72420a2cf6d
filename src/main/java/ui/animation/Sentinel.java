/*
 * Type whose equals returns false for any object that is not a Sentinel, null included, before
 * comparing further.
 */
package ui.animation;

public final class Sentinel {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Sentinel)) {
            return false;
        }
        Sentinel sentinel = (Sentinel) obj;
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
