/*
 * Dense rows-by-cols matrix of doubles, zero-initialised on creation. It offers an in-place fill
 * and a clone that copies every element into fresh row arrays, so the copy shares no storage with
 * the source.
 */
package app.device;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

public final class Matrix2 implements Cloneable, Serializable {
    public final int cols;
    public final int rows;
    public final double[][] data;

    public Matrix2(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        // Equivalent to new double[rows][cols]; a negative size throws.
        this.data = (double[][]) Array.newInstance(Double.TYPE, new int[]{rows, cols});
    }

    public final void fill(double value) {
        int i = 0;
        while (true) {
            double[][] values = this.data;
            if (i < values.length) {
                // Each row array is filled separately, because Arrays.fill works on one dimension
                // only.
                Arrays.fill(values[i], value);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final Object clone() {
        int rows = this.rows;
        int cols = this.cols;
        Matrix2 matrix2 = new Matrix2(rows, cols);
        double[][] values = matrix2.data;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                values[row][col] = this.data[row][col];
            }
        }
        return matrix2;
    }
}
