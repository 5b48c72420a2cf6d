/*
 * Wires the registration screen's views into a RegisterAty. The constructor finds each id in the
 * source view, casts it and stores it in the activity's field. For the five clickable views it
 * also attaches a RegisterClickListener carrying its own index, 0 to 4 in binding order. Those
 * views are kept here so unbind can detach their listeners; unbind must run once, after the
 * constructor, since a second call throws.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class RegisterAty_ViewBinding implements Unbinder {
  public RegisterAty target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field is nulled
   * separately.
   */
  public View viewIvGuanbi;

  public View viewIvXuanze;

  public View viewTvXieyi;

  public View viewTvGet;

  public View viewTvRegister;

  /**
   * The required lookups fail with an exception naming the field when an id is missing or has the
   * wrong type, so the layout must contain all seven views.
   */
  public RegisterAty_ViewBinding(final RegisterAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
    target.ivGuanbi = Utils.castView(view, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
    viewIvGuanbi = view;
    view.setOnClickListener(new RegisterClickListener(target, 0));
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    viewTvGet = view;
    view.setOnClickListener(new RegisterClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new RegisterClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    viewTvXieyi = view;
    view.setOnClickListener(new RegisterClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.iv_xuanze, "field 'ivXuanze' and method 'onClick'");
    target.ivXuanze = Utils.castView(view, R.id.iv_xuanze, "field 'ivXuanze'", ImageView.class);
    viewIvXuanze = view;
    view.setOnClickListener(new RegisterClickListener(target, 4));
  }

  /**
   * Clearing target before anything else makes a repeat call throw instead of dereferencing the
   * already nulled view fields.
   */
  @Override
  public final void unbind() {
    RegisterAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuanbi = null;
    target.etZhanghao = null;
    target.etYanzhengma = null;
    target.tvGet = null;
    target.tvRegister = null;
    target.tvXieyi = null;
    target.ivXuanze = null;

    viewIvGuanbi.setOnClickListener(null);
    viewIvGuanbi = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewIvXuanze.setOnClickListener(null);
    viewIvXuanze = null;
  }
}
