/*
 * Owns the sensor registration for dead reckoning. start checks for a sensor service and an
 * accelerometer, creates a DrSensorListener on the calculation thread and attaches it to the
 * filter's worker. It then registers up to three sensors with that listener as their delivery
 * handler, joins the data bus and schedules the first tick. The listener writes the latest
 * readings into accel, gyro and magnetic under the values lock, and running both blocks a second
 * start and keeps the tick loop alive.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The motion sensors that feed dead reckoning, shared by the whole process (see
 * LocationProvider). start registers accelerometer, gyroscope and magnetometer on the
 * "th_loc_calculate" thread; LocationProvider.shutdown undoes it.
 */
public final class DrSensorHolder {
    /**
     * Delay between MSG_TICK steps; the listener reposts the tick with this delay while running is
     * true.
     */
    public static final long TICK_MILLIS = 1000L;

    public final Context context;
    public final SensorManager sensorManager;
    /** lock: a byte[] guarding worker (the WorkerThread the listener is attached to). */
    public final ArFilter filter = new ArFilter(20, false);
    /** Forwards sensor data posted on the data bus (type 10001) to handler. */
    public final BusEventObserver observer = new BusEventObserver(2, this);
    public volatile boolean running;
    public DrSensorListener sensorListener;
    public Handler handler;
    /**
     * Lock for accel, gyro, magnetic, sampleCount and lastSampleTime, which the listener updates
     * together.
     */
    public final Object values = new Object();
    public final float[] accel = new float[3];
    public final float[] gyro = new float[3];
    public final float[] magnetic = new float[3];
    public volatile long lastSampleTime;
    public volatile int sampleCount;
    public volatile int ticks;

    public DrSensorHolder(Context context) {
        // Keeping the application context means the holder does not refer to a caller's
        // shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        this.filter.worker = new WorkerThread("th_loc_dr");
    }

    /**
     * Starts the sensors: 0 when running (also when already running), -2 without a sensor
     * service, -3 without an accelerometer.
     */
    public synchronized int start(int requestCode) {
        // A second call returns 0 without registering the listener again.
        if (running) {
            return 0;
        }
        if (sensorManager == null) {
            return -2;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return -3;
        }
        // Sensor callbacks and ticks run on the shared calculation thread's looper, not on the
        // caller's thread.
        Looper looper = HandlerThreadUtil.getThread("th_loc_calculate").getLooper();
        DrSensorListener listener = new DrSensorListener(looper, this);
        sensorListener = listener;
        // One listener object serves both as the sensor listener and as the handler for bus data
        // and ticks.
        handler = listener;
        // The worker's listener list is changed only under the filter's lock.
        synchronized ((byte[]) filter.lock) {
            ((WorkerThread) filter.worker).add(listener);
        }
        // Passing the listener as the Handler argument makes the sensor service deliver events on
        // the calculation thread. The accelerometer is required; the gyroscope and magnetometer
        // are added only if the device has them.
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_GAME, listener);
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            sensorManager.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_GAME, listener);
        }
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer != null) {
            sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_GAME, listener);
        }
        ((HubObservable) ObserverHub.getInstance().observers).addObserver(observer);
        // running is set only after every registration, and the first tick follows it.
        running = true;
        listener.sendEmptyMessageDelayed(DrSensorListener.MSG_TICK, TICK_MILLIS);
        MiscUtils.logTagged("DR", "start," + requestCode);
        return 0;
    }
}
