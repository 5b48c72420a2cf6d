// Stand-in for JCore (cn.jiguang.sdk:jcore): the application context the core keeps once it is
// started. When nobody handed one in, it asks the framework for the running application.
package cn.jiguang.commons.util;

import android.content.Context;

public final class ContextProvider {

    private static Context context;

    private ContextProvider() {
    }

    public static synchronized void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception ignored) {
                // no running application: stays null
            }
        }
        return context;
    }
}
