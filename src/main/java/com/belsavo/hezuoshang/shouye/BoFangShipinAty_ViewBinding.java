/*
 * Binds the back icon and the video player view to the activity's fields. Back-icon clicks go
 * through a MultiActivityClickListener created with index 1 and the activity.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class BoFangShipinAty_ViewBinding implements Unbinder {
  public BoFangShipinAty target;

  public View backView;

  public BoFangShipinAty_ViewBinding(final BoFangShipinAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new MultiActivityClickListener(1, target));
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", JzvdStd.class);
  }

  @Override
  public final void unbind() {
    // A local copy of target lets the fields still be nulled after this.target is cleared, and a
    // second unbind throws.
    BoFangShipinAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.playerView = null;

    // Detaching the listener stops the view from referencing the listener that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
