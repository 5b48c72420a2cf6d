/*
 * Debounced click listener for XiugaiMimaAty: every position (0, 1, 2 or any other) forwards the
 * view to target.onClick, so position does not change what happens.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class XiugaiMimaClickListener extends DebouncingOnClickListener {
  public final int position;

  public final XiugaiMimaAty target;

  public XiugaiMimaClickListener(XiugaiMimaAty target, int position) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    switch (position) {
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
