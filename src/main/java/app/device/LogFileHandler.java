/*
 * Runs on a looper and writes log lines to a file named txwatchdog inside config.logDir, through a
 * w_2 object bound to that file and to a txwatchdog.tmp file in the storage directory. Message
 * 1001 writes message.obj and then rotates the file once it passes 50 MiB. Message 1002 calls l()
 * on the w_2 and forces rotation. Rotation gzips the current file into a timestamped archive
 * beside it and, when the directory's total size reaches LogConfig.maxTotalSize, deletes its
 * oldest file.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.emoji2.text.w_2;

import app.printer.LogConfig;

import app.fileio.EmptyBytes;

import app.format.MessageBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public final class LogFileHandler extends Handler {
    public final LogConfig config;
    /**
     * Active log file. It becomes null after an encoding failure in writeLog, and from then on
     * message 1001 writes nothing and rotation returns at once.
     */
    public File logFile;
    public final w_2 mmapCache;

    /**
     * createLogFile runs first so that its absolute path can be handed to the w_2 together with
     * the temp file path.
     */
    public LogFileHandler(LogConfig config, Looper looper) {
        super(looper);
        this.config = config;
        this.logFile = createLogFile();
        Context context = (Context) config.context;
        File cacheDir = EmptyBytes.getStorageDir(context, null);
        String tmpPath = MessageBuilder.build(new StringBuilder().append(cacheDir.getAbsolutePath()), File.separator, "txwatchdog.tmp");
        String logPath = logFile.getAbsolutePath();
        w_2 mmap = new w_2(12, false);
        mmap.f_3 = logPath;
        mmap.e = tmpPath;
        mmap.g = new File(tmpPath);
        this.mmapCache = mmap;
    }

    /**
     * Creates logDir if it is absent and makes sure txwatchdog exists. A failed create is only
     * printed, and the File is returned anyway.
     */
    public final File createLogFile() {
        File logDir = (File) config.logDir;
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        File logFile = new File(logDir, "txwatchdog");
        try {
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return logFile;
    }

    /**
     * Encodes the message as GBK and XORs every byte with a fixed constant before buffering it. A
     * null message or a null mmapCache writes nothing, and an unsupported charset throws to the
     * caller.
     */
    public final void writeLog(String message) throws UnsupportedEncodingException {
        byte[] bytes;
        if (message == null) {
            return;
        }
        byte[] encoded = message.getBytes("GBK");
        if (encoded == null) {
            bytes = null;
        } else {
            for (int i = 0; i < encoded.length; i++) {
                encoded[i] = (byte) (encoded[i] ^ 52);
            }
            bytes = encoded;
        }
        w_2 mmapCache = this.mmapCache;
        if (mmapCache == null || bytes == null) {
            return;
        }
        File tmpFile = (File) mmapCache.g;
        if (!tmpFile.exists()) {
            mmapCache.h = null;
        }
        try {
            MappedByteBuffer buffer = mmapCache.n();
            if (buffer != null) {
                int size = bytes.length;
                long position = buffer.position();
                long count = size;
                // Compares the buffer position plus the new length with 16384. At position 16000,
                // 300 bytes fit (16300), while 500 bytes (16500) take the second branch.
                int comparison = (position + count > 16384L ? 1 : (position + count == 16384L ? 0 : -1));
                // The bytes fit, so they are appended, and l() is called when they fill the buffer
                // exactly.
                if (comparison <= 0) {
                    buffer.put(bytes);
                    if (buffer.position() == 16384) {
                        mmapCache.l();
                    }
                } else if (count <= 16384) {
                    mmapCache.l();
                    mmapCache.n().put(bytes);
                    if (buffer.position() == 16384) {
                        mmapCache.l();
                    }
                } else {
                    mmapCache.l();
                    mmapCache.m(bytes);
                }
            }
        } catch (BufferOverflowException e) {
            System.out.println("log cache overflow, impossible");
        }
    }

    /**
     * Compresses and replaces the log when it exceeds 52,428,800 bytes or when force is set. Does
     * nothing if logDir or logFile is null.
     */
    public final void rotateLogFile(boolean force) {
        File logDir = (File) config.logDir;
        File logFile = this.logFile;
        if (logDir == null || logFile == null) {
            return;
        }
        if (logFile.length() > 52428800 || force) {
            File file = this.logFile;
            HashMap formatterCache = TimeFormats.formatterCache;
            long currentTimeMillis = System.currentTimeMillis();
            // Archive names carry the time to the second, so two rotations within the same second
            // resolve to the same name.
            String archiveName = "txwatchdog_" + TimeFormats.getFormatter("yyyyMMdd_HHmmss").format(new Date(currentTimeMillis));
            File archive = new File(logDir, archiveName);
            byte[] buffer = BufferPools.pool.acquire(2048);
            try {
                long originalLength = file.length();
                String tmpPath = file.getAbsolutePath() + ".tmp";
                File tmpFile = new File(tmpPath);
                // Data is gzipped into a .tmp sibling and renamed to the archive name only after
                // the copy completes, so the archive name never holds a partial copy.
                FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(fileOutputStream);
                FileInputStream fileInputStream = new FileInputStream(file);
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    gZIPOutputStream.write(buffer, 0, read);
                }
                fileInputStream.close();
                gZIPOutputStream.close();
                // Deleting the live file here is what makes the next 1001 message recreate an
                // empty txwatchdog.
                file.delete();
                tmpFile.renameTo(archive);
                long compressedLength = archive.length();
                // The ratio is compressed size over original size, so 10,000,000 bytes shrunk to
                // 2,000,000 logs 0.20.
                MiscUtils.logDebug("CompressUtil", String.format(Locale.ENGLISH, "compressFileGzip:%s,%d,%s,%d,%.2f", file.getName(), Long.valueOf(originalLength), archive.getName(), Long.valueOf(compressedLength), Double.valueOf((double) compressedLength / originalLength)));
            } catch (Throwable th) {
                MiscUtils.logError("CompressUtil", "compressFileGzip failed:" + file.getName() + "," + file.length() + ".", th);
            } finally {
                BufferPools.pool.release(buffer);
            }
            // Delete the oldest file once the folder reaches its size limit
            String parent = this.logFile.getParent();
            // At most one file is deleted per rotation: the least recently modified file in the
            // log's directory, whether archive or not. This happens only when the summed sizes of
            // all files there reach maxTotalSize.
            long maxSize = LogConfig.maxTotalSize;
            if (!SystemUtils.isStringEmpty(parent)) {
                try {
                    File[] listFiles = new File(parent).listFiles();
                    int fileCount = listFiles.length;
                    long totalSize = 0;
                    File oldest = null;
                    for (int i = 0; i < fileCount; i++) {
                        File current = listFiles[i];
                        if (oldest == null || oldest.lastModified() > current.lastModified()) {
                            oldest = current;
                        }
                        totalSize += current.length();
                    }
                    if (totalSize >= maxSize && oldest != null) {
                        if (MiscUtils.isLogEnabled()) {
                            MiscUtils.logDebug("FileUtil", "delete file " + oldest.getName() + ":" + oldest.length() + ",sumS:" + totalSize + ",maxS:" + maxSize);
                        }
                        oldest.delete();
                    }
                } catch (Throwable th) {
                    MiscUtils.logError("FileUtil", "checkAndMakeSureFolderSize error.", th);
                }
            }
        }
    }

    /**
     * Every message first goes to the base handleMessage; only codes 1001 and 1002 do further
     * work.
     */
    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        if (what == 1001) {
            // Writes happen only while the config's handler thread is alive and a log file is set.
            Thread thread = (HandlerThread) config.handlerThread;
            if (thread != null && thread.isAlive() && this.logFile != null) {
                // The file is recreated if it was deleted, for example by rotation, or if logFile
                // points at a file with another name.
                if (!this.logFile.exists() || !"txwatchdog".equals(this.logFile.getName())) {
                    this.logFile = createLogFile();
                }
                try {
                    writeLog(message.obj.toString());
                } catch (IOException e) {
                    // An encoding failure drops the file reference, so this message and every
                    // later 1001 message skip both writing and rotation.
                    this.logFile = null;
                    return;
                }
                rotateLogFile(false);
            }
        } else if (what == 1002) {
            w_2 mappedLogBuffer = this.mmapCache;
            if (mappedLogBuffer != null) {
                mappedLogBuffer.l();
            }
            rotateLogFile(true);
        }
    }
}
