package app.device;

import android.net.wifi.WifiInfo;

/** The connected access point as read from WifiManager. */
public final class WifiScanResult {
    public String mac;
    public int rssi;
    public String ssid;
    public WifiInfo wifiInfo;
}
