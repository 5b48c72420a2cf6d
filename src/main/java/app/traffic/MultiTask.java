/*
 * Bundles several unrelated jobs into one class, chosen by the kind fixed at construction. The
 * untyped fields mean different things per kind, so each method casts them to the type its kind
 * stores. Confirm dialogs call onConfirm, which acts only for kinds 3 and 15. As a
 * ServiceConnection, the object binds the id service, reads one value when connected and unbinds
 * at once. getInstance keeps a single app-wide kind-20 instance.
 */
package app.traffic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.view.ConfirmCallback;
import com.belsavo.hezuoshang.view.DialogActionCallback;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.DeviceIdHelper;
import app.device.Logger2;
import app.util.AppUtils;
import event.GoodsStatusEvent;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.RequestParams;

/**
 * Small task holder whose job is picked by kind:
 * 0 - view-model lookup for a screen ({@link #obtainViewModel});
 * 3 - confirm callback that moves one goods item on or off the shelf;
 * 10 - Lenovo/Motorola OAID lookup through the system id service;
 * 15 - the permission dialog's confirm button: asks for the permissions, then reports to the
 * dialog callback.
 */
public final class MultiTask implements ConfirmCallback, ServiceConnection {
    public final int kind;
    /**
     * Depends on kind: the ViewModelStoreOwner for 0, the GuanliFgt for 3, the Context that
     * fetchDeviceId binds with, and the Activity for 15.
     */
    public Object owner;
    /**
     * For kind 3, first is the status string and second the goods id; for kind 15, first is the
     * permission list.
     */
    public Object first;
    public Object second;
    /**
     * The DialogActionCallback for kind 15, or the DeviceIdHelper once fetchDeviceId has run.
     */
    public Object callback;
    /** kind 20: the application context; kind 11: the answer's charset. */
    public Object context;
    /** kind 20: pending push operations by sequence (SparseArray); kind 11: the answer's body. */
    public Object payload;
    /** kind 20: the HomeHandler that retries failed operations; kind 11: the answer's Last-Modified. */
    public Object holder;

    /**
     * Created lazily, guarded by getInstance's class lock.
     */
    private static MultiTask pushTasks;

    /**
     * The push operations' bookkeeping (kind 20), one for the whole app: the JPush receiver looks up
     * pending tag/alias/mobile-number operations by sequence and retries timed-out ones.
     */
    public static synchronized MultiTask getInstance() {
        if (pushTasks == null) {
            pushTasks = new MultiTask(20);
            // Both the SparseArray and the handler are set before the instance is returned, so no
            // caller sees it without them. The handler receives the instance it works with.
            pushTasks.payload = new android.util.SparseArray();
            pushTasks.holder = new com.belsavo.hezuoshang.shouye.HomeHandler(pushTasks);
        }
        return pushTasks;
    }

    public MultiTask(int kind) {
        this.kind = kind;
    }

    public MultiTask(ViewModelStoreOwner owner) {
        this.kind = 0;
        this.owner = owner;
    }

    /**
     * @param status the goods' new status: "1" puts it on the shelf, "2" takes it down
     */
    public MultiTask(GuanliFgt fragment, String status, String goodsId, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.first = status;
        this.second = goodsId;
    }

    public MultiTask(Context context, int kind) {
        this.kind = kind;
        this.owner = context;
    }

    public MultiTask(Activity activity, ArrayList permissions, DialogActionCallback callback, int kind, boolean ignored) {
        this.kind = kind;
        this.owner = activity;
        this.first = permissions;
        this.callback = callback;
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        // Casting owner fails with ClassCastException unless it is a ViewModelStoreOwner. The
        // provider returns the store's existing model of that class, so repeated calls share one
        // instance.
        return new ViewModelProvider((ViewModelStoreOwner) owner).get(modelClass);
    }

    @Override
    public void onConfirm() {
        // Kinds other than 3 and 15 ignore the confirm.
        switch (kind) {
            case 3:
                changeGoodsStatus();
                return;
            case 15:
                requestPermissions();
                return;
            default:
                return;
        }
    }

