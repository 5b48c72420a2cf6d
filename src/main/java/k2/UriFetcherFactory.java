/*
 * Supplies the Fetcher that reads the data behind one local Uri.
 */
package k2;

import android.net.Uri;

import e2.Fetcher;

/**
 * 为一个本地 Uri（content:// 或 file://）给出读取它的 Fetcher。
 */
public interface UriFetcherFactory {

    Fetcher fetcherForUri(Uri uri);
}
