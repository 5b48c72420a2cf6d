package app.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache that drops the least recently used entries first. Subclasses say how big
 * an item is (sizeOf) and hear about dropped items (onItemEvicted).
 */
public abstract class SearchActionListener {
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long initialMaxSize;
    private long maxSize;
    private long currentSize;

    public SearchActionListener(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    /** Size of one item in the units of the maximum size; 1 by default. */
    public int sizeOf(Object item) {
        return 1;
    }

    /** Called for every item that leaves the cache because it was full or cleared. */
    public void onItemEvicted(Object key, Object item) {
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    /** Scales the maximum size (for example 0.5 halves it) and evicts to fit. */
    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        maxSize = Math.round(initialMaxSize * multiplier);
        trimToSize(maxSize);
    }

    public synchronized boolean contains(Object key) {
        return cache.containsKey(key);
    }

    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    /**
     * Adds item under key and returns the item it replaced, or null. An item larger than the
     * whole cache is not kept: it is handed straight to onItemEvicted.
     */
    public synchronized Object put(Object key, Object item) {
        int itemSize = sizeOf(item);
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }
        Object old = cache.put(key, item);
        if (old != null) {
            currentSize -= sizeOf(old);
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public synchronized Object remove(Object key) {
        Object value = cache.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    public void clearMemory() {
        trimToSize(0);
    }

    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> iterator = cache.entrySet().iterator();
        while (currentSize > size && iterator.hasNext()) {
            Map.Entry<Object, Object> last = iterator.next();
            Object item = last.getValue();
            currentSize -= sizeOf(item);
            Object key = last.getKey();
            iterator.remove();
            onItemEvicted(key, item);
        }
    }
}
