/*
 * Binds KoutuXuanzeAty's six views and routes clicks on iv_back, tv_yuantu and tv_baidi to its
 * onClick. Each click goes through a ButterKnife DebouncingOnClickListener, and a reference to
 * each clickable view is kept so unbind can detach those listeners after nulling the target's
 * fields.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class KoutuXuanzeAty_ViewBinding implements Unbinder {
  public KoutuXuanzeAty target;

  public View viewIvBack;

  public View viewTvYuantu;

  public View viewTvBaidi;

  @UiThread
  public KoutuXuanzeAty_ViewBinding(final KoutuXuanzeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and resets it
    // through a post to the main thread, so a second tap landing before that reset is dropped; a
    // quick double tap cannot run onClick, and with it setResponse, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so onClick's switch on its id picks the case.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivYuantu = Utils.findRequiredViewAsType(source, R.id.iv_yuantu, "field 'ivYuantu'", ImageView.class);
    target.ivBaidi = Utils.findRequiredViewAsType(source, R.id.iv_baidi, "field 'ivBaidi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yuantu, "field 'tvYuantu' and method 'onClick'");
    target.tvYuantu = Utils.castView(view, R.id.tv_yuantu, "field 'tvYuantu'", TextView.class);
    viewTvYuantu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidi, "field 'tvBaidi' and method 'onClick'");
    target.tvBaidi = Utils.castView(view, R.id.tv_baidi, "field 'tvBaidi'", TextView.class);
    viewTvBaidi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    KoutuXuanzeAty target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivYuantu = null;
    target.ivBaidi = null;
    target.tvYuantu = null;
    target.tvBaidi = null;

    // The kept view references are the only way left here to reach these views, since the target's
    // fields are already null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvYuantu.setOnClickListener(null);
    viewTvYuantu = null;
    viewTvBaidi.setOnClickListener(null);
    viewTvBaidi = null;
  }
}
