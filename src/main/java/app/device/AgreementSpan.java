package app.device;

import android.hardware.SensorEvent;

/**
 * Sensor callback that keeps the latest accelerometer and gyroscope events and estimates the
 * accelerometer rate (sampleRate, Hz) every 25 samples; SensorProvider fills it in.
 */
public class AgreementSpan implements MarkerInterface {
    public volatile SensorEvent accelEvent;
    public volatile SensorEvent gyroEvent;
    public int sampleCount;
    public long lastSampleTime;
    public volatile double sampleRate;
}
