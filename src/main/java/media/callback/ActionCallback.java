/*
 * One call per zoom step, carrying the factor and focus point.
 */
package media.callback;

/**
 * Receives pinch-zoom steps: scale by scaleFactor around the focus point (view coordinates).
 */
public interface ActionCallback {
    void scaleImage(float scaleFactor, float focusX, float focusY);
}
