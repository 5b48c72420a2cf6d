/*
 * Sends debounced clicks to YingYeAty.onClick. Both branches do the same thing, so kind does not
 * affect behavior.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class YingYeClickListener extends DebouncingOnClickListener {

	public final int kind;
	public final YingYeAty aty;

	public YingYeClickListener(YingYeAty aty, int kind) {
		this.kind = kind;
		this.aty = aty;
	}

	@Override
	public final void doClick(View view) {
		switch (kind) {
			case 0:
				aty.onClick(view);
				break;
			default:
				aty.onClick(view);
				break;
		}
	}
}
