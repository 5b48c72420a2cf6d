package d2;

import com.bumptech.glide.load.Encoder;

/**
 * Writes data of one class to the disk cache (a stream, a byte buffer); registered per data class.
 */
public interface Provider<T> extends Encoder<T> {
}
