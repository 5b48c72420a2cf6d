/*
 * Runs a list of Glide image header parsers over one stream until one gives a definite answer, h
 * for the orientation and i for the image type. Both methods wrap a stream without mark support in
 * a RecyclableBufferedInputStream that draws its buffer from arrayPool, mark it once, and rewind
 * it after each parser, so every parser reads the same opening bytes.
 */
package app.device;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Asks the image header parsers, in order, about a stream: h gives the EXIF orientation, i the
 * image type. The stream is marked and reset around each parser, so every parser reads from the
 * start; the first definite answer wins.
 */
public final class q0_2 {
    /** How far a parser may read before the stream can no longer be reset. */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private q0_2() {
    }

    public static int h(ArrayPool arrayPool, InputStream stream, List parsers) throws IOException {
        // A null stream yields UNKNOWN_ORIENTATION without asking any parser.
        if (stream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!stream.markSupported()) {
            // mark and reset need a buffering stream; the wrapper exists only inside this call,
            // and the caller's stream is read through it.
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // If a parser reads more than MARK_READ_LIMIT bytes the mark may be lost, and reset then
        // throws an IOException that leaves the method.
        stream.mark(MARK_READ_LIMIT);
        for (Object o : parsers) {
            // Every element must be an ImageHeaderParser, or the cast throws ClassCastException.
            ImageHeaderParser parser = (ImageHeaderParser) o;
            try {
                int orientation = parser.getOrientation(stream, arrayPool);
                // UNKNOWN_ORIENTATION means this parser could not tell, so the next one is tried;
                // an empty list goes straight to the UNKNOWN return.
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                // reset sits in finally, so the stream is rewound both after a definite answer and
                // when a parser throws.
                stream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType i(ArrayPool arrayPool, InputStream stream, List parsers) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        stream.mark(MARK_READ_LIMIT);
        for (Object o : parsers) {
            ImageHeaderParser parser = (ImageHeaderParser) o;
            try {
                ImageHeaderParser.ImageType type = parser.getType(stream);
                // As with orientation, UNKNOWN passes the stream on to the next parser, and the
                // first known type is returned.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
