/*
 * Binds a SousuoResultAty's back button, search box, search button, list and refresh layout to its
 * fields, and attaches listeners to the two clickable ones. Each lookup throws if its id is
 * missing, so the layout must contain all five views. unbind may run once only: target is nulled
 * after the check, so a second call throws.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SousuoResultAty_ViewBinding implements Unbinder {
  public SousuoResultAty target;

  public View ivBackView;

  public View tvSousuoView;

  public SousuoResultAty_ViewBinding(final SousuoResultAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The back and search views each get their own listener, with index 0 and 1. The views are
    // kept so unbind can detach those listeners.
    view.setOnClickListener(new SearchResultClickListener(target, 0));
    target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onClick'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new SearchResultClickListener(target, 1));
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    SousuoResultAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSousuo = null;
    target.tvSousuo = null;
    target.recy = null;
    target.sma = null;

    // Removing the listeners drops the views' references to listeners that were built with the
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
  }
}
