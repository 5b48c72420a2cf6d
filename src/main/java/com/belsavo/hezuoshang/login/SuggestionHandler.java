/*
 * Updates DizhiAty's suggestion list from messages with what equal to 10000 that carry a
 * SuggestionResultObject. It holds the activity through a WeakReference, ignores messages once the
 * activity is gone, and ignores messages with any other what.
 */
package com.belsavo.hezuoshang.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.lang.ref.WeakReference;

public final class SuggestionHandler extends Handler {
    public final WeakReference activityRef;

    public SuggestionHandler(DizhiAty dizhiAty) {
        this.activityRef = new WeakReference(dizhiAty);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        DizhiAty dizhiAty = (DizhiAty) activityRef.get();
        if (dizhiAty == null || message.what != 10000) {
            return;
        }
        SuggestionResultObject suggestionResultObject = (SuggestionResultObject) message.obj;
        // No results hide the list.
        if (suggestionResultObject.data.size() == 0) {
            dizhiAty.lvSuggestions.setVisibility(View.GONE);
            return;
        }
        // The adapter is created and attached on the first non-empty result. Later results swap
        // the adapter's data and notify it instead of building a new adapter.
        if (dizhiAty.suggestionAdapter == null) {
            dizhiAty.suggestionAdapter = new SuggestionAdapter(dizhiAty, suggestionResultObject.data);
            dizhiAty.lvSuggestions.setAdapter(dizhiAty.suggestionAdapter);
        } else {
            dizhiAty.suggestionAdapter.suggestions = suggestionResultObject.data;
            dizhiAty.suggestionAdapter.notifyDataSetChanged();
        }
        dizhiAty.lvSuggestions.setVisibility(View.VISIBLE);
    }
}
