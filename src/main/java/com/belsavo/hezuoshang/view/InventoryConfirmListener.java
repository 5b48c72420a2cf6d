/*
 * Confirm button for a daily-inventory dialog. It rejects empty input with a toast, parses the
 * trimmed text as an int, and builds a map holding that stock value and the is_daily_inventory
 * value copied from params. It then hides the soft keyboard, hands the map to the callback and
 * dismisses the dialog. Text that does not parse shows a message in errorView and leaves the
 * dialog open.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.HashMap;
import java.util.Map;

public final class InventoryConfirmListener implements View.OnClickListener {

    public final EditText stockInput;
    public final Context context;
    public final Map params;
    public final InventorySubmitCallback callback;
    public final Dialog dialog;
    public final TextView errorView;

    public InventoryConfirmListener(EditText stockInput, Context context, Map params,
            InventorySubmitCallback callback, Dialog dialog, TextView errorView) {
        this.stockInput = stockInput;
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.dialog = dialog;
        this.errorView = errorView;
    }

    @Override
    public final void onClick(View v) {
        EditText stockInput = this.stockInput;
        Context context = this.context;
        if (AdapterHelpers.textEquals(stockInput, "")) {
            Toast.makeText(context, "请输入库存", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Trimming lets " 12 " parse as 12. Text outside int range, such as "3000000000",
            // throws NumberFormatException and is reported as invalid.
            int stock = Integer.parseInt(stockInput.getText().toString().trim());
            HashMap map = new HashMap();
            // The stock is stored as its parsed form, so "012" is submitted as "12".
            map.put("daily_inventory", stock + "");
            // Copied unchanged from the dialog's params; the value must be a String or absent.
            map.put("is_daily_inventory", (String) this.params.get("is_daily_inventory"));
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, in which case the keyboard is left as is.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(stockInput.getWindowToken(), 0);
            }
            // Submits before dismissing, so if the callback throws, the dialog stays open.
            this.callback.submit(map);
            dialog.dismiss();
        } catch (NumberFormatException e) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("请输入合法数字");
        }
    }


}
