/*
 * Settings screen. After ButterKnife binds the views, initView puts the text from
 * AppUtils.cacheSizeText into tvHuancun, and onClick routes each tapped row by view id. A row can
 * open another activity, open a confirmation dialog or send a network call. The map received under
 * "data" in initData is kept in params and passed on unchanged to XiugaiShoujiAty. Replies from
 * dialog buttons and from the update request go to ShezhiDialogListener and NetResponseHandler
 * objects, each built with a numeric code and this activity, so results come back through those
 * objects rather than through this class.
 */
package com.belsavo.hezuoshang.wode;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.params.ParamStore;
import app.util.AppUtils;
import app.http.AppConfig;
import app.http.RequestParams;
import app.annotation.LayoutId;
import app.http.HttpClient;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.DialogButtonClickListener;
import com.belsavo.hezuoshang.view.IndexedClickListener;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.belsavo.hezuoshang.view.DismissClickListener;

import java.util.Map;

@LayoutId(R.layout.activity_shezhi_aty)
public class ShezhiAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_shouji)
    LinearLayout llShouji;
    @BindView(R.id.ll_mima)
    LinearLayout llMima;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.ll_qingchu)
    LinearLayout llQingchu;
    @BindView(R.id.ll_gengxin)
    LinearLayout llGengxin;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_zhuxiao)
    TextView tvZhuxiao;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;

    /**
     * Set only by initData and read only by the ll_shouji branch, which passes it on under the
     * same key.
     */
    public Map params;
    @Override
    public final void initData(ParamStore params) {
        // The cast assumes the "data" entry is a Map; a value of any other type throws
        // ClassCastException here.
        this.params = (Map) params.get("data");
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        super.initView();
        // Binding must come before any use of the annotated fields below, because until then they
        // are still null.
        ButterKnife.bind(this);
        tvTitle.setText("设置");
        // Any failure while reading the cache size is rethrown unchecked, so initView aborts
        // instead of leaving the size label blank.
        try {
            String size = AppUtils.cacheSizeText(context);
            tvHuancun.setText(size);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    @OnClick({R.id.iv_back, R.id.ll_shouji, R.id.ll_xieyi, R.id.ll_mima, R.id.ll_gengxin, R.id.ll_qingchu, R.id.tv_tuichu, R.id.tv_zhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_shouji:
                // A new ParamStore on each tap carries the stored map to the next screen under the
                // same "data" key that initData reads.
                ParamStore paramStore = new ParamStore();
                paramStore.put("data", this.params);
                openActivity(XiugaiShoujiAty.class, paramStore);
                break;
            case R.id.ll_mima:
                openActivity(XiugaiMimaAty.class);
                break;
            case R.id.ll_xieyi:
                ParamStore paramStore1 = new ParamStore();
                paramStore1.put("flag", "2");
                openActivity(XieyiAty.class, paramStore1);
                break;
            case R.id.ll_qingchu:
                // The clear-cache confirmation uses one listener, built with code 0, for both the
                // cancel and confirm buttons. The layout is inflated with no parent, so it becomes
                // the dialog's whole content.
                ShezhiDialogListener listener = new ShezhiDialogListener(ShezhiAty.this, 0);
                View dialogView2 = LayoutInflater.from(context).inflate(R.layout.dialog_huancun, null);
                TextView btnCancel = (TextView) dialogView2.findViewById(R.id.tv_quxiao);
                TextView btnConfirm = (TextView) dialogView2.findViewById(R.id.tv_queren);
                RelativeLayout relative_guanbi = (RelativeLayout) dialogView2.findViewById(R.id.guan);
                final Dialog dialog2 = new Dialog(context, R.style.custom_dialog2);
                dialog2.setContentView(dialogView2);
                // The dialog is not cancelable, so back presses and outside taps do not close it;
                // only its own views can act on it.
                dialog2.setCancelable(false);
                dialog2.show();
                // The close area's listener gets only the index 8 and no dialog reference. The two
                // buttons, by contrast, receive the dialog together with indices 7 and 3.
                relative_guanbi.setOnClickListener(new IndexedClickListener(8));
                btnCancel.setOnClickListener(new DismissClickListener(listener, dialog2, 7));
                btnConfirm.setOnClickListener(new DialogButtonClickListener(listener, dialog2, 3));
                // Window attributes are applied after show(). If the window is unavailable, the
                // null check skips this and the default size and gravity stay.
                Window window = dialog2.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    window.setAttributes(layoutParams);
                }


                break;
            case R.id.ll_gengxin:
                // Update check: a GET to "index/apk" with the app type from AppConfig. The reply
                // is handled by a NetResponseHandler tagged 13 for this activity.
                RequestParams request = new RequestParams();
                request.put("type", AppConfig.getAppType());
                HttpClient.get(context, "index/apk", null, request, new NetResponseHandler(13, ShezhiAty.this));
                break;
            case R.id.tv_tuichu:

                // Logout and account cancellation use the same confirmation helper. They differ
                // only in the message and the listener code: 2 here and 1 below.
                AlertDialogHelp.showExitDialog(context, "退出登录后，将跳转至登录页面，请确认是否继续退出。", new ShezhiDialogListener(ShezhiAty.this, 2));
                break;
            case R.id.tv_zhuxiao:
                AlertDialogHelp.showExitDialog(context, "请确认是否要注销账号？", new ShezhiDialogListener(ShezhiAty.this, 1));
                break;
        }
    }

}
