package e2;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Opens the data behind one model (a content Uri, an asset) for the image loader.
 */
public interface Fetcher<T> extends DataFetcher<T> {
}
