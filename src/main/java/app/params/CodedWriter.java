/*
 * Multipurpose adapter that implements many unrelated callback and factory interfaces and chooses
 * its behaviour from the int type and the untyped target field. Each entry point casts target to
 * the object it needs: a File for upload callbacks, a PrinterStatusView for status results, a
 * ByteArrayOutputStream for the encoding writers, a ContentResolver, AssetManager or Resources for
 * image loading, a w_2 holder for paging and an HttpClient for downloads. A caller must construct
 * it with a target that matches the methods it will call, or those casts fail. The write methods
 * build ASN.1-style tag, length and content bytes into the buffer target, and encodables call back
 * into this writer to add their own parts.
 */
package app.params;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.emoji2.text.s_2;
import androidx.emoji2.text.w_2;
import androidx.viewpager2.widget.ViewPager2;

import com.belsavo.hezuoshang.shouye.PrinterStatusView;

import e2.AssetFetcher;

import asn1.Encodable;
import f7.EncodableSource;
import f7.OutputAdapter;
import f7.OutputWrapper;

import app.printer.DismissClickListener;
import app.printer.StatusModeTable;
import app.printer.StatusQueryCommand;

import app.printer2.PrinterState;

import j.ResultTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.MiscUtils;
import app.device.ViewModelFactory;

import k2.DirectLoader;
import app.loader.ModelLoader;
import app.loader.LoaderFactory;
import app.loader.ImageDecoder;
import k2.UriFetcherFactory;

import m0.ViewCommand;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.solver.ConnectMethod;

import x4.DownloadEvent;
import app.http.HttpClient;

