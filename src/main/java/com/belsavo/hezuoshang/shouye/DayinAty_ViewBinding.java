/*
 * Connects DayinAty's layout to its fields and click handling. The constructor looks up each
 * required view by id inside `source`, casts it to the field's type and assigns it on `target`.
 * For the six clickable views it also keeps the raw View in its own field and attaches a
 * DayinClickListener with an index from 0 to 5. `unbind` must run at most once after construction:
 * it drops the target, nulls every bound field, then detaches the six listeners through the kept
 * View references.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class DayinAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null here means the bindings were
   * already released, which is how a second unbind is detected.
   */
  public DayinAty target;

  /**
   * Kept apart from target.ivBack so unbind can still remove the listener after the target's
   * fields have been nulled.
   */
  public View ivBackView;

  public View llLianjieView;

  public View llShijianView;

  public View llPageCutView;

  public View llQuanxuanView;

  public View tvDayinView;

  public DayinAty_ViewBinding(DayinAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The index is all that tells the six DayinClickListener instances apart: 0 here, then 1 to 5
    // below. Each number must stay paired with its view.
    view.setOnClickListener(new DayinClickListener(target, 0));

    // Views with no click handler use the combined lookup-and-cast call and need no separate View
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lianjie, "field 'llLianjie' and method 'onClick'");
    target.llLianjie = Utils.castView(view, R.id.ll_lianjie, "field 'llLianjie'", LinearLayout.class);
    llLianjieView = view;
    view.setOnClickListener(new DayinClickListener(target, 1));

    view = Utils.findRequiredView(source, R.id.ll_shijian, "field 'llShijian' and method 'onClick'");
    target.llShijian = Utils.castView(view, R.id.ll_shijian, "field 'llShijian'", LinearLayout.class);
    llShijianView = view;
    view.setOnClickListener(new DayinClickListener(target, 2));

    view = Utils.findRequiredView(source, R.id.ll_page_cut, "field 'llPageCut' and method 'onClick'");
    target.llPageCut = Utils.castView(view, R.id.ll_page_cut, "field 'llPageCut'", LinearLayout.class);
    llPageCutView = view;
    view.setOnClickListener(new DayinClickListener(target, 3));

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_quanxuan, "field 'llQuanxuan' and method 'onClick'");
    target.llQuanxuan = Utils.castView(view, R.id.ll_quanxuan, "field 'llQuanxuan'", LinearLayout.class);
    llQuanxuanView = view;
    view.setOnClickListener(new DayinClickListener(target, 4));

    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dayin, "field 'tvDayin' and method 'onClick'");
    target.tvDayin = Utils.castView(view, R.id.tv_dayin, "field 'tvDayin'", TextView.class);
    tvDayinView = view;
    view.setOnClickListener(new DayinClickListener(target, 5));

    target.tvPageCut = Utils.findRequiredViewAsType(source, R.id.tv_page_cut, "field 'tvPageCut'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivQuan = Utils.findRequiredViewAsType(source, R.id.iv_quan, "field 'ivQuan'", ImageView.class);
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  public final void unbind() {
    DayinAty target = this.target;
    // A second unbind ends here, because the line below has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvShijian = null;
    target.llLianjie = null;
    target.llShijian = null;
    target.llPageCut = null;
    target.recy = null;
    target.llQuanxuan = null;
    target.tvShuliang = null;
    target.tvDayin = null;
    target.tvPageCut = null;
    target.tvState = null;
    target.iv = null;
    target.ivQuan = null;
    target.tvQuanxuan = null;
    target.group = null;

    // The listeners are removed through the kept View fields, since the target's own fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLianjieView.setOnClickListener(null);
    llLianjieView = null;
    llShijianView.setOnClickListener(null);
    llShijianView = null;
    llPageCutView.setOnClickListener(null);
    llPageCutView = null;
    llQuanxuanView.setOnClickListener(null);
    llQuanxuanView = null;
    tvDayinView.setOnClickListener(null);
    tvDayinView = null;
  }
}
