/*
 * Binds CaiwuAty's nine view fields by id and attaches click listeners to the back icon and the
 * date row. Each listener is a CaiwuClickListener holding the activity and an index, 0 and 1
 * respectively. unbind reverses this by nulling the fields and detaching both listeners.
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

public class CaiwuAty_ViewBinding implements Unbinder {
  public CaiwuAty target;

  public View backView;

  public View shijianView;

  public CaiwuAty_ViewBinding(final CaiwuAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws at bind time if the layout
    // uses another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CaiwuClickListener(target, 0));
    target.tvZhangdan = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan, "field 'tvZhangdan'", TextView.class);
    target.tvDairuzhang = Utils.findRequiredViewAsType(source, R.id.tv_dairuzhang, "field 'tvDairuzhang'", TextView.class);
    target.tvYiruzhang = Utils.findRequiredViewAsType(source, R.id.tv_yiruzhang, "field 'tvYiruzhang'", TextView.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The date row is both a field and a click target, so it is looked up once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.ll_shijian, "field 'llShijian' and method 'onClick'");
    target.llShijian = Utils.castView(view, R.id.ll_shijian, "field 'llShijian'", LinearLayout.class);
    shijianView = view;
    view.setOnClickListener(new CaiwuClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    CaiwuAty target = this.target;
    // Copying target into a local before clearing it lets the later lines null its fields, while a
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvZhangdan = null;
    target.tvDairuzhang = null;
    target.tvYiruzhang = null;
    target.tvTuikuan = null;
    target.tvShijian = null;
    target.recy = null;
    target.iv = null;
    target.llShijian = null;

    backView.setOnClickListener(null);
    backView = null;
    shijianView.setOnClickListener(null);
    shijianView = null;
  }
}
