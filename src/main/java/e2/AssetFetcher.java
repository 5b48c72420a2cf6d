/*
 * Opens one asset from the AssetManager in the form kind asks for, and hands the result to
 * LocalFetcher.loadData, which passes it to the image loader.
 */
package e2;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens a file under assets/. kind 1 streams it; 0 and 2 give its file descriptor.
 */
public final class AssetFetcher extends LocalFetcher {
    public final AssetManager assets;
    public final String path;

    public AssetFetcher(AssetManager assets, String path, int kind) {
        super(kind);
        this.assets = assets;
        this.path = path;
    }

    @Override
    Object open() throws IOException {
        if (kind == 1) {
            return assets.open(path);
        }
        android.content.res.AssetFileDescriptor afd = assets.openFd(path);
        // openFd's result is unwrapped to its ParcelFileDescriptor for kind 0 and returned whole
        // for kind 2.
        return kind == 0 ? afd.getParcelFileDescriptor() : afd;
    }
}
