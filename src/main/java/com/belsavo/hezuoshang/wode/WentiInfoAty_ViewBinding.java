/*
 * Binds WentiInfoAty's back button, title, heading and WebView by id. Only the back button gets a
 * listener, a MultiActivityClickListener with code 21. unbind nulls each field, removes that
 * listener, and throws on a repeated call.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class WentiInfoAty_ViewBinding implements Unbinder {
  public WentiInfoAty target;

  public View ivBackView;

  public WentiInfoAty_ViewBinding(final WentiInfoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new MultiActivityClickListener(21, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    // findRequiredViewAsType throws, naming the field, if the layout has no view with this id or
    // the view is of another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public final void unbind() {
    WentiInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBiaoti = null;
    target.webview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
