/*
 * Tracks whether readings are in a high state. smooth averages the five largest readings of each
 * batch, widens a running maxValue and minValue range, and sets stable by comparing that average
 * with the range's midpoint and with 22.
 */
package app.device;

import java.util.ArrayList;
import java.util.Arrays;

public final class SensorSmoother {

    public static volatile SensorSmoother instance;
    public float maxValue;
    public float minValue;
    public boolean stable;

    /**
     * Lists with fewer than five entries return the previous stable unchanged, and null elements
     * count as 0. From the initial zero range, readings 10, 20, 30, 40, 50 and 60 average to 40,
     * so maxValue becomes 40, the midpoint is 20, and stable turns true.
     */
    public final boolean smooth(final ArrayList list) {
        if (list.size() >= 5) {
            int count = list.size();
            float[] values = new float[count];

            for (int i = 0; i < values.length; ++i) {
                Float v = (Float) list.get(i);
                values[i] = v != null ? v : 0.0F;
            }

            Arrays.sort(values);

            int avgCount = 5;
            float[] topValues = new float[5];
            float sum = 0.0F;

            for (int i = 0; i < topValues.length; ++i) {
                topValues[i] = values[values.length - 1 - i];
                sum += topValues[i];
            }

            float v = sum / avgCount;
            float avgSampleVal = v;

            if (this.maxValue < avgSampleVal) {
                this.maxValue = avgSampleVal;
            }

            if (this.minValue > avgSampleVal) {
                this.minValue = avgSampleVal;
            }

            if (avgSampleVal - avgSampleVal > 2.0F) {
                this.stable = false;
            }

            if (avgSampleVal > (this.maxValue + this.minValue) / 2.0F) {
                this.stable = true;
            } else if (avgSampleVal < 22.0F) {
                this.stable = false;
            }
        }

        return this.stable;
    }

}
