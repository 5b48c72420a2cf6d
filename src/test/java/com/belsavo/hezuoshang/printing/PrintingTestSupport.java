/*
 * Gives printing tests a shared fixture. Before each test it starts a StandInPrinter, grants the
 * Bluetooth, location and storage permissions the print entry checks, and signs in. After each
 * test it stops that printer, disconnects every connector and empties DeviceConnector's static
 * state. Between the two, openDayin reaches DayinAty from the home tab and addNetworkPrinter
 * registers the local printer through the printer library's screen, both relying on next to turn a
 * recorded start intent into a built activity.
 */
package com.belsavo.hezuoshang.printing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.DayinAty;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.printer.AddPrinterDialog;
import app.printer.DeviceConnector;
import printer.StandInPrinter;

/** Signs in, opens 打印 from the home tab, and runs a network printer stand-in on a free port. */
public abstract class PrintingTestSupport extends AppTestSupport {
    /**
     * Static, yet replaced in every signIn, so each test works against a new printer and
     * disconnectAll stops the one that test used.
     */
    protected static StandInPrinter printer;
    protected MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Set before StandInPrinter is constructed, so anything that reads this property while the
        // printer starts already sees 0.
        System.setProperty("hezuoshang.printerPort", "0");
        printer = new StandInPrinter();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // 打印入口还要所有文件访问权限，Environment.isExternalStorageManager 要有外部存储目录
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        signInAs("13800000000", "print-test");
    }

    @After
    public void disconnectAll() throws Exception {
        // The printer is stopped and each connector's link dropped before the static lists, queue
        // and opening field are emptied, so nothing registered in this test is left for the next
        // one.
        printer.stop();
        for (Object o : DeviceConnector.connectors) {
            ((DeviceConnector) o).printer.disconnect();
        }
        DeviceConnector.connectors.clear();
        DeviceConnector.listeners.clear();
        DeviceConnector.pendingQueue.clear();
        DeviceConnector.opening = null;
    }

    /** MainActivity → home tab 打印 → DayinAty, with today's orders loaded. */
    protected ActivityController<DayinAty> openDayin() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_dayin).performClick();
        // The click's work is posted to the main looper, and idling runs it so the start intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DayinAty.class.getName(), intent.getComponent().getClassName());
        ActivityController<DayinAty> controller = Robolectric.buildActivity(DayinAty.class, intent).setup();
        DayinAty dayin = controller.get();
        // Returns only once the adapter holds at least one order row, so callers can act on the
        // list straight away.
        waitFor(() -> dayin.adapter.getData().size() > 0);
        return controller;
    }

    /** The next screen the activity started, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it hands back, so repeated calls walk through
        // the started activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 网络打印机 → the printer library's screen → 添加网络打印机 with the given port → tap it. */
    protected com.prideza.sdk2.ui.PrinterConnectActivity addNetworkPrinter(DayinAty dayin, int port) throws InterruptedException {
        dayin.findViewById(R.id.tv_wangluo).performClick();
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = next(dayin, com.prideza.sdk2.ui.PrinterConnectActivity.class);
        // 打开时的搜索在后台线程开始，开始后再点
        waitFor(() -> sdk.connectPresenter.stateHolder.scanning);
        // The dialog is fetched as the latest one shown, filled with the loopback address and the
        // given port, and confirmed.
        sdk.findViewById(R.id.btn_add).performClick();
        AddPrinterDialog dialog = (AddPrinterDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.et_port)).setText(String.valueOf(port));
        dialog.findViewById(R.id.btn_ok).performClick();
        // Takes the last row, counting on the new printer being appended to displayList; the row
        // view comes from the adapter so the click goes through the list's own item handler.
        int position = sdk.deviceAdapter.displayList.size() - 1;
        sdk.listView.performItemClick(sdk.listView.getAdapter().getView(position, null, sdk.listView), position, position);
        return sdk;
    }
}
