/*
 * Static helpers with no shared state besides the zero-length EMPTY array: reading and writing
 * whole files, creating app directories, rounding money, formatting numbers and setting up amount
 * fields.
 */
package app.fileio;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.input.DecimalAmountFilter;

/**
 * Small static helpers: the shared empty byte array, whole-file reads, private directories,
 * money rounding and amount inputs.
 */
public final class EmptyBytes {
    /**
     * A zero-length array holds nothing to overwrite, so one instance can be returned to every
     * caller.
     */
    public static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }

    /** The whole file; EMPTY for a missing or empty file. */
    public static byte[] readBytes(File file) throws IOException {
        // A null, missing or zero-length file gives EMPTY without opening a stream.
        if (file == null || !file.exists() || file.length() == 0) {
            return EMPTY;
        }
        InputStream in = new FileInputStream(file);
        try {
            // The length only sizes the buffer; the loop reads until end of stream, so a file that
            // grows meanwhile is still read whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closed in finally so that a read error does not leave the stream open.
            in.close();
        }
    }

    /** The app's private directory of that name under its files directory, created if needed. */
    public static File getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Rounds to two decimals, halves up: 2.345 becomes 2.35. */
    public static double round(double value) {
        // BigDecimal has no NaN or infinity, so these values are returned untouched instead of
        // throwing.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Going through Double.toString keeps the decimal the user sees: 2.345 is stored as
        // slightly under 2.345, so new BigDecimal(2.345) would round down to 2.34, while the
        // string "2.345" rounds to 2.35.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Makes the field a money input: decimal keyboard, at most two decimals, up to 999999. */
    public static void setupInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters already on the field, such as a length limit set in the
        // layout.
        editText.setFilters(new InputFilter[]{new DecimalAmountFilter()});
    }
    /** Writes data to file, appending or replacing; false on any I/O error. Creates the parent dirs. */
    public static boolean writeBytes(File file, byte[] data, boolean append) {
        if (file == null || data == null) {
            return false;
        }
        // Missing parent directories are created first; if that fails, the FileOutputStream
        // constructor throws and the method returns false.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        java.io.FileOutputStream out = null;
        try {
            out = new java.io.FileOutputStream(file, append);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // A failure while closing is ignored, so a completed write still returns true.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
    /**
     * The app's storage directory: the external files directory of that type (null for the
     * root) when available, else the internal files directory.
     */
    public static File getStorageDir(Context context, String type) {
        File dir = null;
        try {
            // External storage can be unavailable, which gives null, and a thrown RuntimeException
            // is treated the same way; both fall back to internal storage.
            dir = context.getExternalFilesDir(type);
        } catch (RuntimeException ignored) {
        }
        if (dir == null) {
            // A null type means the files directory itself; any other type means a subdirectory of
            // that name, mirroring the external layout.
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    /** The values joined by commas with 4 decimals, e.g. "1.0000,2.5000"; in [ ] when bracketed. */
    public static String format(double[] values, boolean bracketed) {
        StringBuilder sb = new StringBuilder();
        if (bracketed) {
            sb.append('[');
        }
        // A null array adds no numbers, so the result is "" or "[]".
        for (int i = 0; values != null && i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Locale.ENGLISH keeps '.' as the decimal separator on devices whose locale uses a
            // comma.
            sb.append(String.format(java.util.Locale.ENGLISH, "%.4f", values[i]));
        }
        if (bracketed) {
            sb.append(']');
        }
        return sb.toString();
    }
}
