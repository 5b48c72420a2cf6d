/*
 * Binds JingyingAty's back arrow, title, list and add button by id. Each of the two clickable
 * views gets its own JingyingClickListener: index 0 for the back arrow and 1 for tv_tianjia.
 * unbind reverses this and may run only once.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class JingyingAty_ViewBinding implements Unbinder {
  public JingyingAty target;

  public View viewIvBack;

  public View viewTvTianjia;

  public JingyingAty_ViewBinding(final JingyingAty target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new JingyingClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // Throws at bind time if tv_tianjia is missing from the layout, just as the back arrow lookup
    // does.
    View tianjiaView = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onClick'");
    target.tvTianjia = Utils.castView(tianjiaView, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
    viewTvTianjia = tianjiaView;
    tianjiaView.setOnClickListener(new JingyingClickListener(target, 1));
  }

  @Override
  public void unbind() {
    JingyingAty target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.tvTianjia = null;

    // Both listeners are removed through the saved view fields, since the activity's own fields
    // were nulled just above. This drops the listeners' references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTianjia.setOnClickListener(null);
    viewTvTianjia = null;
  }
}
