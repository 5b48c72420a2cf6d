package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A compass orientation sensor based on the rotation vector sensor
 */
public final class OrientationSensor implements SensorEventListener {

	/**
	 * system sensorservice access
	 */
	public final SensorManager sensorManager;

	/**
	 * the singleton of this class
	 */
	public static volatile OrientationSensor instance;

	/**
	 * true if the sensor service is available
	 */
	public final boolean available;

	public boolean started;

	/**
	 * the azimuth in degrees from the last rotation vector event
	 */
	public double azimuthDegrees;

	/**
	 * @param context the application or activity context
	 */
	public OrientationSensor(final Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		available = sensorManager != null;
	}

	/**
	 * method which is called if the sensor has changed its value
	 * the compass heading is calculated from the rotation vector
	 *
	 * @param event the sensor event
	 */
	@Override
	public void onSensorChanged(final SensorEvent event) {
		try {
			// Only rotation vector events update the heading; events from any other sensor type
			// are ignored.
			if (event.sensor.getType() == 11) { // Sensor.TYPE_ROTATION_VECTOR
				final float[] rotationMatrix = new float[16];
				final float[] orientation = new float[3];
				SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
				// getOrientation returns the azimuth in radians in -π..π, so the heading lies in
				// about -180..180 degrees; for example -π/2 gives -90.
				SensorManager.getOrientation(rotationMatrix, orientation);

				// rad to deg.
				final double newAzimuthDegrees = orientation[0] * 180.0 / 3.1415926;

				// A double field write is not guaranteed atomic in Java, so readers should lock on
				// this instance too.
				synchronized (this) {
					azimuthDegrees = newAzimuthDegrees;
				}
			}
		}
		catch (final Throwable ignored) {
		}
	}

	/**
	 * not used
	 */
	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
	}
}
