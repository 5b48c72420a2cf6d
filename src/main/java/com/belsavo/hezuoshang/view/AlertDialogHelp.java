/*
 * Builds and shows the app's modal dialogs, one static method per dialog, with no instance state.
 * Each method inflates its own layout and fills its views. It then creates a Dialog with
 * setCancelable(false) and shows it, wires its buttons to a caller-supplied callback, and ends by
 * shaping the window. The window is either a full-screen sheet anchored at the bottom or a
 * centered box sized to its content. Because the back key can't cancel these dialogs, each one
 * closes only through views inside it. List dialogs pair a RecyclerView with an adapter and report
 * the tapped row's map entries; the stock dialog edits the caller's map in place, and the bank
 * card dialog fills its list from a network request after it is already on screen.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.BiaotiAdapter;
import com.belsavo.hezuoshang.adapter.CuxiaoQuerenAdapter;
import com.belsavo.hezuoshang.adapter.LeimuQuerenAdapter;
import com.belsavo.hezuoshang.adapter.PinpaiAdapter;
import com.belsavo.hezuoshang.adapter.YinHangKaAdapter;
import com.belsavo.hezuoshang.adapter.sub.UnspecifiedGoodAdapter;
import com.belsavo.hezuoshang.login.RuzhuActionHandler;
import com.belsavo.hezuoshang.shouye.ChuangJianCallback;
import com.belsavo.hezuoshang.shouye.MultiCallbackListener;
import com.belsavo.hezuoshang.wode.AtyCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http.HttpClient;
import app.input.MaxLengthTextWatcher;
import app.input.MultiModeInputFilter;
import app.http.RequestParams;
import app.params.PrefsHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各类弹窗
 */
public abstract class AlertDialogHelp {
    public static int dialogCount;

