/*
 * Carries the int code of the goods-manage tab to reload.
 */
package event;

/**
 * Posted after goods change state. code names the goods-manage tab to reload: "1" to "4" as in
 * GuanliAty's tab order.
 */
public final class GoodsStatusEvent {
    public final int code;

    public GoodsStatusEvent(int code) {
        this.code = code;
    }
}
