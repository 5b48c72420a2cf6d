/*
 * Collects counters about location callbacks and writes them to the debug log. recordCallback
 * sorts each delivered location by callback type, provider, source, result code, accuracy band and
 * lateness. report prints the groups and then zeroes every counter, so each report covers the
 * interval since the previous one. isSampled decides from a persisted first-seen time and a remote
 * percentage whether this install is sampled, and the counters live on the shared INSTANCE.
 */
package app.device;

import android.content.SharedPreferences;

import app.trace.CoreLog;

public final class LocationStatistics {
    /**
     * Shared instance built in the static block. The constructor is public, so other instances can
     * exist, but only this one is reachable through the class.
     */
    public static final LocationStatistics INSTANCE;
    /**
     * Accuracy band counters, each with an inclusive upper bound: exactly 30.0 counts in 0–30, and
     * 30.5 counts in 30–100.
     */
    public int accuracy1kTo5kCount;
    public int accuracy30To100Count;
    public int accuracy500To1kCount;
    public int accuracy0To30Count;
    public int accuracy100To500Count;
    public int accuracyOver5kCount;
    public int badJsCount;
    public int beidouProviderCount;
    public int beidouSourceCount;
    public int cacheProviderCount;
    public int cacheSourceCount;
    public int cellSourceCount;
    public int coarseProviderCount;
    public int coarseSourceCount;
    public int continueCallbackCount;
    public int fakeSourceCount;
    public int gpsProviderCount;
    public int gpsSourceCount;
    public long lastCheckTime;
    public int networkFailCount;
    public int networkProviderCount;
    public int notFoundCount;
    public int otherFailCount;
    public int otherProviderCount;
    public int otherSourceCount;
    public int illegalLocationCount;
    /**
     * recordCallback never changes the request counters; report prints them and then zeroes them.
     */
    public int reqCellCount;
    public int reqGpsCount;
    public int reqWifiCount;
    public int reqWlanCount;
    /**
     * Loaded lazily by isSampled from the LocationSDK preferences.
     */
    public SharedPreferences prefs;
    public int rtkProviderCount;
    public int rtkSourceCount;
    public int singleCallbackCount;
    public int singleProviderCount;
    public int singleSourceCount;
    public int timeOutCallCount;
    /**
     * Like the request counters, these are only printed and zeroed by report.
     */
    public int preJsCellCount;
    public int preJsGpsCount;
    public int preJsWifiCount;
    public int wifiDisabledCount;
    public int wifiSourceCount;
    public int outdoorCount;
    /**
     * First-seen time in epoch milliseconds, cached after the first successful read in isSampled;
     * zero means it has not been read yet.
     */
    public long appInstallTime;

    static {
        // Every counter is set to zero explicitly before the instance is published through
        // INSTANCE.
        LocationStatistics statistics = new LocationStatistics();
        statistics.singleCallbackCount = 0;
        statistics.continueCallbackCount = 0;
        statistics.gpsProviderCount = 0;
        statistics.networkProviderCount = 0;
        statistics.rtkProviderCount = 0;
        statistics.beidouProviderCount = 0;
        statistics.singleProviderCount = 0;
        statistics.coarseProviderCount = 0;
        statistics.cacheProviderCount = 0;
        statistics.otherProviderCount = 0;
        statistics.gpsSourceCount = 0;
        statistics.wifiSourceCount = 0;
        statistics.cellSourceCount = 0;
        statistics.cacheSourceCount = 0;
        statistics.fakeSourceCount = 0;
        statistics.beidouSourceCount = 0;
        statistics.rtkSourceCount = 0;
        statistics.singleSourceCount = 0;
        statistics.coarseSourceCount = 0;
        statistics.otherSourceCount = 0;
        statistics.accuracy0To30Count = 0;
        statistics.accuracy30To100Count = 0;
        statistics.accuracy100To500Count = 0;
        statistics.accuracy500To1kCount = 0;
        statistics.accuracy1kTo5kCount = 0;
        statistics.accuracyOver5kCount = 0;
        statistics.badJsCount = 0;
        statistics.networkFailCount = 0;
        statistics.notFoundCount = 0;
        statistics.otherFailCount = 0;
        statistics.illegalLocationCount = 0;
        statistics.timeOutCallCount = 0;
        statistics.preJsWifiCount = 0;
        statistics.preJsCellCount = 0;
        statistics.preJsGpsCount = 0;
        statistics.wifiDisabledCount = 0;
        statistics.reqWifiCount = 0;
        statistics.reqWlanCount = 0;
        statistics.reqCellCount = 0;
        statistics.reqGpsCount = 0;
        statistics.outdoorCount = 0;
        INSTANCE = statistics;
    }

