/*
 * Validates the stock field after every edit and updates the error text and the submit button's
 * enabled state. Non-numeric text shows "请输入数字" and disables submit. Empty text shows "库存不能为空". A
 * number below today's sales disables submit with its own message. Any other value hides the error
 * and enables submit. Only afterTextChanged does anything; the other two TextWatcher methods are
 * empty.
 */
package com.belsavo.hezuoshang.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

public final class InventoryTextWatcher implements TextWatcher {

    public final EditText editText;
    public final TextView errorView;
    public final TextView submitButton;
    public final Map stockData;

    public InventoryTextWatcher(EditText editText, TextView errorView, TextView submitButton, Map stockData) {
        this.editText = editText;
        this.errorView = errorView;
        this.submitButton = submitButton;
        this.stockData = stockData;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* intentionally empty */
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        /* intentionally empty */
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TextView submitButton = this.submitButton;
        TextView errorView = this.errorView;
        String stockInput = editText.getEditableText().toString();
        // This parse only checks the format. Non-empty bad text returns early. Empty text also
        // fails to parse but falls through, so the empty-field message below replaces "请输入数字".
        try {
            Integer.parseInt(stockInput);
        } catch (NumberFormatException e) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("请输入数字");
            submitButton.setEnabled(false);
            if (!TextUtils.isEmpty(stockInput)) {
                return;
            }
        }

        if (TextUtils.isEmpty(stockInput)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("库存不能为空");
            submitButton.setEnabled(false);
        } else {
            int input = Integer.parseInt(stockInput);
            // A missing key counts as 0 sold. For example, input 5 with 8 sold is rejected, while
            // input 8 with 8 sold is accepted, because the check is strictly less than.
            String soldToday = (String) stockData.getOrDefault("today_sales_volume", "0");
            int sold = Integer.parseInt(soldToday);
            if (input < sold) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText("库存总数已小于当前已售数量");
                submitButton.setEnabled(false);
            } else {
                // A valid value hides and clears the error, so an earlier message does not linger.
                errorView.setVisibility(View.GONE);
                errorView.setText("");
                submitButton.setEnabled(true);
            }
        }
    }


}
