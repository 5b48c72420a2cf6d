package app.device;

import android.content.Context;

import com.belsavo.hezuoshang.MyApp;

/** The application context for the device code; set at start-up, else taken from MyApp. */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        if (context == null && MyApp.instance != null) {
            context = MyApp.instance.getApplicationContext();
        }
        return context;
    }
}
