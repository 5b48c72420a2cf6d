package d2;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Writes a decoded resource (a Bitmap, a GIF) to the disk cache; registered per resource class.
 */
public interface ProviderFactory<T> extends ResourceEncoder<T> {
}
