/*
 * Plain holder of one stage's size-by-size matrix and size-long vector.
 */
package app.device;

/** A square matrix and a vector of size classes, one stage of the recognition history. */
public final class ArFeatureModel {
    public int size;
    public double[][] matrix;
    public double[] vector;
}
