/*
 * Runs one of three jobs chosen by mode, and the meaning of the three Object fields changes with
 * that choice. Mode 0 calls a CallableTask held in entity and posts its result to the
 * ResultListener in relate through the Handler in cache. Mode 1 starts a device-id fetch chosen by
 * the brand string in entity, with the Context in relate and the ObserverHub in cache. Any other
 * mode steps a header fling on each animation frame and reposts itself until the scroller stops,
 * then ends the fling on the AppBarLayout.
 */
package app.background;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.w_2;

import com.google.android.material.appbar.AppBarAccess;
import com.google.android.material.appbar.AppBarLayout;

import app.behavior.PrinterSession;
import app.compat.TaskRunnable;
import app.device.DeviceIdHelper;
import app.device.MiscUtils;
import app.device.ObserverHub;
import app.device.StockTextWatcher;
import app.traffic.MultiTask;
import app.util.MultiModeHelper;
import app.view.PriceTextWatcher;

public final class BackgroundTask implements Runnable
{
	/**
	 * Picks the branch of run; it is final, so a task does one kind of job for its whole life.
	 */
	public final int mode;
	/**
	 * Handler in mode 0, ObserverHub in mode 1, and the PrinterSession that is also the
	 * AppBarLayout.Behavior otherwise.
	 */
	public Object cache;
	public Object entity;
	public Object relate;
	
	public BackgroundTask()
	{
		this.mode = 0;
	}
	
	public  BackgroundTask(Object cache, Object entity, Object relate, int mode)
	{
		this.mode = mode;
		this.cache = cache;
		this.entity = entity;
		this.relate = relate;
	}
	
	@Override
	public void run()
	{
		switch(this.mode){
			case 0: {
				Object result = null;
				
				try{
					// Any exception turns into a null result, so the listener is still called on
					// failure and cannot tell it apart from a genuine null.
					result = ((CallableTask)this.entity).call();
				}catch(Exception e){
					result = null;
				}
				
				// Posting hands delivery to the Handler's thread, so the listener does not run on
				// the thread that did the work.
				Runnable taskRunnable = new TaskRunnable(20, (ResultListener)this.relate, result);
				((Handler)this.cache).post(taskRunnable);
				break;
			}
			
			case 1: {
				String brand = (String)this.entity;
				
				try{
					if("ASUS".equals(brand))
					{
						MultiTask asusTask = new MultiTask((Context)this.relate, 8);
						asusTask.fetchDeviceId((DeviceIdHelper)((ObserverHub)this.cache).target);
					}
					else if("HUAWEI".equals(brand))
					{
						MultiModeHelper huaweiTask = new MultiModeHelper((Context)this.relate, 8);
						huaweiTask.fetchDeviceId((DeviceIdHelper)((ObserverHub)this.cache).target);
					}
					else if("OPPO".equals(brand))
					{
						w_2 oppoTask = new w_2(10, false);
						oppoTask.h = new StockTextWatcher(4, oppoTask);
						oppoTask.e = (Context)this.relate;
						oppoTask.f((DeviceIdHelper)((ObserverHub)this.cache).target);
					}
					else if("ONEPLUS".equals(brand))
					{
						w_2 onePlusTask = new w_2(9, false);
						onePlusTask.h = new StockTextWatcher(3, onePlusTask);
						onePlusTask.e = (Context)this.relate;
						onePlusTask.f((DeviceIdHelper)((ObserverHub)this.cache).target);
					}
					else if("ZTE".equals(brand))
					{
						MultiModeHelper ZTETask = new MultiModeHelper((Context)this.relate, 9);
						ZTETask.fetchDeviceId((DeviceIdHelper)((ObserverHub)this.cache).target);
					}
					else
					{
						// Other brands are recognised through system properties
						boolean indicator = true;
						
						// Only the literal brand "FERRMEOS" skips the check; any other brand is
						// accepted when the ro.build.freeme.label property equals "FREEMEOS",
						// ignoring case.
						if(!"FERRMEOS".equals(brand))
						{
							String os = ObserverHub.getSystemProperty("ro.build.freeme.label");
							indicator = !TextUtils.isEmpty(os) && os.equalsIgnoreCase("FREEMEOS");
						}
						
						if(indicator)
						{	
							MultiModeHelper freemeOSTask = new MultiModeHelper((Context)this.relate, 9);
							freemeOSTask.fetchDeviceId((DeviceIdHelper)((ObserverHub)this.cache).target);
						}
						else
						{
							boolean ssui = "SSUI".equals(brand);
							
							// When the brand is not "SSUI", a non-empty ro.ssui.product that is
							// not "unknown" counts as a match. A brand that matches no rule starts
							// no fetch.
							if(!ssui)
							{
								String product = ObserverHub.getSystemProperty("ro.ssui.product");
								ssui = !TextUtils.isEmpty(product) && !product.equalsIgnoreCase("unknown");
							}
							
							if(ssui)
							{
								MultiModeHelper ssuiTask = new MultiModeHelper((Context)this.relate, 9);
								
								ssuiTask.fetchDeviceId((DeviceIdHelper)((ObserverHub)this.cache).target);
							}
						}
					}
				}catch(Exception e){
					// Errors from any fetcher are logged and dropped, so the calling thread never
					// sees them.
					MiscUtils.logInfo("DevicesIDsHelper", "getIDFromNewThead error: " + e);
				}
				
				break;
			}
			
			default: {
				View headerView = (View)this.relate;
				
				// With no view or no scroller the task ends at once and does not repost.
				if((headerView != null) && (((PrinterSession)this.cache).scroller != null))
				{
					if(((PrinterSession)this.cache).scroller.computeScrollOffset())
					{
						((PrinterSession)this.cache).updateHeaderOffset((CoordinatorLayout)this.entity, headerView, ((PrinterSession)this.cache).scroller.getCurrY());
						// Reposting for the next frame keeps the fling going until
						// computeScrollOffset reports that the scroller has finished.
						PriceTextWatcher.postOnAnimation(headerView, this);
					}
					else
					{
						// In this branch cache is cast to both PrinterSession and
						// AppBarLayout.Behavior, so it must be both.
						AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)this.cache;
						
						CoordinatorLayout coord = (CoordinatorLayout)this.entity;
						AppBarLayout appBar = (AppBarLayout)headerView;
						
						AppBarAccess.flingFinished(behavior, coord, appBar);
						
						// The lifted state changes only when lift-on-scroll is on, and then
						// follows the coordinator's first scrolling child.
						if(appBar.isLiftOnScroll())
							AppBarAccess.setLiftedState(appBar, AppBarAccess.shouldLift(appBar, AppBarAccess.firstScrollingChild(coord)));
					}
				}
				
				break;
			}
		}
	}
}
