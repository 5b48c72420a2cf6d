/*
 * One shared pool of at most 8 free byte arrays, reused across all callers.
 */
package app.device;

import java.util.ArrayDeque;

/** Reusable byte buffers for file copying and compression. */
public final class BufferPools {
    public static final Pool pool = new Pool(8);

    private BufferPools() {
    }

    /** Keeps up to maxCount released buffers and hands them out again. */
    public static final class Pool {
        private final int maxCount;
        private final ArrayDeque<byte[]> free = new ArrayDeque<>();

        public Pool(int maxCount) {
            this.maxCount = maxCount;
        }

        /** A buffer of at least size bytes (its content is undefined). */
        public synchronized byte[] acquire(int size) {
            // The first free buffer that is large enough is returned, even if it is much larger.
            // The most recently released buffer is checked first, since release pushes to the
            // front.
            for (byte[] buffer : free) {
                if (buffer.length >= size) {
                    free.remove(buffer);
                    return buffer;
                }
            }
            return new byte[size];
        }

        public synchronized void release(byte[] buffer) {
            // Once the pool holds maxCount buffers, a released buffer is dropped and left to the
            // garbage collector.
            if (buffer != null && free.size() < maxCount) {
                free.push(buffer);
            }
        }
    }
}
