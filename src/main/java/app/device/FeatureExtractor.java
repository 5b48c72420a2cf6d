/*
 * extract walks the first ten channels of a window and uses fill to write each channel's fourteen
 * statistics into that channel's slot of a 141-element vector. It then adds one cross-channel
 * correlation. Slots for channels that are missing or empty stay at zero.
 */
package app.device;

import java.util.Arrays;

/**
 * Turns a window of sensor channels into 141 features: 14 statistics for each of the 10
 * channels (see the index constants) plus the correlation of the acceleration norm (channel 3)
 * with the vertical acceleration (channel 7).
 */
public final class FeatureExtractor {
    public static final int PER_CHANNEL = 14;
    public static final int MEAN = 0;
    public static final int STD = 1;
    public static final int MIN = 2;
    public static final int MAX = 3;
    public static final int RANGE = 4;
    public static final int MEDIAN = 5;
    public static final int Q25 = 6;
    public static final int Q75 = 7;
    public static final int IQR = 8;
    public static final int ENERGY = 9;
    public static final int RMS = 10;
    public static final int MEAN_CROSSINGS = 11;
    public static final int SKEWNESS = 12;
    public static final int KURTOSIS = 13;

    private FeatureExtractor() {
    }

    /** Position of a statistic of a channel in the feature vector. */
    public static int index(int channel, int statistic) {
        // For example, the median (5) of channel 3 sits at 3 * 14 + 5 = 47.
        return channel * PER_CHANNEL + statistic;
    }

    public static double[] extract(double[][] window) {
        // Channels beyond the tenth are ignored; a shorter window leaves the later slots at 0.
        int channels = Math.min(window.length, 10);
        double[] features = new double[10 * PER_CHANNEL + 1];
        for (int ch = 0; ch < channels; ch++) {
            fill(window[ch], features, ch * PER_CHANNEL);
        }
        // The correlation needs channels 3 and 7, so only windows with eight or more channels get
        // it; otherwise the last slot stays 0.
        if (window.length > 7) {
            features[10 * PER_CHANNEL] = correlation(window[3], window[7]);
        }
        return features;
    }

    /**
     * Writes one channel's statistics starting at offset at; an empty channel writes nothing.
     */
    private static void fill(double[] x, double[] out, int at) {
        int n = x.length;
        if (n == 0) {
            return;
        }
        double sum = 0.0;
        double energy = 0.0;
        for (double v : x) {
            sum += v;
            energy += v * v;
        }
        double mean = sum / n;
        double m2 = 0.0;
        double m3 = 0.0;
        double m4 = 0.0;
        int crossings = 0;
        for (int i = 0; i < n; i++) {
            double d = x[i] - mean;
            m2 += d * d;
            m3 += d * d * d;
            m4 += d * d * d * d;
            // A crossing is counted when consecutive deviations from the mean have opposite signs.
            // A value exactly at the mean breaks the pair, e.g. deviations 1, 0, -1 count no
            // crossing.
            if (i > 0 && (x[i - 1] - mean) * d < 0) {
                crossings++;
            }
        }
        // These are population moments, divided by n rather than n - 1.
        m2 /= n;
        m3 /= n;
        m4 /= n;
        double std = Math.sqrt(m2);
        // Sorting a clone leaves the window's own array in its original order.
        double[] sorted = x.clone();
        Arrays.sort(sorted);
        out[at + MEAN] = mean;
        out[at + STD] = std;
        out[at + MIN] = sorted[0];
        out[at + MAX] = sorted[n - 1];
        out[at + RANGE] = sorted[n - 1] - sorted[0];
        out[at + MEDIAN] = quantile(sorted, 0.5);
        out[at + Q25] = quantile(sorted, 0.25);
        out[at + Q75] = quantile(sorted, 0.75);
        out[at + IQR] = out[at + Q75] - out[at + Q25];
        // Energy is the mean square and RMS is its root; e.g. values 3 and 4 give 12.5 and about
        // 3.54.
        out[at + ENERGY] = energy / n;
        out[at + RMS] = Math.sqrt(energy / n);
        out[at + MEAN_CROSSINGS] = (double) crossings / n;
        // A near-constant channel (variance at most 1e-12) gets 0 for skewness and kurtosis
        // instead of a division by zero. Kurtosis is not reduced by 3.
        out[at + SKEWNESS] = m2 > 1e-12 ? m3 / Math.pow(m2, 1.5) : 0.0;
        out[at + KURTOSIS] = m2 > 1e-12 ? m4 / (m2 * m2) : 0.0;
    }

    /**
     * Interpolates linearly between neighbours. For example, q 0.25 over sorted {1, 2, 3, 4} gives
     * pos 0.75, so the result is 1 + (2 - 1) * 0.75 = 1.75.
     */
    private static double quantile(double[] sorted, double q) {
        double pos = q * (sorted.length - 1);
        int lo = (int) Math.floor(pos);
        // hi is clamped so that q = 1, or a channel with a single value, stays inside the array.
        int hi = Math.min(lo + 1, sorted.length - 1);
        return sorted[lo] + (sorted[hi] - sorted[lo]) * (pos - lo);
    }

    private static double correlation(double[] a, double[] b) {
        // Only the length the two channels have in common is used.
        int n = Math.min(a.length, b.length);
        if (n == 0) {
            return 0.0;
        }
        double ma = 0.0;
        double mb = 0.0;
        for (int i = 0; i < n; i++) {
            ma += a[i];
            mb += b[i];
        }
        ma /= n;
        mb /= n;
        double cov = 0.0;
        double va = 0.0;
        double vb = 0.0;
        for (int i = 0; i < n; i++) {
            cov += (a[i] - ma) * (b[i] - mb);
            va += (a[i] - ma) * (a[i] - ma);
            vb += (b[i] - mb) * (b[i] - mb);
        }
        // Pearson correlation, in [-1, 1]; it is 0 when either channel is nearly constant.
        return va > 1e-12 && vb > 1e-12 ? cov / Math.sqrt(va * vb) : 0.0;
    }
}
