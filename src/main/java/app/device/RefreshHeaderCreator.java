/*
 * Hands image sources to Glide, which loads them in the background and sets the result on the
 * given ImageView.
 */
package app.device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the pictures shown on the crop screens, through Glide. */
public final class RefreshHeaderCreator {

    /** Shows the image at url (a path, http address or content uri) in imageView. */
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows the image at uri in imageView, scaled down to at most maxWidth x maxHeight. */
    public void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, ImageView imageView) {
        // override limits the size Glide decodes to, so a large picture is loaded at the requested
        // bounds rather than at full resolution.
        Glide.with(context).load(uri).override(maxWidth, maxHeight).into(imageView);
    }
}
