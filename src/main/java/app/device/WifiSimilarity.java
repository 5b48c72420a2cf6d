/*
 * Compares two Wi-Fi scan lists by their BSSIDs alone, ignoring order and signal level.
 */
package app.device;

import android.net.wifi.ScanResult;

import java.util.HashSet;
import java.util.List;

/** Whether two Wi-Fi scans saw the same access points. */
public final class WifiSimilarity {
    private WifiSimilarity() {
    }

    /**
     * True when both lists hold exactly the same set of BSSIDs (signal levels are ignored); two
     * empty or null lists count as the same, one empty and one not as different.
     */
    public static boolean isSame(List previous, List current) {
        boolean prevEmpty = previous == null || previous.isEmpty();
        boolean curEmpty = current == null || current.isEmpty();
        // Handles null and empty alike: the result is true only when both lists are empty.
        if (prevEmpty || curEmpty) {
            return prevEmpty == curEmpty;
        }
        // Equal sizes plus every current BSSID found in previous decides a match; for example [A,
        // B] against [B, A] is true, [A, B] against [A, C] false.
        if (previous.size() != current.size()) {
            return false;
        }
        HashSet<String> ids = new HashSet<>();
        for (Object o : previous) {
            // Every element must be a ScanResult; anything else throws ClassCastException.
            ids.add(((ScanResult) o).BSSID);
        }
        for (Object o : current) {
            if (!ids.contains(((ScanResult) o).BSSID)) {
                return false;
            }
        }
        return true;
    }
}
