/*
 * Tracks the selected tab of GuanliAty's ViewPager, storing its index in currentTab and showing
 * the publish button tvFabu only on the first page.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class GuanliPageListener implements ViewPager.OnPageChangeListener {
    public final GuanliAty activity;

    public GuanliPageListener(GuanliAty activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int v) {
        GuanliAty activity = this.activity;
        activity.currentTab = v; // Update page index

        // Page 0 shows tvFabu; any other index hides it, so swiping to page 2 hides it and back to
        // 0 shows it again.
        if (v != 0) {
            activity.tvFabu.setVisibility(View.GONE);
        } else {
            activity.tvFabu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
