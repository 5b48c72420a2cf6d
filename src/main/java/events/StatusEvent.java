/*
 * Immutable carrier for one verification-code send result.
 */
package events;

/**
 * 验证码发送结果：status 为 1 表示发送成功，其他值表示失败。粘性投递，界面注册后也能收到。
 */
public final class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
