/*
 * Starts the push service and checks the device report its collector builds. The test fills
 * Robolectric's battery, Wi-Fi, telephony and cell shadows with fixed values, and writes a
 * one-entry ARP table to a temporary file whose path the collector reads. The service's collector
 * fills lastReport in the background after create(), so the test polls for it and then reads each
 * section of the JSON.
 */
package com.belsavo.hezuoshang.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.belsavo.hezuoshang.jipush.JCommService;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;

import cn.jiguang.commons.collect.DeviceInfoCollector;
import cn.jiguang.commons.config.SwitchManager;

/** The push service, once started, turns what the device reports into the collectors' JSON. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void pushServiceCollectsBatteryWifiCellsAndArp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Phone state and fine location are granted so the SIM and cell sections are not skipped
        // for missing permissions.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION");
        // A sticky broadcast stays readable after it is sent, so the collector gets the battery
        // state by registering for it later: level 80 of scale 100, charging over USB.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        ScanResult scan = new ScanResult();
        scan.SSID = "shop-wifi";
        scan.BSSID = "aa:bb:cc:dd:ee:ff";
        scan.level = -40;
        // One scan result with a fixed SSID and level -40, matched below in the wifi entry's text.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(scan));
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator("46000");
        // Operator "46000" and an LTE cell with ci 4711 both appear in the cell entry's text.
        shadowOf(telephony).setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder()
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(4711).setTac(12).setMcc("460").setMnc("00").build())
                .build()));
        File arp = File.createTempFile("arp", ".txt");
        // A header line followed by one entry; only the entry line shows up in the report.
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.1      0x1         0x2         11:22:33:44:55:66     *        wlan0\n").getBytes());
        // The collector reads this path, set before the service is created.
        DeviceInfoCollector.arpPath = arp.getPath();
        // Set before the service is built, since collection starts from create().
        SwitchManager.getInstance().setEnabled(2004, true);

        DeviceInfoCollector collector = Robolectric.buildService(JCommService.class).create().get().collector;
        // The report is written on another thread, so the loop polls every 20 ms for up to 10
        // seconds. If it never arrives, report is null and the next line throws.
        long end = System.currentTimeMillis() + 10_000;
        while (collector.lastReport == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        JSONObject report = collector.lastReport;
        JSONObject battery = report.getJSONObject("battery");
        assertEquals(80, battery.getInt("level"));
        assertTrue(battery.getBoolean("isCharging"));
        assertTrue(battery.getBoolean("isPlugged"));
        // IMEI and IMSI are restricted from API 29 on: no SIM entry even with the permission
        assertEquals(0, report.getJSONArray("sim").length());
        String cell = report.getJSONArray("cells").getString(0);
        // The failing message prints the whole cell string for diagnosis.
        assertTrue(cell, cell.startsWith("CellInfoResult{cid=4711") && cell.contains("46000"));
        String wifi = report.getJSONArray("wifi").getString(0);
        assertTrue(wifi, wifi.contains("ssid='shop-wifi'") && wifi.contains("level=-40"));
        String entry = report.getJSONArray("arp").getString(0);
        // The entry's text starts with the IP from the file, followed by its MAC, device and the
        // state the collector derives.
        assertTrue(entry, entry.startsWith("192.168.1.1', mac='11:22:33:44:55:66', device='wlan0', state='reachable'"));
    }
}
