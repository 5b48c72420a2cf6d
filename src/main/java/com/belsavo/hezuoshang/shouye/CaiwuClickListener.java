/*
 * Forwards debounced clicks to CaiwuAty. The butterknife base class drops rapid repeat taps, then
 * doClick passes the view to the activity's onClick for every index.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CaiwuClickListener extends DebouncingOnClickListener {
   public final int index;
   public final CaiwuAty activity;

   public CaiwuClickListener(CaiwuAty activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      switch (this.index) {
         default:
            this.activity.onClick(view);
      }
   }
}
