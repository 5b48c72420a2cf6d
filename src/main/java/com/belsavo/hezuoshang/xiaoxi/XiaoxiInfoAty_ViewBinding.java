/*
 * Binds XiaoxiInfoAty's back icon, header title, WebView, title and time views from the source
 * view, and attaches a MultiActivityClickListener to the back icon. unbind nulls those fields,
 * detaches the listener and may be called only once.
 */
package com.belsavo.hezuoshang.xiaoxi;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class XiaoxiInfoAty_ViewBinding implements Unbinder {
  public XiaoxiInfoAty target;

  public View ivBackView;

  public XiaoxiInfoAty_ViewBinding(XiaoxiInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new MultiActivityClickListener(25, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
  }

  @Override
  public final void unbind() {
    XiaoxiInfoAty target = this.target;
    // Nulling target first makes a repeat call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webview = null;
    target.tvBiaoti = null;
    target.tvShijian = null;

    // ivBackView is kept separately so the listener can still be removed after the activity's
    // fields are nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
