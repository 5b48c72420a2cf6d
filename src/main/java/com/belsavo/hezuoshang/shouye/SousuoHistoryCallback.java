/*
 * Keeps SousuoAty's search history in step with two server responses. Mode 0 appends the history
 * strings from the data field to activity.searchHistory and sets a new SearchTagAdapter on the
 * flow layout. Any other mode empties that list and sets an adapter over the now-empty list. Both
 * act only when error is null and the code is "1".
 */
package com.belsavo.hezuoshang.shouye;

import app.util.AppUtils;
import app.http.HttpCallback;

import java.util.HashMap;

public final class SousuoHistoryCallback extends HttpCallback {

    public final int mode;
    public final SousuoAty activity;

    public SousuoHistoryCallback(SousuoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, Exception error) {
        switch (mode) {
            case 0:
                if (error == null) {
                    HashMap mapCode = AppUtils.parseJsonMap(result);
                    String code = (String) mapCode.get("code");
                    if (code.equals("1")) {
                        String dataStr = (String) mapCode.get("data");
                        // Data with no double quote, such as "[]", counts as having no entries, so
                        // the list and the layout are left untouched.
                        if (dataStr.contains("\"")) {
                            String[] dataArray = dataStr.split(",");
                            for (int i = 0; i < dataArray.length; i++) {
                                // Entries are appended rather than replacing the list, so loading
                                // the same history twice adds each word twice. Each entry gets the
                                // same bracket, quote and backslash stripping used for the chart
                                // data.
                                activity.searchHistory.add(
                                        dataArray[i]
                                                .replaceAll("[\\{\\}\\[\\]]", "")
                                                .replaceAll("\"", "")
                                                .replaceAll("\\\\", ""));
                            }
                            activity.idFlowlayout.setAdapter(new SearchTagAdapter(activity, activity.searchHistory));
                        }
                    }
                }
                break;
            default:
                if (error == null) {
                    HashMap mapCode = AppUtils.parseJsonMap(result);
                    String code = (String) mapCode.get("code");
                    if (code.equals("1")) {
                        activity.searchHistory.clear();
                        activity.idFlowlayout.setAdapter(new SearchTagAdapter(activity, activity.searchHistory));
                    }
                }
                break;
        }
    }
}