    public void onCancel() {
    }

    private void changeGoodsStatus() {
        final GuanliFgt fragment = (GuanliFgt) owner;
        final String status = (String) first;
        RequestParams headerParams = new RequestParams();
        // The token goes in the header parameters; the goods id and new status go in the body.
        headerParams.put("token", fragment.token);
        RequestParams bodyParams = new RequestParams();
        bodyParams.put("id", second);
        bodyParams.put("status", status);
        HttpClient.request(fragment.activity, "shop/changeGoodsStatus", headerParams, bodyParams, new HttpCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                // A failed request ends silently, with no toast and no refresh events.
                if (error != null) {
                    return;
                }
                HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                // The server's message is shown whether the change succeeded or not, and is
                // skipped when the fragment has no activity.
                if (fragment.activity != null && map.get("msg") != null) {
                    Toast.makeText(fragment.activity, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show();
                }
                // Only a code equal to the string "1" counts as success.
                if ("1".equals(map.get("code"))) {
                    // The item leaves this tab and shows up in another: taken down goods sit in
                    // tab 3, goods put on the shelf in tab 1. Those lists and this one reload.
                    EventBus.getDefault().post(new GoodsStatusEvent(1));
                    EventBus.getDefault().post(new GoodsStatusEvent(3));
                    // The current tab is refreshed as well, unless it is tab 1 or 3, which were
                    // just posted. For example, status "2" posts events 1, 3 and 2, while status
                    // "1" posts only 1 and 3.
                    if (!"1".equals(fragment.status) && !"3".equals(fragment.status)) {
                        // A status that is not a number posts no third event.
                        try {
                            EventBus.getDefault().post(new GoodsStatusEvent(Integer.parseInt(fragment.status)));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
        });
    }

    private void requestPermissions() {
        final DialogActionCallback dialogCallback = (DialogActionCallback) callback;
        final Activity activity = (Activity) owner;
        XXPermissions.with(activity).permissions((List) first).request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onResult(List grantedList, List deniedList) {
                // The dialog is confirmed only when nothing was denied; a null denied list counts
                // as none. If two permissions are asked and one is denied, the result is cancel.
                if (deniedList == null || deniedList.isEmpty()) {
                    dialogCallback.onConfirm();
                } else {
                    dialogCallback.cancel();
                }
            }
        });
    }

    /**
     * Binds the Lenovo/Motorola id service; the id arrives in {@link #onServiceConnected} and is
     * handed to the helper's onIdsValid.
     */
    public void fetchDeviceId(DeviceIdHelper helper) {
        // Kept in callback because onServiceConnected receives only the binder.
        this.callback = helper;
        Context context = (Context) owner;
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        try {
            // If bindService returns false, no connection will come, so the helper is told at once
            // that no id is available. A thrown exception is handled the same way.
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                helper.onIdsValid(null, false);
            }
        } catch (Exception e) {
            Logger2.logError("LenovoDeviceIDHelper", "bind", e);
            helper.onIdsValid(null, false);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdHelper helper = (DeviceIdHelper) callback;
        String oaid = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token names the interface that the remote side expects before it reads the call.
            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            // Transaction 1 of the id interface answers the OAID.
            service.transact(1, data, reply, 0);
            // readException rethrows an exception reported by the service, so a failed call leaves
            // oaid null.
            reply.readException();
            oaid = reply.readString();
        } catch (Exception e) {
            Logger2.logError("LenovoDeviceIDHelper", "getOAID", e);
        } finally {
            // Both parcels are returned to the pool on every path, including failures.
            data.recycle();
            reply.recycle();
        }
        // The connection is used for one read only. A failure to unbind is ignored, so the helper
        // is still called.
        try {
            ((Context) owner).unbindService(this);
        } catch (Exception ignored) {
        }
        // Validity depends only on whether any string came back.
        helper.onIdsValid(oaid, oaid != null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
