/*
 * Sensor events arrive directly through onSensorChanged, while bus data and periodic ticks arrive
 * as Handler messages on the looper given at construction. Both paths end in store, which copies
 * the readings into the holder. The tick adds to the holder's counter and reposts itself until
 * holder.running turns false.
 */
package app.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the motion sensors for dead reckoning on the calculation thread and keeps the latest
 * accelerometer, gyroscope and magnetometer values in its holder. Message 4005 carries sensor
 * data from the data bus, 4002 is the periodic step that counts the samples.
 */
public final class DrSensorListener extends Handler implements SensorEventListener {
    public static final int MSG_BUS_DATA = 4005;
    public static final int MSG_TICK = 4002;
    public final DrSensorHolder holder;

    public DrSensorListener(Looper looper, DrSensorHolder holder) {
        super(looper);
        this.holder = holder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        store(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void handleMessage(Message msg) {
        handle(msg);
    }

    /**
     * Returns true for the two known codes and false for any other code, which then has no effect.
     */
    private boolean handle(Message msg) {
        if (msg.what == MSG_BUS_DATA) {
            if (msg.obj instanceof SensorEvent) {
                store((SensorEvent) msg.obj);
            }
            // A 4005 message whose obj is not a SensorEvent is still consumed, with nothing
            // stored.
            return true;
        }
        if (msg.what == MSG_TICK) {
            holder.ticks++;
            if (holder.running) {
                // The tick reschedules only while running is true, so clearing running ends the
                // loop after at most one more tick.
                sendEmptyMessageDelayed(MSG_TICK, DrSensorHolder.TICK_MILLIS);
            }
            return true;
        }
        return false;
    }

    private void store(SensorEvent event) {
        if (event == null || event.values == null) {
            return;
        }
        synchronized (holder.values) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // At most three values are copied, so a sensor that reports more entries
                    // cannot overflow the three-element arrays. Fewer entries overwrite only the
                    // leading slots.
                    System.arraycopy(event.values, 0, holder.accel, 0, Math.min(3, event.values.length));
                    // Only accelerometer events count as samples.
                    holder.sampleCount++;
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    System.arraycopy(event.values, 0, holder.gyro, 0, Math.min(3, event.values.length));
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    System.arraycopy(event.values, 0, holder.magnetic, 0, Math.min(3, event.values.length));
                    break;
                default:
                    break;
            }
            // The timestamp is updated for every non-null event, including sensor types that store
            // nothing.
            holder.lastSampleTime = System.currentTimeMillis();
        }
    }
}
