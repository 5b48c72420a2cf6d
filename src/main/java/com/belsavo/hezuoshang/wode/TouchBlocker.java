package com.belsavo.hezuoshang.wode;

import android.view.MotionEvent;
import android.view.View;

/**
 * 锁定的输入框吃掉所有触摸，既不获得焦点也不弹出键盘。kind 标明用在哪个页面。
 */
public final class TouchBlocker implements View.OnTouchListener {

    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
