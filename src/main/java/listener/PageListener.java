/*
 * Implements every ViewPager page callback as an empty method. Registering it changes nothing on
 * scrolling, page selection or scroll-state changes.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页底部标签所在 ViewPager 的翻页监听。页面只由底部标签切换，翻页本身不需要额外处理。
 */
public class PageListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
