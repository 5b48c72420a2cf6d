/*
 * Serves several unrelated roles chosen by kind, and first and second hold different objects for
 * each role. With the three-argument constructor, kind 0 or any other kind pairs a permission
 * callback with an Activity for a confirm/cancel dialog. Kind 3 builds a pair of byte lookup
 * tables, kind 6 holds an AtomicReference and a KeyValueMap, and kind 7 keeps an ordered key list
 * with a key-to-list map for binding lookups. The Activity constructor (kind 8) drives swipe-back
 * setup, and the EditText constructor (kind 5) wires an EditText to a watcher. Every method casts
 * first and second without checking kind, so callers must use only the methods that match the kind
 * they built.
 */
package app.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import app.binding.ModelBinding;
import app.collection.KeyValueMap;
import app.compat.PermissionRequester;
import app.edit.EditTextWatcher;
import app.edit.WatcherEditableFactory;
import app.swipe.SwipeBackListener;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.AvatarPickerListener;
import com.belsavo.hezuoshang.view.DialogActionCallback;
import com.kongzue.baseframework.util.swipeback.util.SwipeBackLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeHolder implements DialogActionCallback {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Sends Activities through PermissionRequester and Fragments to requestPermissions, both with
     * request code 1000. Any other host is ignored.
     */
    public static void requestPermissions2(Object host, String[] permissions) {
        if (host instanceof Activity) {
            PermissionRequester.requestPermissionsSafely((Activity)host, permissions, 1000);
        } else if (host instanceof Fragment) {
            ((Fragment)host).requestPermissions(permissions, 1000);
        } else if (host instanceof Fragment) {
            ((Fragment)host).requestPermissions(permissions, 1000);
        }

    }

    /**
     * Returns null when the host is neither an Activity nor a Fragment, and passes through
     * getActivity's null for a Fragment that is not attached.
     */
    public static Activity resolveActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity)host;
        } else if (host instanceof Fragment) {
            return ((Fragment)host).getActivity();
        } else {
            return host instanceof Fragment ? ((Fragment)host).getActivity() : null;
        }
    }

    /**
     * Both branches call onGranted on first, cast to the listener type for the kind. A first of
     * any other type throws ClassCastException.
     */
    @Override
    public final void onConfirm() {
        switch(this.kind) {
        case 0:
            ((AvatarPickerListener)this.first).onGranted();
            break;
        default:
            ((PermissionResultCallback)this.first).onGranted();
        }

    }

    /**
     * Stores the callback in PermissionHelper.cache under the Activity's full class name followed
     * by "_1002" before requesting camera permissions, so whatever handles the result can find the
     * callback by that same key. second must be an Activity.
     */
    @Override
    public final void cancel() {
        Activity activity;
        String key;
        switch(this.kind) {
        case 0:
            activity = (Activity)this.second;
            key = activity.getClass().getName().concat("_1002");
            PermissionHelper.cache.put(key, (AvatarPickerListener)this.first);
            PermissionHelper.requestCameraPermissions(activity);
            break;
        default:
            activity = (Activity)this.second;
            key = activity.getClass().getName().concat("_1002");
            PermissionHelper.cache.put(key, (PermissionResultCallback)this.first);
            PermissionHelper.requestCameraPermissions(activity);
        }

    }

    public MultiTypeHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by kind 7. Records the key once, in order of first use, and creates its list on first
     * request. It returns the live list stored in the map, not a copy. Both methods are
     * synchronized on this holder, so the key list and map change together.
     */
    public synchronized List getOrCreateList(String key) {
        if (!((ArrayList)this.first).contains(key)) {
            ((ArrayList)this.first).add(key);
        }

        List list = (List)((HashMap)this.second).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap)this.second).put(key, list);
        }

        return list;
    }

    /**
     * Walks keys in registration order, so results follow that order. A binding matches when its
     * modelClass equals modelClass or is one of its supertypes, and its dataClass equals or is a
     * subtype of interfaceClass. A dataClass reached through several bindings is listed only once.
     * Keys without a list are skipped.
     */
    public final synchronized ArrayList<Class<?>> findAssignable(Class<?> modelClass, Class<?> interfaceClass) {
        ArrayList<Class<?>> result = new ArrayList();

        for (String key : (ArrayList<String>)this.first) {
            List bindingList = (List)((HashMap)this.second).get(key);
            if (bindingList == null) {
                continue;
            }

            for (ModelBinding binding : (List<ModelBinding>)bindingList) {
                boolean matches = binding.modelClass.isAssignableFrom(modelClass) && interfaceClass.isAssignableFrom(binding.dataClass);
                if (matches && !result.contains(binding.dataClass)) {
                    result.add(binding.dataClass);
                }
            }
        }

        return result;
    }

    /**
     * Used by kind 8 and must run before attachSwipeBack, which casts first to SwipeBackLayout.
     * ColorDrawable(0) makes the window background fully transparent, and the decor view's own
     * background is removed.
     */
    public final void initSwipeLayout() {
        Activity activity = (Activity)this.second;
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        this.first = (SwipeBackLayout)LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
    }

    /**
     * Moves the decor view's first child, the content, out of the decor and into the swipe layout,
     * then adds the layout to the decor. The content must already be set so that getChildAt(0)
     * exists.
     */
    public final void attachSwipeBack() {
        SwipeBackLayout layout = (SwipeBackLayout)this.first;
        layout.getClass();
        Activity activity = (Activity)this.second;
        // android.R.attr.windowBackground
        TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[]{16842836});
        // Returns 0 when the theme has no such resource, and setBackgroundResource(0) then removes
        // the content background.
        int backgroundId = attributes.getResourceId(0, 0);
        attributes.recycle();
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        ViewGroup content = (ViewGroup)decorView.getChildAt(0);
        content.setBackgroundResource(backgroundId);
        decorView.removeView(content);
        layout.addView(content);
        layout.setContentView(content);
        SwipeBackListener listener = new SwipeBackListener(activity);
        if (layout.o == null) {
            layout.o = new ArrayList();
        }

        layout.o.add(listener);
        decorView.addView(layout);
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch(this.kind) {
        case 3:
            // Hex digits and the reverse lookup table; uppercase letters decode like lowercase
            this.first = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
            this.second = new byte[128];

            byte[] decodeTable = (byte[])this.second;
            // Every one of the 128 slots starts at -1, so any byte the loops below do not set
            // looks up as -1. Each entry of first must be below 128 to be used as an index.
            for(int index = 0; index < decodeTable.length; ++index) {
                decodeTable[index] = -1;
            }

            byte[] hexDigits = (byte[])this.first;
            for(int index = 0; index < hexDigits.length; ++index) {
                decodeTable[hexDigits[index]] = (byte)index;
            }

            decodeTable[65] = decodeTable[97];
            decodeTable[66] = decodeTable[98];
            decodeTable[67] = decodeTable[99];
            decodeTable[68] = decodeTable[100];
            decodeTable[69] = decodeTable[101];
            decodeTable[70] = decodeTable[102];
            break;
        case 4:
        case 5:
        default:
            break;
        case 6:
            this.first = new AtomicReference();
            this.second = new KeyValueMap();
            break;
        case 7:
            this.first = new ArrayList();
            this.second = new HashMap();
        }

    }

    /**
     * Starts with first unset; initSwipeLayout fills it.
     */
    public MultiTypeHolder(Activity activity) {
        this.kind = 8;
        this.second = activity;
    }

    /**
     * Attaches the watcher, then installs a single Editable.Factory shared by all EditTexts. The
     * factory is created once; the second null check inside the lock stops two threads from each
     * building one.
     */
    public MultiTypeHolder(EditText editText) {
        this.kind = 5;
        this.first = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.second = watcher;
        editText.addTextChangedListener(watcher);
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();

                    try {
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the class may be unavailable; the factory still works without it
                    }

                    WatcherEditableFactory.instance = factory;
                }
            }
        }

        editText.setEditableFactory(WatcherEditableFactory.instance);
    }
}
