/*
 * predict turns a feature vector into per-class likelihoods, stores them in processNoise, then
 * calls updateScores. updateScores folds the likelihoods into the running class probabilities in
 * stateMean, using the transition table in covariance. The new probabilities are copied into
 * kalmanState, scores and history.buffer, so all of these agree after each step. Every matrix is
 * an n x 1 column except covariance, which is n x n with row i as the from-class.
 */
package app.device;

/**
 * State of the activity recognition model: a hidden-Markov filter over the classes. stateMean is
 * the current class probability, covariance the transition table, processNoise the likelihood of
 * the latest observation per class.
 */
public final class ArModel {
    public double lastValue;
    public long lastTime;
    public double[] scores;
    public boolean accExpPending;
    public boolean logStack;
    public double[] gravity;
    public ArFilter filter;
    public ArHistory history;
    public ArAvailability availability;
    public double prior;
    public Matrix2 covariance;
    public Matrix2 stateMean;
    public Matrix2 kalmanGain;
    public Matrix2 processNoise;
    public Matrix2 measurementNoise;
    public Matrix2 kalmanState;

    /**
     * One filter step: predicts with the transition table, weighs by the observation likelihood
     * and normalises. The class probabilities go to scores (the rest stays 0) and are returned.
     */
    public double[] updateScores() {
        int n = stateMean.rows;
        double[] predicted = new double[n];
        for (int j = 0; j < n; j++) {
            double sum = 0.0;
            for (int i = 0; i < n; i++) {
                // predicted[j] sums over the from-classes i. Example: with 3 classes, state (1, 0,
                // 0), and a table that keeps the class at 0.9 and gives 0.05 to each other class,
                // the result is (0.9, 0.05, 0.05).
                sum += covariance.data[i][j] * stateMean.data[i][0];
            }
            predicted[j] = sum;
        }
        double total = 0.0;
        for (int j = 0; j < n; j++) {
            // Continuing the example: likelihoods (0.2, 0.5, 0.3) give (0.18, 0.025, 0.015) with a
            // total of 0.22. Normalised, that is about (0.818, 0.114, 0.068).
            predicted[j] *= processNoise.data[j][0];
            total += predicted[j];
        }
        for (int j = 0; j < n; j++) {
            // If every weighted value is 0, each class falls back to prior instead of dividing by
            // zero.
            double p = total > 0 ? predicted[j] / total : prior;
            stateMean.data[j][0] = p;
            kalmanState.data[j][0] = p;
            // Classes beyond scores.length stay in stateMean but are not reported.
            if (j < scores.length) {
                scores[j] = p;
            }
        }
        if (history != null && history.buffer != null) {
            for (int j = 0; j < Math.min(n, history.buffer.length); j++) {
                history.buffer[j] = stateMean.data[j][0];
            }
        }
        lastTime = System.currentTimeMillis();
        return scores;
    }

    /**
     * Scores a feature vector (see FeatureExtractor): the observation likelihood comes from the
     * trained weights (ArConfig.trainLabels, softmax) when present, else from how much the
     * acceleration varies (still, walking, in a vehicle). Then one filter step.
     */
    public double[] predict(double[] features) {
        int n = processNoise.rows;
        double[] likelihood = new double[n];
        double[][] weights = ArConfig.trainLabels;
        // The weights are used only when there is a row for every class. The first row must also
        // hold one weight per feature plus the bias.
        if (weights != null && weights.length >= n && weights[0] != null && weights[0].length == features.length + 1) {
            double max = Double.NEGATIVE_INFINITY;
            for (int c = 0; c < n; c++) {
                double z = weights[c][features.length];
                for (int k = 0; k < features.length; k++) {
                    z += weights[c][k] * features[k];
                }
                likelihood[c] = z;
                max = Math.max(max, z);
            }
            // Subtracting the maximum keeps exp from overflowing. The best class gets exactly 1,
            // so the total is at least 1.
            for (int c = 0; c < n; c++) {
                likelihood[c] = Math.exp(likelihood[c] - max);
            }
        } else {
            double std = features[FeatureExtractor.index(3, FeatureExtractor.STD)];
            // Example: std 0 gives about 1, 0.018 and 0.062, so class 0 dominates. std 2 favours
            // class 1.
            likelihood[0] = Math.exp(-std / 0.15);
            if (n > 1) {
                likelihood[1] = Math.exp(-Math.pow((std - 2.0) / 1.0, 2));
            }
            if (n > 2) {
                likelihood[2] = Math.exp(-Math.pow((std - 0.5) / 0.3, 2));
            }
        }
        double total = 0.0;
        for (double v : likelihood) {
            total += v;
        }
        for (int c = 0; c < n; c++) {
            processNoise.data[c][0] = total > 0 ? likelihood[c] / total : prior;
            // measurementNoise keeps a copy of the normalised likelihoods.
            measurementNoise.data[c][0] = processNoise.data[c][0];
        }
        lastValue = features[FeatureExtractor.index(3, FeatureExtractor.MEAN)];
        return updateScores();
    }
}
