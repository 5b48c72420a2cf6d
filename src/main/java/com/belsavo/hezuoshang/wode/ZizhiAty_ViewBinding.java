/*
 * Binds ZizhiAty's views and routes the four clickable IDs (iv_back, iv_shangchuan, ll_shijian,
 * tv_baocun) to ZizhiClickListener with positions 0 to 3. These are the same IDs as the @OnClick
 * list on ZizhiAty.onClick. unbind() clears all nine view fields, then removes and forgets the
 * four listeners. A second call throws IllegalStateException because target is nulled first.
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

public class ZizhiAty_ViewBinding implements Unbinder {
  public ZizhiAty target;

  public View ivBackView;

  public View ivShangchuanView;

  public View llShijianView;

  public View tvBaocunView;

  /**
   * Each lookup throws when the ID is missing from source or the view has another type. A layout
   * mismatch therefore shows up when binding, not at first use.
   */
  public ZizhiAty_ViewBinding(ZizhiAty target, View source) {
    this.target = target;

    View view;
    // The untyped View is stored so unbind() can detach the listener from this same object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ZizhiClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shangchuan, "field 'ivShangchuan' and method 'onClick'");
    target.ivShangchuan = Utils.castView(view, R.id.iv_shangchuan, "field 'ivShangchuan'", ImageView.class);
    ivShangchuanView = view;
    view.setOnClickListener(new ZizhiClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.ll_shijian, "field 'llShijian' and method 'onClick'");
    target.llShijian = Utils.castView(view, R.id.ll_shijian, "field 'llShijian'", LinearLayout.class);
    llShijianView = view;
    view.setOnClickListener(new ZizhiClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new ZizhiClickListener(target, 3));
    // Views with no click binding are found and cast in one step.
    target.etDaima = Utils.findRequiredViewAsType(source, R.id.et_daima, "field 'etDaima'", EditText.class);
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
  }

  @Override
  public final void unbind() {
    ZizhiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShangchuan = null;
    target.llShijian = null;
    target.tvBaocun = null;
    target.etDaima = null;
    target.etMingcheng = null;
    target.etDizhi = null;
    target.tvShijian = null;

    // Removing the listeners lets these views drop their ZizhiClickListener, which holds a
    // reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShangchuanView.setOnClickListener(null);
    ivShangchuanView = null;
    llShijianView.setOnClickListener(null);
    llShijianView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
  }
}
