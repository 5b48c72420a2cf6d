/*
 * Wires RuzhuLeimuAty's views. The constructor finds each id in the source view and stores it in
 * the activity's matching field. For the back, clear, detail and confirm views, it attaches a
 * RuzhuLeimuClickListener with indices 0 to 3 in that order; these are the same four ids the
 * activity's onClick handles. ButterKnife.bind in the activity's initView is what builds this
 * object. unbind nulls those fields and detaches the four listeners, and may run only once.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class RuzhuLeimuAty_ViewBinding implements Unbinder {
  public RuzhuLeimuAty target;

  /**
   * Kept so unbind can remove the listener from the same view that received it.
   */
  public View viewIvBack;

  public View viewTvQingkong;

  public View viewLlMingxi;

  public View viewTvQueren;

  /**
   * Every lookup is required, so a layout lacking any of the ten ids, or holding one of the wrong
   * type, fails here with the field named in the message.
   */
  public RuzhuLeimuAty_ViewBinding(final RuzhuLeimuAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new RuzhuLeimuClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_qingkong, "field 'tvQingkong' and method 'onClick'");
    target.tvQingkong = Utils.castView(view, R.id.tv_qingkong, "field 'tvQingkong'", TextView.class);
    viewTvQingkong = view;
    view.setOnClickListener(new RuzhuLeimuClickListener(target, 1));
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'llMingxi' and method 'onClick'");
    target.llMingxi = Utils.castView(view, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
    viewLlMingxi = view;
    view.setOnClickListener(new RuzhuLeimuClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    view.setOnClickListener(new RuzhuLeimuClickListener(target, 3));
  }

  /**
   * Nulling target first makes a second call throw before it touches the already cleared view
   * fields. After this, the activity's bound fields are null and its click handling stops.
   */
  @Override
  public final void unbind() {
    RuzhuLeimuAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.recy1 = null;
    target.recy2 = null;
    target.tvQingkong = null;
    target.tvShuliang = null;
    target.iv = null;
    target.llMingxi = null;
    target.tvQueren = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvQingkong.setOnClickListener(null);
    viewTvQingkong = null;
    viewLlMingxi.setOnClickListener(null);
    viewLlMingxi = null;
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
  }
}
