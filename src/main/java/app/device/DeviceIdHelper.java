/*
 * Acts as a multi-role callback object whose role is picked by the constructor: an integer mode
 * plus a role-specific target. The static side caches a device identifier in memory and in a
 * key-value store. getOaid reads that cache, falls back to a fixed constant, and schedules at most
 * one refresh per process. The ActivityStack constructor queries manufacturer-specific sources and
 * passes results to onIdsValid, which persists a changed value with a timestamp. Most other
 * methods forward menu, profile-install, insets, image-loader, log-queue or login-preference calls
 * by casting target to the type their role expects, so using an instance built for another role
 * throws ClassCastException.
 */
package app.device;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.compat.CompatWindowDelegate;
import app.compat.MenuCallbackWrapper;
import app.content.ColorHelper;
import app.core.ConfigValue;
import app.core.ServiceBundle;
import app.fetch.HubModelLoader;
import app.inject.ValueProvider;
import app.loader.ContextLoader;
import app.loader.ImageDecoder;
import app.loader.LoaderFactory;
import app.loader.LoaderOptions;
import app.loader.ModelLoader;
import app.loader.ResourceLoader;
import app.log.LogEntry;
import app.log.LogQueue;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.print.PrinterListener;
import app.profile.InstallCallback;
import app.provide.Binding;
import app.text.TextViewHelper;
import app.traffic.MultiTask;
import app.util.MultiModeHelper;
import app.view.InsetsListener;
import app.view.RootInsetsHelper;
import app.view.SystemInsets;
import app.view.SystemUiFlags;
import app.view.ViewInsets;
import app.widget.MenuClickListener;
import app.widget.ToolbarCallback;
import app.widget.ValueTuple;
import app.widget.ViewUtil;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.luck.picture.lib.R;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.params.CallbackHolder;

/**
 * Modes set in this class are 0 (ActivityStack constructor), 12 (no-argument constructor), 13
 * (fromCollectionItem), 14 (getInstance) and 15 (TextView constructor). build also recognises 10
 * and 11, which can only arrive through the (mode, target) constructor.
 */
public final class DeviceIdHelper implements InsetsListener, ValueProvider, MenuCallback, LoaderFactory, InstallCallback {
    /**
     * In-memory copy of the identifier, shared by getOaid and onIdsValid; empty means not loaded
     * yet.
     */
    public static volatile String oaid = "";
    /**
     * Set on the first eligible getOaid call, even when no refresh is due, so a process checks
     * refresh timing at most once.
     */
    public static volatile boolean oaidRequested;
    public static DeviceIdHelper instance;

    /**
     * Selects which cast build applies to target; the other methods ignore it and assume a target
     * type directly.
     */
    public final int mode;
    /**
     * Its type depends on the role: an ActivityStack, SharedPreferences, ActionMenuView,
     * ProfileInstallReceiver, ValueTuple, log-entry list, Context, Resources, ObserverHub, window
     * delegate or TextViewHelper.
     */
    public Object target;

