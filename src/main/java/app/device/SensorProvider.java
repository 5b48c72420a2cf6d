/*
 * Shares one SensorEventListener, INSTANCE, among any number of callbacks per sensor type, using
 * three static arrays indexed by the platform sensor type: the callback entries, the period last
 * registered, and the latest event. registerListener records or updates a callback's entry and
 * starts the provider on the th_loc_sensor thread. updateSensorRegistration then re-registers
 * INSTANCE whenever the smallest requested period changes, or unregisters it and clears the slot
 * once a type has no entries left. unregisterListener removes an entry and, when every slot is
 * empty, stops the provider and releases the thread.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sensors.SensorRate;

public final class SensorProvider extends ProviderBase implements SensorEventListener
{
    /**
     * Callback entries per sensor type, indexed directly by the type constant, so only types below
     * 128 fit; a slot is null when no callback wants that type. CopyOnWriteArrayList lets
     * onSensorChanged iterate while entries are added or removed.
     */
    public static final List[] listeners = new List[128];
    /**
     * Period last passed to SensorManager for each type. Null means the type is not registered,
     * which forces a fresh registration on the next sync.
     */
    public static final SensorRate[] rates = new SensorRate[128];
    /**
     * Latest event per type, cleared when a type loses its last listener.
     */
    public static final SensorEvent[] lastEvent = new SensorEvent[128];
    public static final SensorProvider INSTANCE = new SensorProvider();

    @Override
    public final String getName()
    {
        return "AndSensorPro";
    }

    @Override
    public final int onStart(Looper looper)
    {
        return 0;
    }

    @Override
    public final void onStop()
    {
    }

    @Override
    public final void onMessage(Message msg)
    {
    }

    /**
     * Adds the callback for the sensor type, or, if it is already present, keeps the smaller of
     * its stored period and the requested one, then syncs SensorManager. Returns silently for a
     * null callback or a device without that sensor; any other error is logged.
     */
    public static synchronized void registerListener(int type, MarkerInterface callback)
    {
        int sensorType;
        int sensorRate;

        // 40000 µs between events is 25 Hz, and the branch below yields this same period for every
        // type. sensorType is later reused to hold the index of a matching entry.
        sensorType = 40000;
        if (callback == null)
            return;

        int fastestRate;
        if (type == Sensor.TYPE_ACCELEROMETER || type == Sensor.TYPE_GYROSCOPE)
            fastestRate = sensorType;
        else
            fastestRate = Math.max(40000, 40000);

        try
        {
            SensorManager sensorManager = (SensorManager)DeviceInfo.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor == null)
                return;

            ProviderBase provider = SensorProvider.INSTANCE;
            // The provider is started on the shared th_loc_sensor thread before any SensorManager
            // registration, which delivers events through INSTANCE.getHandler().
            if (!provider.isRunning())
                provider.start(HandlerThreadUtil.getThread("th_loc_sensor").getLooper());

            List sensorList = listeners[type];
            if (sensorList == null)
                listeners[type] = sensorList = new CopyOnWriteArrayList();

            boolean alreadyRegistered = false;
            // Matches by identity; if the same callback appears more than once, the last index
            // wins.
            for (int j = 0; j < sensorList.size(); j++)
            {
                if (callback == ((SensorListenerEntry) sensorList.get(j)).callback)
                {
                    alreadyRegistered = true;
                    sensorType = j;
                }
            }

            if (!alreadyRegistered)
            {
                SensorListenerEntry entry = new SensorListenerEntry();
                entry.callback = callback;
                entry.samplingPeriod = fastestRate;
                sensorList.add(entry);
            }
            else
            {
                SensorListenerEntry entry = (SensorListenerEntry) sensorList.get(sensorType);
                int currentSensorRate = entry.samplingPeriod;
                // Keeps the smaller period, which is the faster rate: a stored 20000 and a
                // requested 40000 keep 20000.
                sensorRate = fastestRate;
                if (currentSensorRate <= fastestRate)
                    sensorRate = currentSensorRate;
                entry.samplingPeriod = sensorRate;
            }

            updateSensorRegistration(type);
            return;
        }
        catch (Throwable e)
        {
            MiscUtils.logError("AndSensorPro", "registerSensorListener error.", e);
            return;
        }
    }

    /**
     * Both callers here hold the class lock. Returns whether INSTANCE is registered at the
     * computed period: true without touching SensorManager when the period is unchanged, otherwise
     * the result of registerListener.
     */
    public static boolean updateSensorRegistration(int type)
    {
        boolean isRegister = false;
        List sensorList = listeners[type];
        if (sensorList == null)
            return isRegister;

        SensorManager sensorManager = (SensorManager)DeviceInfo.getSystemService(Context.SENSOR_SERVICE);
        // An empty list unregisters the sensor and clears all three slots, returning false.
        // Clearing listeners[type] is what lets unregisterListener detect that every type is gone.
        if (sensorList.isEmpty())
        {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            sensorManager.unregisterListener(INSTANCE, sensor);
            rates[type] = null;
            listeners[type] = null;
            lastEvent[type] = null;
            return isRegister;
        }

        // Compute the minimal sampling rate required by all listeners
        int targetRate = Integer.MAX_VALUE;
        // Periods 40000 and 20000 from two callbacks give a target of 20000.
        for (int i = 0; i < sensorList.size(); i++)
        {
            SensorListenerEntry entry = (SensorListenerEntry) sensorList.get(i);

            int rate = entry.samplingPeriod;
            if (targetRate > rate)
                targetRate = rate;
        }

        // Re-register this Listener when the sampling rate changed
        SensorRate[] sensorRates = rates;
        SensorRate currentRate = sensorRates[type];
        if (currentRate != null && targetRate == currentRate.samplingPeriod)
        {
            isRegister = true;
        }
        else
        {
            // The old registration is removed before INSTANCE is registered again with the new
            // period in microseconds, and the stored SensorRate is updated to match.
            Sensor sensor = sensorManager.getDefaultSensor(type);
            sensorManager.unregisterListener(INSTANCE, sensor);
            isRegister = sensorManager.registerListener(INSTANCE, sensor, targetRate, INSTANCE.getHandler());

            if (currentRate == null)
            {
                currentRate = new SensorRate();
                currentRate.samplingPeriod = targetRate;
            }
            else
            {
                currentRate.samplingPeriod = targetRate;
            }
            sensorRates[type] = currentRate;
        }

        return isRegister;
    }

    /**
     * Removes the callback's entry for sensorType and then syncs SensorManager, which nulls
     * listeners[sensorType] when the list becomes empty. Does nothing for a null callback or for
     * an empty or absent list.
     */
    public static synchronized void unregisterListener(int sensorType, MarkerInterface callback)
    {
        if (callback == null)
            return;

        int size;
        boolean isEmpty;

        try
        {
            List sensorList = listeners[sensorType];
            if (!SystemUtils.isCollectionEmpty(sensorList))
            {
                boolean shoudStop = SystemUtils.isCollectionEmpty(sensorList);
                if (shoudStop)
                    size = 0;
                else
                    size = sensorList.size();

                // The last matching index wins, so only one entry is removed per call.
                int targetListenerIndex = -1;
                for (int l = 0; l < size; l++)
                {
                    SensorListenerEntry entry = (SensorListenerEntry) sensorList.get(l);
                    if (entry.callback == callback)
                        targetListenerIndex = l;
                }

                if (targetListenerIndex >= 0)
                    sensorList.remove(targetListenerIndex);
                updateSensorRegistration(sensorType);

                isEmpty = true;
                // Scans all 128 slots, and the provider and its thread are released only when
                // every type has been cleared.
                for (int m = 0; m < 128; m++)
                {
                    if (listeners[m] != null)
                    {
                        isEmpty = false;
                        break;
                    }
                }
                // stop this loc thread since none listeners left.
                if (isEmpty)
                {
                    INSTANCE.stop();
                    HandlerThreadUtil.releaseThread("th_loc_sensor", 0L);
                }
            }
            return;
        }
        catch (Throwable e)
        {
            MiscUtils.logError("AndSensorPro", "unregisterSensorListener error.", e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    /**
     * Records the event as the latest for its type, then passes it to each registered callback.
     * Each callback must be an AgreementSpan, or the cast throws.
     */
    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        SensorEvent[] lastEvents = lastEvent;
        int eventType = event.sensor.getType();
        lastEvents[eventType] = event;

        List eventListeners = listeners[event.sensor.getType()];
        if (eventListeners != null)
        {
            for (Object o : eventListeners)
            {
                SensorListenerEntry listener = (SensorListenerEntry) o;
                MarkerInterface marker = listener.callback;
                AgreementSpan agreement = (AgreementSpan) marker;
                agreement.getClass();

                switch (event.sensor.getType())
                {
                    // Type 1 is the accelerometer. Every 25 samples the rate is re-estimated in Hz
                    // from the elapsed time: 25 samples over 500 ms give 1000 / (500 / 25) = 50
                    // Hz. The very first sample only stamps the time and assumes 50 Hz, and equal
                    // timestamps also fall back to 50 Hz rather than dividing by zero.
                    case 1:
                        agreement.accelEvent = event;
                        agreement.sampleCount++;
                        if (agreement.sampleCount == 25 || agreement.lastSampleTime == 0)
                        {
                            long currentTime = System.currentTimeMillis();
                            if (agreement.lastSampleTime != 0)
                            {
                                double rate = 50.0;
                                if (currentTime != agreement.lastSampleTime)
                                    rate = 1000.0 / ((currentTime - agreement.lastSampleTime) / 25.0);
                                agreement.sampleRate = rate;
                            }else
                            {
                                agreement.sampleRate = 50.0;
                            }
                            agreement.lastSampleTime = currentTime;
                            agreement.sampleCount = 0;
                        }
                        break;
                    // Type 4 is the gyroscope, and only its latest event is kept.
                    case 4:
                        agreement.gyroEvent = event;
                        break;
                }
            }
        }
    }
}
