// Stand-in for JCore (cn.jiguang.sdk:jcore): the core's device-information collector, which the push
// service runs when it starts. It fills the core's info classes from what Android reports (battery,
// Wi-Fi scan, cells, the ARP table, SIM) and keeps the JSON it builds instead of uploading it.
package cn.jiguang.commons.collect;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfoLte;

import cn.jiguang.commons.info.ArpEntry;
import cn.jiguang.commons.info.BatteryInfo;
import cn.jiguang.commons.info.CellInfoResult;
import cn.jiguang.commons.info.LocationWifiInfo;
import cn.jiguang.commons.log.Logger2;
import cn.jiguang.commons.util.TelephonyUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector extends BaseCollector {
    /** ARP 表所在的文件，系统属性 jcore.arpPath 可改 */
    public static String arpPath = System.getProperty("jcore.arpPath", "/proc/net/arp");

    private final Context context;
    /** 最近一次收集的结果 */
    public volatile JSONObject lastReport;

    public DeviceInfoCollector(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getTag() {
        return "device_info";
    }

    @Override
    public void doCollect(boolean takeEffectImmediately) {
        JSONObject report = new JSONObject();
        try {
            report.put("battery", battery().toDetailedJson());
            report.put("sim", TelephonyUtils.getSimInfo());
            JSONArray cells = new JSONArray();
            List<?> cellInfo = TelephonyUtils.getCellInfo();
            if (cellInfo != null) {
                for (Object info : cellInfo) {
                    if (info instanceof CellInfoLte) {
                        cells.put(cell((CellInfoLte) info).toString());
                    }
                }
            }
            report.put("cells", cells);
            JSONArray wifi = new JSONArray();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            for (ScanResult scan : wifiManager.getScanResults()) {
                LocationWifiInfo info = new LocationWifiInfo();
                info.time = System.currentTimeMillis();
                info.ssid = scan.SSID;
                info.macAddress = scan.BSSID;
                info.level = scan.level;
                info.state = "scan";
                wifi.put(info.toString());
            }
            report.put("wifi", wifi);
            JSONArray arp = new JSONArray();
            for (ArpEntry entry : arpTable()) {
                arp.put(entry.toString());
            }
            report.put("arp", arp);
        } catch (Exception e) {
            Logger2.warn("JCommon", "collect failed: " + e);
        }
        lastReport = report;
        recordBizTime(getTag());
    }

    private BatteryInfo battery() {
        BatteryInfo info = new BatteryInfo();
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            info.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            info.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            info.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            info.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            info.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            info.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            info.isPlugged = info.plugged > 0;
            info.isCharging = info.status == BatteryManager.BATTERY_STATUS_CHARGING
                    || info.status == BatteryManager.BATTERY_STATUS_FULL;
        }
        return info;
    }

    private static CellInfoResult cell(CellInfoLte lte) {
        CellIdentityLte identity = lte.getCellIdentity();
        CellInfoResult result = new CellInfoResult();
        result.cellId = identity.getCi();
        result.lac = identity.getTac();
        result.mcc = parse(identity.getMccString());
        result.mnc = parse(identity.getMncString());
        result.operatorCode = TelephonyUtils.getNetworkOperator();
        result.operatorName = TelephonyUtils.getNetworkOperatorName();
        result.networkType = "4G";
        result.radioType = "lte";
        result.signalStrength = lte.getCellSignalStrength().getDbm();
        return result;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** 每行：IP address, HW type, Flags, HW address, Mask, Device；首行是表头 */
    private static List<ArpEntry> arpTable() {
        List<ArpEntry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpPath))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 6) {
                    continue;
                }
                ArpEntry entry = new ArpEntry();
                entry.ipAddress = parts[0];
                entry.hwType = parts[1];
                entry.flags = parts[2];
                entry.macAddress = parts[3];
                entry.device = parts[5];
                entry.state = "0x2".equals(parts[2]) ? "reachable" : "incomplete";
                entries.add(entry);
            }
        } catch (Exception e) {
            // no table readable: none
        }
        return entries;
    }
}
