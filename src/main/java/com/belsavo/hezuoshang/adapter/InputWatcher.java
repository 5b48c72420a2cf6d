/*
 * Copies an EditText's text into a shared map after every edit. For kind 0, beforeTextChanged
 * saves the old text. afterTextChanged then either stores the new text under "name" or, past 15
 * characters, puts the old text back. The other kind writes under a key built from the row's
 * position, so each list row fills its own map entry.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.Editable;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

// Stores an EditText's text in a map: kind 0 keeps a name of at most 15 characters, other kinds key the text by list position
public final class InputWatcher implements android.text.TextWatcher {
    public final android.widget.EditText editText;
    // Kind 0: text before the last change; other kinds: the row's view holder
    public Object extra;
    public final Map map;
    public final int kind;

    public InputWatcher(Map map, BaseViewHolder extra, android.widget.EditText et) {
        this.kind = 1;
        this.map = map;
        this.extra = extra;
        this.editText = et;
    }

    public InputWatcher(android.widget.EditText et, Map map) {
        this.kind = 0;
        this.editText = et;
        this.map = map;
        this.extra = "";
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (kind == 0) {
            extra = s.toString();
        }
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 0) {
            return;
        }
    }

    @Override public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                int len = s.toString().length();
                if (len > 15) {
                    // The watcher is removed while the old text is restored, because setText would
                    // otherwise call afterTextChanged on this watcher again.
                    editText.removeTextChangedListener(this);
                    editText.setText((String) extra);
                    // Puts the cursor at the end of the restored text, so typing a 16th character
                    // leaves the earlier 15 unchanged.
                    editText.setSelection(((String) extra).length());
                    editText.addTextChangedListener(this);
                    Toast.makeText(editText.getContext(), "最多只能输入15个字符", Toast.LENGTH_SHORT).show();
                } else {
                    String s2 = editText.getText().toString();
                    map.put("name", s2);
                }
                break;
            }
            default: {
                // Key example: a row at position 3 writes under "cuxiao3". The position is read on
                // each edit, so a row that has moved writes under its new key.
                int position = ((BaseViewHolder) extra).getPosition();
                StringBuilder sb = new StringBuilder("cuxiao");
                sb.append(position);
                String s2 = editText.getText().toString();
                map.put(sb.toString(), s2);
                break;
            }
        }
    }
}
