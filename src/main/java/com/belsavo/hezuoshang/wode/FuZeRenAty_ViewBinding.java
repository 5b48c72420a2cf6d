/*
 * Connects FuZeRenAty's fields and click handling to its layout. The constructor looks up each
 * required view and gives the back and save views a FuzerenClickListener, 0 for back and 1 for
 * save, which reports to onClick. unbind works only once: it clears the activity's fields and the
 * listeners.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class FuZeRenAty_ViewBinding implements Unbinder {
  public FuZeRenAty target;

  public View ivBackView;

  public View tvBaocunView;

  public FuZeRenAty_ViewBinding(final FuZeRenAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new FuzerenClickListener(target, 0));
    // The title and both inputs are not clickable, so they are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFuzeren = Utils.findRequiredViewAsType(source, R.id.et_fuzeren, "field 'etFuzeren'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new FuzerenClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    FuZeRenAty target = this.target;
    // Nulling target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etFuzeren = null;
    target.etDianhua = null;
    target.tvBaocun = null;

    // Listeners are cleared so the views no longer hold the activity through FuzerenClickListener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
  }
}
