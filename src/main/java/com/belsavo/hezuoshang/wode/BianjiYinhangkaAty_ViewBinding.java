/*
 * Connects the bank card screen's fields to its layout. The back and confirm views are looked up
 * as plain views, cast, kept for unbind, and each given a DebouncedBankClickListener. The listener
 * holds the activity plus its own index. The other fields are found by type. unbind nulls every
 * field, detaches both listeners, and throws on a second call.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class BianjiYinhangkaAty_ViewBinding implements Unbinder {
  public BianjiYinhangkaAty target;

  public View viewIvBack;

  public View viewTvQueren;

  public BianjiYinhangkaAty_ViewBinding(final BianjiYinhangkaAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Index 0 belongs to the back button and index 1 to confirm, so one listener class serves both
    // views.
    view.setOnClickListener(new DebouncedBankClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.etKaihu = Utils.findRequiredViewAsType(source, R.id.et_kaihu, "field 'etKaihu'", EditText.class);
    target.etKahao = Utils.findRequiredViewAsType(source, R.id.et_kahao, "field 'etKahao'", EditText.class);
    target.etYinhang = Utils.findRequiredViewAsType(source, R.id.et_yinhang, "field 'etYinhang'", EditText.class);
    // The view variable is reused, so viewIvBack must be saved before this reassignment.
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    // The activity decides what to do from the clicked view's id, so the confirm and back
    // listeners only need to reach it.
    view.setOnClickListener(new DebouncedBankClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    BianjiYinhangkaAty target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.etKaihu = null;
    target.etKahao = null;
    target.etYinhang = null;
    target.tvQueren = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Both kept views lose their listeners here so neither keeps the activity reachable.
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
  }
}
