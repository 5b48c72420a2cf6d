/*
 * Watches a field of a GuigeAdapter specification row, acting only while quantityInput has focus.
 * If new text arrives before the row map has a name or while specInput is empty, a toast asks for
 * the missing data and a task is posted on the field. After a change, if the holder still shows
 * this row by fake_id, GuigeAdapter.invokeHandlePrice gets the unit, spec and quantity inputs with
 * the adapter's danwei.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.Map;

public final class SpecFillTextWatcher implements TextWatcher {
    public final GuigeAdapter adapter;
    public final Map item;
    public final EditText specInput;
    public final EditText quantityInput;
    public final BaseViewHolder holder;
    public final EditText unitInput;

    public SpecFillTextWatcher(GuigeAdapter guigeAdapter, Map map, EditText editText, EditText editText2, BaseViewHolder baseViewHolder, EditText editText3) {
        super();
        this.adapter = guigeAdapter;
        this.item = map;
        this.specInput = editText;
        this.quantityInput = editText2;
        this.holder = baseViewHolder;
        this.unitInput = editText3;
    }

    public final void afterTextChanged(Editable editable) {
        // && stops at the focus test, so the data lookup and fake_id comparison run only for
        // focused edits.
        if (this.quantityInput.hasFocus() && ((String) ((Map) this.adapter.getData().get(this.holder.getPosition())).get("fake_id")).equals(this.item.get("fake_id"))) {
            GuigeAdapter guigeAdapter = this.adapter;
            GuigeAdapter.invokeHandlePrice(guigeAdapter, this.unitInput, this.specInput, this.quantityInput, this.holder, GuigeAdapter.getDanwei(guigeAdapter), this.item);
        }
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Warns only when the new text is non-empty, so deleting text down to nothing raises no
        // toast.
        if ((!this.item.containsKey("name") || this.specInput.getEditableText().length() == 0) && charSequence.length() > 0) {
            EditText editText = this.quantityInput;
            if (editText.hasFocus()) {
                ToastUtils.showToast(this.adapter.mContext, "请先补全规格数量与单位");
                // The s_2 task with code 4 is posted so it runs on the field after this text
                // change completes.
                editText.post(new androidx.emoji2.text.s_2(4, editText));
            }
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
