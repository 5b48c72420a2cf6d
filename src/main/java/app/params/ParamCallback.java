/*
 * Single-method callback that receives a ParamStore.
 */
package app.params;

public interface ParamCallback {
    void onParamsReady(ParamStore store);
}
