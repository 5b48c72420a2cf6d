/*
 * Sets up process-wide state when the application starts: it stores itself as instance, switches
 * the theme delegates to night mode, pre-initialises the analytics SDK and registers
 * LifecycleListener for all activities. getWxApi creates the IWXAPI client lazily on first use.
 */
package com.belsavo.hezuoshang;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import listener.LifecycleListener;

import theme.ThemeDelegate;
import theme.ThemeDelegateImpl;

/**
 * 合作商应用
 */
public class MyApp extends Application {
    public static String channel;
    public static MyApp instance;
    public static IWXAPI wxApi;
    public static IWXAPI getWxApi(){
        // Built on the first call from instance, so it needs onCreate to have run first; later
        // calls return the same client.
        if(wxApi==null){
            wxApi= WXAPIFactory.createWXAPI(instance, "YOUR_WX_APP_ID",true);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        return wxApi;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        instance=this;
        // 更新模式并通知所有存活的代理
        if (ThemeDelegate.nightMode != 1) {
            ThemeDelegate.nightMode = 1;
            Object lock = ThemeDelegate.delegatesLock;
            synchronized (lock) {
                Iterator iterator = ThemeDelegate.activeDelegates.iterator();
                while (iterator.hasNext()) {
                    ThemeDelegate delegate = (ThemeDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((ThemeDelegateImpl) delegate).applyNightMode(true);
                    }
                }
            }
        }
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","unknown");

        registerActivityLifecycleCallbacks(new LifecycleListener());

    }
}
