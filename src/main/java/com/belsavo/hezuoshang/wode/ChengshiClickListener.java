/*
 * Forwards debounced clicks to ChengshiAty.onClick. Every kind value takes the same path, so kind
 * does not change behavior. Rapid repeat clicks are dropped by the butterknife base class.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChengshiClickListener extends DebouncingOnClickListener {

	public final int kind;
	public final ChengshiAty aty;

	public ChengshiClickListener(ChengshiAty aty, int kind) {
		this.kind = kind;
		this.aty = aty;
	}

	@Override
	public final void doClick(View view) {
		switch (kind) {
			case 0:
				aty.onClick(view);
				break;
			case 1:
				aty.onClick(view);
				break;
			default:
				aty.onClick(view);
				break;
		}
	}
}
