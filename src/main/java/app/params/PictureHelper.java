/*
 * Singleton helper that implements several decoding, caching, logging and cropping interfaces,
 * most of them as empty stubs, and adds two static utilities. postSync performs a blocking binary
 * POST and packs the response bytes, charset and a timing header into a MultiTask, recording
 * request statistics on every outcome. deleteEmojiAtCursor removes whole emoji spans around a
 * collapsed cursor inside one batch edit. onStartCrop builds the crop option bundle and launches
 * the single or multiple crop activity for a result.
 */
package app.params;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;

import androidx.emoji2.text.z_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import app.imagecache.DiskCacheWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Stack;

import app.device.ArFilter;
import app.device.BufferPools;
import app.device.RefreshHeaderCreator;
import app.device.RequestStats;

import n2.ResultListener;

import app.traffic.MultiTask;

import org.slf4j.Logger;

import org.slf4j.ILoggerFactory;

import app.trace.CoreLog;

public final class PictureHelper implements b3.DecodeCallback, l5.ValueCallback, d2.DigestUpdater, d9.Listener, DiskCacheWriter, ResultListener, ILoggerFactory, CropFileEngine {

    /** 全局唯一实例 */
    public static PictureHelper   instance;

    /**
     * Locks on the class on every call, so the first caller creates the shared instance and later
     * callers receive that same object.
     */
    public static PictureHelper getInstance() {
        PictureHelper result;
        synchronized (PictureHelper.class) {
            if (instance == null) {
                instance = new PictureHelper();
            }
            result = instance;
        }
        return result;
    }

    public static Stack   cookies;

    public static MultiTask postSync(String paramString, byte[] paramArrayOfByte) {
        // Returns null when the status is not 200 or when anything throws, including a null body
        // array, whose length is read inside the try.
        HttpURLConnection localHttpURLConnection = null;
        long l = System.currentTimeMillis();
        MultiTask localB04Task = null;
        // ret stays 0 if the request fails before a status code is read, and that 0 is what the
        // statistics record.
        int ret =0;
        boolean isSuc = true;
        try {
            URL localURL = new URL(paramString);
            localHttpURLConnection = (HttpURLConnection) localURL
                    .openConnection();
            localHttpURLConnection.setRequestProperty("Content-Type",
                    "application/octet-stream");
            localHttpURLConnection.setRequestMethod("POST");
            localHttpURLConnection.setConnectTimeout(10000);
            localHttpURLConnection.setReadTimeout(10000);
            localHttpURLConnection.setDoOutput(true);
            // Fixed-length streaming sends the body with a known Content-Length instead of
            // buffering it, so exactly that many bytes must be written.
            localHttpURLConnection.setFixedLengthStreamingMode(paramArrayOfByte.length);
            localHttpURLConnection.setRequestProperty("Connection", "close");
            OutputStream localOutputStream = localHttpURLConnection
                    .getOutputStream();
            localOutputStream.write(paramArrayOfByte);
            localOutputStream.flush();
            localOutputStream.close();

            ret = localHttpURLConnection.getResponseCode();
            if (CoreLog.enabled) {
                CoreLog.info("TxNewHttpClient", "urlStr: " + localURL
                        + ", retCode : " + ret);
            }
            if (ret != 200) {
                isSuc = false;
            } else {
                String type = localHttpURLConnection.getHeaderField("content-type");
                String mdfiedTime = localHttpURLConnection
                        .getHeaderField("x-android-sent-millis");
                // GBK is used unless content-type names a charset. For "text/plain; charset=UTF-8"
                // the second part has charset= at index 0, so substring(8) gives UTF-8. The match
                // is case-sensitive and the first charset= found wins.
                String charset = "GBK";
                if (type != null) {
                    for (String item : type.split(";")) {
                        item = item.trim();
                        int idx = item.indexOf("charset=");
                        if (-1 != idx) {
                            charset = item.substring(idx + 8, item.length());
                            break;
                        }
                    }
                }

                InputStream inputStream = localHttpURLConnection.getInputStream();
                ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(
                        256);
                // The 512-byte read buffer is borrowed from a shared pool and returned once the
                // body has been drained.
                byte[] arrayOfByte2 = BufferPools.pool.acquire(512);
                for (int i = inputStream.read(arrayOfByte2); i != -1; i = inputStream
                        .read(arrayOfByte2))
                    localByteArrayOutputStream.write(arrayOfByte2, 0, i);
                inputStream.close();
                BufferPools.pool.release(arrayOfByte2);
                byte[] arrayOfByte1 = localByteArrayOutputStream.toByteArray();

                // The result carries the charset as context, the body bytes as payload and the
                // x-android-sent-millis header, which may be null, as holder.
                localB04Task = new MultiTask(11);
                localB04Task.context = charset;
                localB04Task.payload = arrayOfByte1;
                localB04Task.holder = mdfiedTime;
            }

            // 只有请求正常结束时才断开连接
            localHttpURLConnection.disconnect();
        } catch (Throwable e) {
            isSuc = false;
            if (CoreLog.enabled) {
                CoreLog.error("TxNewHttpClient", "postSyncOwn error", e);
            }
        }

        // Runs on success and failure alike, with elapsed milliseconds and request and response
        // sizes; a null body or a missing payload counts as 0 bytes.
        RequestStats.record(paramString, false, l, ret, isSuc,
                System.currentTimeMillis() - l, ((paramArrayOfByte == null) ? 0 : paramArrayOfByte.length),
                (((localB04Task == null) || (localB04Task.payload == null)) ? 0
                        : ((byte[]) localB04Task.payload).length));

        return localB04Task;
    }

