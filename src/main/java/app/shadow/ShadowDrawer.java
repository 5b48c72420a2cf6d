/*
 * Holds the path, paints and gradient tables used to draw shadows from black at three alphas: 68
 * near, 20 mid and 0 far. The colour arrays start zero-filled, and their sizes match the position
 * arrays of 3 ambient and 4 key stops. The constructor colours the shadow paint with the near
 * colour and the clear paint transparent. It then builds the corner and edge fill paints.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.MiniAssertions;

public final class ShadowDrawer
{
	private static final float EMANATION_FRACTION = 0.5f;
	public static final int[] AMBIENT_COLORS = new int[3];
	public static final float[] AMBIENT_POSITIONS = { 0, EMANATION_FRACTION, 1 };

	public static final int[] KEY_COLORS = new int[4];
	/**
	 * The repeated 0 makes two stops meet at the start, giving a hard edge before the fade from
	 * the midpoint to the end.
	 */
	public static final float[] KEY_POSITIONS = { 0, 0, EMANATION_FRACTION, 1 };
	
	public final Path path = new Path();
    
    public final int shadowColorNear = MiniAssertions.withAlpha(Color.BLACK, 68);
    public final int shadowColorMid = MiniAssertions.withAlpha(Color.BLACK, 20);
    public final int shadowColorFar = MiniAssertions.withAlpha(Color.BLACK, 0);
    public final Paint clearPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint shadowPaint = new Paint();
	
	public ShadowDrawer()
    {
    	this.shadowPaint.setColor(this.shadowColorNear);
    	this.clearPaint.setColor(Color.TRANSPARENT);
    	
    	// Flag 4 is Paint.DITHER_FLAG, which dithers the gradient.
    	this.cornerPaint = new Paint(4);
    	this.cornerPaint.setStyle(Paint.Style.FILL);
    	// Copied after the style is set, so the edge paint also fills and dithers.
    	this.edgePaint = new Paint(this.cornerPaint);
	}
}
