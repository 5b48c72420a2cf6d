/*
 * Gathers the Context, the ActivityManager, a DeviceIdHelper built from the display metrics, and a
 * scale factor. The scale is 4 below Android O and 1 from O on, and drops to 0 on low-RAM devices.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.device.DeviceIdHelper;

public final class MemoryCalculator
{
	public static final int DEFAULT_SCALE = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
	public final Context context;
	public final ActivityManager activityManager;
	public final DeviceIdHelper arrayPool;
	public float scale = DEFAULT_SCALE;
	
	public MemoryCalculator(Context context)
	{
		this.context = context;
		
		this.activityManager =
				(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		this.arrayPool =
				new DeviceIdHelper(6, context.getResources().getDisplayMetrics());
		
		// The low-RAM check runs only from Android O on, so older low-RAM devices keep the scale
		// of 4.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice())
			this.scale = 0;
	}
}
