/*
 * Handler thread that feeds Android GNSS data into the native RTK engine and manages the engine's
 * lifetime. onStart reads the BeiDou support flag and, when rtkMode is 21 or 22, posts message
 * 6010 to start the engine. onShutdown cancels pending starts and posts 6009 to stop it.
 * handleMessage starts and stops the engine under lock, and turns Location objects (6002) and raw
 * measurement events (6001) into text lines that reach the engine only while the static rtkRunning
 * flag is set. A successful start adds observer to the ObserverHub observable, and a stop removes
 * it.
 */
package app.device;

import android.content.Context;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.tencentmap.lbssdk.officialservice.RegTxGposListener;
import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Locale;

import app.trace.CoreLog;
import app.message.MessageSender;
import app.validation.CardValidator;

public final class RtkProvider extends BaseHandlerThread {
    /**
     * Read from the LocationSDK preferences at every onStart; it is 0 when there is no context or
     * no stored value.
     */
    public static int beidouSupport;
    /**
     * Only 21 and 22 make onStart schedule an engine start; the value is read again at start time
     * and passed to startRtk as its mode.
     */
    public static int rtkMode = 21;
    /**
     * Static, so it is shared by all instances; it is set only after startRtk returns 1 and is
     * cleared on stop.
     */
    public static boolean rtkRunning;
    public GposListener gposListener;
    public CryptoEngine locationHolder = null;
    public String deviceId = "LocationSDKDefId";
    public String deviceType = "LocationSDKDefType";
    /**
     * Wall-clock time of the last start that passed the throttle; the initial 0 lets the first
     * start through at once.
     */
    public long lastStartTime = 0;
    /**
     * Zero-length array used only as a monitor, so that start and stop never interleave.
     */
    public final byte[] lock = new byte[0];
    public final BusEventObserver observer = new BusEventObserver(1, this);

    public static String getGnssSource(GnssEvent gnssEvent) {
        String string;
        // Never returns null: missing extras, a missing key or an empty value all give an empty
        // string.
        return (gnssEvent.extras == null || (string = gnssEvent.extras.getString("gnss_source")) == null || string.isEmpty()) ? "" : string;
    }

    public RtkProvider() {
        this.locationHolder = CardValidator.create(5);
    }

