/*
 * Exercises the location SDK's device classes without a phone. Robolectric shadows inject GNSS
 * status, NMEA sentences, fixes, sensor events, Wi-Fi state and a content provider, and each test
 * checks what the SDK class derived from them. Several pieces keep static state such as
 * AppContext.context, SensorProvider.INSTANCE and the singletons, so tests set the context they
 * need and null a singleton where a fresh one is wanted. Work that runs in the background is
 * awaited with short sleep loops; looper work is run by idling the main looper.
 */
package com.belsavo.hezuoshang.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.anim.RunnableTask;
import app.device.AgreementSpan;
import app.device.AppContext;
import app.device.Base64Codec;
import app.device.CellEvent;
import app.device.CollectionUtil;
import app.device.CoreLogger;
import app.device.DeviceIdHelper;
import app.device.DrSensorHolder;
import app.device.EventObservable;
import app.device.GnssEventListener;
import app.device.GnssSnrStats;
import app.device.GposListener;
import app.device.GpsProvider;
import app.device.LocationManagerImpl;
import app.device.LocationProvider;
import app.device.LocationState;
import app.device.LocationStatistics;
import app.device.LogFileHandler;
import app.device.LocationPoint;
import app.device.NetworkLocationProvider;
import app.device.ObjectWrapper;
import app.device.ObserverHub;
import app.device.OrientationSensor;
import app.device.RegisterClickListener;
import app.device.SensorProvider;
import app.device.SensorSmoother;
import app.device.SourceLocation;
import app.device.SystemNlpListener;
import app.device.TimeFormats;
import app.device.WifiScanContext;
import app.printer.LogConfig;

