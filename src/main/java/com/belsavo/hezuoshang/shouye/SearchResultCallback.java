/*
 * Receives HTTP replies for the search result screen SousuoResultAty. Mode 0 handles one page of
 * results: it stops the refresh, load-more and loading indicators, then replaces the adapter data
 * on page 1 or appends to it on later pages. Any other mode handles the reply for one item and
 * replaces the adapter entry at the activity's clickedIndex with the returned map. Both modes
 * change data only when there was no exception and "code" equals "1".
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;

import app.http.HttpCallback;
import dialog.LoadingDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchResultCallback extends HttpCallback {

    public final int mode;
    public final SousuoResultAty activity;

    public SearchResultCallback(SousuoResultAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String paramString, Exception paramException) {
        switch (mode) {
            case 0:
                // The indicators and the dialog are stopped before the error check, so they also
                // end when the request failed.
                activity.sma.finishRefresh();
                activity.sma.finishLoadMore();
                LoadingDialog.dismiss();
                if (paramException == null) {
                    HashMap localHashMap1 = AppUtils.parseJsonMap(paramString);
                    if (((String) localHashMap1.get("code")).equals("1")) {
                        HashMap localHashMap2 = AppUtils.parseJsonMap((String) localHashMap1.get("data"));
                        // When the data object is missing, the list is left unchanged.
                        if (localHashMap2 != null) {
                            ArrayList localArrayList = AppUtils.parseJsonMapList((String) localHashMap2.get("data"));
                            // Page 1 replaces the list; later pages append, and a null list is
                            // skipped.
                            if (activity.page == 1) {
                                activity.adapter.setNewData(localArrayList);
                            } else if (localArrayList != null) {
                                activity.adapter.addData(localArrayList);
                            }
                        }
                    }
                }
                break;
            // Unlike mode 0, this branch does not dismiss the loading dialog.
            default:
                Log.d("track shop change", "onResponse: " + paramException);
                activity.sma.finishRefresh();
                activity.sma.finishLoadMore();
                if (paramException == null) {
                    HashMap localHashMap = AppUtils.parseJsonMap(paramString);
                    Log.d("track shop change", "onResponse: " + (String) localHashMap.get("code"));
                    if (((String) localHashMap.get("code")).equals("1")) {
                        HashMap localHashMap2 = AppUtils.parseJsonMap((String) localHashMap.get("data"));
                        if (localHashMap2 == null) {
                            Log.d("track shop change", "onResponse: data == null");
                        } else {
                            Log.d("track shop change", "onResponse: " + activity.adapter.toString());
                            // The row at clickedIndex is replaced with the server's map, so
                            // clickedIndex has to point to the same row when the reply arrives.
                            activity.adapter.setData(activity.clickedIndex, localHashMap2);
                        }
                    }
                }
                break;
        }
    }
}
