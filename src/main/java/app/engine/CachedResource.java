package app.engine;

/** A loaded resource (a decoded bitmap, a drawable) held by the memory cache. */
public interface CachedResource {
    /** Size in bytes, used to keep the memory cache within its limit. */
    int getSize();

    /** Gives back what the resource holds (e.g. puts its bitmap back in the pool). */
    void recycle();
}
