/*
 * Bundles unrelated jobs, with the untyped fields e, g and h holding different objects per kind.
 * The jobs are binding a vendor open-id service, reading an advertising id by reflection, caching
 * log bytes in a memory-mapped file and dropping collected references. For the log cache, n maps
 * the buffer before any writes, l copies the cached bytes out through m and resets the buffer, and
 * m does the actual append.
 */
package androidx.emoji2.text;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.device.DeviceIdHelper;

/**
 * Holder used in several roles, chosen by kind:
 * <ul>
 * <li>9 (OnePlus) and 10 (OPPO): asks the phone's open-id service for the advertising id. e is the
 * context, h the ServiceConnection that reads the answer; f() binds the service.</li>
 * <li>12: a 16384-byte memory-mapped write cache in front of a log file. f_3 is the log file's
 * path, e the cache file's path, g the cache File, h the mapped buffer (null when it must be mapped
 * again).</li>
 * <li>Made with a context: reads the Xiaomi advertising id with b().</li>
 * <li>Cleaner: g is a ReferenceQueue; p() drops a reference the collector has queued.</li>
 * <li>Accessibility holder of a pager: h is the ViewPager2.</li>
 * </ul>
 */
public final class w_2 {

    /** Size of the kind-12 cache file. */
    public static final int CACHE_SIZE = 16384;

    public final int kind;
    public Object e;
    public String f_3;
    public Object g;
    public Object h;
    /** Kinds 9 and 10: who hears the id once the service has answered. */
    public DeviceIdHelper listener;
    /** Cleaner: the references still being watched. */
    public final Set<Reference<?>> watched = Collections.synchronizedSet(new HashSet<Reference<?>>());
    private final Context context;

    /**
     * Leaves context null; the caller fills e, f_3, g and h as its kind needs.
     */
    public w_2(int kind, boolean unused) {
        this.kind = kind;
        this.context = null;
    }

    /** Xiaomi id reader over this context. */
    public w_2(Context context) {
        this.kind = 0;
        this.context = context;
    }

    /** A cleaner watching the references made on its queue. */
    public w_2() {
        this.kind = 13;
        this.context = null;
        this.g = new ReferenceQueue<Object>();
    }

    /** The Xiaomi advertising id from the system's id provider, or null where there is none. */
    public String b() {
        // Reflection keeps this code independent of the provider class. If the class is absent, or
        // its no-argument constructor or getOAID(Context) fails, the Throwable is caught and the
        // result is null.
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object instance = provider.newInstance();
            Method getOaid = provider.getMethod("getOAID", Context.class);
            Object id = getOaid.invoke(instance, context);
            return id == null ? null : id.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /** Kinds 9 and 10: binds the open-id service; the connection in h then reports to helper. */
    public void f(DeviceIdHelper helper) {
        this.listener = helper;
        Context ctx = (Context) e;
        boolean bound = false;
        // Binding needs a Context in e and a ServiceConnection in h; without either, nothing is
        // bound.
        if (ctx != null && h instanceof ServiceConnection) {
            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            try {
                // BIND_AUTO_CREATE starts the service if it is not running. A false return or a
                // SecurityException means there is no binding.
                bound = ctx.bindService(intent, (ServiceConnection) h, Context.BIND_AUTO_CREATE);
            } catch (SecurityException ignored) {
                bound = false;
            }
        }
        // Every failed path answers the helper at once with (null, false), so it always gets a
        // reply. On success, nothing is reported from here.
        if (!bound && helper != null) {
            helper.onIdsValid(null, false);
        }
    }

    /** Kind 12: the mapped cache buffer, mapping the cache file when needed. */
    public MappedByteBuffer n() {
        // h is null before the first mapping and after a failed one, so a failure is retried on
        // the next call.
        if (h == null) {
            File cacheFile = (File) g;
            try {
                // Mode "rw" creates the cache file if it is missing. Mapping 16384 bytes
                // read-write enlarges a shorter file to that size.
                RandomAccessFile file = new RandomAccessFile(cacheFile, "rw");
                try {
                    MappedByteBuffer buffer = file.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, CACHE_SIZE);
                    buffer.position(0);
                    h = buffer;
                } finally {
                    // Closing the file does not end the mapping, so the buffer stays usable
                    // afterwards.
                    file.close();
                }
            } catch (IOException ex) {
                return null;
            }
        }
        return (MappedByteBuffer) h;
    }

    /** Kind 12: appends what the cache holds to the log file and empties the cache. */
    public void l() {
        MappedByteBuffer buffer = (MappedByteBuffer) h;
        if (buffer == null) {
            return;
        }
        // The position counts the bytes written since the last flush. After 100 bytes the position
        // is 100, so bytes 0..99 are appended, zeroed and the position is reset.
        int length = buffer.position();
        if (length > 0) {
            byte[] bytes = new byte[length];
            buffer.position(0);
            buffer.get(bytes);
            m(bytes);
            for (int i = 0; i < length; i++) {
                buffer.put(i, (byte) 0);
            }
        }
        buffer.position(0);
    }

    /** Kind 12: appends the bytes straight to the log file. */
    public void m(byte[] bytes) {
        if (f_3 == null || bytes == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            // The true argument opens in append mode. The file is opened and closed on every call,
            // so nothing stays open between flushes.
            out = new FileOutputStream(f_3, true);
            out.write(bytes);
            out.flush();
        } catch (IOException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Cleaner: forgets a reference the collector has queued and clears it. */
    public void p(Object reference) {
        // Anything that is not a Reference, including null, is ignored.
        if (reference instanceof Reference) {
            watched.remove(reference);
            ((Reference<?>) reference).clear();
        }
    }
}
