/*
 * Gathers many static helpers: array copying and hashing, stream copying and closing, scrollbar
 * metrics for a RecyclerView layout, log routing, device and build strings, and decoding of
 * private keys from a key-info structure. The logging methods form a chain: the level wrappers
 * call logWithLevel, which checks isLogEnabled, flattens any throwable to one line with
 * stackTraceOf and writes through CoreLog. logCore sends formatted lines to the static logListener
 * and to logTagged. createPrivateKey picks a key type from the algorithm identifier and uses
 * cloneBytes and copyOfRange for its byte work.
 */
package app.device;

import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import algebra.FieldPolynomial;
import algebra.FiniteField;
import algebra.Permutation;
import app.util.MultiModeHelper;
import asn1.BitString;
import asn1.Encodable;
import asn1.ObjectId;
import asn1.OctetString;
import asn1.Sequence;
import category.CategoryPrivateKey;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.tencent.map.geolocation.TencentLocationLogListener;
import config.ConfigHolder;
import digests.DigestOids;
import exif.ExifFiles;
import exif.ExifInputStream;
import exif.ExifOutputStream;
import hashsig.LayeredPrivateKey;
import hashsig.LayeredPublicKey;
import hashsig.SinglePrivateKey;
import hashsig.SinglePublicKey;
import keyspec.KeySpecOids;
import keyspec.LabelKeyParams;
import keyspec.MultiStateKeyData;
import keyspec.MultiStateKeyParams;
import keyspec.PolynomialKeyData;
import keyspec.StateKeyData;
import keyspec.StateKeyParams;
import keyutil.KeyRegistry;
import app.trace.CoreLog;
import net.HexCodec;
import network.NetworkMonitor;
import oids.KeyOids;
import org.slf4j.helpers.LocationLog;
import pkcs.KeyInfo;
import pkcs.PkcsOids;
import polykey.PolynomialPrivateKey;
import serial.SerialUtils;
import shortkey.ShortPrivateKey;
import app.settings.SignalStats;
import statekeys.MultiStateKey;
import statekeys.MultiStateKeyBuilder;
import statekeys.MultiStateParams;
import statekeys.StateKey;
import statekeys.StateKeyBuilder;
import statekeys.StateParams;
import statekeys.TreeState;
import statekeys.TreeStateMap;
import text.filter.ByteLabelFilter;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Logger2 {

    /**
     * Returns a shallow copy, so changes to the result do not reach the input. Null passes through
     * as null.
     */
    public static byte[] cloneBytes(byte[] input) {
        return input == null ? null : (byte[]) input.clone();
    }
    
    // Reads the MIUI version code system property; null when it cannot be read
    public static String readMiuiVersionCode() {
        // Runs the getprop command and keeps only the first line of its output. The reader is
        // closed on success and in both catch paths.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop ro.miui.ui.version.code").getInputStream()), 1024);
            String versionCode = reader.readLine();
            reader.close();
            return versionCode;
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }
    
    /**
     * Seeds the hash with length + 1, then folds the bytes from last to first by multiplying by
     * 257 and XORing in each signed byte. Null gives 0 and an empty array gives 1. For {2}: the
     * seed is 2, then 514 ^ 2 = 512.
     */
    public static int hashBytes(byte[] input) {
        if (input == null) {
            return 0;
        }

        int output = input.length + 1;
        int i = input.length;

        while (--i >= 0)
            output = 257 * output ^ input[i];

        return output;
    }

    /**
     * Uses the same fold as hashBytes over ints. Null gives 0.
     */
    public static int hashInts(int[] input) {
        if (input == null) {
            return 0;
        }

        int output = input.length + 1;
        int i = input.length;

        while (--i >= 0)
            output = 257 * output ^ input[i];

        return output;
    }

    /**
     * The & binds tighter than ^, so only the low 8 bits of each short enter the hash. For
     * {0x1234}, the seed 2 becomes 514 ^ 0x34 = 566.
     */
    public static int hashShorts(short[] input) {
        if (input == null) {
            return 0;
        }
        int output = input.length + 1;
        int i = input.length;

        while (--i >= 0)
            output = 257 * output ^ input[i] & 255;

        return output;
    }

    /**
     * Combines the row hashes as hash * 257 + row hash, starting from 0. A null row adds 0, but
     * the matrix itself must not be null.
     */
    public static int hashShortMatrix(short[][] input) {
        int hash = 0;
        int i = 0;

        while (i != input.length) {
            hash = 257 * hash + hashShorts(input[i]);
            ++i;
        }

        return hash;
    }

    /**
     * Returns the sentinel "no crash" for null, and for any throwable with an UnknownHostException
     * in its cause chain. logWithLevel then writes such failures without a trace.
     */
    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "no crash";
        }
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "no crash";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String traceString = stringWriter.toString();
        // Removing newlines turns the whole trace into a single log line.
        if (traceString.contains("\n")) {
            traceString = traceString.replaceAll("\n", "");
        }
        return traceString;
    }

    public static short[] cloneShorts(short[] input) {
        return input == null ? null : (short[]) input.clone();
    }

    /**
     * Any failure to close is logged, not thrown.
     */
    public static void closeFileDescriptor(FileDescriptor fd) {
        try {
            ExifFiles.close(fd);
        } catch (Exception e) {
            Log.e("ExifInterfaceUtils", "Error closing fd.");
        }
    }

    /**
     * Null is ignored. Runtime exceptions from close propagate, while checked exceptions are
     * swallowed.
     */
    public static void closeQuietly(Closeable freezable) {
        if (freezable != null)
            try {
                freezable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                ;
            }
    }

    /**
     * Returns 0 when there are no children, no items or a missing boundary view. Without
     * reverseLayout, it counts the adapter positions from start to end inclusive, so positions 3
     * and 7 give 5. With reverseLayout, it returns the decorated pixel span from start to end,
     * capped at the helper's total space.
     */
    public static int getInclusiveItemCount(androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.OrientationHelper helper, View start, View end, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || start == null || end == null)
            return 0;
        if (!reverseLayout) {
            return Math.abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1;
        } else {
            return Math.min(helper.getTotalSpace(), helper.getDecoratedEnd(end) - helper.getDecoratedStart(start));
        }
    }

    public static int computeScrollOffset(androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.OrientationHelper helper, View start, View end, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        int position;
        int result;
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || start == null || end == null) {
            return 0;
        }
        int minPosition = Math.min(layoutManager.getPosition(start), layoutManager.getPosition(end));
        int maxPosition = Math.max(layoutManager.getPosition(start), layoutManager.getPosition(end));
        // In reverse layout, the position is counted from the end. With 20 items and a highest
        // visible position of 15, it is 20 - 15 - 1 = 4.
        if (reverseLayout) {
            position = Math.max(0, state.getItemCount() - maxPosition - 1);
        } else {
            position = Math.max(0, minPosition);
        }

        if (!smoothScrollbarEnabled) {
            result = position;
        } else {
            // Smooth mode divides the visible span by the number of visible positions to get an
            // average child size. It scales the position by that size and adds how far the start
            // view sits before the padding edge. A 500 px span over 5 children gives 100 each, so
            // position 4 with the start 30 px before the padding gives 400 + 30 = 430.
            int absChildSize = Math.abs(helper.getDecoratedEnd(end) - helper.getDecoratedStart(start));
            float avgChildSize = (float) absChildSize / (float) (Math.abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1);
            float startAfterPadding = (float) position * avgChildSize + (float) (helper.getStartAfterPadding() - helper.getDecoratedStart(start));
            result = Math.round(startAfterPadding);
        }

        return result;
    }

    public static int computeScrollRange(androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.OrientationHelper helper, View start, View end, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || start == null || end == null)
            return 0;
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        } else {
            // Estimates the full content length as the average visible child size times the item
            // count. A 500 px span over 5 children with 40 items gives 100 * 40 = 4000. Without
            // smooth mode, the range is just the item count.
            int getD = helper.getDecoratedEnd(end) - helper.getDecoratedStart(start);
            return (int) ((float) getD / (float) (Math.abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1) * (float) state.getItemCount());
        }
    }

    /**
     * Copies in chunks of 8192 bytes until read returns -1. Neither stream is flushed or closed
     * here.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buff = new byte[8192];
        int len;
        while ((len = in.read(buff)) != -1) {
            out.write(buff, 0, len);
        }
    }

    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * array. Any other input, null included, gives null.
     */
    public static long[] toLongArray(Serializable data) {
        long[] dst = null;
        if (data instanceof int[]) {
            int[] ints = (int[]) data;
            dst = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                dst[i] = ints[i];
            }
        } else if (data instanceof long[]) {
            dst = (long[]) data;
        }
        return dst;
    }

    /**
     * Logging counts as enabled whenever LocationLog holds a log sink; no level is checked here.
     */
    public static final boolean isLogEnabled() {
        return LocationLog.logSink != null;
    }

    /**
     * Only isLogEnabled and CoreLog.enabled decide whether anything is written. The message gets
     * ",exp:" and the one-line trace appended unless stackTraceOf returned its "no crash"
     * sentinel.
     */
    public static void logWithLevel(int level, String tag, String message, Throwable throwable) {
        if (isLogEnabled()) {
            String trace = stackTraceOf(throwable);
            if (trace.equals("no crash")) {
                if (CoreLog.enabled) {
                    CoreLog.write(tag, message);
                }
            } else if (CoreLog.enabled) {
                CoreLog.write(tag, message + ",exp:" + trace);
            }
        }
    }

    /**
     * The level wrappers pass no throwable, so only the message itself is written.
     */
    public static void logWarn(String tag, String message) {
        logWithLevel(4, tag, message, null);
    }
    
    /**
     * Writes through the CoreLogger singleton only when LocationLog has a core log sink. Otherwise
     * the message is dropped.
     */
    public static void logTagged(String tag, String message) {
        if (LocationLog.coreLogSink != null) {
            CoreLogger.getInstance().writeCoreLog(tag, message);
        }
    }

    public static void logCore(String logString) {
        try {
            // The listener is read once into a local, so a change to logListener between the null
            // check and the call cannot cause a null dereference.
            TencentLocationLogListener listener = logListener;
            if (listener != null) {
                // Each line is sent at level 4 as "txLoc", a millisecond timestamp, the process
                // id, the thread id and the message, separated by commas.
                listener.onSDKRunningLogChanged(4, "txLoc," + TimeFormats.getFormatter("yyyyMMdd-HHmmss:SSS").format(new Date(System.currentTimeMillis())) + "," + android.os.Process.myPid() + "," + Thread.currentThread().getId() + "," + logString);
            }
            if (CoreLog.isCoreEnabled())
                logTagged("CORE", logString);
        } catch (Throwable th) {
            if (!CoreLog.enabled)
                return;
            CoreLog.error("coreLogUtil", "error:", th);
        }
    }

    public static void logInfo(String tag, String message) {
        logWithLevel(6, tag, message, null);
    }

    /**
     * An error thrown while logging is logged once more under the "LogUtil" tag. An
     * OutOfMemoryError is dropped instead.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        try {
            logWithLevel(6, tag, message, throwable);
        } catch (Throwable error) {
            if (error instanceof OutOfMemoryError) {
                return;
            }
            if (isLogEnabled())
                logError("LogUtil", "", error);
        }
    }

    public static void logDebug(String tag, String message) {
        logWithLevel(3, tag, message, null);
    }

    // Parses the integer part of a version string such as "6.3"; 0 when it cannot be parsed
    public static int parseIntSafe(String num) {
        int no = 0;
        if(num == null){
            return 0;
        }

        try {
            num = num.toString().trim();
            // Everything before the last dot is parsed. "6.3" gives 6, but "8.0.5" leaves "8.0",
            // which fails to parse and returns 0.
            if (num.contains(".")) {
                String floatStr = num.substring(0, num.lastIndexOf("."));
                return Integer.parseInt(floatStr);
            } else {
                return Integer.parseInt(num);
            }
        } catch (Exception e) {
        }
        return no;
    }

    /**
     * Returns 0 for empty display text and for text without the vendor marker. Otherwise the
     * marker words and spaces are stripped and only the leading digits are parsed.
     */
    public static int getFlymeVersion() {
        String flymeOSFlag = Build.DISPLAY;
        if (TextUtils.isEmpty(flymeOSFlag)) {
            return 0;
        } else if (flymeOSFlag.contains("Flyme")) {
            // Example: "Flyme OS 8.0.5" becomes "8.0.5", and its leading digits give 8.
            flymeOSFlag = flymeOSFlag.replaceAll("Flyme", "");
            flymeOSFlag = flymeOSFlag.replaceAll("OS", "");
            flymeOSFlag = flymeOSFlag.replaceAll(" ", "");

            // Only the leading digits of the remaining version text are used
            Pattern pattern = Pattern.compile("^[\\d]+");
            // Text that does not start with a digit yields 0.
            Matcher matcher = pattern.matcher(flymeOSFlag);
            if (matcher.lookingAt()) {
                return parseIntSafe(matcher.group());
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static int cachedInt = 1;
    public static Integer cachedValue;
    /**
     * logCore forwards its formatted lines to this listener whenever it is non-null.
     */
    public static TencentLocationLogListener logListener;
    /**
     * Because the field is volatile, a write from one thread is seen by reads on other threads.
     */
    public static volatile boolean initialized = false;

    /**
     * Builds a comma-separated client string. It holds the SDK version, then the revision, channel
     * and build number, then the IMEI, the brand with the model and stored build model, the
     * Android API level and the network type, and ends with two empty fields.
     */
    public static String buildUserAgent() {
        MultiModeHelper component = AppComponents.getInstance().getModeHelper();
        ConfigHolder configHolder = (ConfigHolder) component.primary;
        String SDK_VERSION = DeviceInfo.getSdkVersion();
        String REV_VERSION = "7.6.1.3";
        String CHANNEL_INFO = "official";
        String BUILD_NUMBER = "1-250818";
        // These getClass calls only force a NullPointerException when the component is missing;
        // their results are unused.
        configHolder.getClass();
        DeviceIdHelper secondary = (DeviceIdHelper) component.secondary;
        secondary.getClass();
        String IMEI = DeviceInfo.getImei();
        String MANUFACTURER = Build.BRAND;
        // The stored "loc_build_model" value defaults to empty, which leaves a trailing underscore
        // after the model.
        String MODEL = DeviceInfo.getModel() + "_" + (String) AppGlobals.getValue(AppGlobals.getStore(), "loc_build_model", "");
        String sb = SDK_VERSION + "," + REV_VERSION + "." + CHANNEL_INFO + "_" + BUILD_NUMBER + "," + IMEI + "," + MANUFACTURER + "_" + MODEL + "," + Build.VERSION.SDK_INT + "," + NetworkMonitor.getNetworkType() + ",,";
        return sb;
    }

    public static String buildReportHeader() {
        DeviceIdHelper secondary = (DeviceIdHelper) AppComponents.getInstance().getModeHelper().secondary;
        int providerMode = ProviderConfig.mode;
        String oaid = DeviceIdHelper.getOaid();
        String kk = "";
        // kk stays empty when there is no OAID or when a digest algorithm is unavailable.
        if (!oaid.isEmpty()) {
            // SHA-256 of the lower-case MD5 hex of the id
            try {
                byte[] md5Bytes = MessageDigest.getInstance("MD5").digest(oaid.getBytes());
                String md5Hex = HexCodec.encode(md5Bytes).toLowerCase();
                byte[] sha256Bytes = MessageDigest.getInstance("SHA-256").digest(md5Hex.getBytes());
                kk = HexCodec.encode(sha256Bytes).toLowerCase();
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        // The header starts with a timestamp precise to the second and two empty fields, then the
        // cached name and the IMEI. It ends with the cached tag and a trailing comma.
        StringBuilder builder = new StringBuilder();
        builder.append(TimeFormats.getFormatter("yyyyMMdd-HHmmss").format(new Date()));
        builder.append(",,,");
        builder.append(MultiModeHelper.sCachedName);
        builder.append(',');
        secondary.getClass();
        builder.append(DeviceInfo.getImei());
        builder.append(',');
        AdapterHelpers.appendAll(builder, MultiModeHelper.sCachedName, ",,,", kk, ",,");
        return builder.append(MultiModeHelper.sCachedTag).append(',').append("").toString();
    }
    
    /**
     * Each byte becomes two lower-case hex digits, so {0x0F, (byte) 0xA0} gives "0fa0". %x prints
     * a negative byte as its unsigned value, not with a sign.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    // Bounding box of (x, y) pairs, each coordinate rounded to one decimal place
    public static RectF computeBounds(float[] pointsLatLng) {
        // The box starts inverted, with left and top at +infinity and right and bottom at
        // -infinity, so the first point sets all four edges. x values go to left and right, y
        // values to top and bottom.
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // i points at the second value of each pair, so a trailing unpaired element is skipped.
        for (int i = 1; i < pointsLatLng.length; i += 2) {
            // Each coordinate is rounded to one decimal place: 39.96 gives 40.0 and 116.34 gives
            // 116.3.
            float lat = Math.round(pointsLatLng[i - 1] * 10.0f) / 10.0f;
            float lng = Math.round(pointsLatLng[i] * 10.0f) / 10.0f;
            if (lat < bounds.left) {
                bounds.left = lat;
            }
            if (lng < bounds.top) {
                bounds.top = lng;
            }
            if (lat > bounds.right) {
                bounds.right = lat;
            }
            if (lng > bounds.bottom) {
                bounds.bottom = lng;
            }
        }
        // With no complete pair, sort swaps the infinities, giving an infinite rectangle. Once a
        // point is seen, left ≤ right and top ≤ bottom already hold.
        bounds.sort();
        return bounds;
    }

    /**
     * Copies exactly count bytes in chunks of up to 8192. It throws as soon as one read returns a
     * different number of bytes than requested. A count of 0 or less copies nothing.
     */
    public static void copyBytesExact(ExifInputStream inputStream, ExifOutputStream outputStream, int count) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRemaining = count;
        while (bytesRemaining > 0) {
            int bytesToRead = Math.min(bytesRemaining, buffer.length);
            int bytesRead = 0;
            bytesRead = inputStream.read(buffer, 0, bytesToRead);
            if (bytesRead != bytesToRead) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            bytesRemaining -= bytesRead;
            outputStream.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Returns a new array of length to - from. If data ends before to, the tail stays zero-filled:
     * from 4 to 10 over 8 bytes copies 4 bytes, then leaves 2 zeros. to < from throws
     * IllegalArgumentException.
     */
    public static byte[] copyOfRange(int from, int to, byte[] data) {
        int newLength = to - from;
        if (newLength < 0) {
            StringBuffer message = new StringBuffer(from);
            message.append(" > ");
            message.append(to);
            throw new IllegalArgumentException(message.toString());
        }
        byte[] tmp = new byte[newLength];
        System.arraycopy(data, from, tmp, 0, Math.min(data.length - from, newLength));
        return tmp;
    }

    // Chooses the key type from the algorithm identifier and decodes the private key data
    public static SystemUtils createPrivateKey(KeyInfo privateKeyInfo) throws IOException {
        ObjectId keyAlgorithm = privateKeyInfo.algorithmId.algorithm;
        ObjectId categoryPrefix = KeyOids.categoryPrefix;
        // Matches any identifier below categoryPrefix. It must be longer than the prefix, start
        // with it and have a '.' (char 46) right after it, so the prefix alone does not match.
        if (keyAlgorithm.id.length() > categoryPrefix.id.length() && keyAlgorithm.id.charAt(categoryPrefix.id.length()) == 46 && keyAlgorithm.id.startsWith(categoryPrefix.id)) {
            OctetString octets = OctetString.from(privateKeyInfo.parsePrivateKey());
            // The category comes from KeyRegistry and must be 5 or 6, each with exactly one
            // accepted key length. Any other category is rejected.
            int category = (Integer) KeyRegistry.categories.get(privateKeyInfo.algorithmId.algorithm);
            byte[] keyBytes = octets.bytes;
            CategoryPrivateKey categoryKey = new CategoryPrivateKey();
            switch (category) {
                case 5:
                    if (keyBytes.length != 5224) {
                        throw new IllegalArgumentException("invalid key size for security category");
                    }
                    break;
                case 6:
                    if (keyBytes.length != 12392) {
                        throw new IllegalArgumentException("invalid key size for security category");
                    }
                    break;
                default:
                    throw new IllegalArgumentException(AdapterHelpers.appendInt(category, "unknown security category: "));
            }

            categoryKey.securityCategory = category;
            // The key bytes are copied, so the returned key does not share the parsed octet array.
            categoryKey.keyData = cloneBytes(keyBytes);
            return categoryKey;
        } else if (keyAlgorithm.matches(KeyOids.labelFilter)) {
            byte[] keyBytes = OctetString.from(privateKeyInfo.parsePrivateKey()).bytes;
            String label = KeyRegistry.labelName(LabelKeyParams.from(privateKeyInfo.algorithmId.parameters));
            return new ByteLabelFilter(label, keyBytes);
        } else if (keyAlgorithm.matches(KeyOids.shortKey)) {
            byte[] keyBytes = OctetString.from(privateKeyInfo.parsePrivateKey()).bytes;
            // Each pair of bytes is one little-endian short
            short[] shorts = new short[keyBytes.length / 2];
            // The bytes {0x34, 0x12} give 0x1234. An odd trailing byte is dropped.
            for (int i = 0; i != shorts.length; i++) {
                int pairIndex = i * 2;
                int low = keyBytes[pairIndex] & 255;
                shorts[i] = (short) ((keyBytes[pairIndex + 1] & 255) << 8 | low);
            }
            return new ShortPrivateKey(shorts);
        } else if (keyAlgorithm.matches(PkcsOids.layeredKey)) {
            byte[] keyBytes = OctetString.from(privateKeyInfo.parsePrivateKey()).bytes;
            BitString publicKey = privateKeyInfo.publicKey;
            // SignalStats.readInt at offset 0 chooses the form: 1 selects the layered key,
            // anything else the single key. Both forms skip the first four private bytes before
            // parsing.
            if (SignalStats.readInt(0, keyBytes) == 1) {
                if (publicKey != null) {
                    byte[] publicBytes = publicKey.getOctets();
                    byte[] privatePart = copyOfRange(4, keyBytes.length, keyBytes);
                    // The public key octets also lose their first four bytes before the layered
                    // public key is parsed.
                    byte[] publicPart = copyOfRange(4, publicBytes.length, publicBytes);
                    LayeredPrivateKey layeredKey = LayeredPrivateKey.parse(privatePart);
                    layeredKey.publicKey = LayeredPublicKey.parse(publicPart);
                    return layeredKey;
                } else {
                    byte[] privatePart = copyOfRange(4, keyBytes.length, keyBytes);
                    return LayeredPrivateKey.parse(privatePart);
                }
            } else {
                SinglePrivateKey singleKey;
                if (publicKey != null) {
                    byte[] publicBytes = publicKey.getOctets();
                    byte[] privatePart = copyOfRange(4, keyBytes.length, keyBytes);
                    singleKey = SinglePrivateKey.parse(privatePart);
                    SinglePublicKey.parse(publicBytes);
                } else {
                    byte[] privatePart = copyOfRange(4, keyBytes.length, keyBytes);
                    singleKey = SinglePrivateKey.parse(privatePart);
                }
                return singleKey;
            }
        } else if (keyAlgorithm.matches(KeyOids.stateKey)) {
            StateKeyParams keyParams = StateKeyParams.from(privateKeyInfo.algorithmId.parameters);
            ObjectId treeDigest = keyParams.treeDigest.algorithm;
            Encodable encoded = privateKeyInfo.parsePrivateKey();
            StateKeyData keyData = null;
            if (encoded != null) {
                keyData = new StateKeyData(Sequence.from(encoded));
            }

            // A ClassNotFoundException from deserializing the saved tree state is rethrown as an
            // IOException, the method's only declared checked exception.
            try {
                StateParams stateParams = new StateParams(keyParams.height, KeyRegistry.digestFor(treeDigest));
                StateKeyBuilder builder = new StateKeyBuilder(stateParams);
                int index = keyData.index;
                byte[] state = keyData.state;
                builder.index = index;
                builder.secretSeed = SerialUtils.copy(cloneBytes(keyData.secretSeed));
                builder.secretPrf = SerialUtils.copy(cloneBytes(keyData.secretPrf));
                builder.publicSeed = SerialUtils.copy(cloneBytes(keyData.publicSeed));
                builder.root = SerialUtils.copy(cloneBytes(keyData.root));
                // maxIndex is copied only for non-zero versions; version 0 keeps the builder's own
                // value.
                if (keyData.version != 0) {
                    builder.maxIndex = keyData.maxIndex;
                }

                // The tree state is optional. When present, it is deserialized and rebuilt with
                // the tree digest from the parameters.
                if (cloneBytes(state) != null) {
                    TreeState treeState = (TreeState) SerialUtils.deserialize(cloneBytes(state), TreeState.class);
                    // getClass throws a NullPointerException at once if deserialization produced
                    // null.
                    treeState.getClass();
                    builder.treeState = new TreeState(treeState, treeDigest);
                }
                return new StateKey(builder);
            } catch (ClassNotFoundException e) {
                String message = "ClassNotFoundException processing BDS state: " + e.getMessage();
                throw new IOException(message);
            }
        } else if (keyAlgorithm.matches(KeySpecOids.multiStateKey)) {
            MultiStateKeyParams keyParams = MultiStateKeyParams.from(privateKeyInfo.algorithmId.parameters);
            ObjectId treeDigest = keyParams.treeDigest.algorithm;

            try {
                Encodable encoded = privateKeyInfo.parsePrivateKey();
                MultiStateKeyData keyData = null;
                if (encoded != null) {
                    keyData = new MultiStateKeyData(Sequence.from(encoded));
                }

                int height = keyParams.height;
                MultiStateParams stateParams = new MultiStateParams(height, keyParams.layers, KeyRegistry.digestFor(treeDigest));
                MultiStateKeyBuilder builder = new MultiStateKeyBuilder(stateParams);
                long index = keyData.index;
                byte[] state = keyData.state;
                builder.index = index;
                builder.secretSeed = SerialUtils.copy(cloneBytes(keyData.secretSeed));
                builder.secretPrf = SerialUtils.copy(cloneBytes(keyData.secretPrf));
                builder.publicSeed = SerialUtils.copy(cloneBytes(keyData.publicSeed));
                builder.root = SerialUtils.copy(cloneBytes(keyData.root));
                if (keyData.version != 0) {
                    builder.maxIndex = keyData.maxIndex;
                }

                if (cloneBytes(state) != null) {
                    TreeStateMap stateMap = ((TreeStateMap) SerialUtils.deserialize(cloneBytes(state), TreeStateMap.class)).withDigest(treeDigest);
                    // A map with maxIndex 0 is rebuilt with maxIndex 2^height - 1, so height 10
                    // gives 1023. A non-zero maxIndex is kept as stored.
                    if (stateMap.maxIndex == 0L) {
                        builder.stateMap = new TreeStateMap(stateMap, (1L << height) - 1L);
                    } else {
                        builder.stateMap = stateMap;
                    }
                }

                return new MultiStateKey(builder);
            } catch (ClassNotFoundException e) {
                String message = "ClassNotFoundException processing BDS state: " + e.getMessage();
                throw new IOException(message);
            }
        } else if (keyAlgorithm.matches(KeySpecOids.polynomialKey)) {
            // The field is built twice from the same data, so the polynomial holds its own
            // FiniteField instance, apart from the one passed as the key's field.
            PolynomialKeyData keyData = PolynomialKeyData.from(privateKeyInfo.parsePrivateKey());
            int codeLength = keyData.codeLength;
            FiniteField field = new FiniteField(keyData.fieldData);
            FiniteField polynomialField = new FiniteField(keyData.fieldData);
            FieldPolynomial polynomial = new FieldPolynomial(polynomialField, keyData.polynomialData);
            Permutation permutation = new Permutation(keyData.permutationData);
            String digestName = KeyRegistry.digestName(keyData.digest.algorithm);
            return new PolynomialPrivateKey(codeLength, keyData.dimension, field, polynomial, permutation, digestName);
        } else {
            // Any other algorithm identifier ends in an unchecked RuntimeException, not the
            // declared IOException.
            throw new RuntimeException("algorithm identifier in private key not recognised");
        }
    }

    /**
     * Maps four digest names to their identifiers by exact, case-sensitive match. Any other name,
     * such as "sha-256", throws IllegalArgumentException.
     */
    public static ObjectId getDigestOid(String digest) {
        if (digest.equals("SHA-256")) {
            return DigestOids.sha256;
        }
        if (digest.equals("SHA-512")) {
            return DigestOids.sha512;
        }
        if (digest.equals("SHAKE128")) {
            return DigestOids.shake128;
        }
        if (digest.equals("SHAKE256")) {
            return DigestOids.shake256;
        }
        throw new IllegalArgumentException("unrecognized digest: " + digest);
    }
}
