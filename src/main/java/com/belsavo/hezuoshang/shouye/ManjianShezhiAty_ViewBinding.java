/*
 * Connects ManjianShezhiAty's fields to the views of its inflated layout and routes taps on the
 * back, time, confirm and add views to ManjianShezhiClickListener instances. Each clickable view
 * is cast into its activity field and also kept in a field here. unbind can then detach each
 * listener after the activity's fields are nulled.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ManjianShezhiAty_ViewBinding implements Unbinder {
  public ManjianShezhiAty target;

  /**
   * References to the four clickable views, held so unbind can remove their listeners.
   */
  public View ivBackView;

  public View tvShijianView;

  public View tvQuerenView;

  public View tvXinzengView;

  public ManjianShezhiAty_ViewBinding(final ManjianShezhiAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the message names the field and
    // method the view was bound for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets its own listener instance, told apart by an index from 0 to 3 in
    // the order back, time, confirm, add.
    view.setOnClickListener(new ManjianShezhiClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shijian, "field 'tvShijian' and method 'onClick'");
    target.tvShijian = Utils.castView(view, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    tvShijianView = view;
    view.setOnClickListener(new ManjianShezhiClickListener(target, 1));
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new ManjianShezhiClickListener(target, 2));
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_xinzeng, "field 'tvXinzeng' and method 'onClick'");
    target.tvXinzeng = Utils.castView(view, R.id.tv_xinzeng, "field 'tvXinzeng'", TextView.class);
    tvXinzengView = view;
    view.setOnClickListener(new ManjianShezhiClickListener(target, 3));
  }

  @Override
  public final void unbind() {
    ManjianShezhiAty target = this.target;
    // A second unbind throws, and because target is nulled first, a repeated call never reaches
    // the listener cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvShijian = null;
    target.recy = null;
    target.tvQueren = null;
    target.iv = null;
    target.tvXinzeng = null;

    // Clearing the listeners means the views no longer reference the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShijianView.setOnClickListener(null);
    tvShijianView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    tvXinzengView.setOnClickListener(null);
    tvXinzengView = null;
  }
}
