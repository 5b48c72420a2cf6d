/*
 * Owns the buffer of recent probabilities and the list of model stages. reset restores the uniform
 * starting state in place. clear drops the stages, so later resets touch only the buffer.
 */
package app.device;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Recent recognition state: buffer keeps the last class probabilities, features the model
 * stages (their matrices start as identity, their vectors as the uniform prior).
 */
public final class ArHistory {
    public double[] buffer;
    public ArrayList<ArFeatureModel> features;
    public ArFeatureModel featureModel;

    public void init() {
        // init and reset have the same effect.
        reset();
    }

    /** Back to the uniform state: identity matrices, uniform vectors, empty buffer. */
    public void reset() {
        if (buffer != null) {
            Arrays.fill(buffer, 0.0);
        }
        if (features == null) {
            return;
        }
        for (ArFeatureModel model : features) {
            if (model.matrix != null) {
                for (int i = 0; i < model.matrix.length; i++) {
                    Arrays.fill(model.matrix[i], 0.0);
                    // Each row is zeroed and then gets 1 on the diagonal, which makes the matrix
                    // an identity.
                    model.matrix[i][i] = 1.0;
                }
            }
            if (model.vector != null && model.vector.length > 0) {
                // Example: a vector of length 3 gets 1/3 in every entry.
                Arrays.fill(model.vector, 1.0 / model.vector.length);
            }
        }
    }

    /** Drops the stages; init must not be called afterwards. */
    public void clear() {
        if (buffer != null) {
            Arrays.fill(buffer, 0.0);
        }
        if (features != null) {
            features.clear();
        }
    }

    /**
     * Both counts are 0 when features or featureModel is null.
     */
    public String describe() {
        return "history=" + (features == null ? 0 : features.size()) + ",classes=" + (featureModel == null ? 0 : featureModel.size);
    }
}
