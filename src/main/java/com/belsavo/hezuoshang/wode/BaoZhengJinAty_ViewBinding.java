/*
 * Connects the margin screen's fields to its layout. The constructor finds each required view by
 * id in source and casts it into the activity's field. It also gives the back button a click
 * listener that holds the activity. unbind undoes all of this once: it nulls the fields, detaches
 * the listener, and throws if called a second time.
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

public class BaoZhengJinAty_ViewBinding implements Unbinder {
  public BaoZhengJinAty target;

  public View viewIvBack;

  public BaoZhengJinAty_ViewBinding(final BaoZhengJinAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    viewIvBack = view;
    view.setOnClickListener(new MultiActivityClickListener(16, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvRuzhang = Utils.findRequiredViewAsType(source, R.id.tv_ruzhang, "field 'tvRuzhang'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    BaoZhengJinAty target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBaozhengjin = null;
    target.tvRuzhang = null;
    target.recy = null;
    target.sma = null;

    // Detaching the listener drops its reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