    public LocationStatistics() {
    }

    /**
     * Counts one delivered location. A callbackType other than single or continue adds to neither
     * callback counter but still counts in every other group. A null location, provider or source
     * throws inside the try, because switching on a null String raises NullPointerException. That
     * failure is only logged, and counters already incremented for this call keep their new
     * values.
     */
    public final void recordCallback(SourceLocation location, int result, String callbackType, long requestTime, long duration) {
        try {
            if ("single".equals(callbackType)) {
                this.singleCallbackCount = singleCallbackCount + 1;
            } else if ("continue".equals(callbackType)) {
                this.continueCallbackCount = continueCallbackCount + 1;
            }
            // Unknown provider names, including case variants such as GPS, fall into
            // otherProviderCount; source values follow the same scheme below.
            switch (location.provider) {
                case "gps":
                    this.gpsProviderCount = gpsProviderCount + 1;
                    break;
                case "network":
                    this.networkProviderCount = networkProviderCount + 1;
                    break;
                case "rtk":
                    this.rtkProviderCount = rtkProviderCount + 1;
                    break;
                case "beidou":
                    this.beidouProviderCount = beidouProviderCount + 1;
                    break;
                case "single":
                    this.singleProviderCount = singleProviderCount + 1;
                    break;
                case "coarse":
                    this.coarseProviderCount = coarseProviderCount + 1;
                    break;
                case "cache":
                    this.cacheProviderCount = cacheProviderCount + 1;
                    break;
                default:
                    this.otherProviderCount = otherProviderCount + 1;
                    break;
            }
            switch (location.source) {
                case "gps":
                    this.gpsSourceCount = gpsSourceCount + 1;
                    break;
                case "wifi":
                    this.wifiSourceCount = wifiSourceCount + 1;
                    break;
                case "cell":
                    this.cellSourceCount = cellSourceCount + 1;
                    break;
                case "cache":
                    this.cacheSourceCount = cacheSourceCount + 1;
                    break;
                case "fake":
                    this.fakeSourceCount = fakeSourceCount + 1;
                    break;
                case "beidou":
                    this.beidouSourceCount = beidouSourceCount + 1;
                    break;
                case "rtk":
                    this.rtkSourceCount = rtkSourceCount + 1;
                    break;
                case "single":
                    this.singleSourceCount = singleSourceCount + 1;
                    break;
                case "coarse":
                    this.coarseSourceCount = coarseSourceCount + 1;
                    break;
                default:
                    this.otherSourceCount = otherSourceCount + 1;
                    break;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Result 0 adds no failure count and only checks for a latitude or longitude of
            // exactly zero. Codes 1, 2 and 404 each have their own counter, and any other code
            // goes to otherFailCount.
            if (result == 0) {
                if (latitude == 0.0d || longitude == 0.0d) {
                    this.illegalLocationCount = illegalLocationCount + 1;
                }
            } else if (result == 2) {
                this.badJsCount = badJsCount + 1;
            } else if (result == 1) {
                this.networkFailCount = networkFailCount + 1;
            } else if (result == 404) {
                this.notFoundCount = notFoundCount + 1;
            } else {
                this.otherFailCount = otherFailCount + 1;
            }
            // Negative accuracy and NaN fail every range test, so they land in
            // accuracyOver5kCount.
            float accuracy = location.getAccuracy();
            if (0.0f <= accuracy && accuracy <= 30.0f) {
                this.accuracy0To30Count = accuracy0To30Count + 1;
            } else if (30.0f < accuracy && accuracy <= 100.0f) {
                this.accuracy30To100Count = accuracy30To100Count + 1;
            } else if (100.0f < accuracy && accuracy <= 500.0f) {
                this.accuracy100To500Count = accuracy100To500Count + 1;
            } else if (500.0f < accuracy && accuracy <= 1000.0f) {
                this.accuracy500To1kCount = accuracy500To1kCount + 1;
            } else if (1000.0f < accuracy && accuracy <= 5000.0f) {
                this.accuracy1kTo5kCount = accuracy1kTo5kCount + 1;
            } else {
                this.accuracyOver5kCount = accuracyOver5kCount + 1;
            }
            // Counted only when a request time was given. With duration 10000, a callback 16000 ms
            // after the request exceeds 15000 and counts as a timeout, while one after 14000 ms
            // does not.
            if (requestTime != 0 && System.currentTimeMillis() - requestTime > duration + 5000) {
                this.timeOutCallCount = timeOutCallCount + 1;
            }
        } catch (Throwable th) {
            if (CoreLog.enabled) {
                CoreLog.writeLog("Statistics", "Statistics callback information failed:" + th);
            }
        }
    }

    /**
     * Returns true only if the first-seen time's last two decimal digits are below the configured
     * percentage and that time is less than 15 days ago. Any error yields false.
     */
    public final boolean isSampled() {
        try {
            if (this.prefs == null) {
                this.prefs = AppGlobals.getPrefs("LocationSDK");
            }

            long currentTime = System.currentTimeMillis();

            // On a fresh install the first call stores the current time under app_install_time, so
            // later calls, including those from later processes, reuse it.
            if (appInstallTime == 0) {
                long installTime = this.prefs.getLong("app_install_time", 0);
                if (CoreLog.enabled) {
                    CoreLog.writeLog("Statistics", "install time from sp:" + installTime);
                }

                if (installTime == 0) {
                    AppGlobals.putLong(this.prefs, "app_install_time", currentTime);
                    this.appInstallTime = currentTime;
                } else {
                    this.appInstallTime = installTime;
                }
            }

            // If the config returns null, the Integer unboxing throws and the catch returns false.
            // Example: a first-seen time ending in 37 with percentage 50 is sampled, but only for
            // 15 days; 15 days is 1,296,000,000 ms, which still fits the int arithmetic used for
            // that limit.
            int percentage = (Integer) ConfigManager.getInstance().get("start_statistics_percentage", Integer.class);

            // Sampled by install time, only within 15 days of installation
            if (((appInstallTime % 100) < percentage) &&
                    ((currentTime - appInstallTime) < 1000 * 60 * 60 * 24 * 15)) {
                return true;
            }
            return false;

        } catch (Throwable th) {
            if (CoreLog.enabled) {
                CoreLog.writeLog("Statistics", "get appInstallTime failed:" + th);
            }
        }

        return false;
    }

    /**
     * Does nothing when no callback was recorded since the last report. Otherwise each group is
     * written only when debug logging is on, but the counters are reset in either case, so with
     * debug off a call just discards the interval.
     */
    public final void report() {
        if (singleCallbackCount == 0 && continueCallbackCount == 0) return;

        if (CoreLog.isDebugEnabled())
            CoreLog.debugLog("callback,sig:" + singleCallbackCount +
                    ",con:" + continueCallbackCount);
        if (CoreLog.isDebugEnabled())
            CoreLog.debugLog("provider,gps:" + gpsProviderCount +
                    ",net:" + networkProviderCount +
                    ",cache:" + cacheProviderCount +
                    ",bd:" + beidouProviderCount +
                    ",rtk:" + rtkProviderCount +
                    ",sig:" + singleProviderCount +
                    ",coa:" + coarseProviderCount +
                    ",oth:" + otherProviderCount);
        if (CoreLog.isDebugEnabled())
            CoreLog.debugLog("source,gps:" + gpsSourceCount +
                    ",wifi:" + wifiSourceCount +
                    ",cell:" + cellSourceCount +
                    ",cache:" + cacheSourceCount +
                    ",fake:" + fakeSourceCount +
                    ",bd:" + beidouSourceCount +
                    ",rtk:" + rtkSourceCount +
                    ",sig:" + singleSourceCount +
                    ",coa:" + coarseSourceCount +
                    ",oth:" + otherSourceCount);
        if (CoreLog.isDebugEnabled())
            CoreLog.debugLog("acc,0_30:" + accuracy0To30Count +
                    ",30_100:" + accuracy30To100Count +
                    ",100_500:" + accuracy100To500Count +
                    ",500_1k:" + accuracy500To1kCount +
                    ",1k_5k:" + accuracy1kTo5kCount +
                    ",5k_:" + accuracyOver5kCount);
        if (CoreLog.isDebugEnabled())
            CoreLog.debugLog("preJs,wifi:" + preJsWifiCount +
                    ",cell:" + preJsCellCount +
                    ",gps:" + preJsGpsCount +
                    ",check:" + 0 +
                    ",wifiDis:" + wifiDisabledCount);
        if (CoreLog.isDebugEnabled())
            CoreLog.debugLog("req,wifi:" + reqWifiCount +
                    ",wlan:" + reqWlanCount +
                    ",cell:" + reqCellCount +
                    ",gps:" + reqGpsCount);
        if (CoreLog.isDebugEnabled()) {
            if (badJsCount + networkFailCount + notFoundCount + otherFailCount > 0) {
                CoreLog.debugLog("fail,badJs:" + badJsCount +
                        ",net:" + networkFailCount +
                        ",un:" + notFoundCount +
                        ",oth:" + otherFailCount);
            }
        }
        if (CoreLog.isDebugEnabled() && illegalLocationCount > 0)
            CoreLog.debugLog("illegalLoc:" + illegalLocationCount);
        if (CoreLog.isDebugEnabled() && timeOutCallCount > 0)
            CoreLog.debugLog("timeOutCall:" + timeOutCallCount);
        if (CoreLog.isDebugEnabled() && outdoorCount > 0)
            CoreLog.debugLog("outdoorCount:" + outdoorCount);

        // Every counter is zeroed here, so a new counter must be added to this list as well or it
        // keeps growing across reports. prefs, appInstallTime and lastCheckTime are kept.
        singleCallbackCount = 0;
        continueCallbackCount = 0;
        gpsProviderCount = 0;
        networkProviderCount = 0;
        rtkProviderCount = 0;
        beidouProviderCount = 0;
        singleProviderCount = 0;
        coarseProviderCount = 0;
        cacheProviderCount = 0;
        otherProviderCount = 0;
        gpsSourceCount = 0;
        wifiSourceCount = 0;
        cellSourceCount = 0;
        cacheSourceCount = 0;
        fakeSourceCount = 0;
        beidouSourceCount = 0;
        rtkSourceCount = 0;
        singleSourceCount = 0;
        coarseSourceCount = 0;
        otherSourceCount = 0;
        accuracy0To30Count = 0;
        accuracy30To100Count = 0;
        accuracy100To500Count = 0;
        accuracy500To1kCount = 0;
        accuracy1kTo5kCount = 0;
        accuracyOver5kCount = 0;
        badJsCount = 0;
        networkFailCount = 0;
        notFoundCount = 0;
        otherFailCount = 0;
        illegalLocationCount = 0;
        timeOutCallCount = 0;
        preJsWifiCount = 0;
        preJsCellCount = 0;
        preJsGpsCount = 0;
        wifiDisabledCount = 0;
        reqWifiCount = 0;
        reqWlanCount = 0;
        reqCellCount = 0;
        reqGpsCount = 0;
        outdoorCount = 0;
    }
}
