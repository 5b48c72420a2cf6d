/*
 * Fills KuCunFgt's four view fields from the inflated layout and routes clicks on the two sort
 * buttons through InventoryClickListener, with index 0 for tv_buzu and 1 for tv_piandi. unbind
 * reverses this.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KuCunFgt_ViewBinding implements Unbinder {
  public KuCunFgt target;

  public View tvBuzuView;

  public View tvPiandiView;

  public KuCunFgt_ViewBinding(KuCunFgt target, View source) {
    this.target = target;

    View view;
    // findRequired* calls throw if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buzu, "field 'tvBuzu' and method 'onClick'");
    target.tvBuzu = Utils.castView(view, R.id.tv_buzu, "field 'tvBuzu'", TextView.class);
    // The clickable views are kept here so unbind can detach their listeners after the target
    // fields are nulled.
    tvBuzuView = view;
    view.setOnClickListener(new InventoryClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tv_piandi, "field 'tvPiandi' and method 'onClick'");
    target.tvPiandi = Utils.castView(view, R.id.tv_piandi, "field 'tvPiandi'", TextView.class);
    tvPiandiView = view;
    view.setOnClickListener(new InventoryClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    KuCunFgt target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.sma = null;
    target.tvBuzu = null;
    target.tvPiandi = null;

    tvBuzuView.setOnClickListener(null);
    tvBuzuView = null;
    tvPiandiView.setOnClickListener(null);
    tvPiandiView = null;
  }
}
