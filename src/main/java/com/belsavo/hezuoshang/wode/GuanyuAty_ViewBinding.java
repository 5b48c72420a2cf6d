/*
 * Wires GuanyuAty's layout views into its fields by id and attaches a click listener to the back
 * arrow. unbind later clears those fields and that listener. The constructor must run after the
 * activity's layout is set, because each lookup requires its view to exist in source.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class GuanyuAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public GuanyuAty target;

  /**
   * Kept so unbind can remove the back arrow's listener after the activity's own field has been
   * cleared.
   */
  public View viewIvBack;

  public GuanyuAty_ViewBinding(final GuanyuAty target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, quoting the description string, if the layout
    // has no view with this id. A missing or renamed id therefore fails at bind time, not later as
    // a null field.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener is built with 19 and the activity, and it holds a reference to the activity
    // until unbind removes it.
    view.setOnClickListener(new MultiActivityClickListener(19, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvGongzuori = Utils.findRequiredViewAsType(source, R.id.tv_gongzuori, "field 'tvGongzuori'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
  }

  @Override
  public void unbind() {
    GuanyuAty target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.iv = null;
    target.tvBanben = null;
    target.tvKefu = null;
    target.tvGongzuori = null;
    target.tvDizhi = null;

    // Removing the listener releases its reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
