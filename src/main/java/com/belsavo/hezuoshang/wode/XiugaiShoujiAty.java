package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;
import app.util.ResendTimer;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

/**
 * "Change phone" first step.
 *
 * <p>The user enters their current (old) phone number to receive a verification
 * code and have it verified.</p>
 */
@LayoutId(R.layout.activity_xiugai_shouji_aty)
public class XiugaiShoujiAty extends BaseAty {

    /**
     * ButterKnife fills these fields, so they must not be private.
     */
    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created in initView() only after binding, because it is handed tvGet.
     */
    public ResendTimer codeCountdown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        // Binding has to come before the ResendTimer is built, or it would receive a null tvGet.
        super.initView();
        ButterKnife.bind(this);
        codeCountdown = new ResendTimer(tvGet);
    }

    @Override
    public final void initListener() {
    }

    /**
     * Every id handled in the switch must also be listed here, or its case never runs.
     */
    @OnClick({R.id.iv_guanbi, R.id.tv_get, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                finish();
                break;
            case R.id.tv_get:
                // Phone is required before sending the code to avoid a useless request
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入原手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Token and phone number for the send-code request
                RequestParams sendHeader = new RequestParams();
                RequestParams sendCode = AdapterHelpers.putParam(sendHeader, "token", token);
                sendCode.put("tel", etZhanghao.getText().toString());
                // Callback index 0 goes with shop/send; index 1 below goes with shop/verifyCode.
                HttpClient.request(context, "shop/send", sendHeader, sendCode, new XiugaiShoujiCallback(this, 0));
                break;
            case R.id.tv_next:
                // Both fields are required before we call the OTP verification API
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入原手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone field is checked first, so when both are empty the phone prompt is the
                // one shown.
                if (AdapterHelpers.textEquals(etYanzhengma, "")) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Validate the OTP on the server side
                RequestParams nextHeader = new RequestParams();
                RequestParams nextStep = AdapterHelpers.putParam(nextHeader, "token", token);
                // The number is read again at click time, so editing it after requesting a code
                // sends the edited number with that code.
                AdapterHelpers.putText(etZhanghao, nextStep, "tel");
                nextStep.put("code", etYanzhengma.getText().toString());
                HttpClient.request(context, "shop/verifyCode", nextHeader, nextStep, new XiugaiShoujiCallback(this, 1));
                break;
        }
    }
}
