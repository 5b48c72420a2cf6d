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
 * "Change phone" second step.
 *
 * <p>The user enters the <em>new</em> phone number and the OTP sent to it; both
 * are then submitted to change the shop's phone number.</p>
 */
@LayoutId(R.layout.activity_xiugai_shouji_aty_quren)
public class XiugaiShoujiAtyQuren extends BaseAty {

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
    /**
     * Named tvNext but bound to R.id.tv_queren; the binding class uses the same pairing.
     */
    @BindView(R.id.tv_queren)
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
    @OnClick({R.id.iv_guanbi, R.id.tv_get, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                finish();
                break;
            case R.id.tv_get:
                // New number is required before requesting a code for it
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入新手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Token and new number for the send-code request
                RequestParams sendHeader = new RequestParams();
                RequestParams sendCode = AdapterHelpers.putParam(sendHeader, "token", token);
                sendCode.put("tel", etZhanghao.getText().toString());
                // Same send-code endpoint as step one, but with the new number; callback index 0
                // here, 1 for editShopTel.
                HttpClient.request(context, "shop/send", sendHeader, sendCode, new PhoneChangeCallback(this, 0));
                break;
            case R.id.tv_queren:
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入新手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked after the number, so when both are empty the number prompt is the one
                // shown.
                if (AdapterHelpers.textEquals(etYanzhengma, "")) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Submit the new number with its OTP to change the shop phone
                RequestParams nextHeader = new RequestParams();
                RequestParams nextStep = AdapterHelpers.putParam(nextHeader, "token", token);
                AdapterHelpers.putText(etZhanghao, nextStep, "tel");
                nextStep.put("code", etYanzhengma.getText().toString());
                // Unlike step one, this call changes the shop's phone rather than only verifying
                // the code.
                HttpClient.request(context, "shop/editShopTel", nextHeader, nextStep, new PhoneChangeCallback(this, 1));
                break;
        }
    }
}
