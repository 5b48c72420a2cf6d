/*
 * Static helpers read radio and subscriber data from the platform telephony service: cell lists,
 * network generation and radio type, operator code and name, SIM slot count and per-slot IMEI and
 * IMSI. Every public reader reaches the service through getTelephonyManager, which lazily caches
 * it in the shared static field. Most readers then pass a gate that checks the manager and a
 * permission before any query. Exceptions from the telephony queries are caught and turned into
 * null, an empty string, "Unknown" or 0, with a log line and, for cell lookups, a reported error
 * code. getSimInfo combines the slot count with the per-slot identifier readers under two feature
 * switches.
 */
package cn.jiguang.commons.util;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.activity.result.CommonHelpers;

import cn.jiguang.commons.config.SwitchManager;
import cn.jiguang.commons.log.Logger2;
import cn.jiguang.commons.report.ErrorCodeReporter;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TelephonyUtils {
    /**
     * Lazily filled by getTelephonyManager and read by every method; it stays null until a lookup
     * succeeds, so a failed lookup is retried on the next call.
     */
    private static TelephonyManager manager;

    /**
     * Needs the manager plus location permission through getCheckedTelephonyManager; null means no
     * manager, no permission or a failed query. Both exception branches report the same code and
     * differ only in the log text. A null list from the platform is passed through and logged as a
     * count of 0.
     */
    public static List getCellInfo() {
        try {
            TelephonyManager telephonyManager = getCheckedTelephonyManager();
            if (telephonyManager == null) {
                return null;
            }
            List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();
            Logger2.debug("TelephonyUtils", "cell:count:" + (cellInfo != null ? cellInfo.size() : 0));
            return cellInfo;
        } catch (SecurityException e) {
            Logger2.warn("TelephonyUtils", "cell:err:security:" + e.getMessage());
            ErrorCodeReporter.getInstance().report(3002);
            return null;
        } catch (Exception e) {
            Logger2.warn("TelephonyUtils", "cell:err:" + e.getMessage());
            ErrorCodeReporter.getInstance().report(3002);
            return null;
        }
    }

    // Returns the manager only when location permission is granted; reports an error code otherwise.
    private static TelephonyManager getCheckedTelephonyManager() {
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager == null) {
            Logger2.warn("TelephonyUtils", "tm:null");
            ErrorCodeReporter.getInstance().report(3020);
            return null;
        } else if (!PermissionChecker.hasLocationPermission()) {
            Logger2.warn("TelephonyUtils", "perm:denied:location");
            ErrorCodeReporter.getInstance().report(3018);
            return null;
        } else {
            return telephonyManager;
        }
    }

    public static String getImei() {
        return getImei(0);
    }

    public static String getImsi() {
        return getImsi(0);
    }

    /**
     * Reuses the slot-0 IMEI and keeps it only if its trimmed length is 14; a 15-character value,
     * for example, yields "". The untrimmed string is what gets returned, and on API 29 and later
     * getImei already returns "", so this does too.
     */
    public static String getMeid() {
        try {
            String imei = getImei();
            if (isValidMeid(imei)) {
                return imei;
            }
            Logger2.debug("TelephonyUtils", "meid:invalid");
            return "";
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("meid:err:"), "TelephonyUtils");
            return "";
        }
    }

    /**
     * "Unknown" covers four cases alike: no manager, no read-phone permission, a thrown exception,
     * or a network code that mapNetworkGeneration does not list.
     */
    public static String getNetworkGeneration() {
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager == null) {
                Logger2.warn("TelephonyUtils", "tm:null");
                return "Unknown";
            } else if (!PermissionChecker.hasReadPhonePermission()) {
                Logger2.warn("TelephonyUtils", "perm:denied:read_phone");
                return "Unknown";
            } else {
                return mapNetworkGeneration(telephonyManager.getNetworkType());
            }
        } catch (SecurityException e) {
            Logger2.warn("TelephonyUtils", "net:err:security:" + e.getMessage());
            return "Unknown";
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("net:err:"), "TelephonyUtils");
            return "Unknown";
        }
    }

    public static List getNeighboringCells() {
        try {
            // From API 31 on this returns null before any manager or permission check; below that
            // the unrestricted read-phone gate applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return null;
            }
            TelephonyManager telephonyManager = checkTelephonyManager("ncell", false);
            if (telephonyManager == null) {
                return null;
            }
            // The method is reached by reflection and its result is cast to a raw List without
            // checking the element type.
            return (List) ReflectionUtils.invokeMethod(telephonyManager, "getNeighboringCellInfo", null, null);
        } catch (SecurityException e) {
            Logger2.warn("TelephonyUtils", "ncell:err:security:" + e.getMessage());
            return null;
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("ncell:err:"), "TelephonyUtils");
            return null;
        }
    }

    /**
     * No permission check here, unlike the network-type readers; a null operator code becomes "".
     */
    public static String getNetworkOperator() {
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager == null) {
                Logger2.warn("TelephonyUtils", "tm:null");
                return "";
            }
            String networkOperator = telephonyManager.getNetworkOperator();
            return networkOperator != null ? networkOperator : "";
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("op:err:"), "TelephonyUtils");
            return "";
        }
    }

    /**
     * Same pattern as getNetworkOperator: no permission gate, and null becomes "".
     */
    public static String getNetworkOperatorName() {
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager == null) {
                Logger2.warn("TelephonyUtils", "tm:null");
                return "";
            }
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            return networkOperatorName != null ? networkOperatorName : "";
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("op:name:err:"), "TelephonyUtils");
            return "";
        }
    }

    /**
     * Same gates as getNetworkGeneration but falls back to "" rather than "Unknown". The raw code
     * is logged before mapRadioType turns it into a family name, so 13 becomes "LTE".
     */
    public static String getRadioType() {
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager == null) {
                Logger2.warn("TelephonyUtils", "tm:null");
                return "";
            } else if (!PermissionChecker.hasReadPhonePermission()) {
                Logger2.warn("TelephonyUtils", "perm:denied:read_phone");
                return "";
            } else {
                int networkType = telephonyManager.getNetworkType();
                Logger2.debug("TelephonyUtils", "radio:type:" + networkType);
                return mapRadioType(networkType);
            }
        } catch (SecurityException e) {
            Logger2.warn("TelephonyUtils", "radio:err:security:" + e.getMessage());
            return "";
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("radio:err:"), "TelephonyUtils");
            return "";
        }
    }

    /**
     * Builds one JSON object per slot with both "imei" and "imsi" keys; a disabled switch leaves
     * that key as "". Slots with neither value are skipped, so array positions need not match slot
     * numbers. With two slots where only slot 1 yields an IMSI, the result has one entry at index
     * 0. Any exception stops the loop and returns the entries already added.
     */
    public static JSONArray getSimInfo() {
        JSONArray simInfo = new JSONArray();
        try {
            // When both switches are off, no telephony call is made and the array stays empty.
            boolean imeiEnabled = SwitchManager.getInstance().isEnabled(2004);
            boolean imsiEnabled = SwitchManager.getInstance().isEnabled(2005);
            if (imeiEnabled || imsiEnabled) {
                int simSlotCount = getSimSlotCount();
                // getSimSlotCount returns 0 when the manager or read-phone permission is missing,
                // so that case ends here with an empty array.
                if (simSlotCount <= 0) {
                    Logger2.warn("TelephonyUtils", "sl count <= 0 ");
                    return simInfo;
                }
                for (int i = 0; i < simSlotCount; i++) {
                    JSONObject entry = new JSONObject();
                    String imei = imeiEnabled ? getImei(i) : "";
                    String imsi = imsiEnabled ? getImsi(i) : "";
                    if (!TextUtils.isEmpty(imei) || !TextUtils.isEmpty(imsi)) {
                        entry.put("imei", imei);
                        entry.put("imsi", imsi);
                        simInfo.put(entry);
                    }
                }
            }
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("siminfo:err:"), "TelephonyUtils");
        }
        return simInfo;
    }

    /**
     * Tries getPhoneCount, then getSimCount, both by reflection. Each count is accepted only if it
     * is a positive Integer. If neither is, a single slot is assumed. It returns 0 only when the
     * gate fails or the outer catch runs.
     */
    public static int getSimSlotCount() {
        try {
            int phoneCount;
            // Unrestricted gate: the feature label appears only in the API-29 message, so the
            // empty label is never printed here.
            TelephonyManager checkTelephonyManager = checkTelephonyManager("", false);
            int simCount = 0;
            if (checkTelephonyManager == null) {
                return 0;
            }
            try {
                Object result = ReflectionUtils.invokeMethod(checkTelephonyManager, "getPhoneCount", null, null);
                if (result instanceof Integer) {
                    phoneCount = ((Integer) result).intValue();
                } else {
                    phoneCount = 0;
                }
            } catch (Exception e) {
                Logger2.warn("TelephonyUtils", "sim:slot:reflection:err:" + e.getMessage());
                phoneCount = 0;
            }
            if (phoneCount > 0) {
                Logger2.debug("TelephonyUtils", "sim:slot:reflection:" + phoneCount);
                return phoneCount;
            }
            try {
                Object result = ReflectionUtils.invokeMethod(checkTelephonyManager, "getSimCount", null, null);
                if (result instanceof Integer) {
                    simCount = ((Integer) result).intValue();
                }
            } catch (Exception e) {
                Logger2.warn("TelephonyUtils", "sim:slot:simcount:err:" + e.getMessage());
            }
            if (simCount > 0) {
                Logger2.debug("TelephonyUtils", "sim:slot:simcount:" + simCount);
                return simCount;
            }
            Logger2.debug("TelephonyUtils", "sim:slot:default:1");
            // Default of 1 when the manager is usable but neither reflective count is positive,
            // for example when both return 0 or throw.
            return 1;
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("sim:slot:err:"), "TelephonyUtils");
            return 0;
        }
    }

    /**
     * The service is fetched once and cached. An exception returns null without caching anything.
     */
    public static TelephonyManager getTelephonyManager() {
        try {
            if (manager == null) {
                manager = (TelephonyManager) ContextProvider.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            }
            return manager;
        } catch (Exception e) {
            CommonHelpers.logWarning(e, new StringBuilder("tm:err:init:"), "TelephonyUtils");
            return null;
        }
    }

    // Device identifiers are not readable by ordinary apps from API 29 on, so restricted lookups stop there.
    private static TelephonyManager checkTelephonyManager(String feature, boolean restricted) {
        // Checks run in order: null manager, then API restriction, then read-phone permission. A
        // restricted caller on API 29+ is therefore refused even when it holds the permission.
        // Only the permission branch hands back the manager; each refusal logs one message and
        // returns null.
        String message;
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager == null) {
            message = "tm:null";
        } else if (restricted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            message = feature + ":restricted:api29+";
        } else if (PermissionChecker.hasReadPhonePermission()) {
            return telephonyManager;
        } else {
            message = "perm:denied:read_phone";
        }
        Logger2.warn("TelephonyUtils", message);
        return null;
    }

    /**
     * Groups the platform's getNetworkType codes into generations. 13 and 18 map to "4G" and 20 to
     * "5G"; 0 and any unlisted code, such as 19, fall to "Unknown".
     */
    private static String mapNetworkGeneration(int networkType) {
        switch (networkType) {
            case 1:
            case 2:
            case 16:
                return "2G";
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return "3G";
            case 13:
            case 18:
                return "4G";
            case 20:
                return "5G";
            default:
                return "Unknown";
        }
    }

    /**
     * Groups the same codes by radio family instead of generation. 0 gives "UNKNOWN" directly,
     * while unlisted codes are passed with the prefix "UNKNOWN_" to AdapterHelpers.appendInt,
     * which builds the returned string.
     */
    private static String mapRadioType(int networkType) {
        String prefix;
        switch (networkType) {
            case 0:
                return "UNKNOWN";
            case 1:
            case 2:
            case 16:
                return "GSM";
            case 3:
            case 8:
            case 9:
            case 10:
            case 15:
            case 17:
                return "WCDMA";
            case 4:
            case 5:
            case 6:
            case 7:
            case 12:
            case 14:
                return "CDMA";
            case 11:
                return "IDEN";
            case 13:
            case 18:
                return "LTE";
            case 20:
                return "5G";
            default:
                prefix = "UNKNOWN_";
                break;
        }
        return AdapterHelpers.appendInt(networkType, prefix);
    }

    /**
     * Uses the restricted gate, so from API 29 on it returns "" without querying. A null result or
     * an exception also gives "". An empty result is logged as a warning but still returned.
     */
    public static String getImei(int slot) {
        String imei;
        TelephonyManager checkTelephonyManager = checkTelephonyManager("imei", true);
        String str = "";
        if (checkTelephonyManager == null) {
            return str;
        }
        try {
            // getImei(int) exists from API 26, so older levels fall back to getDeviceId(int) for
            // the same slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = checkTelephonyManager.getImei(slot);
                if (TextUtils.isEmpty(imei)) {
                    Logger2.warn("TelephonyUtils", "imei:empty:slot" + slot + ":api26_getImei");
                } else {
                    Logger2.debug("TelephonyUtils", "imei:success:slot" + slot + ":api26_getImei");
                }
            } else {
                imei = checkTelephonyManager.getDeviceId(slot);
                if (TextUtils.isEmpty(imei)) {
                    Logger2.warn("TelephonyUtils", "imei:empty:slot" + slot + ":api23_getDeviceId_slot");
                } else {
                    Logger2.debug("TelephonyUtils", "imei:success:slot" + slot + ":api23_getDeviceId_slot");
                }
            }
            if (imei != null) {
                str = imei;
            }
            return str;
        } catch (Exception e) {
            CommonHelpers.logError(e, AdapterHelpers.newBuilder(slot, "imei:err:slot", ":"), "TelephonyUtils");
            return str;
        }
    }

    private static boolean isValidMeid(String str) {
        return !TextUtils.isEmpty(str) && str.trim().length() == 14;
    }

    /**
     * Restricted gate like getImei, so API 29+ yields "". Slot 0 uses the public no-argument
     * getSubscriberId. Other slots call a getSubscriberId(int) overload by reflection and keep the
     * result only if it is a String.
     */
    public static String getImsi(int slot) {
        TelephonyManager telephonyManager = checkTelephonyManager("imsi", true);
        if (telephonyManager == null) {
            return "";
        }
        try {
            String subscriberId = "";
            try {
                if (slot == 0) {
                    subscriberId = telephonyManager.getSubscriberId();
                    if (!TextUtils.isEmpty(subscriberId)) {
                        Logger2.debug("TelephonyUtils",
                                "imsi:success:slot" + slot + ":api22_telephonyManager_getSubscriberId");
                    } else {
                        Logger2.warn("TelephonyUtils",
                                "imsi:empty:slot" + slot + ":api22_telephonyManager_getSubscriberId");
                    }
                } else {
                    Object result = ReflectionUtils.invokeMethod(telephonyManager, "getSubscriberId",
                            new Object[]{Integer.valueOf(slot)}, new Class[]{Integer.TYPE});
                    subscriberId = result instanceof String ? (String) result : "";
                    if (TextUtils.isEmpty(subscriberId)) {
                        subscriberId = "";
                        Logger2.warn("TelephonyUtils",
                                "imsi:empty:slot" + slot + ":api22_telephonyManager_getSubscriberId_slot");
                    } else {
                        Logger2.debug("TelephonyUtils",
                                "imsi:success:slot" + slot + ":api22_telephonyManager_getSubscriberId_slot");
                    }
                }
            } catch (SecurityException e) {
                StringBuilder sb = new StringBuilder("imsi:telephonyManager:security:err:slot");
                sb.append(slot);
                sb.append(":");
                sb.append(e.getMessage());
                Logger2.warn("TelephonyUtils", sb.toString());
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("imsi:telephonyManager:err:slot");
                sb.append(slot);
                sb.append(":");
                sb.append(e.getMessage());
                Logger2.warn("TelephonyUtils", sb.toString());
            }
            // Also reached after the inner catches, which only log. The value assigned before any
            // throw decides the result; it is "" if the query itself failed. The logged length is
            // of the trimmed value, but the untrimmed ID is returned.
            if (!TextUtils.isEmpty(subscriberId)) {
                Logger2.debug("TelephonyUtils",
                        "imsi:final:success:slot" + slot + ":length:" + subscriberId.trim().length());
                return subscriberId;
            }
            Logger2.warn("TelephonyUtils", "imsi:final:empty:slot" + slot);
            return "";
        } catch (Exception e) {
            CommonHelpers.logError(e, AdapterHelpers.newBuilder(slot, "imsi:err:slot", ":"), "TelephonyUtils");
            return "";
        }
    }
}
