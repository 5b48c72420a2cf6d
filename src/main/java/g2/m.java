/*
 * Short aliases for Glide's five DiskCacheStrategy constants, and the private constructor keeps
 * the class from being instantiated. They are the very same objects, so equality checks against
 * Glide's constants hold.
 */
package g2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk caching choices for image requests: a all, b none, c the original data only, d the decoded
 * result only, e chosen per source.
 */
public final class m {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy c = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;
    public static final DiskCacheStrategy e = DiskCacheStrategy.AUTOMATIC;

    private m() {
    }
}
