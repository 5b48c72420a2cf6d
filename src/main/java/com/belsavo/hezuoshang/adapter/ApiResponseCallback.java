/*
 * Handles HTTP responses for several screens, with the branch chosen by the kind passed to the
 * constructor. Kinds 0 and 1 put the income, kickback and commission_rate values from the response
 * data into a GuigeAdapter row and write the income and commission labels on that row's view
 * holder. Kind 2 and every other kind change the new_status of a list item in GuanliFgt or
 * SousuoResultAty after a status request, and the last kind also posts GoodsStatusEvent messages.
 * Because target and extra change type with kind, each branch casts them to the types its caller
 * passes.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.Editable;
import android.text.TextUtils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.shouye.SousuoResultAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.baseframework.BaseActivity;

import app.util.AppUtils;

import app.http.HttpCallback;
import event.GoodsStatusEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiResponseCallback extends HttpCallback {
    /**
     * Object the response updates: a GuigeAdapter for kind 0, a PriceTextWatcher for kind 1, a
     * GuanliFgt for kind 2 and a SousuoResultAty for any other kind.
     */
    public final Object target;
    /**
     * Chooses the switch branch in onResponse, and decides whether the constructor takes a row
     * snapshot.
     */
    public final int kind;
    /**
     * Extra data for the branch: the row's BaseViewHolder for kind 0, the Editable that was sent
     * for kind 1, and a status string for the other kinds.
     */
    public final Object extra;
    /**
     * Row map captured at construction for kind 0, so the response updates the row the request was
     * made for. It is null for other kinds, or when the holder's position was out of range.
     */
    private final Object item;
    public ApiResponseCallback(int kind, Object target, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        // The snapshot is taken here rather than in onResponse, because the holder may point at
        // another row by the time the response arrives.
        this.item = kind == 0 ? rowItem(target, extra) : null;
    }

    private static Object rowItem(Object target, Object extra) {
        // A position outside the data, such as -1 for an unbound holder, gives null instead of an
        // IndexOutOfBoundsException.
        int pos = ((BaseViewHolder) extra).getPosition();
        List data = ((GuigeAdapter) target).getData();
        return pos >= 0 && pos < data.size() ? data.get(pos) : null;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        switch (this.kind) {
            case 0:
                // A failed request leaves the row and the labels untouched.
                if (exc == null) {
                    HashMap parseJsonMap = AppUtils.parseJsonMap(str);

                    // Only code "1" counts as success. The data field is itself a JSON string, so
                    // it is parsed a second time.
                    if (((String) parseJsonMap.get("code")).equals("1")) {
                        HashMap parseJsonMap2 = AppUtils.parseJsonMap((String) parseJsonMap.get("data"));
                        // The row is the item the holder showed when the request was sent; the
                        // labels are set only if the holder still shows that item.
                        BaseQuickAdapter baseQuickAdapter = (GuigeAdapter) this.target;
                        Map row = (Map) this.item;
                        // No row was found when the request was made, so there is nothing to
                        // update.
                        if (row == null) {
                            break;
                        }
                        // The map is updated before the holder check, so the row data keeps the
                        // new values even when its view now shows another row.
                        row.put("yuji", (String) parseJsonMap2.get("income"));
                        row.put("yongjin", (String) parseJsonMap2.get("kickback"));
                        row.put("bili", (String) parseJsonMap2.get("commission_rate"));
                        if (!((GuigeAdapter) this.target).showsRow((BaseViewHolder) this.extra, row)) {
                            break;
                        }

                        // For example, an income of "12.50" gives the label text 预计收入￥12.50; the
                        // commission label is built the same way from kickback.
                        StringBuilder str2 = new StringBuilder();
                        String zongj_hj = (String) parseJsonMap2.get("income");
                        str2.append("预计收入￥");
                        str2.append(zongj_hj);

                        BaseViewHolder viewHolder = (BaseViewHolder) this.extra;
                        viewHolder.setText(R.id.tv_yuji, str2.toString());

                        StringBuilder str2yongjin = new StringBuilder();
                        String yongjinstr = (String) parseJsonMap2.get("kickback");
                        str2yongjin.append("佣金额￥");
                        str2yongjin.append(yongjinstr);

                        // this.extra is viewholer
                        viewHolder.setText(R.id.tv_yongjin, str2yongjin.toString());
                    }
                }
                break;
            case 1:
                // Kind 1 comes from PriceTextWatcher after a price edit, and extra is the price
                // field's live Editable.
                if (exc == null) {
                    HashMap parseJsonMap3 = AppUtils.parseJsonMap(str);
                    Object obj = this.extra;
                    // If the price field was cleared while the request was in flight, placeholders
                    // are shown whatever the response code is.
                    if (TextUtils.isEmpty((Editable) obj)) {
                        ((PriceTextWatcher) this.target).holder.setText(R.id.tv_yuji, "预计收入￥--");
                        ((PriceTextWatcher) this.target).holder.setText(R.id.tv_yongjin, "佣金额￥--");
                    } else if (((String) parseJsonMap3.get("code")).equals("1")) {
                        // Unlike kind 0, this writes to the row at the holder's position as read
                        // now, when the response arrives.
                        HashMap parseJsonMap4 = AppUtils.parseJsonMap((String) parseJsonMap3.get("data"));
                        ((PriceTextWatcher) this.target).adapter.getData().get(((PriceTextWatcher) this.target).holder.getPosition()).put("yuji", (String) parseJsonMap4.get("income"));
                        ((Map) ((PriceTextWatcher) this.target).adapter.getData().get(((PriceTextWatcher) this.target).holder.getPosition())).put("yongjin", (String) parseJsonMap4.get("kickback"));
                        ((Map) ((PriceTextWatcher) this.target).adapter.getData().get(((PriceTextWatcher) this.target).holder.getPosition())).put("bili", (String) parseJsonMap4.get("commission_rate"));

                        StringBuilder str2 = new StringBuilder();
                        String zongj_hj = (String) parseJsonMap4.get("income");
                        str2.append("预计收入￥");
                        str2.append(zongj_hj);

                        BaseViewHolder viewHolder = ((PriceTextWatcher) this.target).holder;
                        viewHolder.setText(R.id.tv_yuji, str2.toString());

                        StringBuilder str2yongjin = new StringBuilder();
                        String yongjinstr = (String) parseJsonMap4.get("kickback");
                        str2yongjin.append("佣金额￥");
                        str2yongjin.append(yongjinstr);

                        viewHolder.setText(R.id.tv_yongjin, str2yongjin.toString());
                    }
                }
                break;
            // Status change from GuanliFgt: on success, the item at guanliFgt.position gets a new
            // new_status and is written back in place.
            case 2:
                GuanliFgt guanliFgt = (GuanliFgt) this.target;
                if (exc == null) {
                    HashMap parseJsonMap5 = AppUtils.parseJsonMap(str);
                    // The parsed map and this callback go to a ResultToastTask, which runs on the
                    // UI thread only while the fragment has an activity.
                    cn.jzvd.ResultToastTask resultTask = new cn.jzvd.ResultToastTask(3, this, parseJsonMap5);
                    BaseActivity activity = guanliFgt.activity;
                    if (activity != null) {
                        activity.runOnUiThread(resultTask);
                    }
                    if (((String) parseJsonMap5.get("code")).equals("1")) {
                        Map map = (Map) guanliFgt.adapter.getItem(guanliFgt.position);
                        // An extra of "2" sets new_status to "3"; any other value sets "1".
                        if (((String) this.extra).equals("2")) {
                            map.put("new_status", "3");
                        } else {
                            map.put("new_status", "1");
                        }
                        // Puts the edited map back at the same index so the adapter's item at that
                        // position holds the new status.
                        guanliFgt.adapter.setData(guanliFgt.position, map);
                    }
                } else {
                    // On failure the ResultToastTask receives the exception instead of a parsed
                    // map.
                    cn.jzvd.ResultToastTask errorTask = new cn.jzvd.ResultToastTask(4, this, exc);
                    BaseActivity activity = guanliFgt.activity;
                    if (activity != null) {
                        activity.runOnUiThread(errorTask);
                    }
                }
                break;
            default:
                // Same status change as kind 2, but for SousuoResultAty at clickedIndex. There is
                // no null check because the target is itself the activity that runs the task.
                SousuoResultAty sousuoResultAty = (SousuoResultAty) this.target;
                if (exc == null) {
                    HashMap parseJsonMap6 = AppUtils.parseJsonMap(str);
                    sousuoResultAty.runOnUiThread(new cn.jzvd.ResultToastTask(5, this, parseJsonMap6));
                    if (((String) parseJsonMap6.get("code")).equals("1")) {
                        Map map2 = (Map) sousuoResultAty.adapter.getItem(sousuoResultAty.clickedIndex);
                        if (((String) this.extra).equals("2")) {
                            map2.put("new_status", "3");
                        } else {
                            map2.put("new_status", "1");
                        }
                        sousuoResultAty.adapter.setData(sousuoResultAty.clickedIndex, map2);
                        Object obj2 = this.extra;
                        // GoodsStatusEvent 1 and 3 are both posted in either case; extra only sets
                        // the order. "2" posts 1 then 3, and any other value posts 3 then 1.
                        if (((String) obj2).equals("2")) {
                            events.EventHub.getDefault().post(new GoodsStatusEvent(1));
                            events.EventHub.getDefault().post(new GoodsStatusEvent(3));
                        } else {
                            events.EventHub.getDefault().post(new GoodsStatusEvent(3));
                            events.EventHub.getDefault().post(new GoodsStatusEvent(1));
                        }
                    }
                } else {
                    sousuoResultAty.runOnUiThread(new cn.jzvd.ResultToastTask(6, this, exc));
                }
                break;
        }
    }
}
