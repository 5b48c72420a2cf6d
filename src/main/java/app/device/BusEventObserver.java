/*
 * Routes data-bus events from an Observable to one target object, picked by the `type` set at
 * construction, which also fixes how `target` is cast: type 0 expects a LocationManagerImpl, type
 * 1 an RtkProvider, and any other value a DrSensorHolder. For the location manager, cell events
 * update its lastCell and cellHistory, and Wi-Fi events compare the new scan with lastWifi and
 * stamp lastWifiTime. From these it decides whether to call requestJson(3999), then passes
 * filtered cells and scans to the manager's BackPressListener reporter under that reporter's lock.
 * The two branches share state: a Wi-Fi report attaches the cells cached by the cell branch only
 * while they are under 180000 ms old. For the RTK provider it builds header maps and hands request
 * tasks to ThreadPoolUtil; for the sensor holder it forwards the event payload as message 4005.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.os.Message;

import app.solver.ConnectMethod;
import app.trace.CoreLog;
import app.message.MessageSender;
import app.validation.CardValidator;
import app.format.MessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * One instance serves one target, and `type` selects both the event family handled and the cast
 * applied to `target`, so a mismatched pair fails with ClassCastException on the first event that
 * reaches its branch.
 */
public final class BusEventObserver implements Observer {
    public final int type;
    public final Object target;

    public BusEventObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Hides credential values in log output, keeping null and empty visible.
    private static String maskSecret(String value) {
        return value == null || value.isEmpty() ? value : "***";
    }

