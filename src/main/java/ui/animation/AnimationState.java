/*
 * Abstract base for an animation: it holds its shared, public, mutable state, including start and
 * end ViewState, positions, scale, sizes, view lists, the running Animator and a PreDrawListener.
 * Subclasses supply the behaviour: building enter and exit AnimatorSets, applying a value to a
 * Matrix, preparing, resetting, and setting up and starting the transition. PreDrawListener and
 * CancelAwareListener both receive an AnimationState when constructed.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Matrix;

import java.util.ArrayList;

import path.PathMapper;
import state.ViewState;

public abstract class AnimationState {
    public Animator animator;
    public PathMapper pathMapper;
    public float scale;
    /**
     * The three lists are raw ArrayLists, so element types are unchecked and readers must cast.
     */
    public ArrayList sourceViews;
    public ViewState startState;
    public float startX;
    public float startY;
    public ArrayList targetViews;
    public ViewState endState;
    public PreDrawListener preDrawListener;
    public ArrayList childViews;
    public float endX;
    public float endY;
    public boolean started;
    public int startWidth;
    public int startHeight;

    public abstract void applyMatrix(float value, Matrix matrix);

    public abstract AnimatorSet createEnterAnimator(ViewState state, float x, float y, float scale);

    public abstract AnimatorSet createExitAnimator(float x, float y, float scale);

    public abstract float getStartValue();

    public abstract void prepareForAnimation();

    public abstract void resetAfterAnimation();

    public abstract void onStateChanged(int[] state);

    public abstract void updateTransform(float x, float y, float scale);

    public abstract void setupTransition();

    public abstract void startTransition();
}
