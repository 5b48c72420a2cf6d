/*
 * Handles clicks in one of three ways, picked by the kind code fixed at construction. Kind 0
 * checks the promotion prices in a CuxiaoQuerenAdapter and posts each SKU id and promotion price
 * to "shop/setPromotionPrice". Kind 1 passes non-empty EditText text to an InputCallback. Any
 * other kind, including the 2 set by the two-argument constructor, looks up a public method by
 * name on the clicked view's context chain and calls it by reflection. The fields target, payload
 * and dialogOrMethod are cast differently per kind, so the constructor arguments must match the
 * kind.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.CuxiaoQuerenAdapter;
import com.belsavo.hezuoshang.shouye.CuxiaoShezhiAty;
import com.belsavo.hezuoshang.shouye.MultiCallbackListener;
import com.belsavo.hezuoshang.shouye.ResponseHandler;
import com.google.gson.Gson;
import com.kongzue.baseframework.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.RequestParams;
import app.http.HttpClient;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 submits promotion prices, 1 reports a price input, any
     * other value dispatches to a named method.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Left non-final because the reflective branch stores the context where the method was found,
     * so later clicks call the method on that same context.
     */
    public Context context;
    /**
     * Holds the Dialog to dismiss for kinds 0 and 1, and the resolved Method for other kinds; it
     * starts null there and is filled on the first click.
     */
    public Object dialogOrMethod;

    /**
     * Used for kinds 0 and 1: target is the adapter or EditText, payload the MultiCallbackListener
     * or InputCallback, and the dialog is dismissed on success.
     */
    public ActionClickListener(Object target, Context context, Object payload, Dialog dialogOrMethod, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.payload = payload;
        this.dialogOrMethod = dialogOrMethod;
    }

    /**
     * For reflective dispatch, target is the view and payload the method name; context and
     * dialogOrMethod stay null until the first click.
     */
    public ActionClickListener(View target, String payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                boolean canSubmit = true;
                // Every row's original price must be strictly above its promotion price; for
                // example yuanjia "10" with promotion_price "10" fails because 10 <= 10, and the
                // first failing row ends the loop. An empty list passes.
                for (int i = 0; i < ((CuxiaoQuerenAdapter) target).getData().size(); i++) {
                    if (Double.parseDouble(((CuxiaoQuerenAdapter) target).getData().get(i).get("yuanjia")) <=
                            Double.parseDouble(((CuxiaoQuerenAdapter) target).getData().get(i).get("promotion_price"))) {
                        canSubmit = false;
                        break;
                    }
                }
                if (canSubmit) {
                    List<Map<String, String>> skus = ((CuxiaoQuerenAdapter) target).getData();
                    Map<String, String> json;
                    List<Map<String, String>> jsonArray = new ArrayList<>();
                    // Only id and promotion_price go into each entry, so the body is a JSON array
                    // of two-key objects.
                    for (int i=0; i<skus.size(); i++) {
                        json = new HashMap<>();
                        json.put("id", skus.get(i).get("id"));
                        json.put("promotion_price", skus.get(i).get("promotion_price"));
                        jsonArray.add(json);
                    }

                    MultiCallbackListener callback = (MultiCallbackListener) payload;
                    // The list can be empty here because the price check passes when there are no
                    // rows; that case shows a toast and sends no request.
                    if (jsonArray.size() > 0) {
                        Gson gson = new Gson();
                        String skuJson = gson.toJson(jsonArray);
                        // The callback's target supplies the activity used for the request and the
                        // token sent as a parameter.
                        CuxiaoShezhiAty aty = (CuxiaoShezhiAty) callback.target;
                        BaseActivity activity = aty.context;
                        RequestParams params = new RequestParams();
                        params.put("token", aty.token);
                        RequestParams body = new RequestParams();
                        body.put("sku", skuJson);
                        // The reply goes to a ResponseHandler built with code 27 and the same
                        // callback.
                        HttpClient.request(activity, "shop/setPromotionPrice",
                                params,
                                body,
                                new ResponseHandler(27, callback));
                    } else {
                        CuxiaoShezhiAty aty = (CuxiaoShezhiAty) callback.target;
                        Toast.makeText(aty.context, "尚未设置任何促销活动", Toast.LENGTH_SHORT).show();
                    }

                    ((Dialog) dialogOrMethod).dismiss();
                } else {
                    // The dialog is not dismissed here, so the user can correct the prices.
                    Toast.makeText(context, "促销价不能高于原价", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                EditText editText = (EditText) target;
                // Empty text keeps the dialog open. Otherwise the raw text is passed unparsed, so
                // the receiver must validate it.
                if (AdapterHelpers.textEquals(editText, "")) {
                    Toast.makeText(context, "请输入价格", Toast.LENGTH_SHORT).show();
                } else {
                    String val = editText.getText().toString();
                    ((InputCallback) payload).onInput(val);
                    ((Dialog) dialogOrMethod).dismiss();
                }
                return;
            }
            default: {
                Method method = (Method) dialogOrMethod;
                View view = (View) target;

                // Runs only on the first click. It walks from the view's context through each
                // ContextWrapper's base context and skips restricted contexts. It stops at the
                // first context whose class has a public method with the name in payload that
                // takes a View. For example, a wrapper around an activity is checked before the
                // activity.
                if (method == null) {
                    Context ctx = view.getContext();
                    while (ctx != null) {
                        try {
                            if (!ctx.isRestricted()) {
                                Method candidate = ctx.getClass().getMethod((String) this.payload, new Class[]{View.class});
                                if (candidate != null) {
                                    // Caches both the method and its context, so later clicks skip
                                    // the search.
                                    this.dialogOrMethod = candidate;
                                    this.context = ctx;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            /* keep searching in the base context */
                        }
                        // A context that is not a ContextWrapper ends the walk.
                        ctx = ctx instanceof ContextWrapper ? ((ContextWrapper) ctx).getBaseContext() : null;
                    }
                    // If nothing matched, the exception names the method and the view class, plus
                    // the view's resource entry name when the id is not -1.
                    if (this.dialogOrMethod == null) {
                        int id = view.getId();
                        String idText = id == -1 ? "" : " with id '"
                                + view.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException("Could not find method " + (String) this.payload
                                + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                                + view.getClass() + idText);
                    }
                    method = (Method) dialogOrMethod;
                }
                try {
                    // The clicked view v is passed as the single argument. Reflection failures,
                    // and exceptions thrown by the method itself (wrapped in
                    // InvocationTargetException), are rethrown as IllegalStateException.
                    method.invoke(this.context, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }

            }
        }
    }


}