    /**
     * Returns false without editing when the editable is null, either count is negative, or the
     * selection is missing or not collapsed. paramInt1 and paramInt2 are the extents before and
     * after the cursor, counted in code points when paramBoolean is set and in chars otherwise.
     */
    public static boolean deleteEmojiAtCursor(t0.BatchEditor paramInputConnection, Editable paramEditable,
                                       int paramInt1,
                                       int paramInt2, boolean paramBoolean) {
        if ((paramEditable == null) || (paramInt1 < 0) || (paramInt2 < 0)) {
            return false;
        }
        int i = Selection.getSelectionStart(paramEditable);
        int j = Selection.getSelectionEnd(paramEditable);
        if ((i == -1) || (j == -1) || (i != j)) {
            return false;
        }
        if (paramBoolean) {
            // 按码点移动光标前后的位置，遇到不成对的代理字符时得到 -1
            int length = paramEditable.length();
            int k = i;
            int remaining = Math.max(paramInt1, 0);
            if ((k < 0) || (length < k)) {
                k = -1;
            } else {
                boolean waitingHigh = false;
                while (remaining != 0) {
                    k--;
                    if (k < 0) {
                        // Running past the start stops at 0, unless half a pair is pending.
                        k = waitingHigh ? -1 : 0;
                        break;
                    }
                    char c = paramEditable.charAt(k);
                    if (waitingHigh) {
                        if (!Character.isHighSurrogate(c)) {
                            k = -1;
                            break;
                        }
                        remaining--;
                        waitingHigh = false;
                    } else if (!Character.isSurrogate(c)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(c)) {
                        k = -1;
                        break;
                    } else {
                        waitingHigh = true;
                    }
                }
            }
            int m = j;
            remaining = Math.max(paramInt2, 0);
            if ((m < 0) || (length < m)) {
                m = -1;
            } else {
                // The forward walk mirrors the backward one: a high surrogate advances and waits
                // for its low half, and reaching the end is accepted unless a pair is half read.
                boolean waitingLow = false;
                while (remaining != 0) {
                    if (m >= length) {
                        if (waitingLow) {
                            m = -1;
                        }
                        break;
                    }
                    char c = paramEditable.charAt(m);
                    if (waitingLow) {
                        if (!Character.isLowSurrogate(c)) {
                            m = -1;
                            break;
                        }
                        remaining--;
                        m++;
                        waitingLow = false;
                    } else if (!Character.isSurrogate(c)) {
                        remaining--;
                        m++;
                    } else if (Character.isLowSurrogate(c)) {
                        m = -1;
                        break;
                    } else {
                        m++;
                        waitingLow = true;
                    }
                }
            }
            // A -1 from either walk returns false before any span lookup, so the text is left
            // untouched.
            if ((k == -1) || (m == -1)) {
                return false;
            }
            i = k;
            j = m;
        } else {
            // Char mode only clamps the range to the text bounds.
            i = Math.max(i - paramInt1, 0);
            j = Math.min(j + paramInt2, paramEditable.length());
        }
        // Only z_2 spans overlapping the computed range matter; with none, nothing is deleted even
        // when the range is non-empty.
        z_2[] arrayOfB05Span = paramEditable.getSpans(i, j,
                z_2.class);
        if ((arrayOfB05Span == null) || (arrayOfB05Span.length <= 0)) {
            return false;
        }
        int k = 0;
        int m = arrayOfB05Span.length;
        while (k < m) {
            z_2 localObject = arrayOfB05Span[k];
            int i1 = paramEditable.getSpanStart(localObject);
            int i2 = paramEditable.getSpanEnd(localObject);
            // The range grows to cover every found span completely, so a partly covered emoji is
            // removed as a whole.
            i = Math.min(i1, i);
            j = Math.max(i2, j);
            k++;
        }
        i = Math.max(i, 0);
        j = Math.min(j, paramEditable.length());
        // Wrapping the delete in a batch edit lets the input connection see it as one change.
        paramInputConnection.beginBatchEdit();
        paramEditable.delete(i, j);
        paramInputConnection.endBatchEdit();
        return true;
    }