/** The location SDK's own device pieces, fed by Robolectric's location, GNSS and sensor shadows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Adds one satellite with zero elevation, azimuth and carrier data, ephemeris and almanac
     * present, so only constellation, svid, C/N0 and the used-in-fix flag vary between entries.
     */
    private static void sat(GnssStatus.Builder b, int type, int svid, float cn0, boolean used) {
        b.addSatellite(type, svid, cn0, 0f, 0f, true, true, used, false, 0f, false, 0f);
    }

    @Test
    public void satellitesAndNmeaReachTheGpsProvider() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GposListener gps = new GposListener();
        final GnssEventListener listener = new GnssEventListener(gps);
        // the platform's callbacks hand on to the SDK's GnssCallback, as the SDK registers them
        lm.registerGnssStatusCallback(new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                listener.onSatelliteStatusChanged(status);
            }
        }, null);
        lm.addNmeaListener((OnNmeaMessageListener) (nmea, ts) -> listener.onNmeaReceived(nmea), null);

        // GPS 5 twice (kept once), a zero C/N0 used in the fix, and two more
        GnssStatus.Builder b = new GnssStatus.Builder();
        // Only the first GPS 5 entry counts: keeping it leaves C/N0 values 30, 0, 40 and 20 over
        // four satellites, whereas keeping 99 would have made the median 40, not 30.
        sat(b, GnssStatus.CONSTELLATION_GPS, 5, 30f, true);
        sat(b, GnssStatus.CONSTELLATION_GPS, 5, 99f, true);
        sat(b, GnssStatus.CONSTELLATION_BEIDOU, 5, 0f, true);
        sat(b, GnssStatus.CONSTELLATION_GPS, 7, 40f, false);
        sat(b, GnssStatus.CONSTELLATION_GLONASS, 2, 20f, true);
        shadowOf(lm).simulateGnssStatus(b.build());
        // The callback was registered without a handler, so it is delivered on the main looper and
        // runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        GnssSnrStats stats = GnssSnrStats.getInstance();
        assertEquals(4, gps.gnssState);
        assertEquals(4, stats.satelliteCount);
        // The zero C/N0 is left out of snrCount and the plain median, yet stays among the used
        // satellites, whose median is taken over 0, 20 and 30.
        assertEquals(3, stats.snrCount);
        assertEquals(30f, stats.medianSnr, 0f);            // 20, 30, 40
        assertEquals(3, stats.usedCount);
        assertEquals(20f, stats.medianUsedSnr, 0f);        // 0, 20, 30

        shadowOf(lm).simulateNmeaMessage("$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", 0L);
        shadowOf(lm).simulateNmeaMessage("$GPRMC,123520,V,1.0,N,2.0,E", 0L);   // no fix: ignored
        shadowOf(Looper.getMainLooper()).idle();
        // NMEA positions are degrees and minutes: 4807.038 gives 48 + 7.038 / 60 = 48.1173, and
        // 01131.000 gives 11 + 31 / 60 = 11.5167; the V sentence after it leaves this fix in
        // place.
        assertEquals(48.1173, gps.location.getLatitude(), 1e-4);
        assertEquals(11.5167, gps.location.getLongitude(), 1e-4);
    }

    @Test
    public void sdkFixReachesTheProviderAndSensorsStartAndStop() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // process-wide singletons: made anew on this test's application
        ReflectionHelpers.setStaticField(TencentLocationManager.class, "instance", null);
        ObjectWrapper.instance = null;
        WifiScanContext context = new WifiScanContext(app);
        LocationProvider provider = new LocationProvider(context);
        assertEquals(-1, provider.getLocation(7));         // no app listener yet
        context.locationListener = new Object();
        // Any non-null object as locationListener is enough for getLocation to return 0 and start
        // the sensors checked next.
        assertEquals(0, provider.getLocation(7));
        // The sensor holder is reached through the ObjectWrapper kept in poolHolder; its listener
        // is checked against the accelerometer added at the start.
        DrSensorHolder sensors = (DrSensorHolder) ((ObjectWrapper) provider.poolHolder).target;
        assertTrue(sensors.running);
        assertTrue(shadowOf(sm).hasListener(sensors.sensorListener));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        // The enabled GPS provider and the fine permission let the shadow deliver this 8 m fix to
        // the SDK's listener once the looper is idled.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // no dead-reckoning engine here, so the SDK's fix is the answer
        LocationState state = provider.getDrLocation();
        assertEquals(0, state.status);
        assertEquals(22.5431, state.getLatitude(), 1e-6);
        assertEquals(8f, state.getAccuracy(), 0f);

        // shutdown must both stop the holder and leave no listener at all on the SensorManager.
        provider.shutdown();
        assertFalse(sensors.running);
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }

    @Test
    public void networkAndGpsFixesArePassedOnAndClassed() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        NetworkLocationProvider network = new NetworkLocationProvider();
        // The platform listener wraps NetworkLocationProvider, so each simulated network fix
        // reaches it when the main looper is idled.
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0f, new SystemNlpListener(network), Looper.getMainLooper());
        Location cell = new Location(LocationManager.NETWORK_PROVIDER);
        cell.setLatitude(22.54);
        cell.setLongitude(114.05);
        cell.setAccuracy(35f);
        shadowOf(lm).simulateLocation(cell);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(network.locating);
        assertEquals(22.54, network.lastLocation.getLatitude(), 1e-9);
        // The fix is sent at 35 m, yet the provider keeps it at 1000 m while the latitude passes
        // through unchanged.
        assertEquals(1000f, network.lastLocation.getAccuracy(), 0f);

        // the AR GPS provider asks for "gps" updates in mode 1 (task kind 20)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GpsProvider ar = new GpsProvider(app, new Handler(Looper.getMainLooper()), 1);
        // run is called inline, so the update request is in place before the next simulated fix is
        // sent.
        new RunnableTask(20, ar).run();
        Location sky = new Location(LocationManager.GPS_PROVIDER);
        sky.setLatitude(22.6);
        shadowOf(lm).simulateLocation(sky);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22.6, ar.lastLocation.getLatitude(), 1e-9);

        // Only provider and accuracy change between the three checks, so the steps 1, 2 and 3
        // follow from those two fields for the same coordinates: network at 1000 m, gps at 100 m,
        // gps at 5 m.
        SourceLocation fix = SourceLocation.fromLocation(network.lastLocation, "wifi");
        assertEquals(1, LocationPoint.fromLocation(fix).fixType);      // 1000 m off GPS: coarse
        fix.provider = "gps";
        fix.accuracy = 100f;
        assertEquals(2, LocationPoint.fromLocation(fix).fixType);
        fix.accuracy = 5f;
        assertEquals(3, LocationPoint.fromLocation(fix).fixType);
    }

    @Test
    public void wifiScanFeedsTheLocationRequest() {
        // AppContext.context is static, so each test that uses it points it at this test's
        // application first.
        AppContext.context = app;
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiScanContext context = new WifiScanContext(app);
        // In the platform's settings, location mode 0 is off and 3 is high accuracy.
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", 0);
        assertFalse(CollectionUtil.isWifiScannable(context));              // location off
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", 3);
        wm.setWifiEnabled(false);
        // With Wi-Fi itself off, scan-always availability is what still lets this check pass.
        shadowOf(wm).setIsScanAlwaysAvailable(true);
        assertTrue(CollectionUtil.isWifiScannable(context));
        assertEquals("{}", CollectionUtil.getWifiJson(context));           // Wi-Fi off: no access point

        wm.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setSSID("shop|1");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setFrequency(2412);
        shadowOf(wm).setConnectionInfo(info);
        // In the JSON the BSSID loses its colons and the SSID its "|", while rssi and frequency
        // are copied as set.
        assertEquals("{\"mac\":\"aabbccddeeff\",\"rssi\":-55,\"ssid\":\"shop1\",\"freq\":2412}", CollectionUtil.getWifiJson(context));

        shadowOf(wm).setScanResults(Arrays.asList(ShadowScanResult.newInstance("a", "11:22:33:44:55:66", "", -60, 2437)));
        assertEquals(1, CollectionUtil.getScanResultsQuietly(wm, true).size());
        shadowOf(wm).setScanResults(new ArrayList<>());
        assertEquals(1, CollectionUtil.getScanResultsQuietly(wm, false).size());   // cached for 20 s
        assertEquals(0, CollectionUtil.getScanResultsQuietly(wm, true).size());    // a change asks again
    }

    @Test
    public void dataBusBuildsTheNetworkLocationRequest() throws Exception {
        AppContext.context = app;
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", 0);   // no Wi-Fi list: the cell alone asks
        LocationManagerImpl manager = new LocationManagerImpl(new WifiScanContext(app), TencentLocationRequest.create(), Looper.getMainLooper());
        // After start the manager follows ObserverHub's bus; the post made after stop checks that
        // it no longer does.
        manager.start();
        EventObservable bus = (EventObservable) ObserverHub.getInstance().observable;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        // This event carries the GPS location the request later takes its lat from.
        bus.post(new RegisterClickListener(fix));
        CellEvent cell = new CellEvent();
        cell.mcc = 460;
        cell.lac = 9520;
        cell.cid = 12345L;
        cell.networkType = 13;
        // The second cell becomes the newest, so cellHistory keeps only 12345 and the request uses
        // 12346; fields not set on it stay at their defaults.
        bus.post(cell);
        CellEvent next = new CellEvent();
        next.cid = 12346L;
        bus.post(next);
        shadowOf(Looper.getMainLooper()).idle();
        manager.stop();

        assertEquals(1, manager.cellHistory.size());          // the cell seen before the newest
        assertEquals(12345L, manager.cellHistory.get(0).cid);
        JSONObject request = manager.lastRequest;
        assertEquals(12346L, request.getJSONObject("cell").getLong("cid"));
        assertEquals(22.54, request.getDouble("lat"), 1e-9);
        assertEquals(0, request.getJSONArray("wifis").length());
        bus.post(cell);                                       // stopped: no longer follows the bus
        assertEquals(12346L, manager.lastCell.cid);
    }

    @Test
    public void compassSensorFanOutAndSignalSmoothing() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sm).addSensor(rotation);
        OrientationSensor compass = new OrientationSensor(app);
        // The rotation vector sensor was added before OrientationSensor was built, and available
        // is asserted right after.
        assertTrue(compass.available);
        sm.registerListener(compass, rotation, SensorManager.SENSOR_DELAY_UI);
        // a quarter turn about z: sin(45°) in z, cos(45°) as w
        float h = (float) Math.sqrt(0.5);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0f, 0f, h, h}).build());
        // A +90° turn about z reads as azimuth -90, so azimuthDegrees runs opposite to the
        // rotation angle about z.
        assertEquals(-90.0, compass.azimuthDegrees, 0.01);

        // the shared sensor provider fans accelerometer events out to its callbacks
        AppContext.context = app;
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accel);
        AgreementSpan callback = new AgreementSpan();
        // Registering this callback starts the shared provider on the accelerometer; unregistering
        // it below detaches the provider and stops it.
        SensorProvider.registerListener(Sensor.TYPE_ACCELEROMETER, callback);
        assertTrue(SensorProvider.INSTANCE.isRunning());
        assertTrue(shadowOf(sm).hasListener(SensorProvider.INSTANCE, accel));
        SensorEvent shake = SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{0f, 9.8f, 0f}).build();
        shadowOf(sm).sendSensorEventToListeners(shake, accel);
        assertEquals(shake, callback.accelEvent);
        assertEquals(50.0, callback.sampleRate, 0);
        SensorProvider.unregisterListener(Sensor.TYPE_ACCELEROMETER, callback);
        assertFalse(shadowOf(sm).hasListener(SensorProvider.INSTANCE, accel));
        assertFalse(SensorProvider.INSTANCE.isRunning());

        SensorSmoother smoother = new SensorSmoother();
        smoother.minValue = 100f;
        ArrayList<Float> snr = new ArrayList<>(Arrays.asList(30f, 10f, 28f, 27f));
        assertFalse(smoother.smooth(snr));                  // fewer than five: unchanged
        // With the null and the 10 left out of the expected figure, exactly five readings remain,
        // 30, 28, 27, 25 and 24, which average 26.8.
        snr.addAll(Arrays.asList(25f, 24f, null));
        assertFalse(smoother.smooth(snr));                  // 26.8 is the only average: not above the midpoint
        snr.addAll(Arrays.asList(40f, 41f, 42f));
        // The highest five readings are now 42, 41, 40, 30 and 28, averaging 36.2, against 26.8
        // for the lowest five; 36.2 is above the midpoint 31.5, so smooth returns true.
        assertTrue(smoother.smooth(snr));                   // 36.2 is above (36.2 + 26.8) / 2
        assertEquals(36.2f, smoother.maxValue, 1e-4);
        assertFalse(smoother.smooth(new ArrayList<>(Arrays.asList(1f, 2f, 3f, 4f, 5f))));   // below 22
    }

    @Test
    public void callbacksAreCountedAndReportClearsThem() {
        LocationStatistics stats = new LocationStatistics();
        SourceLocation gps = new SourceLocation();
        gps.provider = "gps";
        gps.source = "gps";
        gps.latitude = 22.5;
        gps.longitude = 114.0;
        gps.accuracy = 12f;
        SourceLocation wifi = new SourceLocation();
        wifi.provider = "network";
        wifi.source = "wifi";
        wifi.accuracy = 250f;
        // The second call passes a time 20000 ms in the past with 10000 and is the one counted as
        // a time-out; the 404 call is the one counted in notFoundCount.
        stats.recordCallback(gps, 0, "single", 0L, 0L);
        stats.recordCallback(wifi, 0, "continue", System.currentTimeMillis() - 20000, 10000);
        stats.recordCallback(wifi, 404, "continue", 0L, 0L);
        assertEquals(1, stats.singleCallbackCount);
        assertEquals(2, stats.continueCallbackCount);
        assertEquals(1, stats.gpsProviderCount);
        assertEquals(2, stats.wifiSourceCount);
        // 12 m falls in the 0 to 30 bucket and both 250 m Wi-Fi calls fall in 100 to 500, the 404
        // one included, though only one of them is counted as illegal.
        assertEquals(1, stats.accuracy0To30Count);
        assertEquals(2, stats.accuracy100To500Count);
        assertEquals(1, stats.illegalLocationCount);       // the Wi-Fi fix at 0, 0
        assertEquals(1, stats.notFoundCount);
        assertEquals(1, stats.timeOutCallCount);
        // report leaves the counters at zero, as the two checks after it show.
        stats.report();
        assertEquals(0, stats.continueCallbackCount);
        assertEquals(0, stats.wifiSourceCount);
    }

    @Test
    public void coreLogLinesGoToTheCoreLogFile() throws Exception {
        AppContext.context = app;
        File log = new File(new File(app.getFilesDir(), "txCoreLog"), "core.log");
        CoreLogger logger = new CoreLogger();
        TencentLocationManagerOptions.setStartCoreLog(false);
        logger.writeCoreLog("LOC", "off");                  // switched off: nothing written
        TencentLocationManagerOptions.setStartCoreLog(true);
        // Taken before the write so the expected time string matches the logged one.
        long now = System.currentTimeMillis();
        // The newline inside the message comes out as "$", giving one line of time, tag and text
        // joined by commas.
        logger.writeCoreLog("LOC", "start\nok");
        // The write happens off the test thread; the loop waits up to 2 s (100 × 20 ms) for the
        // file, and the extra 50 ms lets the line land before it is read.
        for (int i = 0; i < 100 && !log.exists(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        // Switched off again through the static option so later tests do not keep logging.
        TencentLocationManagerOptions.setStartCoreLog(false);
        String line = new String(Files.readAllBytes(log.toPath()), "UTF-8").trim();
        assertEquals(TimeFormats.formatTime(Calendar.getInstance(), now) + ",LOC,start$ok", line);

        Calendar c = Calendar.getInstance();
        c.set(2024, 0, 2, 9, 5, 3);
        // Hour 9, minute 5 and second 3 come out zero-padded to two digits each.
        assertEquals("090503", TimeFormats.formatTime(c, c.getTimeInMillis()));
    }

    @Test
    public void watchdogLogIsMaskedCachedAndRotated() throws Exception {
        HandlerThread thread = new HandlerThread("watchdog");
        thread.start();
        File dir = new File(app.getFilesDir(), "watchdog");
        LogConfig config = new LogConfig();
        config.context = app;
        config.logDir = dir;
        config.handlerThread = thread;
        // handleMessage is called directly, so each message is handled on the test thread at once
        // rather than through the handler thread's queue.
        LogFileHandler handler = new LogFileHandler(config, thread.getLooper());
        // Message 1001 appends its text, and the two pieces are joined with nothing between them,
        // giving "定位 start ok".
        handler.handleMessage(Message.obtain(handler, 1001, "定位 start"));
        handler.handleMessage(Message.obtain(handler, 1001, " ok"));
        assertEquals(0, new File(dir, "txwatchdog").length());   // still in the mapped cache
        // Message 1002 moves the live file aside: afterwards the directory holds exactly one
        // gzipped file prefixed txwatchdog_.
        handler.handleMessage(Message.obtain(handler, 1002));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("txwatchdog_"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(files[0]))) {
            byte[] b = new byte[256];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        byte[] bytes = out.toByteArray();
        // Each decompressed byte is XORed with 52 and the result decoded as GBK to recover the
        // written text.
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= 52;
        assertEquals("定位 start ok", new String(bytes, Charset.forName("GBK")));
        // the next line opens a new live file
        handler.handleMessage(Message.obtain(handler, 1001, "again"));
        assertTrue(new File(dir, "txwatchdog").exists());
        thread.quit();
    }

    /** The phone maker's id service as a vivo phone has it. */
    public static class VivoIdProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its projection or selection, returns one row whose "value" is
         * "F00D" followed by the URI's last path segment.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{"F00D" + uri.getLastPathSegment()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void oaidIsFetchedOnceFromTheMakersIdServiceAndKept() throws Exception {
        AppContext.context = app;
        ShadowBuild.setManufacturer("vivo");
        // The manufacturer is set first and the provider registered under this authority so the id
        // lookup below can reach it.
        Robolectric.buildContentProvider(VivoIdProvider.class).create("com.vivo.vms.IdProvider");
        assertEquals("0123456789ABCDEF", DeviceIdHelper.getOaid());        // none yet: the fixed stand-in id
        // The fetch runs in the background and the loop waits up to 2 s for oaid; the expected
        // "F00DOAID" means the provider was queried with a URI ending in "OAID".
        for (int i = 0; i < 100 && DeviceIdHelper.oaid.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("F00DOAID", DeviceIdHelper.getOaid());
        // The id is also stored with a positive fetch time in the loc_global preferences.
        SharedPreferences store = app.getSharedPreferences("loc_global", 0);
        assertEquals("F00DOAID", store.getString("loc_id_oaid", ""));
        assertTrue(store.getLong("loc_id_oaid_time", 0L) > 0);
    }

    @Test
    public void base64AgreesWithTheJdk() {
        // Lengths 0 to 7 cover empty input and every remainder modulo 3, so each padding form is
        // compared; i * 97 - 3 as a byte also gives negative values, such as -3 for i = 0 and -65
        // for i = 2.
        for (int n = 0; n < 8; n++) {
            byte[] data = new byte[n];
            for (int i = 0; i < n; i++) data[i] = (byte) (i * 97 - 3);
            String text = Base64Codec.encodeBase64(data);
            assertEquals(Base64.getEncoder().encodeToString(data), text);
            // The leading space and trailing newline check that whitespace around the text is
            // skipped when decoding.
            assertArrayEquals(data, Base64Codec.decodeBase64(" " + text + "\n"));
        }
    }
}
