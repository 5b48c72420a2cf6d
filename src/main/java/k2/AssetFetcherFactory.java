/*
 * Supplies the Fetcher that reads one asset file, given the asset manager and the file's path
 * inside the assets.
 */
package k2;

import android.content.res.AssetManager;

import e2.Fetcher;

/**
 * 为 assets 里的一个文件给出读取它的 Fetcher。
 */
public interface AssetFetcherFactory {

    Fetcher fetcherForAsset(AssetManager assetManager, String path);
}
