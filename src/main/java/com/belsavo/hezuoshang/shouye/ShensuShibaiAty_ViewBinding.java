/*
 * Binds ShensuShibaiAty's back icon, status and wording texts, appeal reason and content texts,
 * and image grid from a root view. Only the back icon gets a click handler, and it calls the
 * activity's no-argument onClick, which matches that method's signature. unbind nulls the
 * activity's fields and detaches that handler, and it may be called only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShensuShibaiAty_ViewBinding implements Unbinder {
  public ShensuShibaiAty target;

  /**
   * The back view is kept so unbind can remove its listener after target has been cleared.
   */
  public View ivBackView;

  public ShensuShibaiAty_ViewBinding(final ShensuShibaiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target and ignores taps within a frame of one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWenan = Utils.findRequiredViewAsType(source, R.id.tv_wenan, "field 'tvWenan'", TextView.class);
    target.tvShensuYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shensu_yuanyin, "field 'tvShensuYuanyin'", TextView.class);
    target.tvShensuNeirong = Utils.findRequiredViewAsType(source, R.id.tv_shensu_neirong, "field 'tvShensuNeirong'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShensuShibaiAty target = this.target;
    // Once bindings are cleared, target is null, and any further unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvStatus = null;
    target.tvWenan = null;
    target.tvShensuYuanyin = null;
    target.tvShensuNeirong = null;
    target.recy = null;

    // The listener is detached last. Otherwise the view would keep a path back to the finished
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
