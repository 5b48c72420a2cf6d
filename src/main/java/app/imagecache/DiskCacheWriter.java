package app.imagecache;

import app.load.DelayedRunnable;
import app.traffic.MultiTask;

import java.io.File;

/**
 * Writes and finds cache files keyed by a DelayedRunnable.
 */
public interface DiskCacheWriter
{
	void saveToCache(DelayedRunnable key, MultiTask saveTask);
	File getCacheFile(DelayedRunnable key);
}
