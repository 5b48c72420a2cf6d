/*
 * Packs many unrelated helper roles into one class. Most constructors fill the untyped fields
 * primary, secondary and context with their own objects, and every instance method casts those
 * fields back to the types its constructor stored. A method called on an object built for another
 * role therefore fails with a ClassCastException or a null dereference. The roles include
 * TypedArray attribute lookups, a SimplePool wrapper, header and bitmap reads from a rewound
 * stream, binding to vendor device-ID services, a goods-status request, constraint measuring, and
 * feeding a crop view.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import app.device.DeviceIdHelper;
import device.HuaweiIdServiceProxy;
import app.device.Logger2;
import device.MsaIdServiceProxy;
import app.device.StockTextWatcher;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.ApiResponseCallback;
import com.belsavo.hezuoshang.shouye.SousuoResultAty;
import com.belsavo.hezuoshang.view.ConfirmCallback;
import com.bumptech.glide.load.ImageHeaderParser;
import com.yalantis.ucrop.view.GestureCropImageView;

import config.ConfigHolder;
import app.http.HttpClient;
import app.device.q0_2;
import n2.v_2;
import n2.w_2;
import app.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class MultiModeHelper implements d3.b_2, androidx.core.util.Pools.Pool, ConfirmCallback, v_2 {
    public static MultiModeHelper sFallbackInstance;
    public static MultiModeHelper sInstance;
    public static volatile String sCachedName;
    public static volatile String sCachedTag;
    /**
     * Set once at construction. Only fetchDeviceId reads it: 8 takes the first service path, and
     * every other value takes the second, including the fixed values such as 7 or 11 that other
     * constructors set.
     */
    public final int mode;
    /**
     * What these slots hold depends on the constructor. For example, the styled-attribute
     * constructor puts the TypedArray in primary and the Context in context.
     */
    public Object primary;
    public Object secondary;
    public Object context;

    public MultiModeHelper(int mode) {
        this.mode = mode;
    }

    /**
     * The returned helper holds the TypedArray until recycleAttributes is called, and the getters
     * below read it, so recycle only after the last lookup.
     */
    public static MultiModeHelper fromAttributes(Context context, AttributeSet attrs, int[] attrIds) {
        TypedArray ta = context.obtainStyledAttributes(attrs, attrIds);
        return new MultiModeHelper(context, ta);
    }

    public static MultiModeHelper fromAttributesWithStyle(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0);
        return new MultiModeHelper(context, ta);
    }

    @Override
    public void onConfirm() {
        // Relies on the caller-supplied-mode constructor: secondary holds the activity, primary
        // the goods ID, and context the new status string.
        final SousuoResultAty activity = (SousuoResultAty) secondary;
        final String goodsId = (String) primary;
        final String newStatus = (String) context;

        String api = "shop/changeGoodsStatus";
        RequestParams params = new RequestParams();
        RequestParams requestParams = AdapterHelpers.putParam(params, "token", activity.token);
        requestParams.put("id", goodsId);
        requestParams.put("status", newStatus);

        ApiResponseCallback callback = new ApiResponseCallback(3, activity, newStatus);
        HttpClient.request(activity.context, api, params, requestParams, callback);
    }

    @Override
    public Object acquire() {
        // When the SimplePool is empty, a new object comes from the factory in context. Its class
        // is logged only when the FactoryPools tag is loggable at VERBOSE (2).
        Object instance = ((androidx.core.util.Pools.SimplePool) secondary).acquire();
        if (instance == null) {
            instance = ((b3.a_2) context).d();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
            }
        }
        // Clears a flag on b() of b3.b_2 instances as they leave the pool, and release sets it
        // again, so for instances cycled through here it is true only while pooled.
        if (instance instanceof b3.b_2) {
            ((b3.b_2) instance).b().a = false;
        }
        return instance;
    }

    @Override
    public int b() throws IOException {
        // Every read in b, d and g first calls reset on the one stream wrapped at construction, so
        // each read starts from the stream's mark rather than where the previous read stopped.
        w_2 inputStream = (w_2) ((e2.i_2) context).b;
        inputStream.reset();
        ArrayList imageHeaderParsers = (ArrayList) secondary;
        return q0_2.h((h2.f_2) primary, inputStream, imageHeaderParsers);
    }

    @Override
    public void c(int selectedDay) {
        // selectedDay is zero-based, so the value picker.k + clickedDay - 1 equals picker.k
        // exactly when selectedDay is 0.
        int clickedDay = selectedDay + 1;
        a2.f_2 viewPager = (a2.f_2) this.secondary;
        int rangeStart = viewPager.i;
        int rangeEnd = viewPager.j;
        a2.f_2 picker = (a2.f_2) this.secondary;

        // Every branch calls a with the lists from context and primary and chooses a lower bound
        // (picker.m or 1) and an upper bound (picker.n or 31). Example with i equal to j, k=3 and
        // l=7: selectedDay 0 gives 3 and passes m and 31; selectedDay 4 gives 7 and passes 1 and
        // n; selectedDay 2 gives 5 and passes 1 and 31.
        if (rangeStart == rangeEnd) {
            if (picker.k == picker.l) {
                a2.f_2.a(picker, picker.o, picker.k + clickedDay - 1, picker.m, picker.n, (List) this.context, (List) this.primary);
            } else if (picker.k == picker.k + clickedDay - 1) {
                a2.f_2.a(picker, picker.o, picker.k + clickedDay - 1, picker.m, 31, (List) this.context, (List) this.primary);
            } else if (picker.l == picker.k + clickedDay - 1) {
                a2.f_2.a(picker, picker.o, picker.k + clickedDay - 1, 1, picker.n, (List) this.context, (List) this.primary);
            } else {
                a2.f_2.a(picker, picker.o, picker.k + clickedDay - 1, 1, 31, (List) this.context, (List) this.primary);
            }
        } else if (picker.o == rangeStart) {
            if (picker.k + clickedDay - 1 == picker.k) {
                a2.f_2.a(picker, picker.o, picker.k + clickedDay - 1, picker.m, 31, (List) this.context, (List) this.primary);
            } else {
                a2.f_2.a(picker, picker.o, picker.k + clickedDay - 1, 1, 31, (List) this.context, (List) this.primary);
            }
        } else if (picker.o == rangeEnd) {
            if (clickedDay == picker.l) {
                a2.f_2.a(picker, picker.o, picker.c.getCurrentItem() + 1, 1, picker.n, (List) this.context, (List) this.primary);
            } else {
                a2.f_2.a(picker, picker.o, picker.c.getCurrentItem() + 1, 1, 31, (List) this.context, (List) this.primary);
            }
        } else {
            a2.f_2.a(picker, picker.o, clickedDay, 1, 31, (List) this.context, (List) this.primary);
        }

        picker.getClass();
    }

    @Override
    public Bitmap d(BitmapFactory.Options options) throws IOException {
        w_2 inputStream = (w_2) ((e2.i_2) context).b;
        inputStream.reset();
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Needs the queue in primary, the StockTextWatcher connection in secondary and a Context in
     * context, which the (Context, int) constructor sets up for any mode but 10. If bindService
     * returns false, the callback is never called.
     */
    public void fetchDeviceId(DeviceIdHelper callback) {
        switch (this.mode) {
            case 8: {
                Context appContext = (Context) context;
                try {
                    appContext.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
                } catch (Exception e) {
                    Logger2.logError("HWDeviceIDHelper", "getID", e);
                }
                Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                intent.setPackage("com.huawei.hwid");
                StockTextWatcher connection = (StockTextWatcher) secondary;
                // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already
                // running.
                if (appContext.bindService(intent, connection, 1)) {
                    try {
                        // take() waits with no timeout for an IBinder in the one-slot queue. An
                        // interrupt or any proxy failure is logged, and once the bind has
                        // succeeded, finally unbinds in every case.
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) primary).take();
                        HuaweiIdServiceProxy helper = new HuaweiIdServiceProxy();
                        helper.binder = binder;
                        helper.context = appContext;
                        String id = helper.getId();
                        helper.queryLimitFlag();
                        helper.queryStatus();
                        callback.onIdsValid(id, isHuaweiServiceAvailable());
                    } catch (Exception e) {
                        Logger2.logError("HWDeviceIDHelper", "getID", e);
                    } finally {
                        appContext.unbindService(connection);
                    }
                }
                break;
            }
            // Every mode except 8 lands here: it starts one service in the second package, passing
            // this app's package name, and then binds to a separate ID service in that package
            // using the same blocking handoff.
            default: {
                Context appContext = (Context) context;
                try {
                    appContext.getPackageManager().getPackageInfo("com.mdid.msa", 0);
                } catch (Exception e) {
                    Logger2.logError("ZTEDeviceIDHelper", "getID", e);
                }
                String pkgName = appContext.getPackageName();
                try {
                    appContext.getPackageManager().getPackageInfo("com.mdid.msa", 0);
                } catch (Exception e) {
                    Logger2.logError("ZTEDeviceIDHelper", "checkService", e);
                }
                Intent msaServiceIntent = new Intent();
                msaServiceIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                msaServiceIntent.setAction("com.bun.msa.action.start.service");
                msaServiceIntent.putExtra("com.bun.msa.param.pkgname", pkgName);
                try {
                    msaServiceIntent.putExtra("com.bun.msa.param.runinset", true);
                    appContext.startService(msaServiceIntent);
                } catch (Exception e) {
                    Logger2.logError("ZTEDeviceIDHelper", "startMsaklServer", e);
                }
                Intent bindServiceIntent = new Intent();
                bindServiceIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
                bindServiceIntent.setAction("com.bun.msa.action.bindto.service");
                bindServiceIntent.putExtra("com.bun.msa.param.pkgname", pkgName);
                StockTextWatcher connection = (StockTextWatcher) secondary;
                if (appContext.bindService(bindServiceIntent, connection, 1)) {
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) primary).take();
                        MsaIdServiceProxy helper = new MsaIdServiceProxy(1);
                        helper.binder = binder;
                        callback.onIdsValid(helper.getId(), helper.isAvailable());
                    } catch (Exception e) {
                        Logger2.logError("ZTEDeviceIDHelper", "getID", e);
                    } finally {
                        appContext.unbindService(connection);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void f() {
        w_2 inputStream = (w_2) ((e2.i_2) context).b;
        synchronized (inputStream) {
            inputStream.f = inputStream.d.length;
        }
    }

    @Override
    public ImageHeaderParser.ImageType g() throws IOException {
        w_2 inputStream = (w_2) ((e2.i_2) context).b;
        inputStream.reset();
        ArrayList imageHeaderParsers = (ArrayList) secondary;
        return q0_2.i((h2.f_2) primary, inputStream, imageHeaderParsers);
    }

    /**
     * True only when the package is installed and at least one service resolves the same action
     * and package that the mode 8 bind uses. A missing package throws, which yields false.
     */
    public boolean isHuaweiServiceAvailable() {
        try {
            PackageManager pm = ((Context) context).getPackageManager();
            pm.getPackageInfo("com.huawei.hwid", 0);
            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            intent.setPackage("com.huawei.hwid");
            return !pm.queryIntentServices(intent, 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tries AppCompatResources first for a resource reference. It falls back to
     * TypedArray.getColorStateList when the index has no value, holds no resource ID (0), or the
     * AppCompat lookup returns null.
     */
    public ColorStateList getColorStateListAttr(int index) {
        TypedArray typedArray = (TypedArray) primary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList((Context) context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Unlike the color getter, a non-zero resource ID returns AppCompatResources' result as is,
     * even when that is null. TypedArray.getDrawable runs only when there is no resource ID.
     */
    public Drawable getDrawableAttr(int index) {
        TypedArray typedArray = (TypedArray) primary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable((Context) context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Has no TypedArray fallback: it returns null when the index is unset or is not a resource
     * reference, and otherwise loads through j.q_2.a() while holding that object's lock.
     */
    public Drawable getCachedDrawableAttr(int index) {
        TypedArray typedArray = (TypedArray) primary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                j.q_2 dispatcher = j.q_2.a();
                Context context = (Context) this.context;
                synchronized (dispatcher) {
                    return dispatcher.a.d(context, resourceId, true);
                }
            }
        }
        return null;
    }

    /**
     * Returns null when there is no font resource or the context is restricted. The
     * styled-attribute constructor leaves secondary null, so the first call stores a TypedValue
     * there and later calls reuse it.
     */
    public Typeface getFontAttr(int index, int styleAttr, j.g0 listener) {
        TypedArray typedArray = (TypedArray) primary;
        int resourceId = typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) secondary) == null) {
            secondary = new TypedValue();
        }
        TypedValue value = (TypedValue) secondary;
        ThreadLocal threadLocal = c0.j_2.a;
        Context context = (Context) this.context;
        if (context.isRestricted()) {
            return null;
        }
        return c0.j_2.b(context, resourceId, value, styleAttr, listener, true, false);
    }

    /**
     * Reuses one measure object from primary. It loads the child's two behaviours from q0 and its
     * current size, lets measurer fill in results, then pushes e, f, h and g back through L, I, E
     * and F.
     */
    public boolean measureChild(int sizeType, s.d_2 child, w.d_2 measurer) {
        int[] constraintsChildTypes = child.q0;
        int androidWidth = constraintsChildTypes[0];
        int androidHeight = constraintsChildTypes[1];
        
        t.b_2 measure = (t.b_2) primary;
        measure.a = androidWidth;
        measure.b = androidHeight;
        measure.c = child.o();
        measure.d = child.i();
        measure.i = false;
        measure.j = sizeType;
        
        // A behaviour of 3 on a child whose X is above 0 and whose matching t_3 entry is 4 is sent
        // as 1 instead. For example, q0 {3, 1}, X 1.5 and t_3[0] 4 give measure.a 1.
        boolean maxWidth = measure.a == 3;
        boolean maxHeight = measure.b == 3;
        boolean matchConstraintDefaultWidth = maxWidth && child.X > 0.0f;
        boolean matchConstraintDefaultHeight = maxHeight && child.X > 0.0f;
        
        if (matchConstraintDefaultWidth && child.t_3[0] == 4) {
            measure.a = 1;
        }
        if (matchConstraintDefaultHeight && child.t_3[1] == 4) {
            measure.b = 1;
        }
        
        measurer.b(child, measure);
        child.L(measure.e);
        child.I(measure.f);
        child.E = measure.h;
        child.F(measure.g);
        // Clearing j keeps this call's sizeType out of the shared object. The result is measure.i,
        // which stays false unless measurer sets it.
        measure.j = 0;
        return measure.i;
    }

    /**
     * Needs the input URI in context, the output URI in primary and the crop view in secondary. A
     * null bitmap makes the view load the input URI itself; otherwise the view gets a mutable
     * copy, never the caller's bitmap.
     */
    public void setCropBitmap(Bitmap bitmap) {
        Uri inputUri = (Uri) context;
        Uri outputUri = (Uri) primary;
        GestureCropImageView cropImageView = (GestureCropImageView) secondary;
        
        if (bitmap == null) {
            cropImageView.setImageUri(inputUri, outputUri);
        } else {
            Bitmap copiedBitmap = bitmap.copy(bitmap.getConfig(), true);
            cropImageView.setBitmapLoadedResult(copiedBitmap, new com.yalantis.ucrop.model.ExifInfo(0, 0, 0), inputUri, outputUri);
        }
    }

    public void recycleAttributes() {
        ((TypedArray) primary).recycle();
    }

    public void layoutContainer(s.e_2 container, int someInt, int containerWidth, int containerHeight) {
        int savedCX = container.c0;
        int savedCY = container.d0;
        container.c0 = 0;
        container.d0 = 0;
        container.L(containerWidth);
        container.I(containerHeight);
        if (savedCX < 0) {
            container.c0 = 0;
        } else {
            container.c0 = savedCX;
        }
        if (savedCY < 0) {
            container.d0 = 0;
        } else {
            container.d0 = savedCY;
        }
        
        s.e_2 helper = (s.e_2) secondary;
        helper.u0 = someInt;
        helper.R();
    }

    @Override
    public boolean release(Object instance) {
        // The flag is set and primary's m() receives the instance before SimplePool.release, which
        // returns false when the pool is already full.
        if (instance instanceof b3.b_2) {
            ((b3.b_2) instance).b().a = true;
        }
        ((b3.c_2) primary).m(instance);
        return ((androidx.core.util.Pools.SimplePool) secondary).release(instance);
    }

    /**
     * Clears and refills the list in context with every child that has 3 in either q0 entry, then
     * sets the b flag on t0 even when no child matches.
     */
    public void collectWrappedChildren(s.e_2 container) {
        ArrayList childList = (ArrayList) context;
        childList.clear();
        int numChildren = container.r0.size();
        for (int i = 0; i < numChildren; i++) {
            s.d_2 child = (s.d_2) container.r0.get(i);
            if (child.q0[0] == 3 || child.q0[1] == 3) {
                childList.add(child);
            }
        }
        container.t0.b = true;
    }

    // Modes 9 and 10; any other mode gets the default service-binding setup
    public MultiModeHelper(Context context, int mode) {
        this.mode = mode;
        if (mode == 9) {
            primary = new LinkedBlockingQueue(1);
            secondary = new StockTextWatcher(5, this);
            this.context = context;
        }
        else if (mode == 10) {
            // Mode 10 keeps no queue, so calling fetchDeviceId on it would fail when casting
            // primary.
            this.context = context;
            primary = new ConfigHolder();
            secondary = new DeviceIdHelper(9, this);
        }
        else {
            // Default MODE
            primary = new LinkedBlockingQueue(1);
            secondary = new StockTextWatcher(1, this);
            this.context = context;
        }
    }

    // Constructor for MODE 11: image stream reading
    public MultiModeHelper(h2.f_2 parser, InputStream inputStream, ArrayList imageHeaderParsers) {
        mode = 11;
        a5.d_2.e(parser, "Argument must not be null");
        this.primary = parser;
        a5.d_2.e(imageHeaderParsers, "Argument must not be null");
        secondary = imageHeaderParsers;
        context = new e2.i_2(inputStream, parser);
    }

    // Constructor for MODE 4
    public MultiModeHelper(Context context, LocationManager locationManager) {
        mode = 4;
        this.secondary = new f.y_2();
        this.context = context;
        primary = locationManager;
    }

    // Constructor for MODE 12
    public MultiModeHelper(String format, Object[] args, Throwable throwable) {
        mode = 12;
        this.context = format;
        primary = throwable;
        secondary = args;
    }

    // Constructor for MODE 7: styled attributes
    public MultiModeHelper(Context context, TypedArray typedArray) {
        mode = 7;
        this.context = context;
        primary = typedArray;
    }

    // Constructor for MODE 14
    public MultiModeHelper(s.e_2 constraintHelper) {
        // Sets up the constraint role: context holds the reusable list for collectWrappedChildren,
        // primary the measure object for measureChild, and secondary the helper that
        // layoutContainer updates.
        mode = 14;
        this.context = new ArrayList();
        primary = new t.b_2();
        secondary = constraintHelper;
    }

    // Constructor taking the mode from the caller
    public MultiModeHelper(Object helper, Object list, Object boolean_, int mode) {
        // Whatever the parameter names, helper goes to secondary, list to context and boolean_ to
        // primary. onConfirm, c and the pool methods all read the slots in that layout.
        this(mode);
        secondary = helper;
        context = list;
        primary = boolean_;
    }
}