    @Override
    public final void update(Observable obj, Object arg) {
        // An argument that is not a BusEvent, including null, matches nothing, and the call does
        // nothing.
        if (arg instanceof BusEvent) {
            BusEvent event = (BusEvent) arg;
            // The switch is on the observer's own type, not on the event's; each branch checks the
            // event type itself.
            switch (this.type) {
                case 0:
                    if (CoreLog.enabled) {
                        CoreLog.info("TxLocManagerImpl#updateInner", "databus,BaseBusData type: " + event.getType());
                    }
                    switch (event.getType()) {
                        case 10002: {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#updateInner", "databus,BaseBusData type: 10002");
                            }
                            // The cast assumes every 10002 event is a RegisterClickListener; the
                            // work is left to the static LocationManagerImpl.onRegisterClick.
                            RegisterClickListener clickEvent = (RegisterClickListener) event;
                            LocationManagerImpl.onRegisterClick((LocationManagerImpl) this.target, clickEvent);
                            break;
                        }
                        case 10003: {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#updateInner", "databus,BaseBusData type: 10003");
                            }
                            CellEvent cellInfoEvent = (CellEvent) event;
                            LocationManagerImpl mgr = (LocationManagerImpl) this.target;
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#onCellInfoEvent", "onCellInfoEvent");
                            }
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#onCellChanged", "onCellChanged," + cellInfoEvent);
                            }
                            // The previous cell goes into the history before lastCell is replaced,
                            // so this block must run before the assignment below; a null history
                            // or a null previous cell skips it.
                            CellEvent last = mgr.lastCell;
                            if (mgr.cellHistory != null && last != null) {
                                if (mgr.cellHistory.isEmpty()) {
                                    mgr.cellHistory.add(last);
                                } else {
                                    // The previous cell is appended only when its neighbors are
                                    // not all contained in the newest history entry's neighbors; a
                                    // null newest entry skips the append.
                                    CellEvent z = (CellEvent) mgr.cellHistory.get(mgr.cellHistory.size() - 1);
                                    if (!(z == null || z.neighbors.containsAll(last.neighbors))) {
                                        mgr.cellHistory.add(last);
                                    }
                                }
                                // At most one entry is added per event, so dropping the single
                                // oldest entry keeps the history at 8 entries or fewer.
                                if (mgr.cellHistory.size() > 8) {
                                    mgr.cellHistory.remove(0);
                                }
                            }
                            mgr.lastCell = cellInfoEvent;
                            // The interval has a floor of 20000 ms: a configured 5000 gives 20000,
                            // while 60000 stays 60000.
                            long interval = Math.max(mgr.config.getInterval(), 20000L);
                            List<ScanResult> scanResults = Collections.emptyList();
                            boolean isWifiScannable = CollectionUtil.isWifiScannable(mgr.wifiHolder);
                            if (isWifiScannable) {
                                // The second argument is passed as false; the size of this list
                                // feeds both the verbose log and the decision below.
                                scanResults = CollectionUtil.getScanResultsQuietly(mgr.wifiHolder.wifiManager, false);
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocManagerImpl#onCellChanged", "onCellChanged,Wi-Fi List size = " + scanResults.size());
                                }
                            } else {
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocManagerImpl#onCellChanged", "onCellChanged,clear last wifi info");
                                }
                                // Clearing lastWifi makes the next Wi-Fi event find no previous
                                // scan, which always leads that event to request JSON.
                                mgr.lastWifi = null;
                            }
                            if (CoreLog.isVerbose()) {
                                MiscUtils.logCore(new StringBuilder("cell prepare,").append(isWifiScannable).append(",false,").append(scanResults.size()).append(",").append(mgr.lastWifiTime == -1).append(",").append(mgr.lastWifiTime > 0 && System.currentTimeMillis() - mgr.lastWifiTime > interval).append(",").append(interval).toString());
                            }
                            // JSON is skipped only when Wi-Fi is scannable, the scan has results,
                            // lastWifiTime is not -1, and either lastWifiTime is 0 or less or it
                            // is no older than the interval. With interval 20000, a stamp 15000 ms
                            // old skips; one 25000 ms old requests.
                            if (isWifiScannable && scanResults.size() != 0 && mgr.lastWifiTime != -1 && (mgr.lastWifiTime <= 0 || System.currentTimeMillis() - mgr.lastWifiTime <= interval)) {
                                if (CoreLog.enabled) {
                                    CoreLog.debug("TxLocManagerImpl#onCellChanged", "cell change but not prepare json, because isScannable:" + isWifiScannable + ", wifi size:" + scanResults.size() + ", mLastWF:" + mgr.lastWifiTime + ", current:" + System.currentTimeMillis());
                                }
                            } else {
                                if (CoreLog.isDebug()) {
                                    MiscUtils.logTagged("CELL", "cell req");
                                }
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocManagerImpl#onCellChanged", "mHandler is null? " + (mgr.handler == null));
                                }
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocManagerImpl#onCellChanged", "rany- onCellChanged: --> prepare json");
                                }
                                // Both the cell and Wi-Fi paths use the same request code 3999 and
                                // count the request separately, here in preJsCellCount.
                                mgr.requestJson(3999);
                                LocationStatistics.INSTANCE.preJsCellCount++;
                            }
                            // lastCellKey is compared with equals on its own reference, so it must
                            // be non-null here; the cell line is built and logged only when the
                            // lac,secondaryId pair changes.
                            String k = new StringBuilder(String.valueOf(cellInfoEvent.lac)).append(",").append(cellInfoEvent.secondaryId).toString();
                            if (!mgr.lastCellKey.equals(k)) {
                                // The line starts with cell:mcc,mnc,lac,secondaryId, followed by
                                // cid appended through MessageBuilder.appendAll with a comma.
                                String cell = MessageBuilder.appendAll(new StringBuilder("cell:").append(cellInfoEvent.mcc).append(",").append(cellInfoEvent.mnc).append(",").append(cellInfoEvent.lac).append(",").append(cellInfoEvent.secondaryId).append(","), cellInfoEvent.cid, ",");
                                // A coordinate of Integer.MAX_VALUE on either axis writes -1,-1.
                                // Otherwise each value is divided by 14400 as a float and printed
                                // to six decimals in English locale, so 432000 gives 30.000000.
                                if (cellInfoEvent.baseLatitude == Integer.MAX_VALUE || cellInfoEvent.baseLongitude == Integer.MAX_VALUE) {
                                    cell = com.belsavo.hezuoshang.adapter.AdapterHelpers.concatTwo(cell, "-1,-1");
                                } else {
                                    cell = ConnectMethod.builderOf(cell).append(String.format(Locale.ENGLISH, "%.6f,%.6f", new Object[]{Float.valueOf(((float) cellInfoEvent.baseLatitude) / 14400), Float.valueOf(((float) cellInfoEvent.baseLongitude) / 14400)})).toString();
                                }
                                if (CoreLog.isDebug()) {
                                    MiscUtils.logTagged("CELL", cell);
                                }
                                // The key is stored only after a change, so the same cell arriving
                                // again produces no second cell line.
                                mgr.lastCellKey = k;
                            }
                            BackPressListener dataReporter = mgr.backPressListener;
                            if (dataReporter != null) {
                                // The item uses the same cell fields plus a radio code that
                                // ConnectMethod.radioOf derives from networkType; the filter below
                                // reads that code.
                                ManjianConfirmClickListener item = new ManjianConfirmClickListener(cellInfoEvent.mcc, cellInfoEvent.mnc, cellInfoEvent.lac, cellInfoEvent.secondaryId, cellInfoEvent.cid, ConnectMethod.radioOf(cellInfoEvent.networkType));
                                ArrayList<ManjianConfirmClickListener> addList = new ArrayList<ManjianConfirmClickListener>();
                                addList.add(item);
                                // Everything below runs under the reporter's lock, so cachedCells,
                                // lastCollectTime and lastCellItem change together with respect to
                                // the Wi-Fi path, which takes the same lock.
                                synchronized (dataReporter.lock) {
                                    LifecycleModule module = dataReporter.provider;
                                    boolean isActive;
                                    if (module == null) {
                                        isActive = false;
                                    } else {
                                        isActive = module.isActive();
                                    }
                                    if (isActive) {
                                        ArrayList cellList = new ArrayList();
                                        cells:
                                        for (ManjianConfirmClickListener next : addList) {
                                            int radio = next.radio;
                                            int mcc = next.mcc;
                                            int mnc = next.mnc;
                                            int lac = next.lac;
                                            long cid = next.cid;
                                            // A cell is kept only if mcc, mnc and lac are
                                            // non-negative, cid is positive, and none of them
                                            // equals the fixed excluded values listed. For a radio
                                            // other than 2, lac 25840 is also dropped.
                                            if (mcc >= 0 && mnc >= 0 && lac >= 0 && cid > 0 && mcc != 535 && mnc != 535 && lac != 65535 && cid != 65535) {
                                                if (radio != 2) {
                                                    if (lac == 25840) {
                                                        continue;
                                                    }
                                                    // The loop reads exactly the first 8 entries, so
                                                    // invalidCellIds must have at least 8 elements; a
                                                    // match with cid drops the cell.
                                                    int[] invalidIds = ArConfig.invalidCellIds;
                                                    for (int i = 0; i < 8; i++) {
                                                        if (cid == invalidIds[i]) {
                                                            // The labeled continue moves on to the next
                                                            // candidate cell, not to the next entry of the
                                                            // invalid-id scan.
                                                            continue cells;
                                                        }
                                                    }
                                                }
                                                // The reporter's accept decides on the key lac_cid
                                                // together with its own key; lac 4101 and cid 22
                                                // give 4101_22.
                                                if (dataReporter.accept(next.lac + "_" + next.cid, dataReporter.key)) {
                                                    cellList.add(next);
                                                }
                                            }
                                        }
                                        // cachedCells is replaced even when the filter rejected
                                        // the cell, leaving an empty list. lastCollectTime stamps
                                        // it for the 180000 ms freshness check in the Wi-Fi
                                        // report.
                                        dataReporter.cachedCells = cellList;
                                        dataReporter.lastCollectTime = System.currentTimeMillis();
                                        // notifyChange fires only when the new item is not equal
                                        // to the last one, so a repeated identical cell does not
                                        // notify again.
                                        if (!item.equals(dataReporter.lastCellItem)) {
                                            dataReporter.lastCellItem = item;
                                            dataReporter.notifyChange();
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 10004: {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#updateInner", "databus,BaseBusData type: 10004");
                            }
                            WifiScanEvent wifiEvent = (WifiScanEvent) event;
                            LocationManagerImpl mgr2 = (LocationManagerImpl) this.target;
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocationManagerImpl", "onWifiInfoEvent");
                            }
                            if (CoreLog.enabled) {
                                CoreLog.debug("TxLocationManagerImpl", "onWifiInfoEvent mHandler is null? " + (mgr2.handler == null));
                            }
                            try {
                                // EMPTY is one shared instance and never receives cell info; other
                                // events carry the manager's latest cell. Any Throwable here is
                                // only logged.
                                if (wifiEvent != WifiScanEvent.EMPTY) {
                                    wifiEvent.cellInfo = mgr2.lastCell;
                                }
                            } catch (Throwable t) {
                                if (CoreLog.enabled) {
                                    CoreLog.debug("TxLocManagerImpl#onWifiChanged", "add cellInfo to wifiInfo error");
                                }
                            }
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#onWifiChanged", "onWifiChanged," + wifiEvent);
                            }
                            if (CoreLog.enabled) {
                                CoreLog.debug("TxLocManagerImpl#onWifiChanged", "onWifiChanged mHandler is null? " + (mgr2.handler == null));
                            }
                            // out: the new scan is similar to the last one
                            WifiScanEvent lastWifi = mgr2.lastWifi;
                            boolean out;
                            // With no stored scan, or with either list null or empty, `out` stays
                            // false, so the scan counts as not similar.
                            if (lastWifi != null) {
                                ArrayList current = wifiEvent.scanResults;
                                ArrayList previous = lastWifi.scanResults;
                                if (current != null && previous != null && current.size() != 0 && previous.size() != 0) {
                                    int size = current.size();
                                    int prevSize = previous.size();
                                    boolean different;
                                    if (size == 0 && prevSize == 0) {
                                        different = true;
                                    } else if (size != 0 && prevSize != 0) {
                                        // Swapping makes current the smaller list. matches then
                                        // counts entries of the smaller list whose BSSID appears
                                        // in the larger one, stopping at the first hit for each
                                        // entry.
                                        if (current.size() > previous.size()) {
                                            ArrayList swap = current;
                                            current = previous;
                                            previous = swap;
                                        }
                                        Iterator iterator = current.iterator();
                                        int matches = 0;
                                        while (iterator.hasNext()) {
                                            ScanResult result = (ScanResult) iterator.next();
                                            Iterator prevIterator = previous.iterator();
                                            while (prevIterator.hasNext()) {
                                                if (((ScanResult) prevIterator.next()).BSSID.equals(result.BSSID)) {
                                                    matches++;
                                                    break;
                                                }
                                            }
                                        }
                                        // total is the combined size of both scans, not the size
                                        // of their union.
                                        int total = size + prevSize;
                                        // Scans count as the same only if twice the matches
                                        // reaches 85% of total and at least 13 BSSIDs match. Sizes
                                        // 15 and 16 with 14 matches give 28 against 26.35, so they
                                        // are the same; 10 and 10 with 10 matches fail the 13
                                        // floor.
                                        if (!(matches * 2 < total * 0.85) && matches >= 13) {
                                            different = false;
                                        } else {
                                            different = true;
                                        }
                                        if (CoreLog.enabled) {
                                            CoreLog.info("TxWifiChange", androidx.activity.result.CommonHelpers.builderOf(size, matches, "isDiffrent:c=", ",k=", ",f=").append(total).append(",fun_r=0.85,s=").append(different).toString());
                                        }
                                    } else {
                                        different = false;
                                    }
                                    out = !different;
                                } else {
                                    out = false;
                                }
                            } else {
                                out = false;
                            }
                            // Only a similar scan refreshes lastWifiTime; the cell branch reads
                            // this stamp to decide whether a cell change needs a new request.
                            if (out) {
                                mgr2.lastWifiTime = System.currentTimeMillis();
                            }
                            List<ScanResult> scanResultList = Collections.unmodifiableList(wifiEvent.scanResults);
                            // The debug summary holds the length and a 0/1 similarity flag, then
                            // up to the first three entries as the BSSID without colons, an
                            // underscore and the signal level.
                            StringBuilder sb = new StringBuilder(new StringBuilder("len:").append(scanResultList.size()).append(",sim:").append(out ? "1" : "0").toString());
                            for (int i2 = 0; i2 < Math.min(3, scanResultList.size()); i2++) {
                                ScanResult result = (ScanResult) scanResultList.get(i2);
                                if (result != null) {
                                    sb.append(',').append(result.BSSID.replaceAll(":", "")).append('_').append(result.level);
                                }
                            }
                            if (CoreLog.isDebug()) {
                                MiscUtils.logTagged("WIFI", sb.toString());
                            }
                            if (CoreLog.isVerbose()) {
                                MiscUtils.logCore(new StringBuilder("wifi prepare,").append(mgr2.wifiState).append(",").append(out).append(",").append(mgr2.lastWifi == null).append(",").append(wifiEvent == WifiScanEvent.EMPTY).append(",").append(mgr2.lastWifiTime == -1).append(",").append(Collections.unmodifiableList(wifiEvent.scanResults).size()).toString());
                            }
                            // A request is skipped only if all of these hold: a previous scan
                            // exists, wifiState is not 2, the event is not EMPTY, lastWifiTime is
                            // not -1, there are at least 3 results, and the scan is similar. A
                            // scan with no stored predecessor therefore always requests.
                            if (mgr2.lastWifi == null || mgr2.wifiState == 2 || wifiEvent == WifiScanEvent.EMPTY
                                    || mgr2.lastWifiTime == -1 || Collections.<ScanResult>unmodifiableList(wifiEvent.scanResults).size() < 3
                                    || !out) {
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocManagerImpl#onWifiChanged", "onWifiChanged: --> prepare json");
                                }
                                if (CoreLog.isDebug()) {
                                    MiscUtils.logTagged("WIFI", "rany- wifi req");
                                }
                                if (CoreLog.enabled) {
                                    CoreLog.debug("TxLocManagerImpl#onWifiChanged", "mHandler is null? " + (mgr2.handler == null));
                                }
                                mgr2.requestJson(3999);
                                LocationStatistics.INSTANCE.preJsWifiCount++;
                            }
                            // EMPTY never becomes lastWifi, so the next comparison still uses the
                            // last real scan.
                            if (wifiEvent != WifiScanEvent.EMPTY) {
                                mgr2.lastWifi = wifiEvent;
                            }
                            // Reporting mirrors the cell path: it needs a reporter and an active
                            // provider, and it runs under the reporter's lock.
                            BackPressListener reporter = mgr2.backPressListener;
                            if (reporter != null) {
                                List<ScanResult> wifiResults = Collections.unmodifiableList(wifiEvent.scanResults);
                                synchronized (reporter.lock) {
                                    LifecycleModule module = reporter.provider;
                                    boolean isActive;
                                    if (module == null) {
                                        isActive = false;
                                    } else {
                                        isActive = module.isActive();
                                    }
                                    if (isActive) {
                                        wifiReport:
                                        {
                                            try {
                                                long cur = System.currentTimeMillis();
                                                // pre tells whether the new results match
                                                // reporter.lastWifiList according to WifiSimilarity.
                                                boolean pre = WifiSimilarity.isSame(reporter.lastWifiList, wifiResults);
                                                if (MiscUtils.isLogEnabled()) {
                                                    MiscUtils.logDebug("TxCoreDC", "setWifiResults, same pre:" + pre);
                                                }
                                                // A changed scan always passes; a matching scan
                                                // passes only within 30000 ms of
                                                // reporter.lastWifiTime.
                                                if (!pre || cur - reporter.lastWifiTime <= 30000) {
                                                    CollectorModule collector = reporter.provider;
                                                    if (collector != null) {
                                                        ProviderBase provider = collector.thread;
                                                        // The results go to the collector thread as message
                                                        // 102 with no delay, only once that thread is ready
                                                        // and the list has entries; the send holds the
                                                        // provider's own lock.
                                                        if (provider != null && provider.isReady() && !SystemUtils.isCollectionEmpty(wifiResults)) {
                                                            Message msg = provider.getHandler().obtainMessage(102);
                                                            msg.obj = wifiResults;
                                                            synchronized (provider.lock) {
                                                                MessageSender.sendDelayed(provider.handler, msg, 0);
                                                            }
                                                        }
                                                    }
                                                    // The upload needs a provider, a key and a non-empty
                                                    // list. A single-entry scan whose lower-cased BSSID
                                                    // equals the fixed string below ends the labeled
                                                    // block without reporting.
                                                    if (reporter.provider != null && reporter.key != null && !SystemUtils.isCollectionEmpty(wifiResults)) {
                                                        if (wifiResults.size() == 1) {
                                                            if ("123456789abc".equals(((ScanResult) wifiResults.get(0)).BSSID.toLowerCase())) {
                                                                break wifiReport;
                                                            }
                                                        } else if (wifiResults.size() > 1) {
                                                            if (wifiResults.size() <= 1) {
                                                                break wifiReport;
                                                            }
                                                            // skip a scan whose entries all share one BSSID
                                                            String firstBssid = ((ScanResult) wifiResults.get(0)).BSSID;
                                                            // The scan starts at index 1 and leaves the loop at
                                                            // the first BSSID that differs from the first one,
                                                            // which lets the report go ahead.
                                                            int i3 = 1;
                                                            while (true) {
                                                                // Reaching the end without a differing BSSID exits
                                                                // the whole labeled block, so nothing is uploaded.
                                                                if (i3 >= wifiResults.size()) {
                                                                    break wifiReport;
                                                                }
                                                                if (!firstBssid.equals(((ScanResult) wifiResults.get(i3)).BSSID)) {
                                                                    break;
                                                                }
                                                                i3++;
                                                            }
                                                        }
                                                        // With ScanConfig.enabled, uploads are spaced at
                                                        // least 5000 ms after reporter.lastWifiTime; with it
                                                        // off, every scan that passes is uploaded.
                                                        if (!ScanConfig.enabled || cur - reporter.lastWifiTime >= 5000) {
                                                            // The stamp and stored list advance only for a
                                                            // changed scan, so a run of matching scans keeps the
                                                            // older stamp and stops passing once 30000 ms have
                                                            // gone by.
                                                            if (!pre) {
                                                                reporter.lastWifiTime = cur;
                                                                reporter.lastWifiList = wifiResults;
                                                            }
                                                            // Cells from the cell branch are attached only if
                                                            // collected less than 180000 ms ago; otherwise null
                                                            // is passed.
                                                            ArrayList list = cur - reporter.lastCollectTime < 180000 ? reporter.cachedCells : null;
                                                            reporter.provider.reportWifi(reporter.key, wifiResults, list);
                                                        }
                                                    }
                                                }
                                            } catch (Throwable t2) {
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 10005: {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#updateInner", "databus,BaseBusData type: 10005");
                            }
                            // The event's lat and lng are passed unchanged to updateLocation.
                            LocationUpdateEvent locEvent = (LocationUpdateEvent) event;
                            ((LocationManagerImpl) this.target).updateLocation(locEvent.lat, locEvent.lng);
                            break;
                        }
                        case 10006: {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxLocManagerImpl#updateInner", "databus,BaseBusData type: 10006");
                            }
                            NetworkEvent networkEvent = (NetworkEvent) event;
                            LocationManagerImpl mgr3 = (LocationManagerImpl) this.target;
                            int state = networkEvent.state;
                            // The type of the active network is -1 when the service is missing,
                            // when there is no active network, or when the query throws.
                            ConnectivityManager connectivityManager = (ConnectivityManager) mgr3.wifiHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                            int networkType;
                            if (connectivityManager != null) {
                                try {
                                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                    if (activeNetworkInfo != null) {
                                        networkType = activeNetworkInfo.getType();
                                    } else {
                                        networkType = -1;
                                    }
                                } catch (Exception e) {
                                    networkType = -1;
                                }
                            } else {
                                networkType = -1;
                            }
                            String networkName;
                            // ConnectivityManager types 0 and 1 are named mobile and wifi; -1 and
                            // any other type log as none.
                            if (networkType == 0) {
                                networkName = "mobile";
                            } else if (networkType == 1) {
                                networkName = "wifi";
                            } else {
                                networkName = "none";
                            }
                            if (CoreLog.isVerbose()) {
                                MiscUtils.logCore("netstatus," + state + "," + networkName);
                            }
                            // States -1 and 0 are only logged. State 1 schedules message 7999
                            // after 1000 ms, and any other state does nothing.
                            if (state == -1) {
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocationManagerImpl", "onNetworkEvent: networks not found");
                                }
                            } else if (state == 0) {
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocationManagerImpl", "onNetworkEvent: " + networkName + " disconnected");
                                }
                            } else if (state == 1) {
                                if (CoreLog.enabled) {
                                    CoreLog.info("TxLocationManagerImpl", "onNetworkEvent: " + networkName + " connected");
                                }
                                mgr3.scheduleMessage(7999, 1000L);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    return;
                case 1:
                    // Only 10007 events are handled. Sub-type 1002 queues an NtripRequest with
                    // encrypted credentials, 1003 queues a BankListCallback, and other sub-types
                    // return at once.
                    if (event.getType() == 10007) {
                        NtripEvent requestEvent = (NtripEvent) event;
                        String auth;
                        String param;
                        RtkProvider rtkProvider;
                        byte[] authBytes;
                        byte[] encryptedAuth;
                        String encrypted;
                        HashMap map;
                        if (requestEvent.type == 1002) {
                            rtkProvider = (RtkProvider) this.target;
                            auth = requestEvent.auth;
                            param = requestEvent.param;
                            if (CoreLog.enabled) {
                                CoreLog.info("TxRtkProvider", new StringBuilder("requestNtripAsync ").append(maskSecret(auth)).append(" ").append(param).toString());
                            }
                            // Null or empty auth or param ends the 1002 path after a debug log,
                            // and nothing is queued.
                            if (auth == null || param == null || auth.isEmpty() || param.isEmpty()) {
                                if (CoreLog.isDebug()) {
                                    MiscUtils.logTagged("RTK", new StringBuilder("param not valid, auth:").append(maskSecret(auth)).append(", gga:").append(param).toString());
                                }
                            } else {
                                // auth must be Base64 text; a null decode result ends the path.
                                authBytes = Base64Codec.decodeBase64(auth);
                                if (authBytes == null) {
                                    if (CoreLog.isDebug()) {
                                        MiscUtils.logTagged("RTK", "base64 decode fail");
                                    }
                                } else {
                                    // The holder is created once through CardValidator.create(5)
                                    // and kept on the provider for later requests.
                                    if (rtkProvider.locationHolder == null) {
                                        rtkProvider.locationHolder = CardValidator.create(5);
                                    }
                                    // A fresh 16-byte random nonce goes into the encryption and is
                                    // also given to the NtripRequest.
                                    byte[] nonceBytes = new byte[16];
                                    RandomHolder.random.nextBytes(nonceBytes);
                                    encryptedAuth = rtkProvider.locationHolder.cipher.encrypt(authBytes, nonceBytes, false);
                                    // A null or empty cipher result aborts. Otherwise the result
                                    // is Base64-encoded into a Basic Authorization header
                                    // alongside encryptType 4, coordType 8002 and the provider's
                                    // device fields.
                                    if (encryptedAuth == null || encryptedAuth.length == 0) {
                                        if (CoreLog.isDebug()) {
                                            MiscUtils.logTagged("RTK", "rsa enc fail");
                                        }
                                    } else {
                                        encrypted = Base64Codec.encodeBase64(encryptedAuth);
                                        map = new HashMap();
                                        map.put("Authorization", "Basic " + encrypted);
                                        map.put("encryptType", "4");
                                        map.put("coordType", String.valueOf(8002));
                                        map.put("deviceId", rtkProvider.deviceId);
                                        map.put("deviceType", rtkProvider.deviceType);
                                        if (CoreLog.isDebug()) {
                                            MiscUtils.logTagged("RTK", "requestNtrip, gga:" + param);
                                        }
                                        // The task gets the GGA param, the header map and the same
                                        // nonce used for the encryption.
                                        app.device.ThreadPoolUtil.execute(new NtripRequest(param, map, nonceBytes));
                                    }
                                }
                            }
                            return;
                        } else if (requestEvent.type == 1003) {
                            auth = requestEvent.auth;
                            param = requestEvent.param;
                            if ((auth == null || param == null || auth.isEmpty() || param.isEmpty()) && CoreLog.isDebug()) {
                                MiscUtils.logTagged("RTK", "param not valid, auth:" + maskSecret(auth) + ", ephSystem:" + param);
                            }
                            // These headers carry auth as given, without encrypting it, along with
                            // encryptType 3 and param as ephSystem.
                            map = new HashMap();
                            map.put("Authorization", "Basic " + auth);
                            map.put("encryptType", "3");
                            map.put("ephSystem", param);
                            if (CoreLog.isDebug()) {
                                MiscUtils.logTagged("RTK", "requestNav, ephSystem:" + param);
                            }
                            // The map goes to BankListCallback with the fixed mode 2 and runs
                            // through ThreadPoolUtil.
                            app.device.ThreadPoolUtil.execute(new app.device.BankListCallback(2, map));
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                default:
                    // Any other observer type casts target to DrSensorHolder and forwards only
                    // 10001 events.
                    if (event.getType() == 10001) {
                        ScanEvent sensorEvent = (ScanEvent) event;
                        // The payload is sent as message 4005 with both int arguments 0.
                        MessageSender.sendMessage(((DrSensorHolder) this.target).handler, 4005, 0, 0, sensorEvent.payload);
                        return;
                    }
                    return;
            }
        }
    }
}
