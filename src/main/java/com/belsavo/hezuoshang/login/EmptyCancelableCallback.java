/*
 * Supplies a TencentMap.CancelableCallback whose onCancel and onFinish both do nothing.
 */
package com.belsavo.hezuoshang.login;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class EmptyCancelableCallback implements TencentMap.CancelableCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish() {
    }
}
