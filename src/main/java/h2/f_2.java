package h2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Pool of byte and int arrays reused by the image decoders.
 */
public interface f_2 extends ArrayPool {
}
