// Stand-in for the Kongzue BaseFramework library (com.kongzue.baseframework.BaseActivity), written
// for this project: only the members the app calls. The library's own layout annotation and jump
// parameter type are the project's app.annotation.LayoutId and app.params.ParamStore here.
package com.kongzue.baseframework;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.annotation.LayoutId;
import app.params.ParamCallback;
import app.params.ParamStore;
import app.util.PermissionResultCallback;

/**
 * Screen base: reads the layout from {@link LayoutId} in onCreate, sets it, then calls
 * {@link #initView()}, {@link #initData(ParamStore)} with the parameters the screen was opened
 * with, and {@link #initListener()}, in that order.
 */
public class BaseActivity extends AppCompatActivity {
    /** Intent extra that names the in-process holder of values an Intent cannot carry. */
    public static final String EXTRA_HELD = "kongzue.param.held";
    /** Result extra set by {@link #setResponse(ParamStore)}. */
    public static final String EXTRA_RESPONSE = "kongzue.param.response";

    /** Values that cannot go into an Intent (not Serializable / Parcelable), by holder id. */
    private static final HashMap<Integer, HashMap<String, Object>> heldValues = new HashMap<>();
    private static int nextHeldId = 1;

    /** This screen, as a field so that helpers and inner classes can reach it. */
    public BaseActivity context = this;

    /** Request code of a screen opened with a response callback. */
    public static final int REQUEST_RESPONSE = 0x4AFF;

    /** Waits for the response of the screen opened with a callback; cleared once delivered. */
    public ParamCallback responseCallback;

    private ParamStore paramStore;
    private final SparseArray<PermissionResultCallback> permissionCallbacks = new SparseArray<>();
    private int nextRequestCode = 0x4B00;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        if (layoutId != null) {
            setContentView(layoutId.value());
        }
        initView();
        initData(getParamStore());
        initListener();
    }

    /** View hook: bind views, set titles and adapters. */
    public void initView() {
    }

    /** Data hook: receives the parameters this screen was opened with (never null). */
    public void initData(ParamStore params) {
    }

    /** Listener hook: attach listeners. */
    public void initListener() {
    }

    /** The parameters this screen was opened with, read from the Intent extras (never null). */
    public ParamStore getParamStore() {
        if (paramStore == null) {
            paramStore = toParamStore(getIntent() == null ? null : getIntent().getExtras());
        }
        return paramStore;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, ParamStore params) {
        startActivity(toIntent(new Intent(this, cls), params));
    }

    /**
     * Opens cls with params; when that screen finishes after {@link #setResponse(ParamStore)},
     * callback receives the response.
     */
    public void openActivity(Class<?> cls, ParamStore params, ParamCallback callback) {
        responseCallback = callback;
        startActivityForResult(toIntent(new Intent(this, cls), params), REQUEST_RESPONSE);
    }

    /** Hands params back to the screen that opened this one with a callback. */
    public void setResponse(ParamStore params) {
        Intent data = toIntent(new Intent(), params);
        data.putExtra(EXTRA_RESPONSE, true);
        setResult(RESULT_OK, data);
    }

    /**
     * Asks for permissions; callback runs once all of them are granted (at once when they already
     * are).
     */
    public void requestPermission(String[] permissions, PermissionResultCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        int requestCode = nextRequestCode++;
        if (callback != null) {
            permissionCallbacks.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
    }

    /** Translucent status and navigation bars; the layout draws behind them. */
    public void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RESPONSE) return;
        ParamCallback callback = responseCallback;
        responseCallback = null;
        if (callback != null && resultCode == RESULT_OK && data != null && data.getBooleanExtra(EXTRA_RESPONSE, false)) {
            callback.onParamsReady(toParamStore(data.getExtras()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) return;
        permissionCallbacks.remove(requestCode);
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        callback.onGranted();
    }

    /** Puts every entry of params into intent; values an Intent cannot carry are held in-process. */
    public static Intent toIntent(Intent intent, ParamStore params) {
        if (params == null || params.map == null) return intent;
        HashMap<String, Object> held = null;
        for (Object entryObj : params.map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value == null) {
                intent.putExtra(key, (String) null);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                if (held == null) held = new HashMap<>();
                held.put(key, value);
            }
        }
        if (held != null) {
            synchronized (heldValues) {
                int id = nextHeldId++;
                heldValues.put(id, held);
                intent.putExtra(EXTRA_HELD, id);
            }
        }
        return intent;
    }

    /** Builds a ParamStore from extras written by {@link #toIntent(Intent, ParamStore)}. */
    public static ParamStore toParamStore(Bundle extras) {
        ParamStore store = new ParamStore();
        if (extras == null) return store;
        for (String key : extras.keySet()) {
            if (EXTRA_HELD.equals(key) || EXTRA_RESPONSE.equals(key)) continue;
            store.put(key, extras.get(key));
        }
        if (extras.containsKey(EXTRA_HELD)) {
            HashMap<String, Object> held;
            synchronized (heldValues) {
                held = heldValues.get(extras.getInt(EXTRA_HELD));
            }
            if (held != null) {
                for (Map.Entry<String, Object> entry : held.entrySet()) {
                    store.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return store;
    }
}
