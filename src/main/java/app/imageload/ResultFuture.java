/*
 * Integer.MIN_VALUE is Glide's original-size marker, so the future yields the image unscaled;
 * get() blocks its caller.
 */
package app.imageload;

import com.bumptech.glide.request.RequestFutureTarget;

/**
 * A Glide target and listener whose get() blocks until the image is loaded at its original size.
 */
public final class ResultFuture extends RequestFutureTarget<Object> {
    public ResultFuture() {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
