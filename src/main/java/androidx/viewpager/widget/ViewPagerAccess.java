/*
 * Two pass-through calls into a ViewPager's package-private steps, which this class can reach only
 * because it lives in the pager's package.
 */
package androidx.viewpager.widget;

/**
 * Lets the app's end-of-scroll task settle a pager the way the pager does itself; the steps are
 * package-private in the library.
 */
public final class ViewPagerAccess {

    private ViewPagerAccess() {
    }

    /** Sets the scroll state (0 idle, 1 dragging, 2 settling) and tells the page listeners. */
    public static void setScrollState(ViewPager pager, int state) {
        // Values outside 0, 1 and 2 are passed on unchecked.
        pager.setScrollState(state);
    }

    /** Lays the pages out again around the current item. */
    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
