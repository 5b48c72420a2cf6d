/*
 * Forwards debounced clicks to GaiJiaGeAty.onClick, after the butterknife base class has dropped
 * rapid repeat taps.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GaijiaGeClickListener extends DebouncingOnClickListener {
   public final int index;
   public final GaiJiaGeAty activity;

   public GaijiaGeClickListener(GaiJiaGeAty activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      // Cases 0 to 10 all fall through into default, so every index, listed or not, ends in the
      // same onClick call and index never changes the outcome.
      switch (this.index) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         default:
            this.activity.onClick(view);
      }
   }
}
