/*
 * Confirm callback whose onConfirm does nothing; kind is fixed at construction and not read here.
 */
package listener;

import com.belsavo.hezuoshang.view.ConfirmCallback;

/**
 * 只作说明用的弹框（如预计佣金说明）的按钮回调：弹框自己关闭，这里不需要再做什么。
 * kind 标明是哪个页面的哪个弹框。
 */
public final class DialogListener implements ConfirmCallback {

    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
    }
}
