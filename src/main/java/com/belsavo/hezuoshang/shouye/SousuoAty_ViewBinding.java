/*
 * Connects a SousuoAty's views to its fields and its click handling, and undoes that on unbind.
 * The constructor looks up each required view in the given root and casts it into the matching
 * field of the target. For the back, search and delete views it also keeps the view and attaches a
 * listener of its own. unbind may be called once only, and it then releases the target's fields
 * and those listeners.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SousuoAty_ViewBinding implements Unbinder {
  public SousuoAty target;

  public View ivBackView;

  public View tvSousuoView;

  public View ivShanchuView;

  public SousuoAty_ViewBinding(final SousuoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets its own listener, built from the target and a distinct index: 0
    // here, 1 for the search view and 2 for the delete view.
    view.setOnClickListener(new SousuoClickListener(target, 0));
    target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onClick'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new SousuoClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_shanchu, "field 'ivShanchu' and method 'onClick'");
    target.ivShanchu = Utils.castView(view, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    ivShanchuView = view;
    view.setOnClickListener(new SousuoClickListener(target, 2));
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public final void unbind() {
    SousuoAty target = this.target;
    // target is nulled right after this check, so any second call throws here instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSousuo = null;
    target.tvSousuo = null;
    target.ivShanchu = null;
    target.idFlowlayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    ivShanchuView.setOnClickListener(null);
    ivShanchuView = null;
  }
}
