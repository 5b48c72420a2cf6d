/*
 * Static helpers with no instances: a Luhn check on card numbers, a pairing check on a Bluetooth
 * address, and a read of the connected Wi-Fi access point into a WifiScanResult. refresh performs
 * that read and stores the result in the shared volatile field cached, so other threads see the
 * latest scan. Within this class nothing else writes cached. isIgnored filters the placeholder
 * MACs such a read can return.
 */
package app.validation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.device.WifiScanResult;

/**
 * Static checks: bank card numbers (Luhn), printer Bluetooth addresses, and the Wi-Fi access
 * point the device is connected to.
 */
public final class CardValidator {
    /** The last Wi-Fi scan of the connected access point; cleared when the network goes away. */
    public static volatile WifiScanResult cached;

    private CardValidator() {
    }

    /**
     * A card number is 13 to 19 digits (spaces and hyphens allowed between them) whose Luhn
     * checksum is 0.
     */
    public static boolean isValidCardNumber(String number) {
        if (number == null) {
            return false;
        }
        // Whitespace and hyphens are removed anywhere in the string, not only between digits, so "
        // 4111-1111 1111 1111 " counts as 16 digits.
        String digits = number.replaceAll("[\\s-]+", "");
        // Length is checked after stripping. \d in a Java regex matches only ASCII 0-9, so digits
        // from other scripts fail here.
        if (digits.length() < 13 || digits.length() > 19 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit and doubles every second one. For 4111111111111111, the
        // eight undoubled 1s give 8, the seven doubled 1s give 14 and the doubled leading 4 gives
        // 8, which makes 30, so the number passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                // Subtracting 9 equals adding the two digits of the product: 7 doubled is 14,
                // which counts as 5.
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * True while the printer with this Bluetooth address can still be used: Bluetooth is on and
     * the device is paired.
     */
    public static boolean isValid(String address) {
        // checkBluetoothAddress accepts only the colon-separated form with uppercase hex, so a
        // lowercase address is rejected before any adapter call.
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no adapter and one with Bluetooth switched off both count as unusable.
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            return device.getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The access point the device is connected to, or null when Wi-Fi is off, not connected or
     * not readable. needScan asks the system for a fresh scan first.
     */
    public static WifiScanResult scanWifi(Context context, boolean needScan) {
        if (context == null) {
            return null;
        }
        try {
            // The service is always taken from the application context, whatever context the
            // caller passes.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null || !wifiManager.isWifiEnabled()) {
                return null;
            }
            if (needScan) {
                // startScan only requests a scan and this method does not wait for it; the values
                // read below come from the current connection info.
                wifiManager.startScan();
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            // A null BSSID means no access point is connected, so the method returns null rather
            // than a result without a MAC.
            if (info == null || info.getBSSID() == null) {
                return null;
            }
            WifiScanResult result = new WifiScanResult();
            result.wifiInfo = info;
            result.mac = info.getBSSID();
            result.rssi = info.getRssi();
            // ssid is never null in a returned result.
            result.ssid = info.getSSID() == null ? "" : info.getSSID();
            return result;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** MACs that name no real access point (empty, all zero, or Android's hidden placeholder). */
    public static boolean isIgnored(String mac) {
        // The all-zero MAC is compared exactly, while the other two placeholders match in either
        // letter case.
        return mac == null || mac.isEmpty()
                || "00:00:00:00:00:00".equals(mac)
                || "02:00:00:00:00:00".equalsIgnoreCase(mac)
                || "ff:ff:ff:ff:ff:ff".equalsIgnoreCase(mac);
    }

    /** Scans again (with the settings' context) and keeps the result in cached. */
    public static WifiScanResult refresh(app.device.ScanSettings settings, boolean needScan) {
        // With no settings, the static ScanSettings.getContext() supplies the context.
        WifiScanResult result = scanWifi(settings == null ? app.device.ScanSettings.getContext() : settings.context(), needScan);
        // Stored even when null, so a failed or disconnected read clears the previous scan.
        cached = result;
        return result;
    }

    /** A crypto engine with a fresh session key; kind says what it is for (5: RTK requests). */
    public static app.device.CryptoEngine create(int kind) {
        return new app.device.CryptoEngine();
    }
}
