/*
 * Finds MediaActivity's photo view and player in the given root view, and sends back-button clicks
 * to a MultiActivityClickListener. unbind() nulls both view fields, detaches the listener and
 * drops the target, so a second call finds no target and throws.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;
import com.github.chrisbanes.photoview.PhotoView;

public class MediaActivity_ViewBinding implements Unbinder {
    public MediaActivity target;
    /**
     * Holds on to the back-button view so its listener can be removed in unbind.
     */
    public View view2131296646;

    public MediaActivity_ViewBinding(MediaActivity mediaActivity, View view) {
        this.target = mediaActivity;
        mediaActivity.photoView = (PhotoView) Utils.findRequiredViewAsType(view, R.id.photo_view, "field 'photoView'", PhotoView.class);
        mediaActivity.playerView = (JzvdStd) Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", JzvdStd.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.view2131296646 = findRequiredView;
        findRequiredView.setOnClickListener(new MultiActivityClickListener(14, mediaActivity));
    }

    @Override
    public final void unbind() {
        MediaActivity mediaActivity = this.target;
        if (mediaActivity != null) {
            this.target = null;
            mediaActivity.photoView = null;
            mediaActivity.playerView = null;
            this.view2131296646.setOnClickListener(null);
            this.view2131296646 = null;
            return;
        }
        // Reached only when the target is already null, meaning the bindings were cleared before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
