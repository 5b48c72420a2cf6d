/*
 * Sets and clears MainActivity's five view fields: the constructor looks each id up in the given
 * root view and fails if a view is missing or of the wrong type, and unbind sets them all back to
 * null.
 */
package com.belsavo.hezuoshang;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.shouye = Utils.findRequiredViewAsType(source, R.id.shouye, "field 'shouye'", RadioButton.class);
    target.xiaoxi = Utils.findRequiredViewAsType(source, R.id.xiaoxi, "field 'xiaoxi'", RadioButton.class);
    target.wode = Utils.findRequiredViewAsType(source, R.id.wode, "field 'wode'", RadioButton.class);
    target.atyMainRg = Utils.findRequiredViewAsType(source, R.id.aty_main_rg, "field 'atyMainRg'", RadioGroup.class);
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    // The target reference is cleared on the first unbind, so any second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.shouye = null;
    target.xiaoxi = null;
    target.wode = null;
    target.atyMainRg = null;
  }
}
