/*
 * Describes a view's alpha, scale and translation. lerp blends two such states field by field to
 * produce the frames of an animation.
 */
package state;

/**
 * Target values of a view at one end of an animation: alpha, scale and translation.
 */
public class ViewState {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;

    /**
     * The default is the identity state: alpha 1, scale 1 and no translation.
     */
    public ViewState() {
    }

    /**
     * One scale value is used for both axes.
     */
    public ViewState(float alpha, float scale, float translationX, float translationY) {
        this.alpha = alpha;
        this.scaleX = scale;
        this.scaleY = scale;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    /** The state between from (fraction 0) and to (fraction 1). */
    public static ViewState lerp(ViewState from, ViewState to, float fraction) {
        // Each field is computed as from + (to - from) * fraction, so alpha going from 0 to 1 at
        // fraction 0.25 gives 0.25. The fraction is not clamped, so values outside 0..1
        // extrapolate.
        ViewState result = new ViewState();
        result.alpha = from.alpha + (to.alpha - from.alpha) * fraction;
        result.scaleX = from.scaleX + (to.scaleX - from.scaleX) * fraction;
        result.scaleY = from.scaleY + (to.scaleY - from.scaleY) * fraction;
        result.translationX = from.translationX + (to.translationX - from.translationX) * fraction;
        result.translationY = from.translationY + (to.translationY - from.translationY) * fraction;
        return result;
    }
}
