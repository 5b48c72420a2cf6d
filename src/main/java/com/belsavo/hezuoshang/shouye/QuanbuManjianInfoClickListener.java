/*
 * Passes view clicks to QuanbuManjianInfoAty. The butterknife base class filters rapid repeat
 * taps, and doClick gives each remaining click's view to the activity's onClick whatever the
 * index.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuanbuManjianInfoClickListener extends DebouncingOnClickListener {
   public final int index;
   public final QuanbuManjianInfoAty activity;

   public QuanbuManjianInfoClickListener(QuanbuManjianInfoAty activity, int index) {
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