    /**
     * The cache, digest, decode and result callbacks below do nothing: get always reports no
     * cached file, and the others ignore their arguments.
     */
    @Override
    public File get(d2.CacheKey key) {
        return null;
    }

    @Override
    public void put(d2.CacheKey key, MultiTask temp) {

    }

    @Override
    public void update(byte[] data, Object key, MessageDigest digest) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap, h2.BitmapPool pool) {

    }

    @Override
    public Logger getLogger(String name) {
        // Every logger name maps to the no-op logger, so slf4j output routed through this factory
        // is discarded.
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }


    @Override
    public void onResult(Object obj) {

    }

    /**
     * Method called to add uCrop to projects
     *
     * @param fragment Fragment
     * @param srcUri   source media address
     * @param destinationUri   destination storage address
     * @param dataSource  Data source for cropping
     * @param requestCode      request code for the result
     */
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource,
                            int requestCode) {
        // Base options shared by both paths: a 1:1 aspect ratio, two flags and a maximum scale
        // multiplier of 100, merged into the per-call bundle after it is built.
        Bundle basisOptionConfig = new Bundle();
        basisOptionConfig.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
        basisOptionConfig.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
        basisOptionConfig.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false);
        basisOptionConfig.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", true);
        basisOptionConfig.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100);
        ArFilter uCrop;
        // A null or empty dataSource throws before any activity starts. The two branches differ
        // only in that more than one entry also stores the full source list.
        if (dataSource != null && dataSource.size() > 0) {
            if (dataSource.size() == 1) {
                uCrop = new ArFilter(5, false);
                uCrop.primary = new Intent();
                Bundle cropOptions = new Bundle();
                uCrop.secondary = cropOptions;
                cropOptions.putParcelable("com.yalantis.ucrop.InputUri", srcUri);
                cropOptions.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            } else {
                uCrop = new ArFilter(5, false);
                uCrop.primary = new Intent();
                Bundle cropOptions = new Bundle();
                uCrop.secondary = cropOptions;
                cropOptions.putParcelable("com.yalantis.ucrop.InputUri", srcUri);
                cropOptions.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                cropOptions.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", dataSource);
            }
        } else {
            throw new IllegalArgumentException("Missing required parameters, count cannot be less than 1");
        }
        // The base options are merged in after the URIs, and their keys are distinct from the URI
        // and source-list keys.
        Bundle options = (Bundle) uCrop.secondary;
        options.putAll(basisOptionConfig);
        RefreshHeaderCreator headerCreator = new RefreshHeaderCreator();
        ArrayList<String> dataSourceList = options.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        options.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false);
        if (dataSourceList != null) {
            dataSourceList.size();
        }
        // Stores the header creator in a static field, so it is shared process-wide and replaced
        // on each crop start.
        k3.SignalStats.current = headerCreator;
        FragmentActivity activity = fragment.requireActivity();
        ArrayList<String> dataSourceAllList = options.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        Intent intent = (Intent) uCrop.primary;
        // The multi-image activity is chosen only when the stored list has more than one entry,
        // which matches the branch above.
        if (dataSourceAllList != null && dataSourceAllList.size() > 1) {
            intent.setClass(activity, UCropMultipleActivity.class);
        } else {
            intent.setClass(activity, UCropActivity.class);
        }
        intent.putExtras(options);
        // The result returns to the fragment under requestCode; requireActivity throws if the
        // fragment is not attached.
        fragment.startActivityForResult(intent, requestCode);
    }
}
