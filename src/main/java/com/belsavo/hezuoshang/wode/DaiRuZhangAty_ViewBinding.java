/*
 * Binds DaiRuZhangAty's back icon, title, amount label, list and refresh layout to views found
 * under source. Back-icon clicks go to a MultiActivityClickListener built on the activity.
 * unbind() sets those fields to null and detaches that listener, and a second call throws.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiRuZhangAty_ViewBinding implements Unbinder {
  public DaiRuZhangAty target;

  public View ivBackView;

  public DaiRuZhangAty_ViewBinding(final DaiRuZhangAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Held so unbind() can clear the click listener on the same view object after target.ivBack is
    // set to null.
    ivBackView = view;
    view.setOnClickListener(new MultiActivityClickListener(18, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // Every lookup here is required, so a layout lacking any of these ids makes construction fail
    // instead of leaving a null field.
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    DaiRuZhangAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvJine = null;
    target.recy = null;
    target.sma = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
