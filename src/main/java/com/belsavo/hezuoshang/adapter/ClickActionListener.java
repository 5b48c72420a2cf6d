/*
 * Click handler whose action depends on kind. The actions are: open a commission dialog for a
 * GuigeAdapter row, toggle a row panel and record it under show_danjia, filter a PinpaiAdapter
 * list by typed text, or close a dialog after handing on or hiding its input. The three typed
 * constructors fix kinds 0, 1 and 6, while the general constructor takes the kind as given.
 * Because the meaning of source, target and holder changes with kind, the caller must pass objects
 * that match the casts in that kind's branch.
 */
package com.belsavo.hezuoshang.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ChuangJianCallback;
import com.belsavo.hezuoshang.shouye.MultiCallbackListener;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.belsavo.hezuoshang.view.InventorySubmitCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.anim.RunnableTask;
import app.device.ActivityStack;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object holder;

    /**
     * Used for the kinds that have no typed constructor, such as 2 to 5.
     */
    public ClickActionListener(Object source, Object target, Object holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.holder = holder;
    }

    public ClickActionListener(GuigeAdapter guigeAdapter, Map map, EditText editText) {
        this.kind = 0;
        this.holder = guigeAdapter;
        this.source = map;
        this.target = editText;
    }

    public ClickActionListener(LinearLayout linearLayout, Map map, ImageView imageView) {
        this.kind = 1;
        this.target = linearLayout;
        this.source = map;
        this.holder = imageView;
    }

    /**
     * Kind 6 reaches the default branch, which hides the soft keyboard for the EditText and then
     * dismisses the dialog.
     */
    public ClickActionListener(Context context, EditText editText, InventorySubmitCallback inventorySubmitCallback, Dialog dialog) {
        this.kind = 6;
        this.source = context;
        this.target = editText;
        this.holder = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Copies the row's stored yuji, yongjin and bili values under income, kickback and
                // commission_rate, the same keys the response data uses in ApiResponseCallback.
                // The EditText's current text is passed along with them.
                HashMap hashMap = new HashMap();
                Map map = (Map) this.source;
                hashMap.put("income", (String) map.get("yuji"));
                hashMap.put("kickback", (String) map.get("yongjin"));
                hashMap.put("commission_rate", (String) map.get("bili"));
                String obj = ((EditText) this.target).getText().toString();
                GuigeAdapter guigeAdapter = (GuigeAdapter) this.holder;
                AlertDialogHelp.showCommissionDialog(guigeAdapter.mContext, hashMap, obj, new ActivityStack());
                break;
            case 1:
                LinearLayout linearLayout = (LinearLayout) this.target;
                Map map2 = (Map) this.source;
                ImageView imageView = (ImageView) this.holder;
                // The state is stored in the row map as well as the view: "1" when the panel opens
                // and "0" when it closes. A visibility other than GONE, including INVISIBLE,
                // counts as open, so the click closes it.
                if (linearLayout.getVisibility() == View.GONE) {
                    map2.put("show_danjia", "1");
                    imageView.setImageResource(R.drawable.ic_up_arrow);
                    linearLayout.setVisibility(View.VISIBLE);
                    return;
                }
                map2.put("show_danjia", "0");
                imageView.setImageResource(R.drawable.ic_down_arrow);
                linearLayout.setVisibility(View.GONE);
                break;
            case 2:
                // Keeps each entry whose name contains the typed text, case-sensitively. For
                // example, "ab" keeps "abc" and "xab". An empty text matches every entry, so
                // clearing the field restores the full list. Each entry needs a name value.
                ArrayList<Map<String, String>> arrayList = new ArrayList<>();
                int i10 = 0;
                while (true) {
                    ArrayList arrayList2 = (ArrayList) this.source;
                    if (i10 < arrayList2.size()) {
                        if (((String) ((Map) arrayList2.get(i10)).get("name")).contains(((EditText) this.target).getText().toString())) {
                            arrayList.add((Map) arrayList2.get(i10));
                        }
                        i10++;
                    } else {
                        ((PinpaiAdapter) this.holder).setNewData(arrayList);
                        return;
                    }
                }
            case 3:
                Object target = this.target;
                ((CuxiaoQuerenAdapter)target).getData();
                MultiCallbackListener callbackListener = (MultiCallbackListener) this.source;
                callbackListener.getClass();
                ((Dialog) this.holder).dismiss();
                break;
            case 4:
                // The check image is set at once. The RunnableTask is posted to the image's queue,
                // so it runs after this click handler returns.
                ImageView imageView2 = (ImageView) this.source;
                imageView2.setImageResource(R.mipmap.check_y);
                imageView2.post(new RunnableTask(5, this));
                return;
            // Hands the EditText's text to onSelected with an empty first argument, then closes
            // the dialog.
            case 5:
                ((ChuangJianCallback) this.source).onSelected("", ((EditText) this.target).getText().toString());
                ((Dialog) this.holder).dismiss();
                break;
            default:
                EditText editText = (EditText) this.target;
                // If no InputMethodManager is returned, only the keyboard step is skipped and the
                // dialog still closes.
                InputMethodManager inputMethodManager = (InputMethodManager) ((Context) this.source).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                ((Dialog) this.holder).dismiss();
                break;
        }
    }
}
