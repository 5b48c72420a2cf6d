/*
 * Registration screen activity. initView() binds the views, wraps tvGet in a ResendTimer, makes
 * two coloured tappable RegisterAgreementSpan regions in the agreement text, and restores the
 * phone, code and agreement state from the SharedPreferences held by ComponentHolder. onClick()
 * can close the screen, toggle the agreement, ask the server for a code, open XieyiAty, or submit
 * the registration. Both requests use a RegisterResponseCallback, with index 0 for sending the
 * code and 1 for registering. onPause() writes the fields and the agreement back, so they survive
 * leaving the screen.
 */
package com.belsavo.hezuoshang.login;

import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.wode.XieyiAty;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.input.ComponentHolder;
import app.params.ParamStore;
import app.http.RequestParams;
import app.util.ResendTimer;

/**
 * 注册页
 */
@LayoutId(R.layout.activity_register_aty)
public class RegisterAty extends BaseAty {

    /**
     * These fields are filled by ButterKnife.bind in initView() and are null before it.
     */
    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_xuanze)
    ImageView ivXuanze;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Created in initView() around tvGet, so it is null until initView() has run.
     */
    public ResendTimer countDownHelper;
    /**
     * Sending a code and registering both require this to be true. It is loaded from
     * "register_agree" in initView() and saved there in onPause.
     */
    public boolean agreeChecked = false;

    @Override
    public final void initData(ParamStore params) {

    }

    @Override
    public final void initView() {
        setupWindow();
        ButterKnife.bind(this);

        // Created after the bind, because tvGet is null until then.
        countDownHelper = new ResendTimer(tvGet);

        SpannableStringBuilder style = new SpannableStringBuilder(tvXieyi.getText().toString());
        // The spans cover characters 7 to 13 and 13 to 20, so the layout text must be at least 20
        // characters long or setSpan throws.
        style.setSpan(new RegisterAgreementSpan(this, 0), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new RegisterAgreementSpan(this, 1), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hongse)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hongse)), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(style);

        // An empty stored value leaves the field as the layout sets it. Both fields are restored
        // independently.
        String lastTel = ((SharedPreferences) ComponentHolder.getInstance().target).getString("register_account", "");
        if (!lastTel.isEmpty()) {
            etZhanghao.setText(lastTel);
        }
        String lastCode = ((SharedPreferences) ComponentHolder.getInstance().target).getString("register_code", "");
        if (!lastCode.isEmpty()) {
            etYanzhengma.setText(lastCode);
        }

        // The default of false makes a first visit start unchecked.
        if (!((SharedPreferences) ComponentHolder.getInstance().target).getBoolean("register_agree", false)) {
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

    @OnClick({R.id.iv_guanbi, R.id.tv_get, R.id.tv_xieyi, R.id.tv_register, R.id.iv_xuanze})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                // Clears the login cache before closing the screen.
                ComponentHolder.getInstance().clearLoginCache();
                finish();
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
            case R.id.tv_get:
                // Sending a code needs only the phone number and the agreement; the code field is
                // not checked.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!agreeChecked) {
                    Toast.makeText(context, "请勾选下方协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams sendCodeParams = new RequestParams();
                // The phone is sent as typed here, while the register request adds it through
                // AdapterHelpers.putText.
                sendCodeParams.put("tel", etZhanghao.getText().toString());
                sendCodeParams.put("type", "1");
                HttpClient.request(context, "shop_login/send", null, sendCodeParams, new RegisterResponseCallback(this, 0));
                break;
            case R.id.tv_xieyi:
                // A tap on an agreement span leaves that span selected; the span already handled it.
                if (tvXieyi.getSelectionStart() != -1) {
                    break;
                }
                // Tapping the agreement text outside the spans opens XieyiAty with flag "1".
                ParamStore xieyiFlag = new ParamStore();
                xieyiFlag.put("flag", "1");
                openActivity(XieyiAty.class, xieyiFlag);
                break;
            case R.id.tv_register:
                // Checks run in order (phone, code, agreement), and the first one that fails shows
                // a toast and sends nothing.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etYanzhengma, "")) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!agreeChecked) {
                    Toast.makeText(context, "请勾选下方协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams registerParams = new RequestParams();
                AdapterHelpers.putText(etZhanghao, registerParams, "tel");
                registerParams.put("code", etYanzhengma.getText().toString());
                // Index 1 marks the register request; the code request uses 0.
                HttpClient.request(context, "shop_login/register", null, registerParams, new RegisterResponseCallback(this, 1));
                break;
        }
    }

    /**
     * 手机号与验证码均从输入框读取并缓存，下次进入页面自动填充
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Each field is saved trimmed and only when non-empty, so emptying a field keeps its last
        // stored value. The agreement state is always written.
        if (etZhanghao.getText() != null && etZhanghao.getText().length() != 0) {
            androidx.activity.result.CommonHelpers.putString((SharedPreferences) ComponentHolder.getInstance().target, "register_account", etZhanghao.getText().toString().trim());
        }
        if (etYanzhengma.getText() != null && etYanzhengma.getText().length() != 0) {
            androidx.activity.result.CommonHelpers.putString((SharedPreferences) ComponentHolder.getInstance().target, "register_code", etYanzhengma.getText().toString().trim());
        }
        ((SharedPreferences) ComponentHolder.getInstance().target).edit().putBoolean("register_agree", agreeChecked).apply();
    }

}
