/*
 * Looks up every view that ShenSuAty's layout needs from a root view, stores each one in the
 * activity's fields, and attaches click handlers to the back icon and the confirm text. Both
 * handlers pass the tapped view to target.onClick(v), so the activity can tell them apart by id.
 * The two clickable views are also kept here so unbind can detach their listeners later. Call
 * unbind at most once: it clears every field it filled, and a second call throws.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShenSuAty_ViewBinding implements Unbinder {
  public ShenSuAty target;

  public View ivBackView;

  public View tvQuerenView;

  public ShenSuAty_ViewBinding(final ShenSuAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout missing iv_back fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that follow one another within a single frame. It
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etYuanyin = Utils.findRequiredViewAsType(source, R.id.et_yuanyin, "field 'etYuanyin'", EditText.class);
    target.etCon = Utils.findRequiredViewAsType(source, R.id.et_con, "field 'etCon'", EditText.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShenSuAty target = this.target;
    // Clearing this.target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etYuanyin = null;
    target.etCon = null;
    target.recy = null;
    target.tvQueren = null;

    // The anonymous listeners still reference the activity, so they are detached here. Without
    // this, the views would keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
