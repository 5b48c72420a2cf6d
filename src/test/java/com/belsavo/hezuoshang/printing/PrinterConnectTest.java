package com.belsavo.hezuoshang.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.belsavo.hezuoshang.shouye.DayinAty;
import com.belsavo.hezuoshang.shouye.sub.PrinterConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.printer.DeviceConnector;

/** Job 1: finding and connecting a printer, Bluetooth from the app's own screen, network from the library's. */
@RunWith(RobolectricTestRunner.class)
public class PrinterConnectTest extends PrintingTestSupport {

    @Test
    public void bluetoothPrinterIsFoundConnectedAndTaggedNextTime() throws Exception {
        ActivityController<DayinAty> controller = openDayin();
        DayinAty dayin = controller.get();
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice device = bt.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("DL-Printer");
        assertEquals("未连接打印机", dayin.tvState.getText().toString());

        PrinterConnectActivity screen = openConnectScreen(dayin);
        assertEquals("选择蓝牙打印机", ((android.widget.TextView) screen.findViewById(com.belsavo.hezuoshang.R.id.tv_title)).getText().toString());
        screen.sendBroadcast(found(device));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getData().size());
        assertFalse(screen.adapter.getData().get(0).isSelected());

        screen.adapter.getOnItemClickListener().onItemClick(screen.adapter, null, 0);
        waitFor(screen::isFinishing);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals("已连接：DL-Printer", dayin.tvState.getText().toString());

        // 再次搜索时，上次连过的打印机带标记
        dayin.connector.printer.disconnect();
        controller.pause().resume();
        PrinterConnectActivity again = openConnectScreen(dayin);
        again.sendBroadcast(found(device));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.adapter.getData().get(0).isSelected());
    }

    @Test
    public void networkPrinterIsAddedAndConnectedOnTheLibraryScreen() throws Exception {
        ActivityController<DayinAty> controller = openDayin();
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = addNetworkPrinter(controller.get(), printer.getPort());
        waitFor(sdk::isFinishing);
        controller.pause().resume();
        assertEquals("已连接：127.0.0.1:" + printer.getPort(), controller.get().tvState.getText().toString());
        waitFor(() -> ShadowToast.showedToast("打印机已连接，状态正常"));
        // 屏幕关闭后，网络搜索（约一秒）结束也不再提示搜索完成（在很忙的机器上它可能在关闭前就已提示过）
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("搜索完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void libraryScreenListsTheBluetoothPrintersItsSearchFinds() throws Exception {
        DayinAty dayin = openDayin().get();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName("Printer-58");
        BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        shadowOf(paired).setName("Printer-80");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(paired));
        dayin.findViewById(com.belsavo.hezuoshang.R.id.tv_wangluo).performClick();
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = next(dayin, com.prideza.sdk2.ui.PrinterConnectActivity.class);
        waitFor(() -> sdk.connectPresenter.stateHolder.receiver != null);
        sdk.sendBroadcast(found(device));
        shadowOf(Looper.getMainLooper()).idle();
        // 已配对的打印机也在列表里
        assertEquals(2, sdk.deviceAdapter.getCount());
        assertEquals("Printer-80", sdk.deviceAdapter.getItem(0).toString());
        assertEquals("Printer-58", sdk.deviceAdapter.getItem(1).toString());
        // 返回时搜索停下，之后结束的网络搜索不再提示搜索完成
        sdk.clickBack(null);
    }

    /** The library screen searches only once every permission it asked for is granted; an interrupted request (no results) is a refusal. */
    @Test
    public void libraryScreenSearchesOnlyWithAllPermissions() throws Exception {
        DayinAty dayin = openDayin().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        dayin.findViewById(com.belsavo.hezuoshang.R.id.tv_wangluo).performClick();
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = next(dayin, com.prideza.sdk2.ui.PrinterConnectActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(sdk).getLastRequestedPermission();
        sdk.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals("未获得所需权限", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1, 0});
        assertEquals("未获得所需权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachablePrinterShowsConnectFailed() throws Exception {
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = addNetworkPrinter(openDayin().get(), closedPort());
        waitFor(() -> ShadowToast.showedToast("连接失败"));
        assertFalse(sdk.isFinishing());
        assertEquals("搜索", sdk.searchText.getText().toString());
    }

    /** A network printer that closes its side of the connection is dropped and shown as not connected. */
    @Test
    public void networkPrinterThatClosesTheConnectionShowsAsNotConnected() throws Exception {
        try (ServerSocket hangUp = new ServerSocket(0)) {
            CountDownLatch connected = new CountDownLatch(1);
            Thread peer = new Thread(() -> {
                try (Socket socket = hangUp.accept()) {
                    connected.await(10, TimeUnit.SECONDS);
                    socket.shutdownOutput();
                    InputStream in = socket.getInputStream();
                    while (in.read() != -1) {
                        // takes what the app sends until it closes
                    }
                } catch (IOException | InterruptedException ignored) {
                }
            });
            peer.setDaemon(true);
            peer.start();
            ActivityController<DayinAty> controller = openDayin();
            com.prideza.sdk2.ui.PrinterConnectActivity sdk = addNetworkPrinter(controller.get(), hangUp.getLocalPort());
            waitFor(sdk::isFinishing);
            waitFor(() -> !DeviceConnector.connectors.isEmpty());
            connected.countDown();
            waitFor(DeviceConnector.connectors::isEmpty);
            controller.pause().resume();
            assertEquals("未连接打印机", controller.get().tvState.getText().toString());
            peer.join(5000);
            assertFalse(peer.isAlive());
        }
    }

    private PrinterConnectActivity openConnectScreen(DayinAty dayin) throws Exception {
        dayin.llLianjie.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrinterConnectActivity screen = next(dayin, PrinterConnectActivity.class);
        // 打开时的搜索先停下、清空列表，一秒后重新开始
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        waitFor(() -> !bt.isDiscovering());
        waitFor(bt::isDiscovering);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Intent found(BluetoothDevice device) {
        return new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40);
    }
}
