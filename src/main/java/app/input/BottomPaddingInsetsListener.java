/*
 * Sets the view's bottom padding to the bottom value of the received insets plus a fixed extra
 * amount, keeping its left, top and right padding unchanged.
 */
package app.input;

import android.view.View;

import l0.j1_2;
import l0.p_2;

/**
 * 底部Padding 监听器
 */
public final class BottomPaddingInsetsListener implements p_2 {
    public final int extraBottomPadding;

    public BottomPaddingInsetsListener(int extraBottomPadding) {
        this.extraBottomPadding = extraBottomPadding;
    }

    @Override
    public j1_2 m(View v, j1_2 insets) {

        // The d field of this value is the amount added to extraBottomPadding below.
        d0.c_2 nav = insets.a.f(7);

        //在额外 padding 上叠加 insets 的底部值
        v.setPadding(
                v.getPaddingLeft(),
                v.getPaddingTop(),
                v.getPaddingRight(),
                nav.d + extraBottomPadding
        );

        // Returns the same insets object it received.
        return insets;
    }
}
