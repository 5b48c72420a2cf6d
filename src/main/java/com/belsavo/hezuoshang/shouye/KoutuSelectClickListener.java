/*
 * Debounced click listener that passes each click to KoutuXuanzeAty.onClick together with the
 * clicked view. All three switch branches make the same call, so the value of mode has no effect
 * on the outcome.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KoutuSelectClickListener extends DebouncingOnClickListener {

	public final int mode;
	public final KoutuXuanzeAty activity;

	public KoutuSelectClickListener(KoutuXuanzeAty activity, int mode) {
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
			default:
				activity.onClick(paramView);
				break;
		}
	}
}
