/*
 * Turns accelerometer and magnetometer samples into a ten-channel ring buffer of derived signals
 * and classifies the latest 128-sample window into seven scores. start must run before addSample,
 * classify or reset2, because it allocates the buffers and the model those methods dereference.
 * addSample writes one column per call at writeIndex. classify copies the window into time order
 * and short-circuits on a constant, still or tilted signal; otherwise it extracts features and
 * predicts. After every outcome it feeds the top class into an availability check, and that check
 * can make later calls return a fixed index-0 result. classScores is static, so every instance
 * shares it.
 */
package app.device;

import android.hardware.SensorManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import buffer.IntRingBuffer;
import app.settings.SignalStats;
import stats.SlidingStat;
import app.fileio.EmptyBytes;

/**
 * 行为识别引擎，负责采样 → 特征提取 → 推理。
 */
public final class ArEngine {

    // ------------------------------------------------------------------
    // 常量
    // ------------------------------------------------------------------

    /** 传感器采样率 */
    private static final int SAMPLE_RATE = 25;

    /** 滑动窗口大小（样本数） */
    private static final int WINDOW_SIZE = 128;

    /** 信号通道数 */
    private static final int NUM_CHANNELS = 10;

    // 10 通道索引
    private static final int CH_ACC_X       = 0;
    private static final int CH_ACC_Y       = 1;
    private static final int CH_ACC_Z       = 2;
    private static final int CH_ACC_NORM    = 3;
    private static final int CH_GEOM_NORM   = 4;
    private static final int CH_TILT_ANGLE  = 5;
    /**
     * Channels 6 and 7 hold the horizontal magnitude and the z component of the acceleration once
     * rotated by the getRotationMatrix result. Channels 8 and 9 hold the same two values for the
     * magnetic vector.
     */
    private static final int CH_ENV_MAG     = 6;
    private static final int CH_VERTICAL_ACC = 7;
    private static final int CH_ENV_MAG_2   = 8;
    private static final int CH_GEOM_NORM_2 = 9;

    // ------------------------------------------------------------------
    // 字段
    // ------------------------------------------------------------------

    /** 各类别得分缓冲区 */
    public static final double[] classScores = new double[7];
    /** 模型 */
    public ArModel model;

    /** 原始缓冲区 [NUM_CHANNELS][WINDOW_SIZE] */
    public double[][] windowData;

    /** 样本写入索引（环形） */
    public int writeIndex;

    /** 样本是否已填满一轮 */
    public boolean windowFull;

    /** 工作副本：按时间顺序排列的窗口快照 */
    public double[][] windowCopy;

    /** 指数平滑后的加速度 */
    public float[] smoothedAccel;

    /** 旋转矩阵 (3x3) */
    public float[] rotationMatrix;

    /** 旋转后的向量 */
    public float[] rotatedVec;

    /** 磁场缓存 */
    public float[] magneticField;

    /** 上次采样时间（ms） */
    public volatile long lastSampleTime;

    /** 开关标记 */
    public boolean started;

    // ------------------------------------------------------------------
    // 公开 API
    // ------------------------------------------------------------------

