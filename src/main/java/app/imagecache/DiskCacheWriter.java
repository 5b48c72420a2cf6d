package app.imagecache;

import d2.CacheKey;
import app.traffic.MultiTask;

import java.io.File;

/**
 * Writes and finds cache files keyed by a CacheKey.
 */
public interface DiskCacheWriter
{
	void put(CacheKey key, MultiTask saveTask);
	File get(CacheKey key);
	void clear();
}
