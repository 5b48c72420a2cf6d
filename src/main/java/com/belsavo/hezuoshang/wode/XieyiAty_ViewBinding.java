/*
 * Binds XieyiAty's back icon, title and WebView by id. Only the back icon gets a listener: a
 * MultiActivityClickListener built with 22 and the target. That view is kept so unbind can remove
 * the listener. unbind nulls the three fields and then the listener, and a second call throws
 * IllegalStateException.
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

public class XieyiAty_ViewBinding implements Unbinder {
  public XieyiAty target;

  public View viewIvBack;

  public XieyiAty_ViewBinding(final XieyiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Unlike WodeClickListener and XinxiClickListener, this listener takes the int before the
    // target.
    view.setOnClickListener(new MultiActivityClickListener(22, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public final void unbind() {
    XieyiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webview = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
