/*
 * Keeps a GuigeAdapter row's map in the adapter data in step with its inputs. Kind 0 watches the
 * price: it stores the price, calls GuigeAdapter.invokeHandleDanjia and requests
 * shop/getCommission. ApiResponseCallback kind 1 then applies the response to the row's labels.
 * Kind 1 stores the watched text as num and calls invokeHandleDanjia with the first two inputs
 * swapped. Both kinds first check by fake_id that the holder still shows the row this watcher was
 * built for, so a rebound holder does not write into another row.
 */
package com.belsavo.hezuoshang.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.RequestParams;
import app.params.PrefsHelper;
import app.http.HttpClient;

import java.util.Map;

public final class PriceTextWatcher implements TextWatcher {
    public final GuigeAdapter adapter;
    public final EditText priceInput;
    public final BaseViewHolder holder;
    public final Map item;
    public final EditText nameInput;
    public final EditText unitInput;
    public final TextView summaryView;
    public final int kind;


    /**
     * Kind 0 constructor: the first EditText argument becomes priceInput.
     */
    public PriceTextWatcher(GuigeAdapter guigeAdapter, EditText editText, BaseViewHolder baseViewHolder, Map map, EditText editText2, EditText editText3, TextView textView) {
        this.kind = 0;
        this.adapter = guigeAdapter;
        this.priceInput = editText;
        this.holder = baseViewHolder;
        this.item = map;
        this.nameInput = editText2;
        this.unitInput = editText3;
        this.summaryView = textView;
    }

    /**
     * Kind 1 constructor: same fields, but the EditText in fourth position becomes priceInput, and
     * its text is stored as num.
     */
    public PriceTextWatcher(GuigeAdapter guigeAdapter, BaseViewHolder baseViewHolder, Map map, EditText editText, EditText editText2, EditText editText3, TextView textView) {
        this.kind = 1;
        this.adapter = guigeAdapter;
        this.holder = baseViewHolder;
        this.item = map;
        this.priceInput = editText;
        this.nameInput = editText2;
        this.unitInput = editText3;
        this.summaryView = textView;
    }



    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Text changes made while the field lacks focus, such as a setText from code, are
                // ignored and send no request.
                if (this.priceInput.hasFocus()) {
                    // Compares the row at the holder's current position with this watcher's row by
                    // fake_id; a mismatch does nothing.
                    if (((String) ((Map) this.adapter.getData().get(this.holder.getPosition())).get("fake_id")).equals(this.item.get("fake_id"))) {
                        // Clearing the price empties the stored price and resets both labels,
                        // without a request.
                        if (TextUtils.isEmpty(editable)) {
                            ((Map) this.adapter.getData().get(this.holder.getPosition())).put("price", "");
                            this.holder.setText(R.id.tv_yuji, "预计收入￥--");
                            this.holder.setText(R.id.tv_yongjin, "佣金额￥--");
                        } else {
                            GuigeAdapter.invokeHandleDanjia(this.adapter, this.priceInput, this.nameInput, this.unitInput, this.summaryView, (String) this.item.get("name"), this.item);
                            ((Map) this.adapter.getData().get(this.holder.getPosition())).put("price", this.priceInput.getText().toString());
                            Context context = this.adapter.mContext;
                            // The token from PrefsHelper goes in the headers. The class id and the
                            // raw text, for example "12.5", go in the params.
                            RequestParams headers = new RequestParams();
                            PrefsHelper.getInstance();
                            headers.put("token", PrefsHelper.getToken(MyApp.instance));
                            RequestParams params = new RequestParams();
                            params.put("class_id", GuigeAdapter.getClassId(this.adapter));
                            params.put("price", editable.toString());
                            // The live Editable is passed so the response handler can see whether
                            // the field was emptied before the response arrived.
                            HttpClient.request(context, "shop/getCommission", headers, params, new ApiResponseCallback(1, this, editable));
                            return;
                        }
                        return;
                    }
                    return;
                }
                break;
            default:
                // Kind 1 needs no focus check; any change to a field whose row still matches is
                // stored.
                if (((String) ((Map) this.adapter.getData().get(this.holder.getPosition())).get("fake_id")).equals(this.item.get("fake_id"))) {
                    ((Map) this.adapter.getData().get(this.holder.getPosition())).put("num", this.priceInput.getText().toString());
                    GuigeAdapter.invokeHandleDanjia(this.adapter, this.nameInput, this.priceInput, this.unitInput, this.summaryView, (String) this.item.get("name"), this.item);
                }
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
