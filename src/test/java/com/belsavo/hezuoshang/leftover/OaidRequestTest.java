/*
 * Fakes the id service that DeviceIdHelper binds to. It checks that the OAID answered is kept in
 * the static DeviceIdHelper.oaid and in the AppGlobals store under "loc_id_oaid". Setup installs
 * the hwid package, resolves the service intent to a component, and binds that component to a
 * local Binder, so bindService hands the helper the fake. Because the request runs on a background
 * thread, the test polls, sleeping and idling the main looper, for up to 10 seconds. The static id
 * is reset at the end so later tests start without it.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.device.ActivityStack;
import app.device.AppContext;
import app.device.AppGlobals;
import app.device.DeviceIdHelper;

/** OAID: on a Huawei phone the id service is asked on a background thread (BackgroundTask) and the id is kept. */
@RunWith(RobolectricTestRunner.class)
public class OaidRequestTest {

    @Test
    public void huaweiIdServiceAnswersTheOaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static context is set before DeviceIdHelper is created below.
        AppContext.context = app;
        // The manufacturer value selects the id-service path that this test fakes.
        ShadowBuild.setManufacturer("HUAWEI");
        PackageInfo hwid = new PackageInfo();
        hwid.packageName = "com.huawei.hwid";
        shadowOf(app.getPackageManager()).installPackage(hwid);
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = "com.huawei.hwid";
        resolve.serviceInfo.name = "com.huawei.hwid.OpenIdsService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, resolve);
        // Every transaction replies with "no exception" first, matching the usual proxy order of
        // reading the exception and then the result. Code 1 replies with the id; any other code
        // replies with int 0.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("HW-OAID-42");
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.huawei.hwid", "com.huawei.hwid.OpenIdsService"), service);

        // Constructing the helper is enough to start the request; the object itself is not kept.
        new DeviceIdHelper(ActivityStack.getInstance());
        long end = System.currentTimeMillis() + 10_000;
        while (!"HW-OAID-42".equals(DeviceIdHelper.oaid) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("HW-OAID-42", DeviceIdHelper.oaid);
        assertEquals("HW-OAID-42", AppGlobals.getString(AppGlobals.getStore(), "loc_id_oaid"));
        // Clears the static id so it does not leak into other tests.
        DeviceIdHelper.oaid = "";
    }
}
