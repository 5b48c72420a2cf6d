/*
 * Looks up LeimuAty's five view fields with typed casts and hands iv_back clicks to
 * MultiActivityClickListener with code 4 and the target. unbind reverses the lookups and detaches
 * that one listener. A second call throws IllegalStateException, because the target has already
 * been cleared.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

/**
 * Binds the category picker's views. Only iv_back gets a click listener here; row clicks for the
 * three lists are set in initListener().
 */
public class LeimuAty_ViewBinding implements Unbinder {
  public LeimuAty target;

  public View ivBackView;

  public LeimuAty_ViewBinding(LeimuAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if iv_back is missing, so the layout must
    // contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new MultiActivityClickListener(4, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    LeimuAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.recy1 = null;
    target.recy2 = null;

    // ivBackView is kept separately so that its listener can still be removed after target.ivBack
    // has been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