    /**
     * 编辑标题
     */
    public static void showTitleDialog(Context context, String text, ChuangJianCallback ChuangJianCallback) {
        // Edits a title with three ways out: a tapped suggestion goes to onSelected, cancel goes
        // to onCancel, and confirm writes the text straight into the page's view model without
        // calling any callback method.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_biaoti, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        RelativeLayout guan = view.findViewById(R.id.guan);
        EditText et_kucun = view.findViewById(R.id.et_kucun);
        RecyclerView recy = view.findViewById(R.id.recy);
        // The text is set before the length watcher and input filters are attached, so the
        // starting text is neither filtered nor seen by the watcher; only later edits pass through
        // them.
        et_kucun.setText(text);
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        LinearLayoutManager biaotiLM = new LinearLayoutManager(context);
        biaotiLM.setOrientation(OrientationHelper.VERTICAL);
        recy.setLayoutManager(biaotiLM);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The suggestion list starts empty. Rows appear only after a keyboard search, and each row
        // is a map whose "id" and "title" entries are what a tap returns.
        BiaotiAdapter biaotiAdapter = new BiaotiAdapter(R.layout.item_biaoti);
        recy.setAdapter(biaotiAdapter);
        //限制只能输入30中文
        et_kucun.addTextChangedListener(new MaxLengthTextWatcher(30, et_kucun));
        // setFilters replaces any filters the layout declared with these two, and both run on
        // every later edit of the field.
        et_kucun.setFilters(new InputFilter[]{new MultiModeInputFilter(1),
                new MultiModeInputFilter(2)});
        et_kucun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: it looks the typed title up among existing
                // goods and hides the keyboard; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search listener is built on every search action and handed
                    // biaotiAdapter, the same adapter whose rows the item listener below reads.
                    new GoodsNameSearchListener(context, et_kucun, biaotiAdapter).onEditorAction(v, actionId, event);
                    //隐藏键盘
                    InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only after the search has been started, so the lookup
                    // runs on the text as typed.
                    im.hideSoftInputFromWindow(et_kucun.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        biaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The dialog is dismissed before the callback runs. position indexes the adapter's
                // current data, so it stays in step with whatever the last search put there.
                dialog.dismiss();
                if (ChuangJianCallback != null) {
                    // A tapped suggestion is returned instead of the typed text, which is
                    // discarded; its id loads that goods as the template.
                    ChuangJianCallback.onSelected(biaotiAdapter.getData().get(position).get("id"), biaotiAdapter.getData().get(position).get("title"));
                }

            }
        });
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel throws the typed text away; the view model's title is left as it was.
                dialog.dismiss();
                if (ChuangJianCallback != null) {
                    ChuangJianCallback.onCancel();
                }
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; the text is then read from the field, which still
                // exists after dismiss.
                dialog.dismiss();
                if (ChuangJianCallback != null) {
                    // The raw text becomes the page's title (the view model's title, which the page
                    // shows); it may be empty, nothing is trimmed or validated.
                    ChuangJianCallback.activity.viewModel.title.setNow(et_kucun.getText().toString());
                }

            }
        });

        //bottom
        Window dialogWindow = dialog.getWindow();
        // Runs after show(), so it reshapes the window already on screen: full width and height,
        // content at the bottom, the sheet animation, and the rest of the screen dimmed to half.
        // The background is cleared first and replaced at the end with a rounded drawable sized
        // from dp16.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Changes to these params take effect only when setAttributes hands them back to the
            // window; editing lp alone would leave the size as the style set it.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }

    /**
     * 通用对话框
     */
    public static void showCommonDialog(Context context, String str, String shuoming, ConfirmCallback confirmCallback) {
        // Shows a caller-supplied title and explanation. Cancel dismisses and then calls onCancel;
        // confirm is handled by a ConfirmDismissListener that is given the callback and the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        RelativeLayout guan = view.findViewById(R.id.guan);

        // Both texts are shown exactly as passed; a null string simply leaves its view empty.
        tv_title.setText(str);
        tv_info.setText(shuoming);

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();


        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }
            }
        });
        // The commission dialog builds the same listener type with 0 in place of 1.
        tv_submit.setOnClickListener(new ConfirmDismissListener(confirmCallback, dialog, 1));

        //bottom
        Window dialogWindow = dialog.getWindow();
        // The same full-screen bottom sheet setup as the title dialog.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }

    /**
     * 优惠价格确认 优惠后价格 确认
     */
    public static void showPromotionDialog(Context context, ArrayList list, MultiCallbackListener
            multiCallbackListener) {
        // Shows the caller's promotion items as a list that reacts to nothing; the only actions
        // are cancel and confirm.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cuxiao, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        RelativeLayout guan = view.findViewById(R.id.guan);

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        RecyclerView recy = view.findViewById(R.id.recy);
        LinearLayoutManager biaotiLM = new LinearLayoutManager(context);
        biaotiLM.setOrientation(OrientationHelper.VERTICAL);
        recy.setLayoutManager(biaotiLM);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CuxiaoQuerenAdapter cuxiaoQuerenAdapter = new CuxiaoQuerenAdapter(R.layout.item_cuxiao_queren);
        recy.setAdapter(cuxiaoQuerenAdapter);


        // The list is raw, so its element type isn't checked here; the adapter's row binding
        // decides what each element must contain.
        cuxiaoQuerenAdapter.setNewData(list);
        cuxiaoQuerenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (multiCallbackListener != null) {
                    multiCallbackListener.cancel();
                }
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing and the dialog stays open, leaving cancel
                // as the only way out. With one, ActionClickListener gets the adapter, the dialog
                // and the listener, so closing on confirm is left to it.
                if (multiCallbackListener != null) {
                    new ActionClickListener(cuxiaoQuerenAdapter, context, multiCallbackListener, dialog, 0).onClick(v);
                }

            }
        });

        //bottom
        Window dialogWindow = dialog.getWindow();
        // The same bottom sheet window setup as the title dialog.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }


    //订单改价的inputDialog
    public static void showPriceChangeDialog(Context context, InputCallback inputCallback) {
        // A centered, content-sized input box rather than a bottom sheet. Confirm passes the
        // field's text as typed, possibly empty, with no parsing or range check here.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gaijiage, null);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        RelativeLayout rl = view.findViewById(R.id.guan);
        TextView tv_queren = view.findViewById(R.id.tv_queren);
        EditText et_kucun = view.findViewById(R.id.et_kucun);
        TextView tv_kucun = view.findViewById(R.id.tv_kucun);
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        tv_kucun.setText("当前库存：");
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputCallback != null) {
                    inputCallback.onCancel();
                }

            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputCallback != null) {
                    // The dialog is dismissed before onInput runs, so the callback can open
                    // another dialog without this one still showing.
                    inputCallback.onInput(et_kucun.getText().toString());
                }

            }
        });

        // The window keeps its style's own background and takes only the size of its content,
        // unlike the sheets that clear the background and fill the screen.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

        }
    }


    /**
     * 修改库存
     */
    public static void showStockChangeDialog(Context context, Map map, InventorySubmitCallback inventoryInputCallback) {
        // Edits one SKU's daily stock, using the caller's map as both input and state. It reads
        // goods_name, sku_name, is_daily_inventory, daily_inventory and today_sales_volume; the
        // two toggle buttons write is_daily_inventory back, and confirm reads the map when it
        // submits.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gaikucun, null);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        RelativeLayout rl = view.findViewById(R.id.guan);
        TextView tv_queren = view.findViewById(R.id.tv_queren);
        TextView tv_recovery = view.findViewById(R.id.tv_recovery);
        TextView tv_no_recovery = view.findViewById(R.id.tv_no_recovery);
        TextView tv_error = view.findViewById(R.id.tv_error);
        TextView tv_show_volume = view.findViewById(R.id.tv_show_volume);
        TextView tv_guige_tag = view.findViewById(R.id.tv_guige_tag);
        EditText et_kucun = view.findViewById(R.id.et_kucun);
        TextView tv_yishou = view.findViewById(R.id.tv_yishou);

        // The label joins goods_name and sku_name through appendAndSet, and a missing key falls
        // back to an empty string. The casts need these values to be Strings; any other type
        // throws ClassCastException.
        AdapterHelpers.appendAndSet(new StringBuilder().append((String) map.getOrDefault("goods_name", "")),
                (String) map.getOrDefault("sku_name", ""), tv_guige_tag);

        // A missing key reads as "2", which shows the no-restore option as selected.
        String status = (String) map.getOrDefault("is_daily_inventory", "2");

        // A stored "0" is rewritten as "2" in the caller's map itself, so the caller sees that
        // change even if the dialog is closed without confirming. For example,
        // {"is_daily_inventory":"0"} leaves the map holding "2", and the no-restore button is
        // highlighted.
        if (status.equals("0")) {
            map.put("is_daily_inventory", "2");
            status = "2";
        }


        // Only "1" highlights the restore option; every other value, including an unexpected one
        // such as "3", falls to the else branch and highlights no-restore.
        if (status.equals("1")) {
            tv_recovery.setTextColor(context.getResources().getColor(R.color.hongse));
            tv_no_recovery.setTextColor(context.getResources().getColor(R.color.hui666));
            tv_recovery.setBackground(context.getDrawable(R.drawable.bg_text_check));
            tv_no_recovery.setBackground(context.getDrawable(R.drawable.bg_text_uncheck));

        } else {
            tv_recovery.setTextColor(context.getResources().getColor(R.color.hui666));
            tv_no_recovery.setTextColor(context.getResources().getColor(R.color.hongse));
            tv_recovery.setBackground(context.getDrawable(R.drawable.bg_text_uncheck));
            tv_no_recovery.setBackground(context.getDrawable(R.drawable.bg_text_check));
        }
        // Both values default to "0" and must be CharSequences for the casts. They are filled
        // before the dialog is shown.
        et_kucun.setText((CharSequence) map.getOrDefault("daily_inventory", "0"));
        tv_yishou.setText((CharSequence) map.getOrDefault("today_sales_volume", "0"));


        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        // 销量按钮打开销量页
        tv_show_volume.setOnClickListener(new SalesVolumeClickListener(context));

        // Added after setText, so it runs only on edits: an empty or non-numeric field, or stock
        // below today's sales, shows tv_error and disables confirm.
        et_kucun.addTextChangedListener(new InventoryTextWatcher(et_kucun, tv_error, tv_queren, map));
        // The map entry is what confirm reads later: 恢复 sets "1", 不恢复 sets "2", each swapping
        // the highlight.
        tv_no_recovery.setOnClickListener(new InventoryToggleListener(map, tv_recovery, context, tv_no_recovery, 1));
        tv_recovery.setOnClickListener(new InventoryToggleListener(map, tv_recovery, context, tv_no_recovery, 0));
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        // Close only dismisses: no callback is told, and any toggle already written to the map
        // stays there.
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a null callback, confirm does nothing and the dialog stays open; close is
                // then the only way out.
                if (inventoryInputCallback != null) {
                    // Checks the stock, submits it with is_daily_inventory and closes the dialog.
                    new InventoryConfirmListener(et_kucun, context, map, inventoryInputCallback, dialog, tv_error).onClick(v);
                }

            }
        });

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            // The 30-pixel side padding keeps the full-width window off the screen edges, and the
            // height follows the content.
            dialogWindow.getDecorView().setPadding(30, 0, 30, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

        }
    }


    /**
     * 类目列表
     * 类目选择
     */

    public static void showCategoryDialog(Context context, List<Map<String, String>> sort3, RuzhuActionHandler actionHandler) {
        // Shows the caller's category rows. Only the delete icon in a row reacts: it asks the
        // handler to remove that row by its "id_3" and then redraws the list.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_leimu, null);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        RelativeLayout guan = view.findViewById(R.id.guan);
        TextView tv_title = view.findViewById(R.id.tv_title);

        RecyclerView recy = view.findViewById(R.id.recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LeimuQuerenAdapter adapter = new LeimuQuerenAdapter(R.layout.item_leimu_queren);
        recy.setAdapter(adapter);

        // The adapter is filled before the dialog is created; the rows are the caller's sort3
        // maps, read by the keys the adapter binds.
        adapter.setNewData(sort3);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_shanchu) {
                    // No null check here, unlike the close button, so a handler is required once a
                    // row's iv_shanchu is tapped. Picking a row doesn't dismiss the dialog; only the
                    // close button does.
                    actionHandler.removeItem(adapter.getData().get(position).get("id_3"));
                    // notifyDataSetChanged redraws whatever the adapter's data now holds, so the
                    // row disappears only if removeItem changed that data.
                    adapter.notifyDataSetChanged();

                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses without telling actionHandler, so removals already made stand.
                dialog.dismiss();

            }
        });


        //bottom
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }


    /**
     * 品牌 单位等属性选择
     * 类型：1品牌 2单位 3标题取自列表首项 4长度 5单个大小 6是否水系 7基地直采 8产地
     */
    public static void showBrandDialog(Context context, String type, ArrayList operts,SelectionCallback selectionCallback) {
        // One option sheet for several attributes, selected by type: type picks the row layout and
        // the title. A search box filters options by name, and a tap returns the row's "id" and
        // "name" through selectionCallback and then closes.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pinpai, null);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        RelativeLayout guan = view.findViewById(R.id.guan);
        TextView tv_title = view.findViewById(R.id.tv_title);
        RecyclerView recy = view.findViewById(R.id.recy);
        LinearLayout ll_sousuo = view.findViewById(R.id.ll_sousuo);
        EditText et_sousuo = view.findViewById(R.id.et_con);
        TextView tv_sousuo = view.findViewById(R.id.tv_sousuo);
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        PinpaiAdapter adapter;


        // Type "2" lays options out in a 4-column grid of item_danwei cells; every other type uses
        // a vertical list of item_pinpai rows.
        if (type.equals("2")) {
            tv_title.setText("单位");
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            recy.setLayoutManager(layoutManager);
            adapter = new PinpaiAdapter(R.layout.item_danwei);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recy.setLayoutManager(layoutManager);
            recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapter = new PinpaiAdapter(R.layout.item_pinpai);


            // A type not listed here keeps the title from the layout but still gets the list, the
            // search box and the callbacks.
            if (type.equals("1")) {
                tv_title.setText("品牌");
            } else if (type.equals("3")) {
                // Type "3" takes its title from the first option's "title" entry, keeps the
                // layout's title when the list is empty, and hides the search row so the options
                // can't be filtered.
                if (operts.size() > 0) {
                    Map map = (Map) operts.get(0);
                    tv_title.setText((CharSequence) map.get("title"));
                }

                ll_sousuo.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                tv_title.setText("长度");
            } else if (type.equals("5")) {
                tv_title.setText("单个大小");
            } else if (type.equals("6")) {
                tv_title.setText("是否水系");
            } else if (type.equals("7")) {
                tv_title.setText("基地直采");
            } else if (type.equals("8")) {
                tv_title.setText("产地");
            }


        }
        // The adapter gets its type before it is attached and filled, so the first binding of rows
        // already sees it.
        adapter.setType(type);
        recy.setAdapter(adapter);
        adapter.setNewData(operts);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Reads from adapter.getData(), which after a search is the filtered list, so
                // position matches the row on screen. selectionCallback must be non-null for taps
                // and for close, since neither path checks it.
                selectionCallback.onSelected(adapter.getData().get(position).get("id"), adapter.getData().get(position).get("name"));
                dialog.dismiss();
            }
        });

        tv_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Case-sensitive substring match of each option's "name" against the box text. An
                // empty box matches every option, restoring the full list, and a missing name is
                // compared as "null" through String.valueOf. Example: names "apple", "pineapple"
                // and "pear" with query "apple" keep two rows.
                List list = new ArrayList();
                if (operts != null) {

                    for (int i = 0; i < operts.size(); i++) {
                        Map map = (Map) operts.get(i);

                        if (String.valueOf(map.get("name")).contains(et_sousuo.getText().toString())) {
                            list.add(map);
                        }

                    }
                    // Only the adapter's data is replaced; operts itself never changes, so each
                    // search starts again from all the options rather than from the last result.
                    adapter.setNewData(list);
                }


            }
        });
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses before calling cancel(), the same order as a selection.
                selectionCallback.cancel();

            }
        });


        //bottom
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }


    /**
     * 单品列表 未规划商品 Dialog
     */
    public static void showUnspecifiedGoodsDialog(Context context, List<Map<String, String>> list) {
        // Lists goods rows. A row tap opens a second dialog for that row, while confirm, cancel
        // and a tap on guan all just dismiss; here guan closes the sheet instead of swallowing the
        // tap as it does elsewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unspecified_goods, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        RelativeLayout guan = view.findViewById(R.id.guan);
        RecyclerView recy = view.findViewById(R.id.recy);

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        LinearLayoutManager biaotiLM = new LinearLayoutManager(context);
        biaotiLM.setOrientation(OrientationHelper.VERTICAL);
        recy.setLayoutManager(biaotiLM);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        UnspecifiedGoodAdapter unspecifiedGoodAdapter = new UnspecifiedGoodAdapter();
        recy.setAdapter(unspecifiedGoodAdapter);
        // addData puts the rows into the freshly built adapter, so the list shows exactly the
        // caller's rows in their order.
        unspecifiedGoodAdapter.addData(list);
        unspecifiedGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new Dialog is built on every tap and handed to PublicDialogHelp.createDialog
                // together with the row's position and map; this sheet isn't dismissed and stays
                // underneath.
                Dialog dialog1 = new Dialog(context, R.style.custom_dialog2);
                // The map is taken from the caller's list rather than from the adapter, so the two
                // must hold the same rows in the same order.
                Map<String, String> map = list.get(position);
                PublicDialogHelp.createDialog(context, dialog1, position, map);

            }
        });
        // Here guan dismisses the sheet.
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        //bottom
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }


    /**
     * 佣金
     */
    public static void showCommissionDialog(Context context, HashMap<String, String> infoMap, String priceref, ConfirmCallback confirmCallback) {
        // Shows commission figures the caller already computed from infoMap and priceref; nothing
        // is calculated here. Sure goes through ConfirmDismissListener, and close dismisses and
        // calls onCancel.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yongjin, null);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        RelativeLayout rl = view.findViewById(R.id.guan);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        // A missing infoMap key prints as "null", since HashMap.get returns null and string
        // concatenation renders it that way.
        tv1.setText("预计收入 ￥" + infoMap.get("income"));

        // Example with priceref "100", kickback "5" and commission_rate "5": tv2 reads
        // "=新销售价(¥100)-商品佣金额(¥5)" and tv4 "=新销售价(¥100)*费率(5%)". The formulas these texts describe
        // put income at 95 for those inputs.
        tv2.setText("=新销售价(¥" + priceref + ")-商品佣金额(¥" + infoMap.get("kickback") + ")");
        tv3.setText("其中商品佣金额 ￥" + infoMap.get("kickback"));

        tv4.setText("=新销售价(¥" + priceref + ")*费率(" + infoMap.get("commission_rate") + "%)");
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }

            }
        });
        // The common dialog builds the same listener with 1 in place of 0.
        tv_sure.setOnClickListener(new ConfirmDismissListener(confirmCallback, dialog, 0));


        //bottom
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }


    //退出 退款 取消 确认 Dialog
    public static void showExitDialog(Context context, String str, DialogActionCallback dialogActionCallback) {
        // A yes/no box with caller text, centered and sized to its content. Each button dismisses
        // before calling cancel() or onConfirm(), and a null callback just closes the box.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuichu, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_queing = view.findViewById(R.id.tv_queren);
        RelativeLayout rl = view.findViewById(R.id.guan);
        TextView tv_con = view.findViewById(R.id.tv_con);

        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        tv_con.setText(str);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogActionCallback != null) {
                    dialogActionCallback.cancel();
                }

            }
        });
        tv_queing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogActionCallback != null) {
                    dialogActionCallback.onConfirm();
                }

            }
        });

        // Centered and content-sized like the price box; the style's background is kept.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

        }
    }


    /**
     * 展示银行卡
     */
    public static void showBankCardDialog(Context context, AtyCallback agent) {
        // Opens at once with an empty list and fills it when shop/bankCardList answers. A row tap
        // hands that row's map to agent and closes, the add button calls onAddBankRequested and
        // closes, and close calls onDismiss.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yinhang, null);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        RelativeLayout rl = view.findViewById(R.id.guan);
        TextView text_title = view.findViewById(R.id.tv_title);
        TextView tv_tianjia = view.findViewById(R.id.tv_tianjia);

        RecyclerView recy = view.findViewById(R.id.recy);
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        YinHangKaAdapter payAdapter = new YinHangKaAdapter(R.layout.item_yinhangka);
        recy.setAdapter(payAdapter);

        // The only request parameter is the stored token, read through the application instance;
        // the header params are sent empty.
        RequestParams params = new RequestParams();
        PrefsHelper ah = PrefsHelper.getInstance();
        params.put("token", ah.getToken(MyApp.instance));
        RequestParams headers = new RequestParams();

        HttpClient.request(context, "shop/bankCardList",
                params, headers, new myinterface.JsonHttpResponseHandle() {
                    // The callback may arrive after the user has closed the dialog; it then fills
                    // an adapter that is no longer shown.
                    public void onSuccess(String str) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            String status = jsonObject.getString("status");
                            // Only status "200" fills the list. Any other status, and onFailure,
                            // leave it empty and show nothing to the user.
                            if (status.equals("200")) {
                                JSONArray object = jsonObject.getJSONArray("data");
                                List<Map<String, String>> list = new ArrayList<>();
                                // getString throws if a card lacks any of these fields. Rows are
                                // collected first and added only after the loop, so one bad card
                                // drops the whole list and only the stack trace is printed.
                                for (int i = 0; i < object.length(); i++) {
                                    JSONObject r = object.getJSONObject(i);
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("bank_card_id", r.getString("bank_card_id"));
                                    stringStringMap.put("shop_bank_card_id", r.getString("shop_bank_card_id"));
                                    stringStringMap.put("bank_name", r.getString("bank_name"));
                                    stringStringMap.put("branch_name", r.getString("branch_name"));
                                    stringStringMap.put("card_account_name", r.getString("card_account_name"));


                                    // Keeps the last four characters for display, and the full
                                    // number goes under card_account_all. Example: "12345678"
                                    // becomes "5678", while a value of three characters or fewer
                                    // becomes empty.
                                    String text = r.getString("card_account");
                                    if (text.length() > 3) {
                                        text = text.substring(text.length() - 4, text.length());
                                    } else {
                                        text = "";
                                    }

                                    stringStringMap.put("card_account", text);
                                    stringStringMap.put("card_account_all", r.getString("card_account"));
                                    // 列表行（YinHangKaAdapter）按开户行和卡号显示
                                    stringStringMap.put("opening_bank", r.getString("bank_name"));
                                    stringStringMap.put("card_number", text);

                                    list.add(stringStringMap);
                                }
                                // Old rows are cleared before the new ones are added, so the list
                                // shows exactly this response.
                                payAdapter.getData().clear();

                                payAdapter.addData(list);
                                payAdapter.notifyDataSetChanged();


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String str) {

                    }
                });


        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The passed map carries both card ids and the full number under card_account_all.
                // agent must be non-null for row taps and for close.
                agent.onBankSelected(payAdapter.getData().get(position));
                dialog.dismiss();

            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不关闭弹窗
            }
        });
        // Add notifies agent before dismissing, the reverse of the close button's order.
        tv_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agent != null) {
                    agent.onAddBankRequested();
                }
                dialog.dismiss();
            }
        });
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports through onDismiss.
                dialog.dismiss();
                agent.onDismiss();
            }
        });

        //bottom
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(AppUtils.roundedDrawable(AppUtils.dp16(context), 0xFF));

        }
    }


}
