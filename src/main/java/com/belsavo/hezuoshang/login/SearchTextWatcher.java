/*
 * Calls DizhiAty.requestSuggestions with the whole current text of the search field on every text
 * change. The before and after hooks do nothing.
 */
package com.belsavo.hezuoshang.login;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final DizhiAty activity;

    public SearchTextWatcher(DizhiAty dizhiAty) {
        this.activity = dizhiAty;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        DizhiAty.requestSuggestions(this.activity, charSequence.toString());
    }
}
