/*
 * Phone-code login screen. initView wires the fields, the resend timer and two tappable agreement
 * links, and initListener gives each of the five controls its own listener. onClick checks the
 * inputs before sending either the code request or the login request. The agreement tick lives
 * only in agreeChecked, which starts false with the matching icon.
 */
package com.belsavo.hezuoshang.login;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;
import app.util.ResendTimer;

/**
 * 验证码登录页：输入手机号，获取验证码后登录；未注册的手机号由服务端直接注册。也可回到账号密码
 * 登录（微信登录在 LoginAty）。应答由 LoginRequestCallback 处理（0 验证码登录，2 发送验证码）。
 */
@LayoutId(R.layout.activity_simple_login_aty)
public class SimpleLoginAty extends BaseAty {

    public EditText etZhanghao;
    public EditText etYanzhengma;
    public ImageView ivXuanze;

    /** 勾选了下方协议才允许登录。 */
    public boolean agreeChecked = false;

    /** 验证码发送成功后开始 60 秒倒计时，期间不能重发。 */
    public ResendTimer countDownTimer;

    @Override
    public void initView() {
        super.initView();
        etZhanghao = findViewById(R.id.et_zhanghao);
        etYanzhengma = findViewById(R.id.et_yanzhengma);
        ivXuanze = findViewById(R.id.iv_xuanze);
        countDownTimer = new ResendTimer((TextView) findViewById(R.id.tv_yanzhengma));
        TextView tvXieyi = findViewById(R.id.tv_xieyi);

        // 与登录页相同：协议文字第 7–13、13–20 个字符是两个可点的链接，文字不得短于 20 个字符
        SpannableStringBuilder style = new SpannableStringBuilder(tvXieyi.getText().toString());
        // The spans cover [7,13) and [13,20), six and seven characters; a text under 20 characters
        // makes setSpan throw IndexOutOfBoundsException.
        style.setSpan(new SimpleLoginAgreementSpan(this, 0), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new SimpleLoginAgreementSpan(this, 1), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hongse)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hongse)), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the link spans.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(style);
        // Starts unchecked, matching agreeChecked = false.
        ivXuanze.setImageResource(R.mipmap.icon_yuedu_false);
    }

    @Override
    public void initListener() {
        int[] ids = {R.id.iv_guanbi, R.id.tv_yanzhengma, R.id.tv_login, R.id.iv_xuanze, R.id.ll_mima};
        // The index is the array position, e.g. tv_login gets 2; onClick itself switches on the
        // view id.
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new SimpleLoginClickListener(this, i));
        }
    }

    @Override
    public void initData(ParamStore params) {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                finish();
                break;
            case R.id.tv_yanzhengma:
                // Only emptiness is checked; the number's format is left to the server.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams sendParams = new RequestParams();
                sendParams.put("tel", etZhanghao.getText().toString());
                // Header params are null here, since this request sends only tel.
                HttpClient.request(context, "shop_login/send", null, sendParams, new LoginRequestCallback(this, 2));
                break;
            case R.id.tv_login:
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etYanzhengma, "")) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The agreement is checked last, after both fields, so missing input is reported
                // first.
                if (!agreeChecked) {
                    Toast.makeText(context, "请勾选下方协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 手机号未注册时服务端直接注册，已注册时直接登录
                RequestParams loginParams = new RequestParams();
                AdapterHelpers.putText(etZhanghao, loginParams, "tel");
                loginParams.put("code", etYanzhengma.getText().toString());
                HttpClient.request(context, "shop_login/register", null, loginParams, new LoginRequestCallback(this, 0));
                break;
            case R.id.iv_xuanze:
                // Flips the flag and swaps the icon so the two always agree.
                agreeChecked = !agreeChecked;
                ivXuanze.setImageResource(agreeChecked ? R.mipmap.icon_yuedu_true : R.mipmap.icon_yuedu_false);
                break;
            case R.id.ll_mima:
                openActivity(LoginAty.class);
                // Finishing swaps this screen for LoginAty instead of stacking them.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no tick updates the code button after the screen is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