    @Override
    public final String getName() {
        return "TxRtkProvider";
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        boolean logEnabled = false;
        // Dispatch by what: 6010 starts, 6009 stops, 6002 sends a location and 6001 sends raw
        // measurements; any other value is ignored.
        if (what != 6001) {
            if (what != 6002) {
                if (what != 6009) {
                    if (what != 6010) {
                        return;
                    }
                    GposListener gposListener2 = this.gposListener;
                    if (gposListener2 != null) {
                        // Registration happens before the throttle check, so a postponed start
                        // registers the listener again when it reruns.
                        RegTxGposListener.registTxGposListener(gposListener2);
                    }
                    synchronized (this.lock) {
                        long elapsed = System.currentTimeMillis() - this.lastStartTime;
                        // restarts within 5 seconds are postponed
                        if (elapsed < 5000) {
                            // Reposts so the start lands six seconds after the last one: a start
                            // made 2000 ms ago gives a delay of 6000 - 2000 = 4000 ms.
                            postMessage(6010, 6000 - elapsed);
                            if (CoreLog.enabled) {
                                CoreLog.info("TxRtkProvider", "timeFromStart:" + elapsed + ",startDelay");
                                return;
                            }
                            return;
                        }
                        // Stamped before the native call, so a failed start also throttles the
                        // next one.
                        this.lastStartTime = System.currentTimeMillis();
                        LocationConfig.getInstance(AppContext.getContext()).config.getClass();
                        Context context = AppContext.getContext();
                        // Empty when there is no context or no stored id; underscores are stripped
                        // from the value.
                        String userId = (context != null ? context.getSharedPreferences("LocationSDK", 0).getString("location_device_id", "") : "").replaceAll("_", "");
                        if (CoreLog.enabled) {
                            CoreLog.info("TxRtkProvider", "getUserId, " + userId);
                        }
                        LocationConfig.getInstance(AppContext.getContext()).config.getClass();
                        // The engine id is the user id, the OAID and the SDK version, joined by
                        // underscores.
                        String uniqueId = userId + "_" + DeviceIdHelper.getOaid() + "_" + SdkVersion.version;
                        String type = DeviceInfo.getDeviceType();
                        // An empty device type keeps the previous or default type.
                        if (!type.isEmpty()) {
                            this.deviceType = type;
                        }
                        this.deviceId = uniqueId;
                        if (CoreLog.enabled) {
                            CoreLog.info("TxRtkProvider", "setDeviceInfo, UniID:" + this.deviceId + ", DeviceType:" + this.deviceType);
                        }
                        int mode = rtkMode;
                        // Native logging is on only when both verbose and enabled are set.
                        if (CoreLog.verbose && CoreLog.enabled) {
                            logEnabled = true;
                        }
                        TencentRtkJni.startLog(logEnabled);
                        int startRtk = TencentRtkJni.startRtk("LocationSDKDefKey", "LocationSDKDefPass", this.deviceType, this.deviceId, 10, mode, 0, "https://corssdk.map.qq.com", 8002, "RTCM32");
                        // Only a return of 1 counts as success. Any other code is just logged,
                        // leaving rtkRunning and the observer unchanged, and no retry happens
                        // here.
                        if (startRtk == 1) {
                            if (CoreLog.isTraceEnabled()) {
                                Locale locale = Locale.ENGLISH;
                                StringBuilder text = new StringBuilder("startRtk succ,LocationSDKDefKey,LocationSDKDefPass,");
                                text.append(this.deviceType);
                                text.append(",");
                                text.append(this.deviceId);
                                text.append(",");
                                text.append(10);
                                text.append(",");
                                text.append(mode);
                                text.append(",");
                                text.append(0);
                                text.append(",https://corssdk.map.qq.com,8002,RTCM32");
                                Logger2.logTagged("RTK", text.toString());
                            }
                            ObserverHub hub = ObserverHub.getInstance();
                            BusEventObserver busEventObserver = this.observer;
                            ((EventObservable) hub.observable).addObserver(busEventObserver);
                            rtkRunning = true;
                            return;
                        }
                        if (CoreLog.isTraceEnabled()) {
                            Logger2.logTagged("RTK", "startRtk fail," + startRtk);
                            return;
                        }
                        return;
                    }
                }
                synchronized (this.lock) {
                    // Reached for 6009; stopRtk is called even if no start succeeded, and the flag
                    // is cleared under the same lock that start uses.
                    TencentRtkJni.stopRtk();
                    if (CoreLog.isTraceEnabled()) {
                        Logger2.logTagged("RTK", "stopRTK");
                    }
                    ObserverHub hub = ObserverHub.getInstance();
                    BusEventObserver busEventObserver2 = this.observer;
                    ((EventObservable) hub.observable).deleteObserver(busEventObserver2);
                    rtkRunning = false;
                }
                return;
            }
            // For 6002, message.obj must be a Location. It becomes a Fix line of source, latitude,
            // longitude, altitude, speed, accuracy, bearing, current wall time and fix time.
            Object obj = message.obj;
            Object[] args = new Object[9];
            args[0] = "gps";
            Location location = (Location) obj;
            Locale locale = Locale.ENGLISH;
            args[1] = Double.valueOf(location.getLatitude());
            args[2] = Double.valueOf(location.getLongitude());
            args[3] = Double.valueOf(location.getAltitude());
            args[4] = Float.valueOf(location.getSpeed());
            args[5] = Float.valueOf(location.getAccuracy());
            args[6] = Float.valueOf(location.getBearing());
            args[7] = Long.valueOf(System.currentTimeMillis());
            args[8] = Long.valueOf(location.getTime());
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale; %f
            // prints six decimals, so latitude 31.2 becomes 31.200000.
            String format = String.format(locale, "Fix,%s,%f,%f,%f,%f,%f,%f,%d,%d\n", args);
            if (CoreLog.enabled) {
                CoreLog.info("TxRtkProvider", "setGnssLoc:".concat(format));
            }
            // The line is built and logged even when the engine is stopped, but it is forwarded
            // only while the engine runs.
            if (rtkRunning) {
                TencentRtkJni.setGlobalConfigStringValue("loc".getBytes(StandardCharsets.UTF_8), format.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        // For 6001, message.obj must be a GnssMeasurementsEvent. Each measurement becomes one Raw
        // line of 29 fields, and the event's clock values are repeated on every line.
        GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) message.obj;
        StringBuffer stringBuffer = new StringBuffer();
        Collection<GnssMeasurement> measurements = gnssMeasurementsEvent.getMeasurements();
        GnssClock clock = gnssMeasurementsEvent.getClock();
        int index = 0;
        for (GnssMeasurement gnssMeasurement : measurements) {
            // index counts from 1, so the last measurement equals the collection size; with three
            // measurements, only the third line gets the epoch marker.
            index++;
            Object[] fields = new Object[29];
            fields[0] = Long.valueOf(SystemClock.elapsedRealtime());
            fields[1] = Long.valueOf(clock.getTimeNanos());
            // Optional clock values that the receiver does not report are written as 0.
            fields[2] = Integer.valueOf(clock.hasLeapSecond() ? clock.getLeapSecond() : 0);
            fields[3] = Double.valueOf(clock.hasTimeUncertaintyNanos() ? clock.getTimeUncertaintyNanos() : 0.0d);
            fields[4] = Long.valueOf(clock.getFullBiasNanos());
            fields[5] = Double.valueOf(clock.hasBiasNanos() ? clock.getBiasNanos() : 0.0d);
            fields[6] = Double.valueOf(clock.hasBiasUncertaintyNanos() ? clock.getBiasUncertaintyNanos() : 0.0d);
            fields[7] = Double.valueOf(clock.hasDriftNanosPerSecond() ? clock.getDriftNanosPerSecond() : 0.0d);
            fields[8] = Double.valueOf(clock.hasDriftUncertaintyNanosPerSecond() ? clock.getDriftUncertaintyNanosPerSecond() : 0.0d);
            fields[9] = Integer.valueOf(clock.getHardwareClockDiscontinuityCount());
            fields[10] = Integer.valueOf(gnssMeasurement.getSvid());
            fields[11] = Double.valueOf(gnssMeasurement.getTimeOffsetNanos());
            fields[12] = Integer.valueOf(gnssMeasurement.getState());
            fields[13] = Long.valueOf(gnssMeasurement.getReceivedSvTimeNanos());
            fields[14] = Long.valueOf(gnssMeasurement.getReceivedSvTimeUncertaintyNanos());
            fields[15] = Double.valueOf(gnssMeasurement.getCn0DbHz());
            fields[16] = Double.valueOf(gnssMeasurement.getPseudorangeRateMetersPerSecond());
            fields[17] = Double.valueOf(gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond());
            fields[18] = Integer.valueOf(gnssMeasurement.getAccumulatedDeltaRangeState());
            fields[19] = Double.valueOf(gnssMeasurement.getAccumulatedDeltaRangeMeters());
            fields[20] = Double.valueOf(gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters());
            fields[21] = Float.valueOf(gnssMeasurement.getCarrierFrequencyHz());
            fields[22] = Long.valueOf(gnssMeasurement.getCarrierCycles());
            fields[23] = Double.valueOf(gnssMeasurement.getCarrierPhase());
            fields[24] = Double.valueOf(gnssMeasurement.getCarrierPhaseUncertainty());
            fields[25] = Integer.valueOf(gnssMeasurement.getMultipathIndicator());
            fields[26] = Double.valueOf(gnssMeasurement.getSnrInDb());
            fields[27] = Integer.valueOf(gnssMeasurement.getConstellationType());
            // The final field is always written as 0.0.
            fields[28] = Double.valueOf(0.0d);
            String line = String.format(Locale.ENGLISH, "Raw,%d,%d,%d,%f,%d,%f,%f,%f,%f,%d,%d,%f,%d,%d,%d,%f,%f,%f,%d,%f,%f,%f,%d,%f,%f,%d,%f,%d,%f", fields);
            // the last measurement of an epoch is marked
            if (index == measurements.size()) {
                line = line.concat(",TXEPOCHEND");
            }
            stringBuffer.append(line);
            stringBuffer.append("\n");
        }
        String measurementText = stringBuffer.toString();
        if (CoreLog.enabled) {
            StringBuilder builder = new StringBuilder();
            builder.append("setMeasureMent size:");
            builder.append(gnssMeasurementsEvent.getMeasurements().size());
            builder.append(",lenth:");
            builder.append(measurementText.length());
            CoreLog.info("TxRtkProvider", builder.toString());
        }
        // An event with no measurements yields an empty string, which is still forwarded while the
        // engine runs.
        if (rtkRunning) {
            TencentRtkJni.setGlobalConfigStringValue("measurement".getBytes(StandardCharsets.UTF_8), measurementText.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public final int onStart(Looper looper) {
        Context context = AppContext.getContext();
        beidouSupport = context == null ? 0 : context.getSharedPreferences("LocationSDK", 0).getInt("is_support_beidou", 0);
        int mode = rtkMode;
        if (mode == 21 || mode == 22) {
            // Queued with no delay; the start itself runs in handleMessage.
            postMessage(6010, 0);
            if (CoreLog.enabled) {
                CoreLog.info("TxRtkProvider", "startup rtkProvider");
            }
        } else if (CoreLog.enabled) {
            CoreLog.info("TxRtkProvider", "not rtk mode");
        }
        // Returns 0 whether or not a start was scheduled.
        return 0;
    }

    @Override
    public final void onShutdown() {
        // Dropping queued 6010 messages first keeps a postponed start from running after the stop.
        MessageSender.removeMessages(getHandler(), 6010);
        postMessage(6009, 0);
        if (CoreLog.enabled) {
            CoreLog.info("TxRtkProvider", "shutdown rtkProvider");
        }
    }
}
