/*
 * Login screen activity. initView() binds the views, registers with EventHub, turns part of the
 * agreement text into two coloured tappable spans, and restores the last account and the agreement
 * checkbox from the SharedPreferences held by ComponentHolder. onClick() handles each tapped view
 * by its id: it closes the screen, toggles password masking, opens other screens, logs in with
 * account and password, toggles the agreement, or starts WeChat authorisation. The WeChat code
 * comes back as a sticky WxLoginEvent, and onEvent sends it to the server. Both login requests use
 * a LoginResponseCallback, with index 0 for the account login and 1 for the WeChat login. onStop()
 * saves the account and the agreement state, and onDestroy() unregisters from EventHub.
 */
package com.belsavo.hezuoshang.login;

import android.content.SharedPreferences;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.ThreadMode;

import app.annotation.LayoutId;
import events.EventHub;
import events.EventSubscriber;
import app.http.HttpClient;
import app.input.ComponentHolder;
import app.params.ParamStore;
import app.http.RequestParams;
import wx.WxLoginEvent;

/**
 * 登录页
 */
@LayoutId(R.layout.activity_login_aty)
public class LoginAty extends BaseAty {

    /**
     * These fields are filled by ButterKnife.bind in initView(), and they are null before that
     * call and after the binding is released.
     */
    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_mima)
    EditText etMima;
    @BindView(R.id.iv_yincang)
    ImageView ivYincang;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.tv_wangji)
    TextView tvWangji;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_xuanze)
    ImageView ivXuanze;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * A tap while this is true switches etMima to a visible-password input type and sets it false.
     * A tap while it is false restores a masked text-password type and sets it true. So true is
     * the state in which the text is masked.
     */
    public boolean passwordVisible = true;
    /**
     * Both account login and WeChat login require this to be true. It is loaded from "login_agree"
     * in initView() and saved there in onStop.
     */
    public boolean agreeChecked = false;

    @Override
    public final void initData(ParamStore params) {

    }

    @Override
    public final void initView() {
        // The bind must come before anything below that reads tvXieyi, etZhanghao or ivXuanze.
        setupWindow();
        ButterKnife.bind(this);

        EventHub.getDefault().register(this);

        // Characters 7 to 13 and 13 to 20 of the agreement text become AgreementSpan regions 0 and
        // 1, each drawn in the hongse colour. setSpan throws if the layout string is shorter than
        // 20 characters.
        SpannableStringBuilder style = new SpannableStringBuilder(tvXieyi.getText().toString());
        style.setSpan(new AgreementSpan(this, 0), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AgreementSpan(this, 1), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hongse)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hongse)), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets tappable spans inside the text receive touches.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(style);
        // The empty default means a first visit leaves the account field as the layout sets it.
        String lastAccount = ((SharedPreferences) ComponentHolder.getInstance().target).getString("login_account", "");
        if (!lastAccount.isEmpty()) {
            etZhanghao.setText(lastAccount);
        }
        // The default of false makes a first visit start with the agreement unchecked.
        if (!((SharedPreferences) ComponentHolder.getInstance().target).getBoolean("login_agree", false)) {
            ivXuanze.setImageResource(R.mipmap.icon_yuedu_false);
            agreeChecked = false;
        } else {
            ivXuanze.setImageResource(R.mipmap.icon_yuedu_true);
            agreeChecked = true;
        }
    }

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_guanbi, R.id.iv_yincang, R.id.tv_zhuce, R.id.tv_wangji, R.id.tv_login, R.id.iv_xuanze, R.id.ll_weixin, R.id.ll_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                // Clears the login cache before closing the screen.
                ComponentHolder.getInstance().clearLoginCache();
                finish();
                break;
            case R.id.iv_yincang:
                if (passwordVisible) {
                    ivYincang.setImageResource(R.mipmap.mima_xianshi);
                    passwordVisible = false;
                    etMima.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivYincang.setImageResource(R.mipmap.mima_yincang);
                    passwordVisible = true;
                    etMima.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_zhuce:
                openActivity(RegisterAty.class);
                break;
            case R.id.tv_wangji:
                openActivity(ForgetAty.class);
                break;
            case R.id.tv_login:
                // The checks run in order (account, password, agreement), and the first one that
                // fails shows a toast and returns before any request is sent.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etMima, "")) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!agreeChecked) {
                    Toast.makeText(context, "请勾选下方协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams loginParams = new RequestParams();
                AdapterHelpers.putText(etZhanghao, loginParams, "account");
                // The password is sent exactly as typed, with no trimming.
                loginParams.put("password", etMima.getText().toString());
                // Index 0 marks the account login; the WeChat login in onEvent uses index 1.
                HttpClient.request(context, "shop_login/logon", null, loginParams, new LoginResponseCallback(this, 0));
                break;
            case R.id.iv_xuanze:
                if (agreeChecked) {
                    ivXuanze.setImageResource(R.mipmap.icon_yuedu_false);
                    agreeChecked = false;
                } else {
                    ivXuanze.setImageResource(R.mipmap.icon_yuedu_true);
                    agreeChecked = true;
                }
                break;
            case R.id.ll_weixin:
                // WeChat login needs the agreement too. If getWxApi() returns null, the tap does
                // nothing and shows no message.
                if (!agreeChecked) {
                    Toast.makeText(context, "请勾选下方协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyApp.getWxApi() != null) {
                    if (!MyApp.getWxApi().isWXAppInstalled()) {
                        Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        // The authorisation code is expected back as a WxLoginEvent, which onEvent
                        // forwards to the server.
                        req.scope = "snsapi_userinfo";
                        req.state = "wx_cc";
                        MyApp.getWxApi().sendReq(req);
                    }
                }
                break;
            case R.id.ll_code:
                openActivity(SimpleLoginAty.class);
                break;
        }
    }

    /**
     * Sticky delivery means an event posted before this activity registered can still reach it
     * once it registers, and MAIN runs the handler on the UI thread.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WxLoginEvent e) {
        // code 只用一次：取走后移除粘性事件，退出登录后再开登录页不会拿旧 code 重新登录
        EventHub.getDefault().removeStickyEvent(WxLoginEvent.class);
        String code = e.code;
        RequestParams wxParams = new RequestParams();
        wxParams.put("code", code);
        HttpClient.request(context, "shop_login/wxlogin", null, wxParams, new LoginResponseCallback(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView(). Without it the hub keeps a reference to the
        // destroyed activity.
        EventHub.getDefault().unregister(this);
    }

    /**
     * 用输入框里的账号 覆盖缓存
     */
    @Override
    public final void onStop() {
        // The account is saved only when the field is non-empty, so an emptied field keeps the old
        // stored value. The agreement state is always saved.
        super.onStop();
        if (etZhanghao.getText() != null && etZhanghao.getText().length() != 0) {
            androidx.activity.result.CommonHelpers.putString((SharedPreferences) ComponentHolder.getInstance().target, "login_account", etZhanghao.getText().toString().trim());
        }
        ((SharedPreferences) ComponentHolder.getInstance().target).edit().putBoolean("login_agree", agreeChecked).apply();
    }

}