public class CodedWriter implements ResultTarget, media.callback.PrinterSession, ViewCommand, ViewModelFactory, LoaderFactory, k2.AssetFetcherFactory, UriFetcherFactory, Callback {
    public final int type;
    /**
     * Untyped payload whose real class depends on which interface method is used; see the cast in
     * each method.
     */
    public Object target;
    public CodedWriter(int type) {
        this.type = type;
        switch (this.type) {
            // Type 14 replaces target with a plain Object and creates a main-looper Handler whose
            // callback is a DismissClickListener bound to this instance.
            case 14:
                target = new Object();
                new Handler(Looper.getMainLooper(), new DismissClickListener(1, this));
                break;
            default:
                break;
        }
    }
    public CodedWriter(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    /**
     * The s_2 argument is not read; this always yields type 13 with a CopyOnWriteArrayList as
     * target.
     */
    public CodedWriter(s_2 source) {
        type = 13;
        target = new CopyOnWriteArrayList();
        new HashMap();
    }
/*------------------------------------------接口------------------------------------------*/
    @Override//回执
    public void onUploadFailed(String str) {
    }
    //回包
    @Override
    public void onUploadSucceeded(String str) {
        // Deletes the file held in target before logging, so target must be a File.
        File file = (File)target;
        file.delete();
        if (MiscUtils.isLogEnabled()) {
            MiscUtils.logDebug("WifiInfoPro", "upload suc & del:".concat(str));
        }
    }

    //打印回调
    public void onStatusResult(Object obj) {
        // 获取并解析打印机状态.
        byte[] byteArray = (byte[]) obj;

        // res stays null for a null or empty array or an unknown mode, and that leads to
        // showPrinterStatus(null) below.
        PrinterState res = null;
        if (byteArray != null
                && byteArray.length >= 1) {
            // 查询打印机状态
            StatusQueryCommand.parseStatus(byteArray);
            // The mode table entry selected by ConnectMethod.ordinal(2) decides which bit layout
            // the first byte is read with.
            switch (StatusModeTable.modes[ConnectMethod.ordinal(2)]) {
                case 1:
                    // Mode 1 tests one flag bit each in the first byte; for example 0x05 sets
                    // isOpenCover (0x01) and isOutOfPaper (0x04) and leaves the other flags false.
                    // Because & promotes the signed byte to int with its sign bit kept, a negative
                    // byte still passes the 0x80 test.
                    byte command = byteArray[0];
                    PrinterState printerState = new PrinterState();
                    printerState.status = command;
                    // 是否开盖
                    printerState.isOpenCover = (command & 0x01) == 0x01 ? true
                            : false;
                    // 是否卡纸
                    printerState.isJampPaper = (command & 0x02) == 0x02 ? true
                            : false;
                    // 是否缺纸
                    printerState.isOutOfPaper = (command & 0x04) == 0x04 ? true
                            : false;
                    // 是否缺墨
                    printerState.isNoCarbon = (command & 0x08) == 0x08 ? true
                            : false;
                    // 打印是否暂停
                    printerState.isPausePrint = (command & 0x10) == 0x10 ? true
                            : false;
                    // 是否正在打印
                    printerState.isPrinting = (command & 0x20) == 0x20 ? true
                            : false;
                    // 是否出错
                    printerState.otherError = (command & 0x80) == 0x80 ? true
                            : false;
                    res = printerState;
                    break;
                case 2:
                    res = StatusQueryCommand.parseStatus(byteArray);
                    break;
                case 3:
                    // Mode 3 uses a different layout: 0x05 here sets isPrinting (0x01) and
                    // isOpenCover (0x04), and the flags not listed are left unset.
                    byte command3 = byteArray[0];
                    PrinterState printerState3 = new PrinterState();
                    printerState3.status = command3;
                    // 是否开盖
                    printerState3.isOpenCover = (command3 & 0x04) > 0 ? true
                            : false;
                    // 是否缺纸
                    printerState3.isOutOfPaper = (command3 & 0x02) > 0 ? true
                            : false;
                    // 是否正在打印
                    printerState3.isPrinting = (command3 & 0x01) > 0 ? true
                            : false;
                    res = printerState3;
                    break;
                default:
            }
        }

        PrinterState disP = res;
        // target must be a PrinterStatusView; the cast happens even when the result is null.
        PrinterStatusView view = (PrinterStatusView) target;
        if (byteArray != null && disP != null) {
            view.showPrinterStatus(disP);
        } else {   // 状态查询失败 但是搜索可以查到打印机时
            view.showPrinterStatus(null);
        }
    }

    @Override//图片回调
    public e2.Fetcher fetcherForUri(Uri uri) {
        // target must be the ContentResolver that the fetcher reads through.
        return new e2.UriFetcher(1, uri,(ContentResolver)target);
    }

    @Override
    public e2.Fetcher fetcherForAsset(AssetManager assetManager, String path) {
        // Ignores target; only the given asset manager and path are used.
        return new AssetFetcher(assetManager, path,1);
    }

/*------------------------------------------通用------------------------------------------*/


    //获取实例
    public static CodedWriter getInstance() {
        // Lazily creates a type-0 writer with a null target on the first call; the second check
        // inside the lock stops two racing callers from each creating one.
        if (instance == null) {
            // 双重检查锁定的懒加载
            synchronized (CodedWriter.class) {
                if (instance == null) {
                    instance = new CodedWriter(0);
                }
            }
        }
        return instance;
    }
    public static CodedWriter instance;
    public static CodedWriter secondInstance;

    //int占用字节大小
    public static int uint32Size(int paramInt) {
        // Values below 128 take one byte; otherwise one prefix byte plus one byte per significant
        // byte of the value, matching writeVarint32. For example 200 gives 2 and 300 (0x012C)
        // gives 3.
        if (paramInt < 128) {
            return 1;
        }
        int i = 2;
        while (0 != (paramInt >>>= 8)) i++;
        return i;
    }

    //前置字节大小
    public static int prefixedSize(int length, boolean paramBoolean2) {
        // Total size of an optional one-byte tag, the length prefix and the content; for length
        // 300 with a tag this is 1 + 3 + 300 = 304.
        return uint32Size(length) + ((!paramBoolean2) ? 0 : 1) + length;
    }

    //占位字节大小
    public static int varintSizeForLength(int length) {
        // Mirrors writeTagAndLength: values under 0x1F fit in the leading byte, and larger ones
        // need that byte plus one per 7-bit group, so 31 gives 2 and 200 gives 3.
        if (length < 0x1F) {
            return 1;
        }

        int byteCount = 2;

        while ((length >>>= 7) != 0) {
            byteCount++;
        }

        return byteCount;
    }

    public OutputWrapper newOutputWrapper() {
        // Both output helpers wrap the same ByteArrayOutputStream target, so their output lands in
        // the buffer that the write methods fill.
        return new OutputWrapper(4, (ByteArrayOutputStream)target);
    }

    public OutputAdapter newOutputAdapter() {
        return new OutputAdapter(4, (ByteArrayOutputStream)target);
    }

    //image
    @Override
    public ModelLoader build(ImageDecoder registry) {
        // Type 10 loads assets through the AssetManager target with this writer as asset fetcher
        // factory. Type 11 loads resources through the Resources target via the registry's
        // Uri-to-ParcelFileDescriptor loader. Any other type returns a DirectLoader backed by this
        // writer.
        switch (this.type) {
            case 10:
                return new k2.LocalLoader(0, (AssetManager)target,this);
            case 11:
                return new k2.LocalLoader((Resources)target, registry.loaderFor(Uri.class, ParcelFileDescriptor.class));
            default:
                return new DirectLoader(this);
        }
    }
//viewpager
    @Override
    public boolean perform(View view) {
        w_2 holder = (w_2) target;
        ViewPager2 viewPager2 = (ViewPager2) view;
        // The page index comes from the view passed in, but the move is applied to the pager held
        // in the w_2 target, so current item 3 smooth-scrolls that pager to 2. The click is
        // reported as handled even when user input is disabled and nothing moves.
        int previous = viewPager2.getCurrentItem()-1;
        ViewPager2 pager = (ViewPager2) holder.h;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(previous, true);
        }
        return true;
    }
    public void writeMessage(Encodable message) throws IOException {
        // The encodable writes itself back into this writer, with true passed as its flag.
        message.encodeTo(this, true);
    }
    public void writeMessages(Encodable[] arr) throws IOException {
        for (Encodable item : arr) {
            item.encodeTo(this, true);
        }
    }
    /**
     * ByteArrayOutputStream keeps only the low eight bits of value.
     */
    public void writeByte(int value) throws IOException {
        ((ByteArrayOutputStream)target).write(value);
    }
    //缓冲区拷贝
    public void writeBytes(byte[] bArr, int offset, int length) throws IOException {
        ((ByteArrayOutputStream)target).write(bArr, offset, length);
    }
    public void writeVarint32(int length) throws IOException {
        // Short form for values under 128. Longer values are written big-endian after a prefix
        // byte 0x80 | byteCount. For 300, bytes 0x01 and 0x2C fill positions 3 and 4, the prefix
        // 0x82 goes to position 2, and 6 - 3 = 3 bytes are written: 0x82 0x01 0x2C.
        if (length < 128) {
            writeByte(length);
        }
        else {
            byte[] ret = new byte[5];

            int pos = ret.length;

            do {
                ret[--pos] = (byte) length;
            } while (0 != ((length >>>= 8)));

            // 前缀字节：0x80 | 后续字节数
            ret[pos - 1] = (byte) (0x80 | (5 - pos));

            writeBytes(ret, pos - 1, 6 - pos);
        }
    }
    public void writeBytesField(int fieldIndex, byte[] value, boolean writeTag) throws IOException {
        writeOptionalTag(fieldIndex, writeTag);

        // The layout is the optional tag byte, the length, then the raw bytes; a 3-byte value with
        // a tag gives the tag, 0x03 and the three bytes.
        writeVarint32(value.length);
        writeBytes(value, 0, value.length);
    }
    public void writeSubMessages(EncodableSource[] arr) throws IOException {
        for (EncodableSource source : arr) {
            source.toEncodable().encodeTo(this, true);
        }
    }
    public void writeGroupField(boolean paramBoolean, int paramInt, EncodableSource[] paramArrayOfMessageSchemaLite)
            throws IOException {
        writeOptionalTag(paramInt, paramBoolean);
        // 0x80 starts an indefinite-length encoding, and the two zero bytes after the children
        // close it, so no total length has to be computed beforehand.
        writeByte(0x80);
        writeSubMessages(paramArrayOfMessageSchemaLite);
        writeByte(0);
        writeByte(0);
    }
    public void writeTagAndLength(int tag, int length) throws IOException {
        // Under 0x1F the value is ORed into a single byte. Otherwise the low five bits of the
        // leading byte are set to 0x1F and the value follows in base-128 groups, most significant
        // first, with 0x80 on every group except the last. For 200 this gives tag|0x1F, 0x81,
        // 0x48.
        if (length < 0x1F) {
            writeByte(tag | length);
        }
        else {
            byte[] ret = new byte[6];

            int pos = ret.length;

            ret[--pos] = (byte) (length & 0x7F);

            while (length > 0x7F) {
                length >>>= 7;
                ret[--pos] = (byte) ((length & 0x7F) | 0x80);
            }

            ret[--pos] = (byte) (tag | 0x1F);

            writeBytes(ret, pos, 6 - pos);
        }
    }
    public void writeOptionalTag(int paramInt, boolean paramBoolean)
            throws IOException {
        // Only the low byte of paramInt is written, so the tag must fit in one byte.
        if (paramBoolean) {
            writeByte(paramInt);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures post a DownloadEvent carrying the exception with code 0, unlike the
        // code 3 used for errors during the transfer.
        HttpClient listener = (HttpClient) target;
        listener.post(new DownloadEvent(listener, e, 0));
    }
    @Override
    public void onResponse(Call call, Response response) {
        byte buf[] = new byte[2048];
        int len;
        FileOutputStream fos = null;
        InputStream is = null;
        HttpClient h = (HttpClient)target;
        File file = h.targetFile;
        File dir = file.getParentFile();
        // Parent directories are created before the output stream is opened, so a path in a new
        // folder can be written.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            is = response.body().byteStream();
            // A non-2xx status is turned into an exception so that it reaches the catch below and
            // posts the code 3 error event.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            fos = new FileOutputStream(h.targetFile);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is the percentage of contentLength received so far, so 1024 of 4096
                // bytes posts 25; one event is posted per chunk read.
                int progress = (int) (sum * 1.0f / total * 100);
                h.post(new DownloadEvent(h, progress));
            }
            fos.flush();
            // Posted only after all bytes have been written and flushed, to mark completion.
            h.post(new DownloadEvent(h));
        } catch (Exception e) {
            //文件下载出错
            h.post(new DownloadEvent(h, e, 3));
        }  finally {
            // Both streams are closed whatever the outcome, and errors from closing are discarded.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
