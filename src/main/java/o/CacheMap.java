/*
 * Adds nothing to ArrayMap, which binary-searches sorted hash codes and suits maps with few
 * entries.
 */
package o;

import androidx.collection.ArrayMap;

/** A small-footprint map for caches keyed by few entries. */
public class CacheMap<K, V> extends ArrayMap<K, V> {
    public CacheMap() {
        super();
    }
}
