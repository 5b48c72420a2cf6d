/*
 * Connects FankuiAty's fields and click handling to its layout. The constructor looks up every
 * required view, keeps the back and confirm views and gives each a FankuiClickListener (0 for
 * back, 1 for confirm) that reports to onClick. unbind clears the activity's fields and removes
 * both listeners, and throws if it is called a second time.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class FankuiAty_ViewBinding implements Unbinder {
  public FankuiAty target;

  public View ivBackView;

  public View tvQuerenView;

  /**
   * A missing id or a view of the wrong type fails here with the quoted field description, before
   * the activity uses the field.
   */
  public FankuiAty_ViewBinding(final FankuiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new FankuiClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    target.etCon = Utils.findRequiredViewAsType(source, R.id.et_con, "field 'etCon'", EditText.class);
    // The RecyclerView is only looked up; its layout manager and adapter are set later in
    // FankuiAty.initView.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new FankuiClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    FankuiAty target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etShouji = null;
    target.etCon = null;
    target.recy = null;
    target.tvQueren = null;

    // Removing the listeners drops the views' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