    public DeviceIdHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Loads the stored value only while the in-memory copy is empty, then may schedule a
     * background refresh. An empty result is replaced by a fixed fallback constant, so callers
     * never receive an empty string.
     */
    public static synchronized String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = AppGlobals.getString(AppGlobals.getStore(), "loc_id_oaid");
        }
        boolean shouldRequest = true;
        if (AppContext.getContext() != null) {
            boolean suppressed = DeviceInfo.suppressed;
            // A refresh is never requested when the host app's package name equals this specific
            // package.
            if ("com.tencent.map".equals(AppContext.getContext().getPackageName())) {
                shouldRequest = false;
            }
        }
        if (!oaidRequested && shouldRequest) {
            oaidRequested = true;
            androidx.emoji2.text.DetachedTask callback = new androidx.emoji2.text.DetachedTask(3);
            QueuedTask task = new QueuedTask(0, callback);
            long now = System.currentTimeMillis();
            // Reads the time of the last stored update, defaulting to 0, so a never-stored value
            // always counts as due.
            long lastUpdate = ((Long) AppGlobals.getValue(AppGlobals.getStore(), "loc_id_oaid_time", 0L)).longValue();
            boolean suppressedBefore = DeviceInfo.suppressed;
            boolean suppressedNow;
            synchronized (DeviceInfo.class) {
                suppressedNow = DeviceInfo.suppressed;
            }
            // refresh the stored OAID at most once every five days
            if (!suppressedNow && Math.abs(now - lastUpdate) >= 432000000L) {
                ThreadPoolUtil.execute(task);
            }
        }
        String current = oaid;
        boolean suppressedAtEnd = DeviceInfo.suppressed;
        return TextUtils.isEmpty(current) ? "0123456789ABCDEF" : current;
    }

    /**
     * Lazy singleton without locking; only the first caller's context is used, and later calls
     * return the cached instance whatever context they pass.
     */
    public static DeviceIdHelper getInstance(Context context) {
        if (instance == null) {
            DeviceIdHelper helper = new DeviceIdHelper(14);
            // Backs saveLogin and setFullyRegistered, which cast target to SharedPreferences.
            helper.target = context.getApplicationContext().getSharedPreferences("user_status", 0);
            instance = helper;
        }
        return instance;
    }

    public static DeviceIdHelper fromCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // Heading is always passed as false; only the selected flag is caller-controlled.
        return new DeviceIdHelper(13, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Delegates to the click listener that the accessor retrieves from the ActionMenuView;
        // with no listener the item is reported as unhandled.
        ActionMenuView.OnMenuItemClickListener listener = androidx.appcompat.widget.ActionMenuAccess.itemClickListener((ActionMenuView) this.target);
        if (listener != null) {
            return listener.onMenuItemClick(menuItem);
        }
        return false;
    }

    /**
     * Expects target to be the ActivityStack given to the ActivityStack constructor; with a null
     * target nothing is stored. When valid is false the id is nulled, so only a valid, non-empty
     * id that differs from the cached one is written to the store with the current time and
     * becomes the new cached value. An unchanged id leaves the stored timestamp as it was.
     */
    public final void onIdsValid(String id, boolean valid) {
        Logger2.logDebug("OaidTool", "OnIdsAvalid====> " + id);
        if (((ActivityStack) this.target) == null) {
            Logger2.logInfo("OaidTool", "OnIdsAvalid====> listener null");
            return;
        }
        if (!valid) {
            id = null;
        }
        if (!CollectionUtil.isStringEmpty(id)) {
            if (!oaid.equals(id)) {
                long currentTimeMillis = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder("update oaid,");
                // Builds a log line of the form "update oaid,old,new,time".
                AdapterHelpers.appendAll(sb, oaid, ",", id, ",");
                sb.append(currentTimeMillis);
                Logger2.logTagged("LOG", sb.toString());
                AppGlobals.putString(AppGlobals.getStore(), "loc_id_oaid", id);
                AppGlobals.putLong(AppGlobals.getStore(), "loc_id_oaid_time", currentTimeMillis);
                oaid = id;
            }
            Logger2.logDebug("OaidTool", "getOaid, " + oaid + ", " + id);
        }
    }

    @Override
    public final void onInstallResult(int resultCode, Serializable data) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only the three failure codes carry a Throwable in data. For example, code 7 logs
        // "RESULT_IO_EXCEPTION" at error level with data as the exception, while code 1 logs at
        // debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public final Object get() {
        ValueTuple tuple = (ValueTuple) this.target;
        Binding first = (Binding) tuple.first;
        ConfigValue fifth = (ConfigValue) tuple.fifth;
        ConfigValue sixth = (ConfigValue) tuple.sixth;
        Binding second = (Binding) tuple.second;
        Binding third = (Binding) tuple.third;
        Binding fourth = (Binding) tuple.fourth;
        MultiModeHelper multiModeHelper = (MultiModeHelper) tuple.seventh;
        return new ServiceBundle(first, second, third, fourth, fifth, sixth, multiModeHelper);
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // Forwards the menu-mode change to the MenuBuilder callback found on the ActionMenuView,
        // if one is set.
        androidx.appcompat.view.menu.MenuBuilder.Callback callback = androidx.appcompat.widget.ActionMenuAccess.menuBuilderCallback((ActionMenuView) this.target);
        if (callback != null) {
            callback.onMenuModeChange((androidx.appcompat.view.menu.MenuBuilder) (Object) menu);
        }
    }

    @Override
    public final void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Appends every entry from this instance's list to the shared pending queue under the LogQueue
     * class lock, creating the queue on first use, then flushes. The local list is not cleared
     * here, so a second call queues the same entries again. An ArrayIndexOutOfBoundsException from
     * flush is swallowed so the lock is released normally.
     */
    public final void flushPendingLogs() {
        CopyOnWriteArrayList entries = (CopyOnWriteArrayList) this.target;
        synchronized (LogQueue.class) {
            if (LogQueue.pending == null) {
                LogQueue.pending = new CopyOnWriteArrayList<>();
            }
            LogQueue.pending.addAll(entries);
            try {
                LogQueue.flush();
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Queues a level-2 entry with a ">>>" prefix into the list held in target; nothing is sent
     * until flushPendingLogs runs.
     */
    public final void appendLog(String message) {
        CopyOnWriteArrayList entries = (CopyOnWriteArrayList) this.target;
        LogEntry entry = new LogEntry();
        entry.prefix = ">>>";
        entry.message = message;
        entry.level = 2;
        entries.add(entry);
    }

    @Override
    public final ModelLoader build(ImageDecoder decoder) {
        Object loader;
        switch (this.mode) {
            case 10:
                Context context = (Context) this.target;
                loader = new ContextLoader(context, 0);
                break;
            case 11:
                LoaderOptions options = LoaderOptions.DEFAULT;
                Resources resources = (Resources) this.target;
                loader = new ResourceLoader(resources, options);
                break;
            // Used by the no-argument constructor's mode 12, whose target is an ObserverHub; any
            // other mode reaching here must also hold one.
            default:
                loader = new HubModelLoader((ObserverHub) this.target);
                break;
        }
        return (ModelLoader) loader;
    }

    @Override
    public final SystemInsets onApplyWindowInsets(View view, SystemInsets insets) {
        int layoutChanged;
        boolean guardVisible;
        int originalTop = insets.getTop();
        CompatWindowDelegate delegate = (CompatWindowDelegate) this.target;
        int newTop = insets.getTop();
        View modeView = delegate.actionModeView;
        if (modeView != null && (modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean lightStatusBar = true;
            // Margins are recomputed only while the action-mode view is shown; otherwise its top
            // margin is reset to 0 below.
            if (delegate.actionModeView.isShown()) {
                // The two rects are created once and reused on later passes.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = new Rect();
                    delegate.outRect = new Rect();
                }
                Rect rect = delegate.insetsRect;
                Rect rect2 = delegate.outRect;
                rect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup viewGroup = delegate.subDecor;
                // If the reflected method is missing or throws, rect keeps the raw insets, so the
                // margins use the unadjusted values.
                Method method = ViewUtil.computeFitSystemWindows;
                if (method != null) {
                    try {
                        method.invoke(viewGroup, new Object[]{rect, rect2});
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup2 = delegate.subDecor;
                WeakHashMap viewCache = ViewInsets.viewCache;
                SystemInsets rootInsets = RootInsetsHelper.getRootInsets(viewGroup2);
                int insetLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                int insetRight = rootInsets == null ? 0 : rootInsets.getRight();
                // layoutChanged records whether setLayoutParams must be called, so an unchanged
                // layout does not request a new layout pass.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    layoutChanged = 1;
                } else {
                    layoutChanged = 0;
                }
                Context context = delegate.context;
                // A new guard is created only when there is a positive top inset and no guard yet;
                // an existing guard is resized to the new top margin and to the root insets' left
                // and right.
                if (top <= 0 || delegate.statusGuard != null) {
                    View existingGuard = delegate.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int guardHeight = guardParams.height;
                        int marginTop = marginLayoutParams.topMargin;
                        if (guardHeight != marginTop || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                            guardParams.height = marginTop;
                            guardParams.leftMargin = insetLeft;
                            guardParams.rightMargin = insetRight;
                            delegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                } else {
                    View newGuard = new View(context);
                    delegate.statusGuard = newGuard;
                    // A new guard starts hidden so the coloring step below runs on this same pass.
                    newGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = insetLeft;
                    layoutParams.rightMargin = insetRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, layoutParams);
                }
                View currentGuard = delegate.statusGuard;
                guardVisible = currentGuard != null;
                // The color is set only when a guard exists and is not already visible. When bit
                // 8192 of its system UI visibility is clear, the non-light color is chosen.
                if (guardVisible && currentGuard.getVisibility() != View.VISIBLE) {
                    View guardView = delegate.statusGuard;
                    if ((SystemUiFlags.getSystemUiVisibility(guardView) & 8192) == 0) {
                        lightStatusBar = false;
                    }
                    guardView.setBackgroundColor(lightStatusBar ? ColorHelper.getColor(context, R.color.abc_decor_view_status_guard_light) : ColorHelper.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // Consumes the top inset: for example, with a top of 63 px, a guard present and no
                // overlay, newTop becomes 0 and the insets are replaced below.
                if (!delegate.overlayActionMode && guardVisible) {
                    newTop = 0;
                }
            } else {
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    layoutChanged = 1;
                } else {
                    layoutChanged = 0;
                }
                guardVisible = false;
            }
            if (layoutChanged != 0) {
                delegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        } else {
            guardVisible = false;
        }
        View statusGuard = delegate.statusGuard;
        if (statusGuard != null) {
            // The guard is hidden whenever the action mode view was not laid out above.
            statusGuard.setVisibility(guardVisible ? View.VISIBLE : View.GONE);
        }
        // Insets are rebuilt only when the top changed, keeping the other three sides.
        if (originalTop != newTop) {
            insets = insets.replace(insets.getLeft(), newTop, insets.getRight(), insets.getBottom());
        }
        return ViewInsets.applyInsets(view, insets);
    }

    /**
     * Writes four preferences, each with its own asynchronous apply: fully registered and logged
     * in set to true, plus the user name and token through the helper.
     */
    public final void saveLogin(String userName, String token) {
        setFullyRegistered(true);
        ((SharedPreferences) this.target).edit().putBoolean("is_logged_in", true).apply();
        androidx.activity.result.CommonHelpers.putString((SharedPreferences) this.target, "user_name", userName);
        androidx.activity.result.CommonHelpers.putString((SharedPreferences) this.target, "user_token", token);
    }

    public final void setFullyRegistered(boolean registered) {
        ((SharedPreferences) this.target).edit().putBoolean("is_fully_registered", registered).apply();
    }

    public DeviceIdHelper(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Picks a lookup path from the upper-cased manufacturer string. Several brands call requestId
     * on the hub, whose target is this instance, and two pass this instance to
     * MultiTask.fetchDeviceId. The provider-based branches read a value directly into oaidValue,
     * and the fallback branch checks system properties for recognised OS variants. The final
     * onIdsValid call stores only a non-null oaidValue, so branches that hand off leave storage to
     * their callbacks.
     */
    public DeviceIdHelper(ActivityStack activityStack) {
        this.mode = 0;
        Context context = AppContext.getContext();
        this.target = activityStack;
        Logger2.logDebug("OaidTool", "OaidTool in.");
        ObserverHub observerHub = new ObserverHub(8, false);
        observerHub.target = this;
        String manufacturer = Build.MANUFACTURER;
        Logger2.logDebug("OAID_TOOL", "getManufacturer ===> ".concat(manufacturer.toUpperCase()));
        String brand = manufacturer.toUpperCase().toUpperCase();
        String oaidValue = null;
        if ("ASUS".equals(brand)) {
            observerHub.requestId(context, brand);
        } else if ("HUAWEI".equals(brand)) {
            observerHub.requestId(context, brand);
        } else if ("LENOVO".equals(brand)) {
            new MultiTask(context, 10).fetchDeviceId(this);
        } else if ("MOTOLORA".equals(brand)) {
            new MultiTask(context, 10).fetchDeviceId(this);
        } else if ("MEIZU".equals(brand)) {
            // Only logs if the package is absent; the provider query is still attempted.
            try {
                context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
            } catch (Exception e) {
                Logger2.logError("MeizuDeviceIDHelper", "getID", e);
            }
            Uri meizuUri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            ContentResolver contentResolver = context.getContentResolver();
            String[] selectionArgs = {"oaid"};
            try {
                Cursor query = contentResolver.query(meizuUri, (String[]) null, (String) null, selectionArgs, (String) null);
                String meizuOaid;
                if (query != null && !query.isClosed()) {
                    query.moveToFirst();
                    int valueIndex = query.getColumnIndex("value");
                    meizuOaid = valueIndex > 0 ? query.getString(valueIndex) : null;
                    int codeIndex = query.getColumnIndex("code");
                    if (codeIndex > 0) {
                        query.getInt(codeIndex);
                    }
                    int expiredIndex = query.getColumnIndex("expired");
                    if (expiredIndex > 0) {
                        query.getLong(expiredIndex);
                    }
                } else {
                    Logger2.logDebug("MEIZU :", "oaid null");
                    meizuOaid = null;
                }
                // Support is judged by whether the content provider resolves, and that flag is
                // passed as the validity argument to onIdsValid.
                boolean supported = false;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        if (packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null) {
                            supported = true;
                        }
                    }
                } catch (Exception e) {
                    Logger2.logError("MeizuDeviceIDHelper", "isMeizuSupport", e);
                }
                onIdsValid(meizuOaid, supported);
                query.close();
            } catch (Throwable th) {
                Logger2.logError("MeizuDeviceIDHelper", "getID", th);
            }
        } else if ("NUBIA".equals(brand)) {
            Uri nubiaUri = Uri.parse("content://cn.nubia.identity/identity");
            try {
                ContentResolver nubiaResolver = context.getContentResolver();
                ContentProviderClient client = nubiaResolver.acquireContentProviderClient(nubiaUri);
                // The provider's bundle is accepted only when its "code" is 0, in which case "id"
                // becomes the result.
                BaseBundle result = client.call("getOAID", null, null);
                client.close();
                if (result.getInt("code", -1) == 0) {
                    oaidValue = result.getString("id");
                } else {
                    result.getString("message");
                }
            } catch (Exception e) {
                Logger2.logError("NubiaDeviceIDHelper", "getID", e);
            }
        } else if ("OPPO".equals(brand)) {
            observerHub.requestId(context, brand);
        } else if ("SAMSUNG".equals(brand)) {
            // This brand always reports no identifier.
            onIdsValid((String) null, false);
        } else if ("VIVO".equals(brand)) {
            try {
                Uri vivoUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                Cursor vivoCursor = context.getContentResolver().query(vivoUri, (String[]) null, (String) null, (String[]) null, (String) null);
                if (vivoCursor != null) {
                    // Only the first row's "value" column is read.
                    if (vivoCursor.moveToNext()) {
                        oaidValue = vivoCursor.getString(vivoCursor.getColumnIndex("value"));
                    }
                    vivoCursor.close();
                }
            } catch (Exception ignored) {
            }
        } else if ("XIAOMI".equals(brand)) {
            oaidValue = new androidx.emoji2.text.w_2(context).b();
        } else if ("BLACKSHARK".equals(brand)) {
            oaidValue = new androidx.emoji2.text.w_2(context).b();
        } else if ("ONEPLUS".equals(brand)) {
            observerHub.requestId(context, brand);
        } else if ("ZTE".equals(brand)) {
            observerHub.requestId(context, brand);
        } else if ("FERRMEOS".equals(brand)) {
            observerHub.requestId(context, brand);
        } else {
            // For unmatched brands, the hub is used when a recognised build property is present; a
            // property of "unknown" or an empty one does not count.
            String freemeLabel = ObserverHub.getSystemProperty("ro.build.freeme.label");
            if (!TextUtils.isEmpty(freemeLabel) && freemeLabel.equalsIgnoreCase("FREEMEOS")) {
                observerHub.requestId(context, brand);
            } else if ("SSUI".equals(brand)) {
                observerHub.requestId(context, brand);
            } else {
                String ssuiProduct = ObserverHub.getSystemProperty("ro.ssui.product");
                if (!TextUtils.isEmpty(ssuiProduct) && !ssuiProduct.equalsIgnoreCase("unknown")) {
                    observerHub.requestId(context, brand);
                }
            }
        }
        onIdsValid(oaidValue, oaidValue != null);
    }

    public DeviceIdHelper() {
        // Mode 12 makes build return a HubModelLoader over this hub.
        this.mode = 12;
        this.target = new ObserverHub(10);
    }

    public DeviceIdHelper(TextView view) {
        this.mode = 15;
        this.target = new TextViewHelper(view);
    }
}
