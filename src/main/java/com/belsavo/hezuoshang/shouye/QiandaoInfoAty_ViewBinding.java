/*
 * Finds the order detail views in a source view, assigns them to QiandaoInfoAty's fields, and
 * attaches click listeners to four of them. Each clickable view is also kept in a field of this
 * object, so unbind can detach its listener after the activity's fields are cleared. A binding can
 * be unbound only once; a second call throws.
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

public class QiandaoInfoAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public QiandaoInfoAty target;

  public View tvLianxirenView;

  public View llQiandaoView;

  public View ivBackView;

  public View tvFahuoView;

  public QiandaoInfoAty_ViewBinding(final QiandaoInfoAty target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast to the field type, saved in its
    // own field, then given a listener.
    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_lianxiren, "field 'tvLianxiren' and method 'onClick'");
    target.tvLianxiren = Utils.castView(view, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
    tvLianxirenView = view;
    // Each listener gets the activity and an index: 0 for the contact text, 1 for ll_qiandao, 2
    // for the back icon and 3 for the delivered button.
    view.setOnClickListener(new QiandaoInfoClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onClick'");
    target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    llQiandaoView = view;
    view.setOnClickListener(new QiandaoInfoClickListener(target,1));
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new QiandaoInfoClickListener(target,2));
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tvFahuo' and method 'onClick'");
    target.tvFahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    tvFahuoView = view;
    view.setOnClickListener(new QiandaoInfoClickListener(target,3));
    // The remaining views get no listener and are only assigned.
    target.llFahuo = Utils.findRequiredViewAsType(source, R.id.ll_fahuo, "field 'llFahuo'", LinearLayout.class);
    target.tvRukuShijian = Utils.findRequiredViewAsType(source, R.id.tv_ruku_shijian, "field 'tvRukuShijian'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
  }

  @Override
  public final void unbind() {
    QiandaoInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvBianhao = null;
    target.tvCangku = null;
    target.tvDizhi = null;
    target.tvLianxiren = null;
    target.llQiandao = null;
    target.recy = null;
    target.ivBack = null;
    target.tvFahuo = null;
    target.llFahuo = null;
    target.tvRukuShijian = null;
    target.tvShuliang = null;

    // These view fields are set only by the constructor, so this step relies on the constructor
    // having completed.
    tvLianxirenView.setOnClickListener(null);
    tvLianxirenView = null;
    llQiandaoView.setOnClickListener(null);
    llQiandaoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFahuoView.setOnClickListener(null);
    tvFahuoView = null;
  }
}
