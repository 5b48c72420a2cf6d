/*
 * Debounced click listener for RegisterAty that always calls its onClick with the clicked view;
 * the id is stored but every branch does the same, so the activity must tell its controls apart by
 * the view.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RegisterClickListener extends DebouncingOnClickListener {
  public final int id;
  public final RegisterAty target;

  public RegisterClickListener(RegisterAty target, int id) {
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
      case 2:
        target.onClick(view);
        break;
      case 3:
        target.onClick(view);
        break;
      default:
        target.onClick(view);
        break;
    }
  }
}
