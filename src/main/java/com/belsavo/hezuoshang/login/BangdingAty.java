/*
 * Screen for binding a phone number: the user enters a number, asks for a verification code, then
 * submits the number and code. Clicks on the close, code and bind views all route to onClick,
 * which checks the inputs and sends the code or bind request with a BindingResponseCallback tagged
 * 1 or 0. Send results arrive as StatusEvent through EventBus, to which the screen subscribes in
 * initView; a status of 1 starts the resend countdown on the code button. onDestroy cancels that
 * countdown and unregisters.
 */
package com.belsavo.hezuoshang.login;

import android.os.Bundle;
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
import com.kongzue.baseframework.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.annotation.LayoutId;
import events.StatusEvent;
import app.http.HttpClient;
import app.http.RequestParams;
import app.util.ResendTimer;

/**
 * 描述：绑定手机号
 */
@LayoutId(R.layout.activity_bangding_aty)
public class BangdingAty extends BaseAty {

    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;      //关闭
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;    //账号
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;    //验证码
    @BindView(R.id.tv_get)
    TextView tvGet;  //获取验证码
    @BindView(R.id.tv_bangding)
    TextView tvBangding;  //绑定


    /**
     * 构造函数
     */
    public BangdingAty() {
        super();
    }

    /**
     * 定义常量区
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in initView(). onDestroy calls cancel on it, so initView() must have run first.
     */
    public ResendTimer countdown;

    @Override
    public final void initView() {
        super.initView();
        //绑定控件
        ButterKnife.bind(this);

        //注册，接收
        EventBus.getDefault().register(context);
        // The timer drives tvGet, so it is created after the views are bound above.
        countdown = new ResendTimer(tvGet);
    }

    @Override
    public final void initListener() {
    }

    @OnClick({R.id.iv_guanbi, R.id.tv_bangding, R.id.tv_get})
    public void onClick(View view) {
        BaseActivity activity = context;
        switch (view.getId()) {
            //获取验证码
            case R.id.tv_get:
                // With an empty phone field the click ends at the toast, and no request is sent.
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the phone number is sent when asking for a code; the callback's second
                // argument is 1 here and 0 for the bind request.
                RequestParams yanzhengma = new RequestParams();
                yanzhengma.put("tel", etZhanghao.getText().toString());
                HttpClient.request(activity, "shop_login/verificationCode", null, yanzhengma, new BindingResponseCallback(this, 1));
                break;
            case R.id.iv_guanbi:
                finish();
                break;
            case R.id.tv_bangding:
                if (AdapterHelpers.textEquals(etZhanghao, "")) {
                    Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etYanzhengma, "")) {
                    Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bind request carries the openid stored under "id" in the activity's
                // parameter store, the phone and code fields under tel and code, and the token
                // field that BaseAty or its parents declare.
                String id = getParamStore().getString("id");
                RequestParams zhanghao = new RequestParams();
                zhanghao.put("openid", id);
                AdapterHelpers.putText(etZhanghao, zhanghao, "tel");
                AdapterHelpers.putText(etYanzhengma, zhanghao, "code");
                zhanghao.put("token", token);
                HttpClient.request(activity, "shop_login/bindTel", null, zhanghao, new BindingResponseCallback(this, 0));
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //验证码发送结果
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(StatusEvent event) {
        BaseActivity activity = context;
        // Because the subscription is sticky, a StatusEvent posted before this screen registered
        // is still delivered once it registers. Any status other than 1 counts as a failure and
        // leaves the countdown idle.
        if (event.status == 1) {
            countdown.start();
            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        countdown.cancel();
        EventBus.getDefault().unregister(this);
    }
}
