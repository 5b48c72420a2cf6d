/*
 * Receives ViewPager page-change callbacks on behalf of BootPageAty, keeping the activity so
 * onPageScrolled can walk its fragments list; scroll-state and selection changes are ignored.
 */
package com.belsavo.hezuoshang.login;

import androidx.viewpager.widget.ViewPager;

public final class BootPagePageChangeListener implements ViewPager.OnPageChangeListener {
  public final BootPageAty activity;

  public BootPagePageChangeListener(BootPageAty activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    for (int s = 0; s < activity.fragments.size(); s++) {
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) {

  }

  @Override
  public final void onPageSelected(int position) {

  }
}
