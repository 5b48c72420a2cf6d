/*
 * Callback interface for media errors and a video's layout edges per Uri.
 */
package media.callback;

import android.net.Uri;

public interface MediaListener {
    void onError(Throwable throwable);

    void onVideoLayout(Uri uri, int left, int top, int right, int bottom);
}
