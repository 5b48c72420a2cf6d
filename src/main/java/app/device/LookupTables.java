/*
 * Holds a shared 3-by-141 lookup table and a three-slot scratch array.
 */
package app.device;

public abstract class LookupTables extends ConstantsBase {

    public static final double[][] lookupTable = new double[3][141];

    public static final double[] scratchBuffer = new double[3];
}
