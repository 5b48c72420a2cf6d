/*
 * Single-method callback interface that can be implemented with a lambda.
 */
package t2;

/**
 * 操作被取消时收到通知。
 */
public interface h_2 {

    void onCancel();
}
