/*
 * Splash screen: a 1.5 s fade-in plays while the stored privacy-agreement flag is passed to
 * SplashAnimationListener. initSdk and jumpNext are static steps for after the splash; jumpNext
 * picks the guide, login or home screen and closes the splash.
 */
package com.belsavo.hezuoshang.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.umeng.commonsdk.UMConfigure;

import app.annotation.LayoutId;
import app.params.ParamStore;
import app.params.PrefsHelper;

/**
 * 启动页：闪屏动画结束后，首次启动先弹隐私协议，同意后初始化SDK并跳转
 */
@LayoutId(R.layout.activity_start)
public class StartActivity extends BaseAty {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {
        View splash = findViewById(R.id.iv_start);
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        // "flag" 为 "111" 表示已同意隐私协议，null 表示第一次启动
        String flag = getSharedPreferences("flag_sp", 0).getString("flag", null);
        animation.setAnimationListener(new SplashAnimationListener(this, flag));
        splash.startAnimation(animation);
    }

    @Override
    public final void initData(ParamStore params) {
    }

    @Override
    public final void initListener() {
    }

    /**
     * 同意隐私协议后才初始化友盟
     */
    public static void initSdk(StartActivity activity) {
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "unknown", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 没看过引导页去引导页，未登录去登录页，已登录去首页
     */
    public static void jumpNext(StartActivity activity) {
        SharedPreferences user2 = PrefsHelper.getPreferences(activity, "user2");
        String token = PrefsHelper.getInstance().getToken(activity);
        Class<?> next;
        // A missing bootpage counts as 0, and it is checked before the token, so the guide always
        // comes first, even for a logged-in user.
        if (user2.getInt("bootpage", 0) == 0) {
            next = BootPageAty.class;
        } else if (token == null || token.isEmpty()) {
            next = LoginAty.class;
        } else {
            next = MainActivity.class;
        }
        activity.startActivity(new Intent(activity, next));
        // Finished so that Back from the next screen does not return to the splash.
        activity.finish();
    }
}
