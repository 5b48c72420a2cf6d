/*
 * Binds TiXianAty's views by id and wires their clicks, then undoes all of it in unbind. The
 * constructor looks up each required view, which fails if the layout lacks it, casts it to the
 * field's type and stores it on the activity. Each clickable view is also kept here so that unbind
 * can detach its listener. etJine and tvJine get no listener and are only looked up. unbind can
 * succeed only once per binding.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class TiXianAty_ViewBinding implements Unbinder {
  public TiXianAty target;

  /**
   * These references are held apart from the activity fields so that unbind can still reach each
   * view after it clears target.
   */
  public View ivBackView;

  public View tvTitleView;

  public View tvYinhangView;

  public View tvQuanbuView;

  public View tvQuerenView;

  public TiXianAty_ViewBinding(final TiXianAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets its own TixianClickListener built from the target and a distinct
    // index. The indexes run 0 through 4 in this order: back, title, card, whole amount, confirm.
    view.setOnClickListener(new TixianClickListener(target,0 ));
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new TixianClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.tv_yinhang, "field 'tvYinhang' and method 'onClick'");
    target.tvYinhang = Utils.castView(view, R.id.tv_yinhang, "field 'tvYinhang'", TextView.class);
    tvYinhangView = view;
    view.setOnClickListener(new TixianClickListener(target,2));
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'onClick'");
    target.tvQuanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    tvQuanbuView = view;
    view.setOnClickListener(new TixianClickListener(target,3));
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new TixianClickListener(target,4));
  }

  @Override
  public final void unbind() {
    TiXianAty target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvYinhang = null;
    target.etJine = null;
    target.tvJine = null;
    target.tvQuanbu = null;
    target.tvQueren = null;

    // Removes each listener, which holds the activity, before dropping the view reference kept by
    // this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvYinhangView.setOnClickListener(null);
    tvYinhangView = null;
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
