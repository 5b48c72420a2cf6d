/*
 * Measures the path once in the constructor, then turns each clamped fraction into a distance
 * along it and returns that point.
 */
package path;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Maps an animation fraction (0 to 1) to a point along a path, for views that move on a curve
 * rather than a straight line.
 */
public class PathMapper {
    private final PathMeasure measure;
    private final float length;

    public PathMapper(Path path) {
        this.measure = new PathMeasure(path, false);
        // The stored length is used by map even if the Path object is edited later.
        this.length = measure.getLength();
    }

    /** Writes the x, y position at fraction into out (two floats). */
    public void map(float fraction, float[] out) {
        // Out-of-range fractions clamp, so 1.5 gives the end point; on a 200-pixel path, 0.25 asks
        // for distance 50.
        float f = Math.max(0f, Math.min(1f, fraction));
        // out needs at least two slots; passing null skips the tangent.
        measure.getPosTan(length * f, out, null);
    }
}
