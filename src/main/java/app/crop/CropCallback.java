/*
 * Callbacks for crop progress by angle, completion, failure and rotation change.
 */
package app.crop;

public interface CropCallback
{
    void onProgress(float angle);
    void onComplete();
    void onError(Exception e);
    void onRotationChanged(float delta);
}
