/*
 * Debounced click listener for YingxiaoAty that passes each click to its onClick with the clicked
 * view. All five mode branches make the same call, so mode does not change the outcome.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PromotionClickListener extends DebouncingOnClickListener {

	/**
	 * Values outside 0 to 3 go to the default branch, which makes the same call as the others.
	 */
	public final int mode;
	public final YingxiaoAty activity;

	public PromotionClickListener(YingxiaoAty activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void doClick(View paramView) {
		switch (mode) {
			case 0:
				activity.onClick(paramView);
				break;
			case 1:
				activity.onClick(paramView);
				break;
			case 2:
				activity.onClick(paramView);
				break;
			case 3:
				activity.onClick(paramView);
				break;
			default:
				activity.onClick(paramView);
				break;
		}
	}
}
