/*
 * Connects BangdingAty's view fields and click handling to a layout. The constructor looks up each
 * view by id in source, casts it to the field's type and assigns it on the target. The three
 * clickable views also get a BangdingAtyClickListener with indices 0, 1 and 2, and are kept here.
 * unbind clears the target's fields and removes those listeners, and it may run only once.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class BangdingAty_ViewBinding implements Unbinder {
  public BangdingAty target;

  public View ivGuanbiView;
  public View tvGetView;
  public View tvBangdingView;

  public BangdingAty_ViewBinding(final BangdingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and this text names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
    target.ivGuanbi = Utils.castView(view, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
    ivGuanbiView = view;
    view.setOnClickListener(new BangdingAtyClickListener(target, 0));
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new BangdingAtyClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_bangding, "field 'tvBangding' and method 'onClick'");
    target.tvBangding = Utils.castView(view, R.id.tv_bangding, "field 'tvBangding'", TextView.class);
    tvBangdingView = view;
    view.setOnClickListener(new BangdingAtyClickListener(target, 2));
  }

  @Override
  public final void unbind() {
    BangdingAty target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuanbi = null;
    target.etZhanghao = null;
    target.etYanzhengma = null;
    target.tvGet = null;
    target.tvBangding = null;

    ivGuanbiView.setOnClickListener(null);
    ivGuanbiView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    tvBangdingView.setOnClickListener(null);
    tvBangdingView = null;
  }
}
