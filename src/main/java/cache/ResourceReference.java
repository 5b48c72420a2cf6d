/*
 * WeakReference subclass carrying the key and, only for cacheable entries, a strong reference to
 * the Resource. The resource therefore stays reachable after the referent is collected.
 */
package cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an image in use. When the image is collected the reference lands on the queue
 * and the cache puts resource (kept only if cacheable) back into memory under key.
 */
public final class ResourceReference extends WeakReference<Object> {
    public final Key key;
    public final boolean isCacheable;
    public Resource<?> resource;

    public ResourceReference(Key key, Object referent, Resource<?> resource, boolean isCacheable, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = isCacheable;
        this.resource = isCacheable ? resource : null;
    }

    public void reset() {
        // Drops the strong resource and clears the referent. A WeakReference cleared this way is
        // not enqueued, so the queue will not report it.
        resource = null;
        clear();
    }
}
