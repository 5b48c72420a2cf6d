/*
 * Forwards debounced clicks to YinHangKaAty.onClick. Every kind takes the same path, so kind
 * changes nothing. The butterknife base class ignores rapid repeat clicks.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class YinHangKaClickListener extends DebouncingOnClickListener {

	public final int kind;
	public final YinHangKaAty aty;

	public YinHangKaClickListener(YinHangKaAty aty, int kind) {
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
