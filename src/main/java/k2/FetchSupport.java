/*
 * Turns a callback-style Fetcher into a blocking call. The result or failure is collected in
 * one-element arrays, which the anonymous callback can write to because captured locals must be
 * effectively final.
 */
package k2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

import e2.Fetcher;

/**
 * 同步取出一个 Fetcher 的数据（本地 Fetcher 在 loadData 里就地回调）。
 */
final class FetchSupport {

    private FetchSupport() {
    }

    static Object fetch(Fetcher fetcher) throws IOException {
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                result[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                error[0] = e;
            }
        });
        // Only a callback made before loadData returns is seen; a later one leaves both arrays
        // empty and the method returns null. A failure that is not an IOException is wrapped in
        // one.
        if (error[0] != null) {
            throw error[0] instanceof IOException ? (IOException) error[0] : new IOException(error[0]);
        }
        return result[0];
    }
}
