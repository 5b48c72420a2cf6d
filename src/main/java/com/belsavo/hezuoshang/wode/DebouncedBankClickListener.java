/*
 * Click listener for BianjiYinhangkaAty built on ButterKnife's DebouncingOnClickListener, which
 * drops clicks that follow too soon after an accepted one. Each accepted click is handed, with its
 * view, to the activity's onClick.
 */
package com.belsavo.hezuoshang.wode;

import butterknife.internal.DebouncingOnClickListener;

/**
 * BianjiYinhangkaAty 的点击监听：所有点击事件转发给 activity 的 onClick
 */
public final class DebouncedBankClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final BianjiYinhangkaAty activity;

    public DebouncedBankClickListener(BianjiYinhangkaAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View view) {
        // Every kind value takes the same path.
        switch (kind) {
            case 0: {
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
