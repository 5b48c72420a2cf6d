package app.imagecache;

import app.cache.SearchActionListener;

import app.engine.CachedResource;
import app.engine.LocationHolder;

/**
 * LRU cache of resources that hands evicted entries back to its holder.
 */
public final class BitmapLruCache extends SearchActionListener {
	public LocationHolder bitmapPool;

	public BitmapLruCache(long size) {
		super(size);
	}

	/**
	 * Returns the size of a {@link CachedResource}, or 1 for a missing item.
	 */
	@Override
	public final int sizeOf(Object item) {
		// A null item counts as size 1, not 0.
		int result = 1;
		
		if(item != null){
			CachedResource value = (CachedResource)item;
			
			result = value.getSize();
		}
		
		return result;
	}

	@Override
	public final void onItemEvicted(Object key, Object item) {
		// Evicted items go back to the pool's releaser only when a pool is set; null items are
		// skipped.
		if(bitmapPool != null && item != null)
			bitmapPool.releaser.release((CachedResource)item, true);
	}
}
