/*
 * Debounced click handler that forwards every click on a view bound to BangdingAty to that
 * activity's onClick, passing the clicked view along whatever id it was built with.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BangdingAtyClickListener extends DebouncingOnClickListener {
  public final int id;
  public final BangdingAty target;

  public BangdingAtyClickListener(BangdingAty target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    switch (id) {
      case 0:
        target.onClick(view);
        break;
      case 1:
        target.onClick(view);
        break;
      default:
        target.onClick(view);
        break;
    }
  }
}
