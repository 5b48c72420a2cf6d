/*
 * Base screen that keeps the login token current and tracks live screens in ActivityStack.
 * onCreate registers the screen and reads the token before the framework setup runs, onResume
 * reads the token again, and onDestroy unregisters the screen. It also offers a permission check
 * and shared WebView settings.
 */
package com.belsavo.hezuoshang.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kongzue.baseframework.BaseActivity;

import app.device.ActivityStack;
import app.params.PrefsHelper;
import events.EventHub;

/**
 * 所有界面的基类：布局由 @LayoutId 指定，钩子依次为 initView、initData(ParamStore)、initListener。
 * token 为当前登录用户的令牌（未登录时为空串），创建与回到前台时从本地读取。
 */
public class BaseAty extends BaseActivity {

    static {
        // 事件中心须先于任何 EventBus.getDefault() 建好
        EventHub.getDefault();
    }

    /** 当前登录用户的令牌，未登录时为 "" */
    public String token = "";

    /** 选图、拍照所需的权限：存储与相机 */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** 是否已获得全部权限 */
    public boolean hasPermissions(String[] permissions) {
        // Stops at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityStack.getInstance().add(this);
        // Read before super.onCreate, so token is set before anything the framework's onCreate
        // runs.
        token = PrefsHelper.getToken(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read so that a login or logout on another screen is seen here on return.
        token = PrefsHelper.getToken(this);
    }

    /** 网页的通用设置：启用脚本与 DOM 存储，适配屏幕宽度，不缩放，混合内容按默认处理（不加载） */
    public static void setupWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, mirroring the add before super.onCreate.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
