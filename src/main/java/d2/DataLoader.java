package d2;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Turns loaded data (a stream, a file descriptor) into a resource such as a Bitmap; registered
 * per data class and resource class.
 */
public interface DataLoader<T, Z> extends ResourceDecoder<T, Z> {
}
