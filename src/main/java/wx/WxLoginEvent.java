/*
 * Carries one String code as a public field, with no behaviour of its own.
 */
package wx;

/**
 * 微信授权登录成功后发出的事件，携带换取登录态用的授权 code。
 */
public class WxLoginEvent {

    public String code;
}
