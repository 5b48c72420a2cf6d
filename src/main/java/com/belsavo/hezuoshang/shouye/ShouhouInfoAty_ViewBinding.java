/*
 * Binds ShouhouInfoAty's views from a root view. The back icon, the customer-service text and the
 * negotiation row each get a ShouhouInfoClickListener built from the target and a distinct index:
 * 0, 1 and 2 respectively. Those three views are also kept in fields so unbind can detach their
 * listeners. The remaining views are only looked up, cast and stored. unbind nulls all twelve of
 * the activity's bound fields and then removes the three listeners. It may be called only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShouhouInfoAty_ViewBinding implements Unbinder {
  public ShouhouInfoAty target;

  /**
   * ivBackView, kefuView and llXieshangView are kept only so unbind can clear their listeners
   * after target has been released.
   */
  public View ivBackView;

  public View kefuView;

  public View llXieshangView;

  public ShouhouInfoAty_ViewBinding(final ShouhouInfoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The index given to each listener is unique per clickable view: 0 for back, 1 for customer
    // service, 2 for negotiation.
    view.setOnClickListener(new ShouhouInfoClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new ShouhouInfoClickListener(target, 1));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // ll_xieshang is a required view, so it must exist in the layout even though the activity
    // hides it for back type "0".
    view = Utils.findRequiredView(source, R.id.ll_xieshang, "field 'llXieshang' and method 'onClick'");
    target.llXieshang = Utils.castView(view, R.id.ll_xieshang, "field 'llXieshang'", LinearLayout.class);
    llXieshangView = view;
    view.setOnClickListener(new ShouhouInfoClickListener(target, 2));
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvShijian1 = Utils.findRequiredViewAsType(source, R.id.tv_shijian1, "field 'tvShijian1'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouhouInfoAty target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is nulled, so the activity stops referencing these
    // views.
    target.ivBack = null;
    target.tvKefu = null;
    target.tvTitle = null;
    target.tvCangku = null;
    target.tvStatus = null;
    target.recy = null;
    target.llXieshang = null;
    target.tvYuanyin = null;
    target.tvJine = null;
    target.tvShijian = null;
    target.tvBianhao = null;
    target.tvShijian1 = null;

    // Each listener was built with the target, so detaching it keeps the views from holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    llXieshangView.setOnClickListener(null);
    llXieshangView = null;
  }
}
