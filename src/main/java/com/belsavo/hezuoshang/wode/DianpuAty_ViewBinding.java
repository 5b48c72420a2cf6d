/*
 * Binds DianpuAty to its layout. The constructor finds each required view under source and stores
 * it in the activity's fields. Each of the five clickable views gets its own DianpuClickListener,
 * tagged with an index from 0 to 4 in this order: back, upload, ordinary invoice row, special
 * invoice row, save. The clickable views are also kept in this object's own fields, so unbind()
 * can detach their listeners after the activity's fields are cleared. Calling unbind() twice
 * throws.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class DianpuAty_ViewBinding implements Unbinder {
  public DianpuAty target;

  public View ivBackView;

  public View ivShangchuanView;

  public View llPupiaoView;

  public View llZhuanpiaoView;

  public View tvBaocunView;

  public DianpuAty_ViewBinding(final DianpuAty target, View source) {
    this.target = target;

    // One local is reused for each clickable view. Each is looked up with findRequiredView, cast
    // to its field type, saved, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DianpuClickListener(target,
          0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFuzeren = Utils.findRequiredViewAsType(source, R.id.et_fuzeren, "field 'etFuzeren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shangchuan, "field 'ivShangchuan' and method 'onClick'");
    target.ivShangchuan = Utils.castView(view, R.id.iv_shangchuan, "field 'ivShangchuan'", ImageView.class);
    ivShangchuanView = view;
    view.setOnClickListener(new DianpuClickListener(target,
          1));
    // Views with no click handler, such as ivPupiao, use findRequiredViewAsType, which looks up
    // and casts in one step.
    target.ivPupiao = Utils.findRequiredViewAsType(source, R.id.iv_pupiao, "field 'ivPupiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pupiao, "field 'llPupiao' and method 'onClick'");
    target.llPupiao = Utils.castView(view, R.id.ll_pupiao, "field 'llPupiao'", LinearLayout.class);
    llPupiaoView = view;
    view.setOnClickListener(new DianpuClickListener(target,
          2));
    target.ivZhuanpiao = Utils.findRequiredViewAsType(source, R.id.iv_zhuanpiao, "field 'ivZhuanpiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuanpiao, "field 'llZhuanpiao' and method 'onClick'");
    target.llZhuanpiao = Utils.castView(view, R.id.ll_zhuanpiao, "field 'llZhuanpiao'", LinearLayout.class);
    llZhuanpiaoView = view;
    view.setOnClickListener(new DianpuClickListener(target,
          3));
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new DianpuClickListener(target,
          4));
  }

  @Override
  public final void unbind() {
    DianpuAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etFuzeren = null;
    target.ivShangchuan = null;
    target.ivPupiao = null;
    target.llPupiao = null;
    target.ivZhuanpiao = null;
    target.llZhuanpiao = null;
    target.tvBaocun = null;

    // Listeners are removed through the saved view references because the activity's copies were
    // just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShangchuanView.setOnClickListener(null);
    ivShangchuanView = null;
    llPupiaoView.setOnClickListener(null);
    llPupiaoView = null;
    llZhuanpiaoView.setOnClickListener(null);
    llZhuanpiaoView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
  }
}
