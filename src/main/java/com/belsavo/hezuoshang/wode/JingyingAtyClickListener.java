package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * JingyingAty 各个可点控件的点击：index 只区分控件，都交给页面的 onClick，由点到的控件分派。
 * 去抖的基类会丢掉过快的重复点击。
 */
public final class JingyingAtyClickListener extends DebouncingOnClickListener {
    public final JingyingAty target;
    public final int index;

    public JingyingAtyClickListener(JingyingAty target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
