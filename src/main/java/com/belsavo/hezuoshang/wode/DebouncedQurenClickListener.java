/*
 * Click listener for XiugaiShoujiAtyQuren built on ButterKnife's DebouncingOnClickListener, which
 * drops clicks that come too soon after an accepted one. Each accepted click goes to the
 * activity's onClick with the clicked view unchanged.
 */
package com.belsavo.hezuoshang.wode;

import butterknife.internal.DebouncingOnClickListener;

/**
 * XiugaiShoujiAtyQuren 的点击监听：所有点击事件转发给 activity 的 onClick
 */
public final class DebouncedQurenClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final XiugaiShoujiAtyQuren activity;

    public DebouncedQurenClickListener(XiugaiShoujiAtyQuren activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View view) {
        // Kinds 0, 1 and any other value all forward the same way, so kind has no effect on the
        // result.
        switch (kind) {
            case 0: {
                this.activity.onClick(view);
                break;
            }
            case 1: {
                this.activity.onClick(view);
                break;
            }
            default: {
                this.activity.onClick(view);
                break;
            }
        }
    }
}
