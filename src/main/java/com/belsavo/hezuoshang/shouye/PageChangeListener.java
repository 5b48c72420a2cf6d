/*
 * Paging callback shared by two fragments. In mode 0 the fragment is treated as a TuiKuFgt and
 * loadReturnList is called; in any other mode it is treated as a WeiguiChuliFgt and loadData is
 * called. A refresh sets page to 1 before loading, and a load-more increments page before loading.
 */
package com.belsavo.hezuoshang.shouye;

import app.base.BaseFragment;
import paging.PageCallback;

public final class PageChangeListener implements PageCallback {

    public final int mode;
	/**
	 * Must be a TuiKuFgt in mode 0 and a WeiguiChuliFgt in any other mode; otherwise the casts
	 * below throw ClassCastException.
	 */
	public final BaseFragment fragment;

    public PageChangeListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        switch (mode) {
            case 0:
				TuiKuFgt mFgt = (TuiKuFgt) fragment;
                // Incremented before the load, so the loader sees the next page number, for
                // example 2 after the first page.
                mFgt.page++;
                mFgt.loadReturnList();
                break;
            default:
				WeiguiChuliFgt mFgt2 = (WeiguiChuliFgt) fragment;
                mFgt2.page++;
                mFgt2.loadData();
                break;
        }
    }

    @Override
    public final void onRefresh() {
        switch (mode) {
            case 0:
				TuiKuFgt mFgt = (TuiKuFgt) fragment;
                mFgt.page = 1;
                mFgt.loadReturnList();
                break;
            default:
				WeiguiChuliFgt mFgt2 = (WeiguiChuliFgt) fragment;
                mFgt2.page = 1;
                mFgt2.loadData();
                break;
        }
    }
}
