package app.collection;

import androidx.collection.ArrayMap;

/** Compact map for small key sets (array-backed). */
public final class KeyValueMap extends ArrayMap<Object, Object> {
}
