/*
 * Keeps a photo viewer's page counter in step with its ViewPager by rewriting the host's count
 * text whenever a page is selected.
 */
package com.belsavo.hezuoshang.view;

import androidx.viewpager.widget.ViewPager;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final PhotoDialogFragment host;

    public BannerPageListener(PhotoDialogFragment photoDialogFragment) {
        this.host = photoDialogFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        PhotoDialogFragment photoDialogFragment = this.host;
        // Position is zero-based, so page 0 of 5 shows "1/5".
        photoDialogFragment.countView.setText(position + 1 + "/" + photoDialogFragment.imageUrls.size());
    }
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
