/*
 * A click listener with an empty handler. Setting it on a view makes that view consume its clicks,
 * and index is only stored.
 */
package com.belsavo.hezuoshang.view;

import android.view.View;

/**
 * 弹框遮罩区域的点击监听：只吃掉点击，不让它落到下层，也不关闭弹框（弹框只能用自身按钮结束）。
 * index 标明是哪个弹框的哪块区域。
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
    }
}
