/*
 * Binds GaijiageFgt's list, refresh layout and two sort buttons. recy and sma are found and cast
 * directly. tv_jiage and tv_xiaoliang each also receive a GaijiageClickListener, with index 0 and
 * 1, and are kept in this class. unbind nulls the fragment's four fields, detaches both listeners,
 * and can run only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GaijiageFgt_ViewBinding implements Unbinder {
  public GaijiageFgt target;

  public View tvJiageView;

  public View tvXiaoliangView;

  public GaijiageFgt_ViewBinding(GaijiageFgt target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
    // findRequiredView throws an IllegalStateException if tv_jiage is absent from the fragment
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage' and method 'onClick'");
    target.tvJiage = Utils.castView(view, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    tvJiageView = view;
    view.setOnClickListener(new GaijiageClickListener(target, 0));

    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onClick'");
    target.tvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    tvXiaoliangView = view;
    view.setOnClickListener(new GaijiageClickListener(target, 1));

  }

  @Override
  public final void unbind() {
    GaijiageFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of on the
    // nulled view fields.
    this.target = null;

    target.recy = null;
    target.sma = null;
    target.tvJiage = null;
    target.tvXiaoliang = null;

    tvJiageView.setOnClickListener(null);
    tvJiageView = null;
    tvXiaoliangView.setOnClickListener(null);
    tvXiaoliangView = null;
  }
}
