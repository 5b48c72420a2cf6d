/*
 * Buffered input stream with mark and reset whose array d comes from pool.get and goes back
 * through pool.put. Reads serve bytes from d between pos and count and refill through fill().
 * While a mark is set and pos - markpos stays below f, fill keeps the marked bytes, growing d
 * through pool when the mark sits at the start of a full buffer. Reads, skip, mark and reset are
 * synchronized. close() nulls d and in so later calls fail in checkOpen.
 */
package n2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import h2.f_2;

/**
 * 带缓冲、可 mark / reset 的输入流，缓冲数组从 pool 借用、关闭时归还，供多次读取同一图片的头部。
 * d 为缓冲数组，f 为 mark 之后最多可读的字节数（mark 上限），超过后 mark 失效。
 */
public class w_2 extends FilterInputStream {

    /**
     * First buffer length, 65536 bytes; fill grows d past this only toward f.
     */
    private static final int INITIAL_SIZE = 64 * 1024;

    /**
     * Swapped by fill when growing and nulled by close. Methods re-read d after each fill rather
     * than trusting an earlier local.
     */
    public volatile byte[] d;
    /**
     * Only ever rises, because mark keeps the larger of the old value and the new readlimit.
     */
    public int f;
    private final f_2 pool;
    /**
     * count is the number of valid bytes in d, pos the next byte to return, and markpos the mark's
     * index in d, or -1 when there is none.
     */
    private int count;
    private int pos;
    private int markpos = -1;

    public w_2(InputStream in, f_2 pool) {
        super(in);
        this.pool = pool;
        this.d = pool.get(INITIAL_SIZE, byte[].class);
    }

    private int fill(InputStream localIn, byte[] localBuf) throws IOException {
        // The mark lapses once pos - markpos reaches f; for example, a mark at 0 with f 100 lapses
        // after 100 bytes. The whole buffer is then overwritten.
        if (markpos == -1 || pos - markpos >= f) {
            // 没有 mark，或 mark 已超上限：直接整块重填
            int result = localIn.read(localBuf);
            // On -1 the state stays untouched and -1 is returned, so callers report end of stream.
            if (result > 0) {
                markpos = -1;
                pos = 0;
                count = result;
            }
            return result;
        }
        if (markpos == 0 && f > localBuf.length && count == localBuf.length) {
            // mark 在开头且缓冲已满：加大缓冲以保住 mark 之后的数据
            int newLength = Math.min(localBuf.length * 2, f);
            byte[] newBuf = pool.get(newLength, byte[].class);
            System.arraycopy(localBuf, 0, newBuf, 0, localBuf.length);
            byte[] oldBuf = localBuf;
            // d points at the new array before the old one is handed to pool.put, which is why
            // callers re-read d after fill.
            d = localBuf = newBuf;
            pool.put(oldBuf);
        } else if (markpos > 0) {
            // Slides the marked tail to index 0, dropping bytes before the mark to free room after
            // it.
            System.arraycopy(localBuf, markpos, localBuf, 0, localBuf.length - markpos);
        }
        // pos shifts by the same amount; a mark at 10 with pos 50 becomes mark 0 and pos 40.
        pos -= markpos;
        count = markpos = 0;
        int bytesRead = localIn.read(localBuf, pos, localBuf.length - pos);
        // An end-of-stream read leaves count at pos, so only the kept marked bytes remain valid.
        count = bytesRead <= 0 ? pos : pos + bytesRead;
        return bytesRead;
    }

    private byte[] checkOpen() throws IOException {
        // Reads d once into a local so a concurrent close cannot null it between the check and the
        // caller's use.
        byte[] localBuf = d;
        if (localBuf == null || in == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        return localBuf;
    }

    @Override
    public synchronized int available() throws IOException {
        InputStream localIn = in;
        if (d == null || localIn == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        // Buffered bytes not yet read, plus whatever the wrapped stream reports.
        return count - pos + localIn.available();
    }

    @Override
    public synchronized void mark(int readlimit) {
        f = Math.max(f, readlimit);
        markpos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] localBuf = checkOpen();
        // Refills only when the buffer is drained; -1 from fill means end of stream.
        if (pos >= count && fill(in, localBuf) == -1) {
            return -1;
        }
        localBuf = d;
        // fill can return without adding bytes, so this checks before indexing.
        if (count - pos > 0) {
            // Masking maps the signed byte to 0 to 255, keeping -1 free for end of stream.
            return localBuf[pos++] & 0xff;
        }
        return -1;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        byte[] localBuf = checkOpen();
        // A zero-length request returns 0 even at end of stream.
        if (length == 0) {
            return 0;
        }
        int required;
        if (pos < count) {
            int copyLength = Math.min(count - pos, length);
            System.arraycopy(localBuf, pos, buffer, offset, copyLength);
            pos += copyLength;
            // Returns what was copied rather than block when the request is met or the wrapped
            // stream has nothing ready.
            if (copyLength == length || in.available() == 0) {
                return copyLength;
            }
            offset += copyLength;
            required = length - copyLength;
        } else {
            required = length;
        }
        while (true) {
            int read;
            if (markpos == -1 && required >= localBuf.length) {
                // 没有 mark 且请求比缓冲大：直接从底层流读
                read = in.read(buffer, offset, required);
                if (read == -1) {
                    // Returns -1 only if nothing was copied; asking for 10 with 4 buffered and
                    // then end of stream gives 4.
                    return required == length ? -1 : length - required;
                }
            } else {
                if (fill(in, localBuf) == -1) {
                    return required == length ? -1 : length - required;
                }
                // fill may have replaced the array.
                localBuf = d;
                read = Math.min(count - pos, required);
                System.arraycopy(localBuf, pos, buffer, offset, read);
                pos += read;
            }
            required -= read;
            if (required == 0) {
                return length;
            }
            // Stops early instead of blocking once the wrapped stream reports nothing available.
            if (in.available() == 0) {
                return length - required;
            }
            offset += read;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        checkOpen();
        // A mark that was never set or that fill dropped makes reset throw; the message shows pos
        // and f.
        if (markpos == -1) {
            throw new IOException("Mark has been invalidated, pos: " + pos + " markLimit: " + f);
        }
        // Only pos moves, so the bytes from the mark onward are returned again.
        pos = markpos;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        // Zero or negative counts skip nothing.
        if (byteCount < 1) {
            return 0;
        }
        byte[] localBuf = checkOpen();
        // A skip within the buffered bytes just advances pos.
        if (count - pos >= byteCount) {
            pos += (int) byteCount;
            return byteCount;
        }
        long read = count - pos;
        pos = count;
        // With a live mark and a skip within f, bytes pass through fill so the mark keeps them.
        // Otherwise the rest is skipped on the wrapped stream; 10 buffered bytes and an unmarked
        // 100-byte skip ask in to skip 90.
        if (markpos != -1 && byteCount <= f) {
            if (fill(in, localBuf) == -1) {
                return read;
            }
            if (count - pos >= byteCount - read) {
                pos += (int) (byteCount - read);
                return byteCount;
            }
            // A single fill may fall short, so the caller gets the count actually skipped.
            read = read + count - pos;
            pos = count;
            return read;
        }
        return read + in.skip(byteCount - read);
    }

    @Override
    public void close() throws IOException {
        byte[] localBuf;
        // d is nulled under the lock so a synchronized read finishes with the old array first, and
        // only the first close returns it to pool.
        synchronized (this) {
            localBuf = d;
            d = null;
        }
        if (localBuf != null) {
            pool.put(localBuf);
        }
        InputStream localIn = in;
        in = null;
        if (localIn != null) {
            localIn.close();
        }
    }
}
