/*
 * Plain callback pair; both methods take text and return nothing.
 */
package listener;

/**
 * 上传结果回调：onSuccess 收到服务端应答，onStringEvent 收到失败说明。
 */
public interface ViewListener {

    void onStringEvent(String msg);

    void onSuccess(String msg);
}
