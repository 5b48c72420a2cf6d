/*
 * Looks up the list and the refresh layout in the fragment's root view, assigns them to
 * QiandaoFgt's fields, and nulls those fields again on unbind.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiandaoFgt_ViewBinding implements Unbinder {
  public QiandaoFgt target;

  public QiandaoFgt_ViewBinding(QiandaoFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    QiandaoFgt target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.sma = null;
  }
}
