/*
 * Debounced click listener for RuzhuLeimuAty that passes every click to the activity's onClick
 * with the clicked view, whatever the id, so the activity has to branch on the view itself.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuzhuLeimuClickListener extends DebouncingOnClickListener {
  public final int id;
  public final RuzhuLeimuAty target;

  public RuzhuLeimuClickListener(RuzhuLeimuAty target, int id) {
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
      default:
        target.onClick(view);
        break;
    }
  }
}
