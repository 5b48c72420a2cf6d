/*
 * Drives a reset screen with a phone field and a code field. tv_get sends the phone to
 * shop_login/send with type 2, and tv_forget sends the phone and code to
 * shop_login/changePassword. Both replies go to ForgetPasswordCallback, whose mode 0 or 1 tells it
 * which request it is answering. An empty field stops either request with a toast before any
 * network call is made.
 */
package com.belsavo.hezuoshang.login;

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

import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;
import app.annotation.LayoutId;
import app.util.ResendTimer;

@LayoutId(R.layout.activity_forget_aty)
public class ForgetAty extends BaseAty {


    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    public ResendTimer resendTimer;


    @Override
    public final void initView() {

        ButterKnife.bind(this);
        // The timer is created after bind because it needs the bound tvGet.
        resendTimer = new ResendTimer(tvGet);


    }


    @Override
    public final void initData(ParamStore ds) {

    }

    @Override
    public final void initListener() {

    }


    @OnClick({R.id.iv_guanbi, R.id.tv_get, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                finish();
                break;
            case R.id.tv_get:
                // textEquals with an empty string treats an empty field as missing, and the phone
                // number gets no other check here.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("tel", etZhanghao.getText().toString());
                params.put("type", "2");


                // Callback mode 0 answers this send request.
                HttpClient.request(context, "shop_login/send", null, params, new ForgetPasswordCallback(this, 0));


                break;
            case R.id.tv_forget:
                // The phone is checked before the code, so when both are empty only the phone
                // toast appears.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etYanzhengma, "")) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                RequestParams paramss = new RequestParams();
                // Only tel and code are sent in this request.
                AdapterHelpers.putText(etZhanghao, paramss, "tel");


                paramss.put("code", etYanzhengma.getText().toString());

                HttpClient.request(context, "shop_login/changePassword", null, paramss, new ForgetPasswordCallback(this, 1));

                break;
        }
    }
}