    public final void addSample(long timestamp, float[] accel, float[] magField) {
        // alpha is the weight on the previous smoothed value. start sets it to 0.8, so each new
        // reading contributes 20%: a previous 9.0 and a new 10.0 give 9.0*0.8 + 10.0*0.2 = 9.2.
        float alpha = ArConfig.smoothing;
        // -10f in the first slot marks that no sample has been seen since start or reset2. The
        // first reading is copied as-is, so it is never blended with the sentinel.
        if (smoothedAccel[0] == -10f) {
            System.arraycopy(accel, 0, smoothedAccel, 0, smoothedAccel.length);
        } else {
            for (int i = 0; i < smoothedAccel.length; i++) {
                smoothedAccel[i] = smoothedAccel[i] * alpha + accel[i] * (1f - alpha);
            }
        }
        // getRotationMatrix leaves its output untouched when it fails (for example in free fall).
        // Zeroing it first makes the rotated channels come out as 0 in that case instead of
        // reusing the previous sample's matrix.
        Arrays.fill(rotationMatrix, 0f);
        // The rotation is built from the smoothed acceleration and the cached magneticField field,
        // which is refreshed from the magField argument first.
        System.arraycopy(magField, 0, magneticField, 0, magneticField.length);
        // Builds a row-major 3x3 matrix from the smoothed gravity and the just-copied magnetic
        // vector. The inclination output is skipped by passing null.
        SensorManager.getRotationMatrix(rotationMatrix, null, smoothedAccel, magneticField);
        // Uses the raw, unsmoothed acceleration. Channels 0 to 5 are therefore unaffected by
        // alpha; only the rotation depends on it.
        double absAccel = Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1] + accel[2] * accel[2]);
        windowData[CH_ACC_X][writeIndex] = accel[0];
        windowData[CH_ACC_Y][writeIndex] = accel[1];
        windowData[CH_ACC_Z][writeIndex] = accel[2];
        windowData[CH_ACC_NORM][writeIndex] = absAccel;
        windowData[CH_GEOM_NORM][writeIndex] = Math.sqrt(magField[0] * magField[0] + magField[1] * magField[1] + magField[2] * magField[2]);
        double tiltCos;
        // A near-zero magnitude would divide by zero. 2.0 lies outside [-1, 1], so the next line
        // stores 0.0 instead of calling acos.
        if (Math.abs(absAccel - 0.0) < 1.0E-5) {
            tiltCos = 2.0;
        } else {
            tiltCos = accel[2] / windowData[CH_ACC_NORM][writeIndex];
        }
        // Angle in radians between the acceleration and the device z axis. For (0, 0, 9.8) the
        // cosine is 1 and the angle is 0; for (9.8, 0, 0) the cosine is 0 and the angle is pi/2.
        windowData[CH_TILT_ANGLE][writeIndex] = Math.abs(tiltCos) <= 1.0 ? Math.acos(tiltCos) : 0.0;
        // rotatedVec is scratch space shared by both rotations. The acceleration results must be
        // stored in channels 6 and 7 before the line that rotates the magnetic vector overwrites
        // it.
        multiplyMatrixVector(rotatedVec, rotationMatrix, accel);
        windowData[CH_ENV_MAG][writeIndex] = Math.sqrt(rotatedVec[0] * rotatedVec[0] + rotatedVec[1] * rotatedVec[1]);
        windowData[CH_VERTICAL_ACC][writeIndex] = rotatedVec[2];
        multiplyMatrixVector(rotatedVec, rotationMatrix, magField);
        windowData[CH_ENV_MAG_2][writeIndex] = Math.sqrt(rotatedVec[0] * rotatedVec[0] + rotatedVec[1] * rotatedVec[1]);
        windowData[CH_GEOM_NORM_2][writeIndex] = rotatedVec[2];
        // classify measures staleness against this value with a 3000 ms limit, so timestamps must
        // share the clock passed to classify.
        lastSampleTime = timestamp;
        // writeIndex wraps at 128. windowFull turns true on the first wrap and stays true until
        // reset2, so classification starts only after 128 samples.
        if (++writeIndex == WINDOW_SIZE) {
            writeIndex = 0;
            if (!windowFull) {
                windowFull = true;
            }
        }
    }

    /**
     * Returns null until the window has filled or when the last sample is 3000 ms or more old.
     * Otherwise it returns the scores array produced by whichever path below is taken.
     */
    public final double[] classify(long currentTime) {
        if (!windowFull) {
            return null;
        }
        long sinceLastSample = currentTime - lastSampleTime;
        // Example: last sample at 10000 and currentTime 13000 gives 3000, so the window is treated
        // as stale.
        if (sinceLastSample >= 3000) {
            return null;
        }

        // --- 1. 复制窗口（从 writeIndex 开始的时间顺序） ---
        for (int ch = 0; ch < windowData.length; ch++) {
            double[] src = windowData[ch];
            // The oldest sample sits at writeIndex. The tail [writeIndex, 128) goes to the front
            // and the head [0, writeIndex) follows it. For writeIndex 100 that is 28 samples, then
            // 100.
            System.arraycopy(src, writeIndex, windowCopy[ch], 0, src.length - writeIndex);
            if (writeIndex != 0) {
                System.arraycopy(src, 0, windowCopy[ch], src.length - writeIndex, writeIndex);
            }
        }

        ArModel algo = model;
        double[][] win = windowCopy;
        // Both the model's scores and the shared classScores are zeroed. Each early-exit path then
        // sets a one-hot entry, and classScores feeds the availability check below.
        Arrays.fill(algo.scores, 0.0);
        double[] scores = algo.scores;
        Arrays.fill(classScores, 0.0);
        double[] lastScores = classScores;

        // When marked unavailable with fallback on, it reports index 0 and skips classification.
        // Availability is reset once more than 60 s have passed since lastCheck. With fallback
        // off, it resets availability and classifies normally.
        if (!algo.availability.available) {
            if (ArConfig.fallbackEnabled) {
                ArAvailability availability = algo.availability;
                long checkStart = availability.lastCheck;
                // -1 is the initial lastCheck value from start, meaning no failed check has been
                // recorded yet.
                if (checkStart != -1 && currentTime - checkStart > 60000) {
                    availability.reset();
                }
                scores[0] = 1.0;
                lastScores[0] = 1.0;
                return scores;
            }
            algo.availability.reset();
        }

        Matrix2 processNoise = algo.processNoise;

        try {
            double[] accNorm = win[CH_ACC_NORM];

            // --- 2. 常量检测（加速度范数恒定 → still） ---
            boolean constant = true;
            // Constant means every adjacent pair of acceleration norms is exactly equal across the
            // whole window.
            for (int i = 1; i < accNorm.length; i++) {
                if (accNorm[i] != accNorm[i - 1]) {
                    constant = false;
                    break;
                }
            }
            // 计算均值
            double sum = 0.0;
            int len = accNorm.length;
            for (int i = 0; i < len; i++) {
                sum += accNorm[i];
            }
            double mean = sum / len;

            // The labeled block lets each detection branch break out early while still reaching
            // the availability check after the try.
            result:
            {
                if (constant || Math.abs(mean) < 1e-10) {
                    // 加速度恒定 → 静止状态
                    scores[0] = 1.0;
                    lastScores[0] = 1.0;
                    // "acc exp" is logged once per run of constant windows. Any non-constant
                    // window sets accExpPending again below, re-arming the log.
                    if (algo.accExpPending) {
                        algo.accExpPending = false;
                        MiscUtils.logTagged("ar", "acc exp");
                    }
                    break result;
                }

                // --- 3. 静止检测 ---
                algo.accExpPending = true;
                double total = SignalStats.motionLevel(accNorm, mean);
                // A motion level below 0.06 counts as still. It clears history and resets
                // processNoise to a single 1.0 in its first entry before taking scores from
                // updateScores.
                if (total < 0.06) {
                    MiscUtils.logDebug("ArStrategy", "detect still.");
                    MiscUtils.logDebug("ArStrategy", "resetAlgo().");
                    algo.history.reset();
                    processNoise.fill(0.0);
                    processNoise.data[0][0] = 1.0;
                    scores = algo.updateScores();
                    break result;
                }

                // --- 4. 倾斜检测（前半段、后半段、中间段） ---
                ArFilter filter = algo.filter;
                double[] data = win[CH_ACC_NORM];
                if (data != null && data.length != 0) {
                    int dataLen = data.length;
                    int half = dataLen / 2;
                    double firstHalf = filter.tiltRatio(win, 0, half);
                    double secondHalf = filter.tiltRatio(win, half, dataLen);
                    // Three overlapping ranges are checked. For 128 samples they are [0, 64), [64,
                    // 128) and [32, 96); a ratio above 0.6 in any of them selects index 6.
                    double middle = filter.tiltRatio(win, dataLen / 4, dataLen * 3 / 4);
                    if (firstHalf > 0.6 || secondHalf > 0.6 || middle > 0.6) {
                        MiscUtils.logDebug("ArStrategy", "detect tilting.");
                        MiscUtils.logDebug("ArStrategy", "resetAlgo().");
                        algo.history.reset();
                        double[] tiltScores = scores;
                        tiltScores[6] = 1.0; // 索引 6 = 倾斜
                        lastScores[6] = 1.0;
                        break result;
                    }
                }

                // --- 5. 特征提取 + 推理 ---
                double[] features = FeatureExtractor.extract(win);
                MiscUtils.logDebug("DATA_AR", "#DATA,AR," + System.currentTimeMillis() + ",FEA," + EmptyBytes.format(features, false));

                // Only reached when none of the three detections broke out of the block.
                scores = algo.predict(features);
            }
        } catch (Throwable e) {
            // Any failure in the block above, including an Error, is reported as index 0, so the
            // caller still receives an array.
            MiscUtils.logError("ArStrategy", "classify error.", e);
            double[] classifyResult = scores;
            classifyResult[0] = 1.0;
            lastScores[0] = 1.0;
            if (algo.logStack) {
                // The trace and every cause are flattened onto one line by replacing newlines with
                // '$'.
                String stackTrace = "";
                try {
                    StringBuffer sb = new StringBuffer();
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Throwable cause = e.getCause();
                    while (cause != null) {
                        cause.printStackTrace(pw);
                        cause = cause.getCause();
                    }
                    pw.close();
                    sb.append(sw.toString());
                    stackTrace = sb.toString().replace("\n", "$");
                } catch (Throwable ignored) {
                    // 堆栈获取失败不影响主流程
                }
                MiscUtils.logTagged("ar", stackTrace);
                algo.logStack = true;

            }
        }

        // --- 可用性检测 ---
        // 在分类结果后更新滑动窗口，根据最近 N 次推理结果及置信度
        // 推断当前 AR 服务是否可用。
        int idx = 0;
        // idx is the argmax of classScores. A tie keeps the lower index, so an all-zero array
        // yields 0.
        for (int i = 1; i < 7; i++) {
            if (lastScores[i] > lastScores[idx]) {
                idx = i;
            }
        }
        ArAvailability avail = algo.availability;
        double score = lastScores[idx];

        SlidingStat confStat = avail.confidenceStat;
        SlidingStat scoreStat = avail.scoreStat;
        IntRingBuffer rb = avail.ringBuffer;

        try {
            // add label
            int head = rb.head;
            int[] labels = (int[]) rb.data;
            labels[head] = idx;
            if ((rb.head = head + 1) == rb.capacity) {
                rb.head = 0;
            }
            int count = rb.count;
            if (count < Integer.MAX_VALUE) {
                rb.count = count + 1;
            }
            // add score + conf
            scoreStat.add(score);
            // Confidence counts only within 2500 ms of avail.startTime. Otherwise -1 is stored,
            // and that value fails both penalty tests below.
            double c = (currentTime - avail.startTime < 2500) ? avail.confidence : -1.0;
            confStat.add(c);

            // evaluate quality
            int quality = rb.capacity;
            int n = rb.count;
            if (n > quality) n = quality;
            for (int i = 0; i < n; i++) {
                int lbl = rb.get(i);
                double ss = scoreStat.get(i);
                double cc = confStat.get(i);
                if (cc > 4.2 && ss > 0.9 && (lbl == 1 || lbl == 2)) {
                    --quality;
                }
                if (cc >= 0.0 && cc < 0.1 && ss > 0.9 && lbl == 2) {
                    --quality;
                }
            }
            boolean available = quality > rb.capacity / 3;
            if (MiscUtils.isLogEnabled()) {
                MiscUtils.logDebug("ArAvailableChecker", String.format(Locale.ENGLISH,
                        "checkArAvailable,%d,%d,%.4f,%d,%.2f,%d",
                        currentTime, idx, score, avail.startTime, avail.confidence, quality));
            }
            if (!available) {
                MiscUtils.logTagged("AR", "available,false," + (rb.capacity - quality));
                // Recording the failure time starts the 60 s window that the fallback branch waits
                // out before resetting.
                avail.lastCheck = currentTime;
            }
            if (avail.available != available) {
                avail.available = available;
            }
        } catch (Exception ignored) {
            // ignore
        }

        return scores;
    }

    /** 初始化全部内部缓冲并启动 */
    public final void start(double[][] trainData, double[][] trainLabels) {
        // A second call is ignored until stop clears started.
        if (started) {
            return;
        }
        // classCount 3 sizes every model matrix allocated below, and smoothing 0.8 is the alpha
        // used by addSample.
        ArConfig.classCount = 3;
        ArConfig.smoothing = 0.8F;
        ArConfig.trainData = trainData;
        ArConfig.trainLabels = trainLabels;
        windowData = new double[NUM_CHANNELS][WINDOW_SIZE];
        windowCopy = new double[NUM_CHANNELS][WINDOW_SIZE];
        // The -10 sentinel tells addSample to copy the first reading unchanged.
        smoothedAccel = new float[] {-10f, -10f, -10f};
        rotationMatrix = new float[9];
        rotatedVec = new float[3];
        magneticField = new float[3];

        ArModel algo = new ArModel();
        algo.lastValue = -1.0;
        algo.lastTime = 0;
        algo.scores = new double[7];
        algo.accExpPending = true;
        algo.logStack = true;
        algo.gravity = new double[3];
        ArFilter filter = new ArFilter(19, false);
        filter.bandMin = new double[]{0.0, 0.0, 0.0};
        filter.bandMax = new double[]{0.0, 0.0, 0.0};
        algo.filter = filter;

        ArHistory history = new ArHistory();
        history.buffer = new double[3];
        history.features = new ArrayList<>();
        ArFeatureModel featureModel = new ArFeatureModel();

        int classCount = ArConfig.classCount;
        featureModel.size = classCount;
        double[][] matrixData = new double[classCount][classCount];
        featureModel.matrix = matrixData;
        double[] vectorData = new double[classCount];
        featureModel.vector = vectorData;
        history.featureModel = featureModel;
        // The same ArFeatureModel is both history.featureModel and the first entry of
        // history.features.
        history.features.add(featureModel);
        algo.history = history;

        ArAvailability availability = new ArAvailability();
        availability.available = true;
        availability.lastCheck = -1;

        try {
            IntRingBuffer ring = new IntRingBuffer();
            // A ring of 15 labels gives the availability threshold of 15/3 = 5 used in classify.
            ring.capacity = 15;
            int[] ringData = new int[15];
            ring.data = ringData;
            ring.head = 0;
            ring.count = 0;
            Arrays.fill(ringData, 0);
            availability.ringBuffer = ring;

            availability.scoreStat = new SlidingStat();
            availability.confidenceStat = new SlidingStat();
            availability.reset();
        } catch (Exception ignored) {
            // ignore
        }

        algo.availability = availability;
        int classCount2 = ArConfig.classCount;
        // With 3 classes the prior is 1/3. It seeds all four state matrices below and is what
        // reset2 restores stateMean to.
        double prior = 1.0 / classCount2;

        algo.prior = prior;
        Matrix2 covariance = algo.covariance = new Matrix2(classCount2, classCount2);
        double[][] trainDataRef = ArConfig.trainData;
        ArConfig.loadData(covariance.data, trainDataRef);
        Matrix2 stateMean = algo.stateMean = new Matrix2(ArConfig.classCount, 1);
        int classCount3 = ArConfig.classCount;
        algo.kalmanGain = new Matrix2(classCount3, 1);
        Matrix2 matrix2_3 = algo.processNoise = new Matrix2(ArConfig.classCount, 1);
        Matrix2 matrix2_4 = algo.measurementNoise = new Matrix2(ArConfig.classCount, 1);
        Matrix2 obs = algo.kalmanState = new Matrix2(ArConfig.classCount, 1);

        stateMean.fill(prior);
        matrix2_3.fill(prior);
        matrix2_4.fill(prior);
        obs.fill(prior);
        MiscUtils.logDebug("ArStrategy", "init start[" + history.describe() + ", f=" + SAMPLE_RATE + ", t=" + String.format("%.2f", (double)((float)WINDOW_SIZE / (float)SAMPLE_RATE)) + ",size=" + WINDOW_SIZE + ",numClass=" + ArConfig.classCount + ",SVM feaLen=141,LR feaLen=141]");
        history.init();

        MiscUtils.logDebug("ArStrategy", "init finished.");
        availability.reset();

        // model and started are assigned last, after everything they reference has been built.
        model = algo;
        started = true;
        MiscUtils.logDebug("ArSdkCore", "start.");
    }

    /**
     * Clears the sample state so classify returns null until 128 new samples arrive, and restores
     * the smoothing sentinel. It dereferences windowData and model, so start must have run first.
     */
    public final void reset2() {
        MiscUtils.logDebug("ArSdkCore", "reset.");
        writeIndex = 0;
        windowFull = false;
        lastSampleTime = 0L;

        for (int ch = 0; ch < windowData.length; ch++) {
            Arrays.fill(windowData[ch], 0.0);
        }
        Arrays.fill(smoothedAccel, -10f);

        ArModel algo = model;
        MiscUtils.logDebug("ArStrategy", "reset().");
        MiscUtils.logDebug("ArStrategy", "resetAlgo().");
        algo.history.reset();
        algo.stateMean.fill(algo.prior);
    }

    /**
     * Does nothing unless started. After reset2 it clears history and availability, and clearing
     * started lets a later start rebuild every buffer.
     */
    public final void stop() {
        if (!started) {
            return;
        }
        reset2();
        ArModel algo = model;
        MiscUtils.logDebug("ArStrategy", "destroy().");
        algo.history.clear();
        algo.availability.reset();
        algo.lastTime = 0L;
        algo.lastValue = -1.0;
        started = false;
        MiscUtils.logDebug("ArSdkCore", "stop.");
    }
    // ------------------------------------------------------------------
    // 3x3 矩阵（行主序）与向量相乘
    // ------------------------------------------------------------------

    public static void multiplyMatrixVector(float[] result, float[] matrix, float[] vector) {
        // All three sums are computed before anything is written, so result may be the same array
        // as vector.
        float sum0 = matrix[0] * vector[0] + matrix[1] * vector[1] + matrix[2] * vector[2];
        float sum1 = matrix[3] * vector[0] + matrix[4] * vector[1] + matrix[5] * vector[2];
        float sum2 = matrix[6] * vector[0] + matrix[7] * vector[1] + matrix[8] * vector[2];
        result[0] = sum0;
        result[1] = sum1;
        result[2] = sum2;
    }
}
