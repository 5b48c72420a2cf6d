/*
 * Static helpers for the app's screens: a login and registration gate that sends the user to the
 * right screen, cache-folder sizing and deletion, and lenient JSON parsers that return null or a
 * fallback instead of throwing. The rest is number, size and timestamp formatting, plus small
 * drawable and HTML page builders. The methods are independent of each other apart from
 * cacheSizeText using folderSize, and the JSON list and map parsers sharing jsonToMap and isEmpty.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.widget.Toast;

import app.device.DeviceIdHelper;
import app.params.PrefsHelper;

import com.belsavo.hezuoshang.login.LoginAty;
import com.belsavo.hezuoshang.registration.RegistrationPromptAty;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {
    public static final PrefsHelper requestCache = new PrefsHelper(16);

    /**
     * Reads two flags from the SharedPreferences held by DeviceIdHelper. If the user is not logged
     * in, it shows a toast, opens the login screen and returns false. If the user is logged in and
     * fully registered, it returns true. If the user is logged in but not fully registered, it
     * shows a toast, opens the registration prompt and returns false. Callers should proceed only
     * on true.
     */
    public static boolean checkLogin(Context context) {
        DeviceIdHelper helper = DeviceIdHelper.getInstance(context);
        if (!((SharedPreferences)helper.target).getBoolean("is_logged_in", false)) {
            Toast.makeText(context.getApplicationContext(), "您尚未登录", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginAty.class));
            return false;
        } else if (((SharedPreferences)helper.target).getBoolean("is_fully_registered", false)) {
            return true;
        } else {
            if (((SharedPreferences)helper.target).getBoolean("is_logged_in", false) && !((SharedPreferences)helper.target).getBoolean("is_fully_registered", false)) {
                Toast.makeText(context.getApplicationContext(), "需要补全资料", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, RegistrationPromptAty.class));
            }

            return false;
        }
    }

    /**
     * Works depth-first because a directory can only be deleted once it is empty. It stops at the
     * first child that fails and returns false, leaving the remaining entries in place. A plain
     * file goes straight to delete.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();

            for(int index = 0; index < children.length; ++index) {
                if (!deleteRecursive(new File(file, children[index]))) {
                    return false;
                }
            }
        }

        return file.delete();
    }

    /**
     * Converts 16 dp to pixels, rounding to the nearest pixel. At density 2.75, 16 × 2.75 + 0.5 =
     * 44.5 gives 44; at 1.5 the result is 24.
     */
    public static int dp16(Context context) {
        return (int)(16 * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Places content between a fixed head (utf-8 charset, non-zoomable device-width viewport, CSS
     * that keeps text, links, images and iframes within the screen width) and the closing body and
     * html tags.
     */
    public static String wrapHtml(String content) {
        return com.belsavo.hezuoshang.adapter.AdapterHelpers.concatThree("<!DOCTYPE html>\n<html>\n<head>\n    <meta charset=\"utf-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n    <style>\n        * {\n            margin: 0;\n            padding: 0;\n            box-sizing: border-box;\n        }\n        \n        body {\n            font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, 'Helvetica Neue', Arial, sans-serif;\n            font-size: 16px;\n            line-height: 1.6;\n            color: #333;\n            padding: 16px;\n            word-wrap: break-word;\n            overflow-wrap: break-word;\n        }\n        \n        /* 确保文本占满宽度 */\n        p, h1, h2, h3, h4, h5, h6, li, span, div {\n            width: 100%;\n            max-width: 100%;\n        }\n        \n        /* 处理长URL换行 */\n        a {\n            word-break: break-all;\n            word-wrap: break-word;\n            overflow-wrap: break-word;\n            max-width: 100%;\n            display: inline-block;\n        }\n        \n        /* 确保所有元素不超过屏幕宽度 */\n        img, iframe {\n            max-width: 100% !important;\n            height: auto !important;\n        }\n        \n        /* 处理长单词和URL */\n        .url-text, [href] {\n            -webkit-hyphens: auto;\n            -moz-hyphens: auto;\n            hyphens: auto;\n            word-break: break-all;\n        }\n    </style>\n</head>\n<body>\n", content, "\n</body>\n</html>");
    }

    /**
     * Adds file lengths, recursing into subfolders. Any exception, such as listFiles returning
     * null for an unreadable folder, is caught and the total gathered so far is returned, so a
     * failure undercounts rather than throws.
     */
    public static long folderSize(File directory) {
        long total = 0L;

        try {
            File[] files = directory.listFiles();

            for(int index = 0; index < files.length; ++index) {
                if (files[index].isDirectory()) {
                    total += folderSize(files[index]);
                } else {
                    total += files[index].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    public static GradientDrawable roundedDrawable(float radius, int... colors) {
        // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        float[] radii = new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(0);
        drawable.setCornerRadii(radii);
        // A single color gives a solid fill; two or more become a gradient through setColors.
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setColors(colors);
        }

        return drawable;
    }

    /**
     * Expects an object of the form {"data": [...]}. For example, {"data":["a","b"]} yields
     * ["a","b"]. Empty input, text that is not valid JSON, or a missing or non-array "data" all
     * return fallback.
     */
    public static String[] parseStringArray(String json, String[] fallback) {
        String[] result = fallback;
        if (!isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                if (!isEmpty("data")) {
                    try {
                        JSONArray array = object.getJSONArray("data");
                        if (array != null) {
                            String[] values = new String[array.length()];

                            for(int index = 0; index < array.length(); ++index) {
                                // getString turns non-string elements into their text form, so
                                // [1,true] becomes ["1","true"].
                                values[index] = array.getString(index);
                            }

                            result = values;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = fallback;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = fallback;
            }
        }

        return result;
    }

    /**
     * Adds the external cache only when storage is mounted, then picks the largest unit under
     * 1024. For example, 5,242,880 bytes is 5120 K, which is 5 M; the G value of about 0.005 is
     * below 1, so the result is "5.00M". setScale(2, 4) rounds half up.
     */
    public static String cacheSizeText(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            size += folderSize(context.getExternalCacheDir());
        }

        double kiloBytes = (double)size / 1024.0D;
        double megaBytes = kiloBytes / 1024.0D;
        String text;
        if (megaBytes < 1.0D) {
            text = (new BigDecimal(Double.toString(kiloBytes))).setScale(2, 4).toPlainString() + "K";
        } else {
            double gigaBytes = megaBytes / 1024.0D;
            if (gigaBytes < 1.0D) {
                text = (new BigDecimal(Double.toString(megaBytes))).setScale(2, 4).toPlainString() + "M";
            } else {
                double teraBytes = gigaBytes / 1024.0D;
                if (teraBytes < 1.0D) {
                    text = (new BigDecimal(Double.toString(gigaBytes))).setScale(2, 4).toPlainString() + "G";
                } else {
                    text = (new BigDecimal(teraBytes)).setScale(2, 4).toPlainString() + "T";
                }
            }
        }

        return text;
    }

    /**
     * Parses the text and keeps exactly two decimals, so "3.14159" gives "3.14", "2" gives "2.00"
     * and ".5" gives "0.50". Text that is not a number gives "0.00".
     */
    public static String formatTwoDecimals(String value) {
        try {
            // 将字符串转换为 double，再用 DecimalFormat 格式化
            double num = Double.parseDouble(value);
            DecimalFormat format = new DecimalFormat("#0.00");
            return format.format(num);
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Takes seconds since the epoch as text. Appending "000" turns the value into milliseconds
     * without arithmetic: "1700000000" becomes 1700000000000. null or the literal "null" gives "".
     * Other text that is not a number throws NumberFormatException. Formatting uses the device's
     * default time zone.
     */
    public static String formatTimestamp(String timestampStr) {
        if (timestampStr != null && !timestampStr.equals("null")) {
            long timestamp = Long.parseLong(timestampStr.concat("000"));
            Date date = new Date(timestamp);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return simpleDate.format(date);
        } else {
            return "";
        }
    }

    /**
     * Returns null for empty input or text that is not a JSON object.
     */
    public static HashMap parseJsonMap(String json) {
        HashMap map = null;
        if (!isEmpty(json)) {
            try {
                map = jsonToMap(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
                map = null;
            }
        }

        return map;
    }

    /**
     * Stores every value as a String through getString, so numbers and nested objects or arrays
     * become their JSON text. Entries with an empty key are skipped. A null object gives null
     * rather than an empty map.
     */
    public static HashMap jsonToMap(JSONObject object) {
        HashMap map = null;
        if (object != null) {
            map = new HashMap(16);
            Iterator keys = object.keys();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                String value = "";
                if (!isEmpty(key)) {
                    try {
                        value = object.getString(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (!isEmpty(key)) {
                    map.put(key, value);
                }
            }
        }

        return map;
    }

    public static ArrayList parseJsonMapList(String json) {
        ArrayList list = null;
        if (!isEmpty(json)) {
            // Rejects the input only when it neither starts with "[" nor ends with "]".
            if (!json.startsWith("[") && !json.endsWith("]")) {
                return null;
            }

            try {
                list = new ArrayList();
                JSONArray array = new JSONArray(json);

                // One element that is not an object, or malformed text, makes the whole result
                // null rather than a partial list.
                for(int index = 0; index < array.length(); ++index) {
                    JSONObject item = array.getJSONObject(index);
                    HashMap map = jsonToMap(item);
                    list.add(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                list = null;
            }
        }

        return list;
    }

    /**
     * 安全地从HashMap获取字符串，如果key不存在或值为null，则返回空字符串
     *
     * @param map HashMap实例
     * @param key 要获取值的键
     * @return 对应的字符串值，如果不存在则返回空字符串""
     */
    public static String mapGetOrEmpty(HashMap map, String key) {
        // A non-null value is cast, so a value that is not a String throws ClassCastException. The
        // map itself must not be null.
        Object value = map.get(key);
        return value != null ? (String) value : "";
    }

    /** colorPrimary of the context's theme, or 0 (transparent) when the theme has none. */
    public static int themeColor(android.content.Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        // Passing true follows attribute references, so data holds the final color value rather
        // than a reference.
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            return value.data;
        }
        return 0;
    }

    /** A drawable filled with color, its alpha set to alpha (0 to 255). */
    public static android.graphics.drawable.ColorDrawable colorDrawable(int color, int alpha) {
        android.graphics.drawable.ColorDrawable drawable = new android.graphics.drawable.ColorDrawable(color);
        drawable.setAlpha(alpha);
        return drawable;
    }
}
