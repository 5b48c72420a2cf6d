/*
 * Collects string records in memory, turns them into encoded byte chunks and either hands the
 * chunks to upload tasks or appends them to a cache file, with all work driven by handler
 * messages. onStart posts 1001, which resets state and schedules three repeating messages: 1004
 * for periodic flushing, 1005 for a 30-minute local-file upload and 1008 for a 30-second idle
 * check. Each record arrives as a 1003 message and goes into writeBuffer; text flows from buffer
 * through processBufferData into combineList, then through processCombineDataList to the online or
 * offline path chosen by config.getState(). onStop posts 1002, which flushes everything, uploads
 * and removes all pending messages. Buffer, combineList, headerWritten, the two timestamps and
 * several "LocationSDK_Reflow" preference entries are the state these steps share.
 */
package app.device;

import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import app.fileio.EmptyBytes;
import app.message.MessageSender;
import network.NetworkMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ReflowImpl extends ProviderBase implements ReflowCallback {

    public static final SimpleDateFormat timeFormat = TimeFormats.getFormatter("yyyyMMddHHmmss");

    public final String tag;
    public final CacheEntry config;
    /**
     * Starts with capacity config.getCount(), the same value writeBuffer uses as its flush
     * threshold.
     */
    public final StringBuffer buffer;
    /**
     * Each Pair holds the Long time a chunk was produced and the byte[] returned by
     * config.process.
     */
    public final ArrayList<Pair> combineList = new ArrayList<>();
    /**
     * Set once the path header is in the buffer; cleared on start, stop and every
     * renameCurWritingFile, so the next record after these begins a fresh header.
     */
    public boolean headerWritten = false;
    /**
     * Time of the latest writeBuffer call; 0 means no write is waiting for the idle check in
     * message 1008.
     */
    public long lastWriteTime = 0;
    /**
     * Despite its name, only throttles the write log in writeBuffer to about one line per second;
     * message 1008 clears it.
     */
    public long lastUploadTime = 0;

    public ReflowImpl(CacheEntry config) {
        this.config = config;
        this.tag = "ReflowImpl".concat(config.getType());
        this.buffer = new StringBuffer(config.getCount());
    }

    /**
     * Produces the unique key, an underscore and a 14-digit timestamp, e.g. key "abc" gives "abc_"
     * followed by the digits of the current second.
     */
    public static String buildReflowFileName(CacheEntry config) {
        return config.getUniqueKey() + "_" + timeFormat.format(new Date());
    }

    @Override
    public final int onStart(Looper looper) {
        // Creates the cache directory when one is configured; the result of mkdirs is not checked.
        String cacheDir = this.config.getCacheDir();
        if (!SystemUtils.isStringEmpty(cacheDir)) {
            File dirFile = new File(cacheDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        ScanSettings.d(this.tag, "start reflow id: " + this.config.getTaskId() + ", cacheDir=" + this.config.getCacheDir());
        // Start-up work runs on the handler as message 1001, so it is ordered with all later
        // messages.
        sendMessageDelayed(1001, 0L);
        return 0;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final void onStop() {
        // Posting 1002 instead of acting directly lets records already queued as 1003 be written
        // before the shutdown flush.
        sendMessageDelayed(1002, 0L);
    }

    @Override
    public final void onMessage(Message message) {
        // Record messages (1003) are left out because one arrives per record.
        if (MiscUtils.isLogEnabled() && message.what != 1003) {
            ScanSettings.d(this.tag, "handleInnerMessage:" + message.what);
        }
        switch (message.what) {
            case 1001:
                // Drops any queued duplicate 1001 so start-up runs once.
                MessageSender.removeMessages(getHandler(), 1001);
                ThreadPoolUtil.execute(new ActionCallback(this.tag, 1, this.config));
                this.buffer.setLength(0);
                this.combineList.clear();
                this.headerWritten = false;
                uploadFiles();
                // First flush comes after the smaller of 10 s and getStartTime(); e.g. a start
                // time of 60000 ms gives a first 1004 at 10000 ms, then 1004 reschedules itself
                // every 60000 ms.
                sendMessageDelayed(1004, Math.min(10000L, this.config.getStartTime()));
                sendMessageDelayed(1005, 1800000L);
                sendMessageDelayed(1008, 30000L);
                break;
            case 1002:
                // Flushing the buffer and the list before renaming makes sure bytes appended by
                // the offline path land in the renamed file.
                processBufferData();
                processCombineDataList();
                if (!(this.config instanceof TxCacheEntry)) {
                    renameCurWritingFile("shutdown");
                }
                this.buffer.setLength(0);
                this.combineList.clear();
                this.headerWritten = false;
                uploadFiles();
                // Removing every message stops the 1004, 1005 and 1008 cycles, so nothing runs
                // after shutdown until a new 1001.
                MessageSender.removeAllMessages(getHandler());
                break;
            case 1003:
                writeBuffer((String) message.obj);
                break;
            case 1004:
                MessageSender.removeMessages(getHandler(), 1004);
                sendMessageDelayed(1004, this.config.getStartTime());
                processBufferData();
                processCombineDataList();
                // In state 3 the periodic flush also tries a throttled upload of the files in the
                // cache directory.
                if (this.config.getState() == 3) {
                    uploadLocalFiles(false);
                    break;
                }
                break;
            case 1005:
                MessageSender.removeMessages(getHandler(), 1005);
                sendMessageDelayed(1005, 1800000L);
                uploadLocalFiles(false);
                uploadFiles();
                break;
            case 1006:
                MessageSender.removeMessages(getHandler(), 1006);
                // One-shot local upload, still subject to the 60-second throttle in
                // uploadLocalFiles.
                uploadLocalFiles(false);
                break;
            case 1007:
                MessageSender.removeMessages(getHandler(), 1007);
                // The sender must put a LogStorageType in obj; only FILES goes on to rename and
                // upload.
                LogStorageType storageType = (LogStorageType) message.obj;
                processBufferData();
                processCombineDataList();
                if (storageType == LogStorageType.FILES) {
                    renameCurWritingFile("forceUpload");
                    // Passing true bypasses the 60-second throttle so the file just renamed is
                    // uploaded now.
                    uploadLocalFiles(true);
                    break;
                }
                break;
            case 1008:
                MessageSender.removeMessages(getHandler(), 1008);
                sendMessageDelayed(1008, 30000L);
                // Flush data that has been idle for more than 30 seconds
                if (this.lastWriteTime != 0 && Math.abs(System.currentTimeMillis() - this.lastWriteTime) > 30000) {
                    processBufferData();
                    processCombineDataList();
                    // Zeroing lastWriteTime keeps this check from firing again until writeBuffer
                    // records a new write.
                    this.lastUploadTime = 0;
                    this.lastWriteTime = 0;
                    break;
                }
                break;
        }
    }

    /**
     * Throttles local-directory uploads: a call within 60 s of the stored time is skipped unless
     * force is true; e.g. 30000 ms since the last run skips with force false but runs with force
     * true.
     */
    public final void uploadLocalFiles(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long longValue = ((Long) AppGlobals.getValue(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), MessageSender.buildKey(this.config, "_time_l_u_fs"), Long.valueOf(0L))).longValue();
        // z2 ends up true only when the last run was recent and force is false; true means skip.
        boolean z2 = Math.abs(currentTimeMillis - longValue) < 60000;
        if (z2 && !z) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d(this.tag, "uploadLocalFiles: force=" + z + ", dt=" + Math.abs(currentTimeMillis - longValue) + ", ignore=" + z2);
        }
        if (!z2) {
            CacheEntry cacheEntry = this.config;
            // Saving the time before the task runs makes calls in the next 60 s skip, even while
            // the upload is still in progress.
            AppGlobals.putLong(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), cacheEntry.getType().concat("_time_l_u_fs"), currentTimeMillis);
            ThreadPoolUtil.execute(new UploadLocalDirTask(cacheEntry, z, this.tag));
        }
    }

    /**
     * Each record is followed by config.getSource(); the path header goes in once per header cycle
     * and the key at the start of each empty buffer.
     */
    public final void writeBuffer(String buffer) {
        this.lastWriteTime = System.currentTimeMillis();
        // Emptiness is tested before the header is appended, so the first record after a reset
        // still gets the key.
        boolean z_isEmpty = this.buffer.length() == 0;
        if (!this.headerWritten) {
            String header = this.config.getPath();
            if (!SystemUtils.isStringEmpty(header)) {
                this.buffer.append(header).append(this.config.getSource());
            }
            this.headerWritten = true;
        }
        if (z_isEmpty) {
            String key = this.config.getKey();
            if (!SystemUtils.isStringEmpty(key)) {
                this.buffer.append(key).append(this.config.getSource());
            }
        }
        if (MiscUtils.isLogEnabled() && (z_isEmpty || Math.abs(this.lastWriteTime - this.lastUploadTime) > 1000)) {
            this.lastUploadTime = this.lastWriteTime;
            ScanSettings.d(this.tag, "write: " + this.buffer.length() + "," + this.combineList.size() + "," + buffer.length() + "," + (z_isEmpty ? 1 : 0));
        }
        if (!z_isEmpty) {
            int bufferLength = this.buffer.length();
            int bufferCount = this.config.getCount();
            // Example with a count of 100: buffer 80 plus record 30 gives 110 >= 100, so the
            // buffer is flushed and the recursive call sees an empty buffer and appends without
            // another size check, which lets a record longer than the count through.
            if (buffer.length() + bufferLength >= bufferCount) {
                processBufferData();
                writeBuffer(buffer);
            } else {
                this.buffer.append(buffer).append(this.config.getSource());
            }
        } else {
            this.buffer.append(buffer).append(this.config.getSource());
        }
        // Once the list holds getFlags() chunks it is sent; with a value of 0 or less every write
        // sends it.
        if (this.combineList.size() >= this.config.getFlags()) {
            processCombineDataList();
        }
    }

    /**
     * Snapshots and clears the buffer before encoding, so the text is taken once even if
     * config.process fails.
     */
    public final void processBufferData() {
        if (this.buffer.length() == 0) {
            return;
        }
        String bufferStr = this.buffer.toString();
        this.buffer.setLength(0);
        byte[] bufferBytes = bufferStr.getBytes(StandardCharsets.UTF_8);
        // An empty processed result is not queued, so nothing empty is ever combined or uploaded.
        byte[] processedBytes = SystemUtils.isByteArrayEmpty(bufferBytes) ? EmptyBytes.EMPTY : this.config.process(bufferBytes);
        if (!SystemUtils.isByteArrayEmpty(processedBytes)) {
            this.combineList.add(new Pair(Long.valueOf(System.currentTimeMillis()), processedBytes));
        }
        if (MiscUtils.isLogEnabled()) {
            StringBuilder sb = new StringBuilder("processBufferData: srcStrLen=").append(bufferStr.length()).append(", srcBytesLen=").append(bufferBytes.length).append(", encBytesLen=").append(processedBytes.length).append(", combineListSize=");
            sb.append(this.combineList.size());
            ScanSettings.d(this.tag, sb.toString());
        }
    }

    /**
     * State 2 takes the upload path and state 3 the file path; in any other state the chunks are
     * discarded, since finally clears the list in every case, errors included.
     */
    public final void processCombineDataList() {
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d(this.tag, "processCombineDataList: combineBufSize=" + this.combineList.size());
        }
        if (SystemUtils.isCollectionEmpty(this.combineList)) {
            return;
        }
        try {
            if (this.config.getState() == 2) {
                processCombineDataListOnline();
            } else if (this.config.getState() == 3) {
                processCombineDataListOffline();
            }
        } catch (Throwable th) {
            if (MiscUtils.isLogEnabled()) {
                ScanSettings.e(this.tag, "processCombineDataList error.", th);
            }
        } finally {
            this.combineList.clear();
        }
    }

    /**
     * One chunk is sent as it is; several are joined in list order. The summary for two chunks of
     * 10 and 20 bytes reads "2,<now>,30;<t1>,10;<t2>,20;".
     */
    public final void processCombineDataListOnline() {
        byte[] allBytes;
        int totalLength = 0;
        StringBuilder sbMsgCombine = new StringBuilder();
        if (this.combineList.size() == 1) {
            allBytes = (byte[]) ((Pair) this.combineList.get(0)).second;
            sbMsgCombine.append("1,").append(((Pair) this.combineList.get(0)).first).append(',').append(allBytes.length).append(';');
        } else {
            for (Pair pair : this.combineList) {
                totalLength += ((byte[]) pair.second).length;
            }
            allBytes = new byte[totalLength];
            sbMsgCombine.append(this.combineList.size()).append(',').append(System.currentTimeMillis()).append(',').append(totalLength).append(';');
            int startPos = 0;
            for (Pair pair : this.combineList) {
                sbMsgCombine.append(pair.first).append(',').append(((byte[]) pair.second).length).append(';');
                byte[] itemBytes = (byte[]) pair.second;
                System.arraycopy(itemBytes, 0, allBytes, startPos, itemBytes.length);
                startPos += itemBytes.length;
            }
        }
        long allBytesLength = allBytes.length;
        NetworkStatus netStatus = NetworkMonitor.getNetworkStatus();
        long curTimeMs = System.currentTimeMillis();
        // Day bucket used to reset the daily mobile traffic counter
        long timeToday = curTimeMs - (curTimeMs % 86400000L + 28800000L);
        String timeKey = MessageSender.buildKey(this.config, "_today_mobile_buffer_time");
        String costKey = this.config.getType().concat("_today_mobile_buffer_cost");
        long spTime = (Long) AppGlobals.getValue(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), timeKey, 0L);
        long costToday = (Long) AppGlobals.getValue(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), costKey, 0L);
        long spCost = costToday;
        // A stored day that differs from timeToday means the saved cost belongs to an earlier day,
        // so it counts as 0.
        if (spTime != timeToday) {
            costToday = 0L;
        }
        boolean exceedMobile;
        if (netStatus == NetworkStatus.NETWORK_MOBILE) {
            // The limit is checked against the bytes already counted, so the batch that crosses it
            // is still sent; only mobile traffic is counted.
            if (costToday > this.config.getMobileTrafficLimit()) {
                exceedMobile = true;
            } else {
                AppGlobals.putLong(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), timeKey, timeToday);
                AppGlobals.putLong(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), costKey, allBytesLength + costToday);
                exceedMobile = false;
            }
        } else {
            exceedMobile = false;
        }
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d("ReflowUtil", "judgeExceedMobileTrafficToday:" + exceedMobile + ", " + this.config.getType() + ", netStatus=" + netStatus + ", curTimeMs=" + curTimeMs + ", timeToday=" + timeToday + ", costToday=" + costToday + ", spTime=" + spTime + ", spCost=" + spCost);
        }
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d(this.tag, "processCombineDataList: allBytesLength=" + allBytes.length + ", listSize=" + this.combineList.size() + ", exceedMobileTraffic=" + exceedMobile);
            ScanSettings.d(this.tag, "processCombineDataList: sbMsgCombine=" + sbMsgCombine);
        }
        if (this.config.getType().toLowerCase().contains("CoreLog".toLowerCase())) {
            MiscUtils.logTagged("CBUF", this.config.getType() + "," + "Comb" + "," + sbMsgCombine);
        }
        // Under the limit the bytes go to FileUploadTask; over it, local tasks save them as a new
        // cache file, and other tasks drop them.
        if (!exceedMobile) {
            ThreadPoolUtil.execute(new FileUploadTask(this.config, null, allBytes, this.tag));
        } else if (this.config.isLocalTask()) {
            String fileName = buildReflowFileName(this.config);
            EmptyBytes.writeBytes(new File(this.config.getCacheDir(), fileName), allBytes, false);
            if (MiscUtils.isLogEnabled()) {
                ScanSettings.d(this.tag, "processCombineDataList: exceedMobileTraffic, fileName=" + fileName + ", lenBytes=" + allBytes.length);
            }
        }
    }

    /**
     * Appends every chunk to the file named by the unique key, recording a creation time when the
     * file is first made.
     */
    public final void processCombineDataListOffline() throws IOException {
        long curTime = System.currentTimeMillis();
        File file = new File(this.config.getCacheDir(), this.config.getUniqueKey());
        if (!file.exists()) {
            AppGlobals.putLong(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), this.config.getType().concat("_time_create_w_f"), curTime);
            file.createNewFile();
        }
        long oldLen = file.length();

        FileOutputStream fos = new FileOutputStream(file, true);
        for (Pair pair : this.combineList) {
            fos.write((byte[]) pair.second);
        }
        Logger2.closeQuietly(fos);
        long newLen = file.length();

        // A missing creation time falls back to curTime, giving dt 0, so the age test cannot fire.
        long createTime = ((Long) AppGlobals.getValue(AppGlobals.getSharedPreferences("LocationSDK_Reflow"), this.config.getType().concat("_time_create_w_f"), Long.valueOf(curTime))).longValue();
        // getDuration() is compared with the file size in bytes here.
        boolean lenCond = file.length() >= this.config.getDuration();
        long dt = curTime - createTime;
        // 259200000 ms is 3 × 86400000, so a file created four days ago meets the age test.
        boolean timeCond = Math.abs(dt) > 259200000;
        if (MiscUtils.isLogEnabled()) {
            StringBuilder sb = new StringBuilder("processCombineDataListOffline: needRename=[");
            sb.append(lenCond).append(", ");
            sb.append(timeCond).append("], ");
            sb.append("writeSize=").append(newLen - oldLen).append("(").append(oldLen).append(", ").append(newLen).append(")");
            sb.append(", curT=").append(curTime).append(", createTime=").append(createTime);
            sb.append(", dt=").append(dt);
            ScanSettings.d(this.tag, sb.toString());
        }
        if (lenCond || timeCond) {
            // When both tests hold, the size reason is logged.
            renameCurWritingFile(lenCond ? "exceedFileSize" : "exceedThreeDays");
        }
    }

    public final void renameCurWritingFile(String tag) {
        // The header flag is cleared even when no rename happens, so the next record starts with a
        // header.
        this.headerWritten = false;
        File file = new File(this.config.getCacheDir(), this.config.getUniqueKey());
        long len = file.exists() ? file.length() : 0;
        // A missing or empty writing file is left as it is.
        if (len <= 0) {
            return;
        }
        String name_rename = buildReflowFileName(this.config);
        File file_rename = new File(this.config.getCacheDir(), name_rename);
        // The rename result is only logged; a failed rename leaves the file to be appended to
        // again.
        boolean renameFlag = file.renameTo(file_rename);
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d(this.tag, "renameCurWritingFile: [" + tag + "] , len=" + len + ", renameFlag=" + renameFlag + ", " + file.getName() + " to " + file_rename.getName());
        }
    }

    public final void uploadFiles() {
        ArrayList<String> reflowFiles = new ArrayList<>();
        // The current writing file's key comes first, followed by the entries from getSamples(),
        // and the list goes to ActionCallback on the thread pool.
        reflowFiles.add(this.config.getUniqueKey());
        reflowFiles.addAll(this.config.getSamples());
        ThreadPoolUtil.execute(new ActionCallback(this, reflowFiles));
    }
}
