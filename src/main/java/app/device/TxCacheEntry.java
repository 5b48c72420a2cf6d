/*
 * Supplies fixed settings for the location service's own cache entries by returning constants from
 * every CacheEntry hook, so subclasses override only the hooks that differ.
 */
package app.device;

import java.util.ArrayList;

import app.fileio.EmptyBytes;

/**
 * Cache entries of the location service itself. Their unique key carries no time stamp, so every
 * instance of one type maps to the same cache file. The plain entry (used by in-memory statistics
 * modules such as GnssSnrStats) is type "TxLoc", always valid, sends online (state 2), and passes
 * data through unchanged; subclasses override what differs.
 */
public class TxCacheEntry extends CacheEntry {
    /**
     * The shifts are int arithmetic widened to long: 100 << 10 is 102400, 50 << 20 below is
     * 52428800.
     */
    @Override
    public long getDuration() { return 100 << 10; }
    @Override
    public int getFlags() { return 5; }
    @Override
    public long getEndTime() { return 864000000L; }
    @Override
    public String getSource() { return "$"; }
    @Override
    public long getTimestamp() { return 50 << 20; }
    @Override
    public boolean isValid() { return true; }
    /**
     * A null input becomes the shared empty array, so callers never get null back.
     */
    @Override
    public byte[] process(byte[] data) { return data == null ? EmptyBytes.EMPTY : data; }
    /**
     * Returns the inherited dataList itself, so changes made through it show in the entry.
     */
    @Override
    public ArrayList getSamples() { return dataList; }
    @Override
    public int getCount() { return 50 << 10; }
    @Override
    public long getSize() { return 100 << 20; }
    @Override
    public int getIndex() { return 3; }
    /**
     * Builds a new array on each call, so a caller changing it does not affect later calls; 100 <<
     * 20 is 104857600.
     */
    @Override
    public long[] getOffsets() { return new long[]{100 << 10, 100 << 20}; }
    /**
     * 500 << 20 is 524288000, still within int range, so nothing overflows before the values are
     * stored as long.
     */
    @Override
    public long[] getPhases() { return new long[]{10 << 20, 500 << 20}; }
    @Override
    public long getStartTime() { return 1200000L; }
    @Override
    public int getState() { return 2; }
    @Override
    public String getLabel() { return ""; }
    @Override
    public String getKey() { return ""; }
    @Override
    public String getPath() { return ""; }
    @Override
    public String getType() { return "TxLoc"; }
}
