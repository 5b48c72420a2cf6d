/*
 * Static settings shared by the recognition code. loadData builds the transition table, using a
 * fallback table when the given one does not fit. getEngine picks the crypto engine: the running
 * scan context's engine, or else a process-wide one made on first use.
 */
package app.device;

/**
 * Shared settings of activity recognition (ArEngine): number of classes, accelerometer
 * smoothing, the trained tables (trainData: class-to-class transition probabilities; trainLabels:
 * one row of feature weights plus a final bias per class), and the cell ids that are never real.
 */
public final class ArConfig {
    public static int classCount = 3;
    public static float smoothing = 0.8f;
    public static double[][] trainData;
    public static double[][] trainLabels;
    /** While recognition is judged unavailable, report "still" instead of running it. */
    public static boolean fallbackEnabled = true;
    /** Cell ids that phones report for missing or fake cells. */
    public static final int[] invalidCellIds = {0, 1, 8, 10, 65535, 268435455, 2147483647, -1};

    private static CryptoEngine engine;

    private ArConfig() {
    }

    /**
     * Fills dest (classCount x classCount) with the transition table src; when src is missing or
     * of another size, with a default that keeps the class with probability 0.9.
     */
    public static void loadData(double[][] dest, double[][] src) {
        // dest must already be n x n. n is taken from dest, not from classCount.
        int n = dest.length;
        boolean usable = src != null && src.length == n;
        // Every row of src must be non-null and n long. Otherwise the whole default table is used,
        // never a mix of the two.
        for (int i = 0; usable && i < n; i++) {
            usable = src[i] != null && src[i].length == n;
        }
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                if (usable) {
                    dest[i][j] = src[i][j];
                } else if (n == 1) {
                    dest[i][j] = 1.0;
                } else {
                    // Each row sums to 1. For n = 3 the diagonal is 0.9 and each of the other two
                    // cells is 0.1 / 2 = 0.05.
                    dest[i][j] = i == j ? 0.9 : 0.1 / (n - 1);
                }
            }
        }
    }

    /** The crypto engine of the location service, or one of its own while none is running. */
    public static synchronized CryptoEngine getEngine() {
        WifiScanContext context = WifiScanContext.current;
        if (context != null) {
            return context.cryptoEngine;
        }
        // This engine is made once and kept. A scan context that becomes current later is returned
        // instead while it lasts, but it does not replace this engine.
        if (engine == null) {
            engine = new CryptoEngine();
        }
        return engine;
    }
}
