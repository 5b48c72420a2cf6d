/*
 * Binds WentiAty's back button, title and list by id. Only the back button is wired, to a
 * MultiActivityClickListener built from code 20 and the activity. unbind clears those fields and
 * the listener, and throws if it is called a second time.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class WentiAty_ViewBinding implements Unbinder {
  public WentiAty target;

  public View ivBackView;

  public WentiAty_ViewBinding(final WentiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener stays reachable through ivBackView so that unbind can remove it later.
    view.setOnClickListener(new MultiActivityClickListener(20, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    WentiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recy = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
