/*
 * Looks up recy and sma in the inflated view and stores them on the fragment, failing at once if
 * either id is missing or has the wrong type; unbind nulls both fields again.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KaiPiaoFgt_ViewBinding implements Unbinder {
  public KaiPiaoFgt target;

  @UiThread
  public KaiPiaoFgt_ViewBinding(KaiPiaoFgt target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    KaiPiaoFgt target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.sma = null;
  }
}
