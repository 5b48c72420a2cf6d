/*
 * Touch listener that reports every touch as handled, whatever kind holds, so the event counts as
 * consumed and goes no further.
 */
package com.belsavo.hezuoshang.wode;

/**
 * 触摸拦截：返回 true 消费事件，防止透传
 */
public final class ConsumeTouchListener implements android.view.View.OnTouchListener {
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        switch (kind) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
