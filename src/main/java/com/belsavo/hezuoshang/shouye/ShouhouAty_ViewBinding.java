/*
 * Binds ShouhouAty's back icon, title text, tab strip and pager from a root view. It routes back
 * clicks to target.onClick(v) through a debounced listener. unbind, which may be called only once,
 * nulls those four fields and detaches the back listener.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;

public class ShouhouAty_ViewBinding implements Unbinder {
  public ShouhouAty target;

  public View ivBackView;

  public ShouhouAty_ViewBinding(final ShouhouAty target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when iv_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener passes the tapped view, so the activity's switch on view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShouhouAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xTablayout = null;
    target.viewpager = null;

    // Dropping the listener removes the view's last reference to the activity through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
