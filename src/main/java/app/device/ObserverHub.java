/*
 * Serves jobs picked by the kind number. getInstance builds the process-wide kind 11 hub once,
 * with observable and observers both pointing at one HubObservable. For the id lookup, requestId
 * either starts a background task or binds a service. A bound service gets one raw binder call in
 * onServiceConnected and is then unbound, and deliver hands the id to a DeviceIdHelper target.
 */
package app.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.view.MenuItem;

import java.security.MessageDigest;

import app.background.BackgroundTask;
import app.widget.MenuClickListener;

/**
 * Small hub whose job is picked by kind:
 * 8 - asks the phone maker's id service for the OAID and hands it to target (a DeviceIdHelper);
 * 10 - the model source of a HubModelLoader;
 * other kinds hold a font-load callback (callback) or forward toolbar menu clicks to target.
 */
public final class ObserverHub implements MenuClickListener, ServiceConnection {
    public final int kind;
    /** An empty extras bundle shared by location results that carry none. */
    public static final android.os.Bundle EMPTY_EXTRA = new android.os.Bundle();
    private static volatile ObserverHub bus;
    /** The data bus (a HubObservable) of the process-wide hub; also reachable as observers. */
    public Object observable;
    public Object observers;
    public Object target;
    public Object callback;
    public String brand;
    public Context context;

    public ObserverHub(int kind) {
        this.kind = kind;
    }

    /**
     * The boolean is not used; the result is the same as the one-argument constructor.
     */
    public ObserverHub(int kind, boolean ignored) {
        this.kind = kind;
    }

    /** The process-wide hub that carries the location data bus. */
    public static ObserverHub getInstance() {
        if (bus == null) {
            synchronized (ObserverHub.class) {
                if (bus == null) {
                    ObserverHub hub = new ObserverHub(11);
                    HubObservable observable = new HubObservable();
                    hub.observable = observable;
                    // Both fields hold the same object, so a cast through either reaches the same
                    // observer list.
                    hub.observers = observable;
                    bus = hub;
                }
            }
        }
        return bus;
    }

    public static String getSystemProperty(String key) {
        return MiscUtils.getSystemProperty(key);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Asks the maker's id service named by brand (upper case) for the OAID. Huawei and the MSA
     * service (ZTE, Freeme OS, SSUI and other builds) go through MultiModeHelper.fetchDeviceId on
     * a new thread (BackgroundTask mode 1); ASUS, OPPO and OnePlus are bound here and answer in onServiceConnected.
     */
    public void requestId(Context context, String brand) {
        // Kept as the application context because the service callback and the unbind use it
        // later.
        this.context = context.getApplicationContext();
        this.brand = brand;
        final Context appContext = this.context;
        // Matching is exact and case-sensitive, so any brand text other than the three names here,
        // including a lower-case one, takes the thread path.
        if (!"ASUS".equals(brand) && !"OPPO".equals(brand) && !"ONEPLUS".equals(brand)) {
            // app.background.BackgroundTask mode 1 asks the service on its own thread
            new Thread(new BackgroundTask(this, brand, appContext, 1)).start();
            return;
        }
        Intent intent = new Intent();
        if ("ASUS".equals(brand)) {
            intent.setAction("com.asus.msa.action.ACCESS_DID");
            intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        } else {
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        }
        boolean bound;
        try {
            bound = appContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Logger2.logError("OaidTool", "bind " + brand, e);
            bound = false;
        }
        if (!bound) {
            // Without a connection onServiceConnected never runs, so the target is answered here
            // with no id.
            deliver(null);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        String id = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            if ("ASUS".equals(brand)) {
                data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                service.transact(3, data, reply, 0);
            } else {
                data.writeInterfaceToken("com.heytap.openid.IOpenID");
                // This service expects the package name, the signing certificate's SHA-1 and the
                // requested id kind, in that order.
                data.writeString(context.getPackageName());
                data.writeString(signatureSha1());
                data.writeString("OUID");
                service.transact(1, data, reply, 0);
            }
            // Rethrows an error reported by the remote side; the catch below then leaves id null.
            reply.readException();
            id = reply.readString();
        } catch (Exception e) {
            Logger2.logError("OaidTool", "getOAID " + brand, e);
        } finally {
            data.recycle();
            reply.recycle();
        }
        try {
            // Only one id is read per bind, so the connection is released right away; an unbind
            // failure is ignored.
            context.unbindService(this);
        } catch (Exception ignored) {
        }
        deliver(id);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public void deliver(String id) {
        // Targets of any other type get nothing, and the flag is true only for a non-empty id.
        if (target instanceof DeviceIdHelper) {
            ((DeviceIdHelper) target).onIdsValid(id, id != null && !id.isEmpty());
        }
    }

    /** SHA-1 of this app's signing certificate as lower-case hex. */
    public String signatureSha1() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0..255 first, so byte -1 becomes ff rather than a
                // sign-extended value.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing package or digest, gives the empty string.
            return "";
        }
    }
}
