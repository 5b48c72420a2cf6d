/*
 * Copies an EditText's whole text into a row map after every change: under "man" for kind 0 and
 * "jian" for any other kind.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Map;

public final class TextSyncWatcher implements TextWatcher {
    public final Map item;
    public final EditText input;
    public final int kind;

    public TextSyncWatcher(Map map, EditText editText, int kind) {
        this.kind = kind;
        this.item = map;
        this.input = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                // The whole text replaces the stored value each time, so clearing the field stores
                // an empty string rather than removing the key.
                this.item.put("man", this.input.getText().toString());
                break;
            default:
                this.item.put("jian", this.input.getText().toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
