/*
 * Base class for the local fetchers. A subclass's open() produces the object selected by kind.
 * loadData opens it, passes it to the callback and keeps it in data until cleanup closes it.
 * getDataClass reports the matching class for each kind, so the loader knows what type to expect
 * before anything is opened.
 */
package e2;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

/**
 * Shared part of the local fetchers. kind picks what is opened: 0 a ParcelFileDescriptor,
 * 1 an InputStream, 2 an AssetFileDescriptor.
 */
abstract class LocalFetcher implements Fetcher<Object> {
    final int kind;
    /**
     * Holds whatever loadData opened, so cleanup can close it later.
     */
    Object data;

    LocalFetcher(int kind) {
        // Only 0 to 2 are accepted, because getDataClass and the subclasses' open() handle only
        // those three.
        if (kind < 0 || kind > 2) {
            throw new IllegalArgumentException("unknown fetcher kind " + kind);
        }
        this.kind = kind;
    }

    abstract Object open() throws IOException;

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        try {
            data = open();
            // A null result counts as a failed load, reported through onLoadFailed.
            if (data == null) {
                throw new FileNotFoundException("nothing to open");
            }
            callback.onDataReady(data);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        Object d = data;
        // Cleared before closing, so a second cleanup call finds nothing and does nothing.
        data = null;
        if (d instanceof Closeable) {
            try {
                ((Closeable) d).close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
    }

    @Override
    public void cancel() {
        // opening is quick and not interruptible
    }

    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class getDataClass() {
        // Must match the object open() returns for the same kind, or the loader receives data of
        // the wrong class.
        switch (kind) {
            case 0:
                return ParcelFileDescriptor.class;
            case 1:
                return InputStream.class;
            default:
                return AssetFileDescriptor.class;
        }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
