/*
 * Bundles many small, unrelated jobs into one Runnable. The final kind picks a branch in run, and
 * target holds the object that branch works on, cast to the type that branch expects. Most
 * branches do one thing and return. The UDP receiver, the request-sender queue and the
 * reference-queue drain loop and block the calling thread. The auto-scroll branch reposts itself
 * for the next animation frame. The printer search (kind 15) starts a kind 16 receiver on the same
 * UdpClient and stops it through the shared socket and listener fields, and the extra methods act
 * on the g wrapped by the kind 7 constructor.
 */
package app.anim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.PendingLiveData;
import androidx.viewpager.widget.ViewPager;

import com.belsavo.hezuoshang.adapter.ClickActionListener;
import com.belsavo.hezuoshang.login.LoginDialogRunnable;
import com.belsavo.hezuoshang.login.StartActivity;
import com.belsavo.hezuoshang.login.SplashAnimationListener;
import com.belsavo.hezuoshang.login.RuzhuActionHandler;
import com.bumptech.glide.RequestManager;
import com.contrarywind.view.WheelView;
import com.prideza.sdk2.ui.PrinterConnectActivity;
import com.google.android.material.navigation.NavigationBarItemView;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.g;
import com.gyf.immersionbar.h_2;
import com.gyf.immersionbar.i_2;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.dialog.util.view.ContentTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.widget.ToolbarCallback;
import appbar.ToolbarMenuHost;

import udp.UdpClient;

import androidx.appcompat.view.menu.MenuBuilder;

import widget.DropDownList;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.device.WifiScanContext;
import app.device.FileUploadTask;
import app.device.MiscUtils;
import app.device.ThreadPoolUtil;
import app.device.HttpUtils;
import app.device.MonitorHelper;
import app.device.PendingRequest;
import app.device.DeviceMonitor;
import app.device.RequestSender;
import app.device.RequestStats;
import app.device.KeyResponseHandler;
import app.device.UploadClient;
import app.device.WifiProvider;
import app.device.GpsProvider;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import cache.ResourceReference;

import app.settings.SignalStats;
import diag.ThreadRunner;

import app.event.PrinterListener;
import handlers.RsaKeyUpdater;

import app.trace.CoreLog;

import com.belsavo.hezuoshang.shouye.sub.ActivityHolder;

import app.printer.DeviceSearchCallback;
import printer.PacketBuffer;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import androidx.core.view.ViewCompat;
import viewsupport.ViewHelper;

public final class RunnableTask implements Runnable {
    /**
     * Chooses the branch of run; it is set once by a constructor, so an instance always runs the
     * same job.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; a target of the wrong type fails with
     * ClassCastException when run executes. It is mutable because the kind 7 constructor may fill
     * it and releaseBar clears it.
     */
    public Object target;

    /**
     * Builds a kind 9 task; the int argument is not stored.
     */
    public RunnableTask(NavigationBarItemView navigationBarItemView, int i) {
        this.kind = 9;
        this.target = navigationBarItemView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Last step of dismissing the dialog: the root view leaves the decor view and both
                // flags reset, so KeyDismissListener's check (root attached or showing) no longer
                // triggers dismiss on back.
                DatePickerDialog datePickerDialog = (DatePickerDialog) this.target;
                datePickerDialog.options.decorView.removeView(datePickerDialog.rootView);
                datePickerDialog.showing = false;
                datePickerDialog.dismissing = false;
                Objects.requireNonNull(datePickerDialog);
                return;
            case 1:
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                // Only an IllegalStateException carrying exactly the onSaveInstanceState message
                // is swallowed, so finishing after state was saved is skipped quietly; any other
                // IllegalStateException propagates.
                try {
                    componentActivity.finishAfterTransition();
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                }
            // Stops any drag in progress on the ViewDragHelper.
            case 2:
                ((androidx.customview.widget.ViewDragHelper) this.target).abort();
                return;
            case 3:
                // The pending value is read and the slot reset under liveData.pendingLock. It is then
                // handed to setNow outside the lock, so delivery never runs with the lock held.
                PendingLiveData liveData = (PendingLiveData) this.target;
                Object obj;
                synchronized (liveData.pendingLock) {
                    obj = liveData.pending;
                    liveData.pending = PendingLiveData.NO_PENDING;
                }
                liveData.setNow(obj);
                return;
            case 4:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state 0 is the idle state; populate then rebuilds the pages around the
                // current item.
                androidx.viewpager.widget.ViewPagerAccess.setScrollState(viewPager, 0);
                androidx.viewpager.widget.ViewPagerAccess.populate(viewPager);
                return;
            case 5:
                ClickActionListener clickActionListener = (ClickActionListener) this.target;
                // Walks from the listener's holder to its target, then to the
                // SplashAnimationListener whose activity owns the preferences and is passed to
                // initSdk and jumpNext.
                LoginDialogRunnable loginDialogRunnable = (LoginDialogRunnable) ((RuzhuActionHandler) clickActionListener.holder).target;
                SplashAnimationListener splashAnimationListener = (SplashAnimationListener) loginDialogRunnable.target;
                // commit writes the flag synchronously, so it is stored before initSdk and
                // jumpNext run and before the dialog is dismissed.
                splashAnimationListener.activity.getSharedPreferences("flag_sp", 0).edit().putString("flag", "111").commit();
                StartActivity.initSdk(((SplashAnimationListener) loginDialogRunnable.target).activity);
                StartActivity.jumpNext(((SplashAnimationListener) loginDialogRunnable.target).activity);
                ((Dialog) clickActionListener.target).dismiss();
                return;
            case 6:
                RequestManager manager = (RequestManager) this.target;
                // Calls onStart on the Glide RequestManager held in target.
                manager.onStart();
                return;
            case 7:
                g bar = (g) this.target;
                // Returns without work when the constructor built no bar (null activity) or bar.d
                // holds no activity; otherwise calls h.
                if (bar == null) {
                    return;
                }
                Activity activity = bar.d;
                if (activity == null) {
                    return;
                }
                bar.h();
                return;
            case 8:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 9:
                int[] stateSet = new int[]{android.R.attr.state_checked};
                Objects.requireNonNull((NavigationBarItemView) this.target);
                return;
            case 10:
                ContentTextView contentTextView = (ContentTextView) this.target;
                ArrayList arrayList = ContentTextView.i;
                contentTextView.f(true);
                return;
            case 11:
                ToolbarMenuHost actionBar = (ToolbarMenuHost) this.target;
                ToolbarCallback callback = actionBar.windowCallback;
                Menu optionsMenu = actionBar.getMenu();
                // Item-change dispatch is paused only when the menu is a MenuBuilder, and the
                // finally block restarts it even if a callback throws.
                MenuBuilder actionMenu = optionsMenu instanceof MenuBuilder ? (MenuBuilder) optionsMenu : null;
                if (actionMenu != null) {
                    actionMenu.stopDispatchingItemsChanged();
                }
                try {
                    optionsMenu.clear();
                    // The menu is rebuilt from scratch for feature id 0; if creating or preparing
                    // the panel returns false, it is cleared again and left empty.
                    if (!callback.onCreatePanelMenu(0, optionsMenu) || !callback.onPreparePanel(0, null, optionsMenu)) {
                        optionsMenu.clear();
                    }
                    return;
                } finally {
                    if (actionMenu != null) {
                        actionMenu.startDispatchingItemsChanged();
                    }
                }
            case 12:
                WheelView wheelView = (WheelView) this.target;
                // Calls the selection listener again with the wheel's current index.
                wheelView.getOnItemSelectedListener().onItemSelected(wheelView.getCurrentItem());
                return;
            case 13:
                androidx.emoji2.text.w_2 cleaner = (androidx.emoji2.text.w_2) this.target;
                Objects.requireNonNull(cleaner);
                while (true) {
                    try {
                        // Blocks on the reference queue held in cleaner.g and passes each dequeued
                        // ResourceReference to cleaner.p. An interrupt is re-flagged on the thread
                        // and the loop continues, so this branch does not return.
                        cleaner.p((ResourceReference) ((ReferenceQueue) cleaner.g).remove());
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    }
                }
            // Tells the PrinterConnectActivity held by the search task that searching has
            // finished.
            case 14:
                ((PrinterConnectActivity) ((androidx.activity.PrinterSearchTask) this.target).screen).onSearchCompleted();
                return;
            case 15:
                // Send the search probe and collect replies for one second
                UdpClient udpClient = new UdpClient();
                try {
                    // The kind 16 receiver loop hands each incoming datagram to this listener,
                    // which is built with this task.
                    PrinterListener printerListener = new PrinterListener(6, this);
                    int port = udpClient.port;
                    // A new receiver starts unless the client is already on port 3000 with an open
                    // socket. If it sat on another port, its listener is cleared and its old
                    // socket closed first, which ends that old receive loop.
                    if (port != 3000 || (DatagramSocket) udpClient.socket == null) {
                        if (port != 3000) {
                            int i10 = SignalStats.level;
                            synchronized (SignalStats.class) {
                            }
                            udpClient.listener = null;
                            DatagramSocket oldSocket = (DatagramSocket) udpClient.socket;
                            if (oldSocket != null) {
                                oldSocket.close();
                                udpClient.socket = null;
                            }
                        }
                        int i11 = SignalStats.level;
                        synchronized (SignalStats.class) {
                        }
                        udpClient.port = 3000;
                        udpClient.listener = printerListener;
                        // Hands a kind 16 task for the same UdpClient to ThreadRunner.start; that
                        // task binds port 3000 and feeds datagrams to the listener set just above.
                        ThreadRunner.start(new RunnableTask(16, udpClient));
                    }
                    // The 100 ms pause gives the receiver time to bind its socket before the probe
                    // is sent.
                    TimeUnit.MILLISECONDS.sleep(100L);
                    PacketBuffer packetBuffer = new PacketBuffer();
                    packetBuffer.length = 0;
                    packetBuffer.data = new byte[1024];
                    byte[] probe = {66, 91, 93, 71};
                    // Sends are serialized on the client object.
                    synchronized (udpClient) {
                        udpClient.send(probe, 4);
                    }
                    // Replies are taken for one second. The listener is then cleared before the
                    // socket is closed, so late datagrams reach no one, and closing the socket
                    // ends the receiver loop.
                    TimeUnit.SECONDS.sleep(1L);
                    int i12 = SignalStats.level;
                    synchronized (SignalStats.class) {
                    }
                    udpClient.listener = null;
                    DatagramSocket searchSocket = (DatagramSocket) udpClient.socket;
                    if (searchSocket != null) {
                        searchSocket.close();
                        udpClient.socket = null;
                    }
                } catch (Exception unused2) {
                    int i6 = SignalStats.level;
                    synchronized (SignalStats.class) {
                    }
                    synchronized (SignalStats.class) {
                    }
                    udpClient.listener = null;
                    DatagramSocket failedSocket = (DatagramSocket) udpClient.socket;
                    if (failedSocket != null) {
                        failedSocket.close();
                        udpClient.socket = null;
                    }
                }
                ((DeviceSearchCallback) this.target).onSearchCompleted();
                return;
            case 16:
                UdpClient receiverClient = (UdpClient) this.target;
                try {
                    try {
                        // Binds UDP port 3000 and stores the socket on the client, where the
                        // search branch can close and clear it to stop this loop.
                        receiverClient.socket = new DatagramSocket(3000);
                        byte[] buffer = new byte[1024];
                        DatagramPacket datagramPacket = new DatagramPacket(buffer, 0, 1024);
                        while (true) {
                            // The socket field is read again on each pass; once another thread
                            // sets it to null, the loop exits.
                            DatagramSocket datagramSocket = (DatagramSocket) receiverClient.socket;
                            if (datagramSocket == null) {
                                break;
                            }
                            datagramSocket.receive(datagramPacket);
                            // Only the bytes actually received are copied: a 37-byte reply gives a
                            // 37-byte array even though the buffer holds 1024. The copy also keeps
                            // the next receive from overwriting data already passed to the
                            // listener.
                            byte[] received = Arrays.copyOf(datagramPacket.getData(), datagramPacket.getLength());
                            String.format("udp read %d bytes from [%s:%d]: %s", Integer.valueOf(received.length), datagramPacket.getAddress().getHostAddress(), Integer.valueOf(datagramPacket.getPort()), new String(received));
                            int i7 = SignalStats.level;
                            synchronized (SignalStats.class) {
                            }
                            // The listener is read fresh for each datagram, so clearing it stops
                            // delivery while the socket stays open.
                            PrinterListener dataListener = (PrinterListener) receiverClient.listener;
                            if (dataListener != null) {
                                dataListener.onData(received);
                            }
                        }
                    } catch (IOException e2) {
                        // The stack trace is printed only while the socket field is still set, so
                        // an exception after a closer cleared it counts as a normal stop.
                        if ((DatagramSocket) receiverClient.socket != null) {
                            e2.printStackTrace();
                        }
                    }
                    return;
                } finally {
                    // Closes any socket still on the client and clears the field, so no socket
                    // stays open after this branch returns.
                    if (((DatagramSocket) receiverClient.socket) != null) {
                        ((DatagramSocket) receiverClient.socket).close();
                        receiverClient.socket = null;
                    }
                }
            case 17:
                DropDownList dropDownList = (DropDownList) this.target;
                // Drops the pending click animation and refreshes the drawable state.
                dropDownList.clickAnimation = null;
                dropDownList.drawableStateChanged();
                return;
            case 18:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 19:
                WifiProvider wifiProvider = (WifiProvider) this.target;
                // Listens for Wi-Fi state changes and for scan results.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
                try {
                    // With a handler, onReceive runs on that handler's thread; without one, it
                    // runs on the main thread. A failed registration is only logged, and only when
                    // CoreLog is enabled.
                    if (wifiProvider.handler != null) {
                        wifiProvider.appContext.context.registerReceiver(wifiProvider, intentFilter, null, wifiProvider.handler);
                    } else {
                        wifiProvider.appContext.context.registerReceiver(wifiProvider, intentFilter);
                    }
                    return;
                } catch (Exception e3) {
                    if (CoreLog.enabled) {
                        CoreLog.error("TxWifiProvider", "listenWifiState: failed", e3);
                        return;
                    }
                    return;
                }
            case 20:
                try {
                    GpsProvider gpsProvider = (GpsProvider) this.target;
                    // Nothing is registered without a handler or when mode is 0; mode 1 selects
                    // the gps provider and any other nonzero mode selects passive.
                    if (gpsProvider.handler == null || gpsProvider.mode == 0) {
                        return;
                    }
                    String providerName = ((GpsProvider) this.target).mode == 1 ? "gps" : "passive";
                    GpsProvider provider = (GpsProvider) this.target;
                    // Asks for updates at most every 1000 ms with no minimum distance, delivered
                    // on the handler's looper.
                    provider.locationManager.requestLocationUpdates(providerName, 1000L, 0.0f, provider.locationListener, provider.handler.getLooper());
                    return;
                } catch (Throwable th) {
                    MiscUtils.logError("ArGpsProvider", "No Permission,can not add location listener", th);
                    return;
                }
            case 21:
                UploadClient uploadClient = (UploadClient) this.target;
                // The upload runs on the thread pool, not on the thread running this task.
                ThreadPoolUtil.execute(new FileUploadTask(uploadClient));
                return;
            case 22:
                ((DeviceMonitor) this.target).helper = new MonitorHelper((DeviceMonitor) this.target);
                return;
            case 23:
                RequestSender requestSender = (RequestSender) this.target;
                // Drops any requests queued before the loop starts. Requests are then taken one at
                // a time until running turns false or the SHUTDOWN marker is taken.
                requestSender.queue.clear();
                LinkedBlockingQueue queue = requestSender.queue;
                PendingRequest request = null;
                while (requestSender.running) {
                    long startTime = 0L;
                    try {
                        request = (PendingRequest) queue.take();
                        // SHUTDOWN is compared by identity, so only that exact marker object ends
                        // the loop.
                        if (PendingRequest.SHUTDOWN == request) {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxRequestSender", "run: state=[shutdown]");
                            }
                            return;
                        }
                        startTime = System.currentTimeMillis();
                        // The bundle's result string, or an empty string when it is missing, goes
                        // to handleResult; the time spent in send becomes cost.
                        BaseBundle bundle = requestSender.context.send(request.mode, request.url, request.body);
                        String result = bundle.getString("result");
                        long cost = System.currentTimeMillis() - startTime;
                        if (result == null) {
                            result = "";
                        }
                        requestSender.handleResult(request, result);
                        Handler handler = requestSender.handler;
                        // A message is only built when the sender is not stopped, is still running
                        // and the handler's looper thread is alive; the cost in ms goes into arg1.
                        if (!requestSender.stopped && requestSender.running && handler != null && handler.getLooper().getThread().isAlive()) {
                            Message message = handler.obtainMessage();
                            message.arg1 = (int) cost;
                            RequestSender.fillMessage(result, request, message);
                        }
                        // For type 1 requests, the first measured cost is kept; later ones leave
                        // firstCost alone because it is no longer 0.
                        if (request.type == 1 && requestSender.context.stats.firstCost == 0L) {
                            requestSender.context.stats.firstCost = cost;
                            RequestStats stats = requestSender.context.stats;
                            bundle.getString("req_key");
                            Objects.requireNonNull(stats);
                        }
                    } catch (InterruptedException e4) {
                        if (CoreLog.enabled) {
                            CoreLog.error("TxRequestSender", "run: thread is interrupted", e4);
                        }
                    } catch (IOException e5) {
                        long ioCost = System.currentTimeMillis() - startTime;
                        if (CoreLog.enabled) {
                            CoreLog.error("TxRequestSender", "cost:" + ioCost + ",run: io error", e5);
                        }
                        // Each I/O failure spends one retry: retryTimes 3 becomes 2 and the
                        // request is queued again, while 1 drops to 0 and it is not retried. A
                        // retry is also skipped when a queued request has the same type, so this
                        // path does not add a second request of that type.
                        request.retryTimes--;
                        boolean found = false;
                        Iterator it = requestSender.queue.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (((PendingRequest) it.next()).type == request.type) {
                                found = true;
                                break;
                            }
                        }
                        if (request.retryTimes > 0 && !found) {
                            if (CoreLog.enabled) {
                                CoreLog.info("TxRequestSender", "retryIfNeed: times=" + request.retryTimes);
                            }
                            requestSender.queue.offer(request);
                        }
                        if (CoreLog.enabled) {
                            CoreLog.warn("TxRequestSender", "Send timeout");
                        }
                        // Message 4998 goes to the handler right away after every I/O error,
                        // whether or not a retry was queued, but only while its looper thread is
                        // alive.
                        Handler timeoutHandler = requestSender.handler;
                        Looper looper = timeoutHandler == null ? null : timeoutHandler.getLooper();
                        if (looper != null && looper.getThread().isAlive()) {
                            timeoutHandler.sendEmptyMessageDelayed(4998, 0L);
                        }
                    } catch (Throwable th2) {
                        if (CoreLog.enabled) {
                            CoreLog.error("TxRequestSender", "run: other exception.", th2);
                        }
                    }
                }
                return;
            case 24:
                WifiScanContext wifiScanContext = (WifiScanContext) this.target;
                Objects.requireNonNull(wifiScanContext);
                // Failures of initAppStatus are logged and swallowed. The latch is counted down
                // after the try block either way, so threads waiting on initLatch are released
                // even when init throws.
                try {
                    if (CoreLog.enabled) {
                        CoreLog.info("AppContext", "doInBg: app status init start");
                    }
                    wifiScanContext.initAppStatus();
                    if (CoreLog.enabled) {
                        CoreLog.info("AppContext", "doInBg: app status init done");
                    }
                } catch (Throwable th3) {
                    if (CoreLog.enabled) {
                        CoreLog.error("AppContext", "doInBg: app status init error", th3);
                    }
                }
                ((WifiScanContext) this.target).initLatch.countDown();
                return;
            case 25:
                RsaKeyUpdater rsaKeyUpdater = (RsaKeyUpdater) this.target;
                MiscUtils.logDebug("UpdateRsaPublicKey", "rsa url: " + ((String) rsaKeyUpdater.url));
                // Fetches from the updater's url; the response goes to a KeyResponseHandler of
                // kind 1 that holds this task.
                HttpUtils.request((String) rsaKeyUpdater.url, new KeyResponseHandler(1, this));
                return;
            case 26:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                OnLoadMoreListener action = smartRefreshLayout.getOnLoadMoreListener();
                // Without a load-more listener, the footer is finished as failed: delay 2000 ms,
                // success false, noMoreData false, so loading more stays possible.
                if (action != null) {
                    action.onLoadMore(smartRefreshLayout);
                    return;
                } else {
                    smartRefreshLayout.finishLoadMore(2000, false, false);
                    return;
                }
            case 27:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // Runs once per animation frame while animating; clearing animating is what ends
                // the repost chain.
                if (autoScroller.animating) {
                    ScrollRamp ramp = autoScroller.ramp;
                    // A reset restarts the ramp: startTime and lastTime become now, a stopTime of
                    // -1 means no stop is pending, and stopValue is set to 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long rampStart = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastTime = rampStart;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling ends once the ramp-down after stopTime has passed, or when
                    // shouldAnimate returns false. With stopTime 1000 and rampDownDuration 500, it
                    // stops after time 1500.
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    if (autoScroller.needsCancel) {
                        // A single synthetic ACTION_CANCEL (action 3) goes to the target view, so
                        // any gesture it was tracking is cancelled before the list is scrolled by
                        // code.
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        autoScroller.targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A lastTime of 0 means the ramp was never started; the reset above sets it,
                    // so this throws only when no reset has ever run.
                    if (ramp.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.valueAt(currentTime);
                    long j = currentTime - ramp.lastTime;
                    ramp.lastTime = currentTime;
                    // Delta is elapsed ms times (4v - 4v²) times targetVelocity, where v is the
                    // ramp value. With 16 ms and targetVelocity 2, v 0.5 gives factor 1 and 32 px,
                    // and v 0.25 gives 0.75 and 24 px; the int cast truncates.
                    autoScroller.listView.scrollListBy((int) (j * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity));
                    View view2 = autoScroller.targetView;
                    WeakHashMap weakHashMap = ViewHelper.animatorMap;
                    // Posts this same task again for the target view's next animation frame.
                    ViewCompat.postOnAnimation(view2, this);
                    return;
                }
                return;
            case 28:
                ((BaseActivity) this.target).getParamStore();
                Objects.requireNonNull((BaseActivity) this.target);
                return;
            default:
                // Every kind not matched above, including unknown values, lands here and casts
                // target to ActivityHolder; a null activity skips the getParamStore call.
                ActivityHolder activityHolder = (ActivityHolder) this.target;
                BaseActivity baseActivity = activityHolder.activity;
                if (baseActivity != null) {
                    baseActivity.getParamStore();
                }
                Objects.requireNonNull(activityHolder);
                return;
        }
    }

    /**
     * Kind 7 constructor. target starts null, so a non-null activity always gets a new g; with a
     * null activity, target stays null and run and every method below return without work.
     */
    public RunnableTask(Activity activity) {
        this.kind = 7;
        if (activity != null && ((g) this.target) == null) {
            this.target = new g(activity);
        }
    }

    /**
     * General constructor; the caller must pass a target of the type that kind's branch casts to.
     */
    public RunnableTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public void checkPending() {
        // Only touches q_3 when the bar exists and its w flag is set.
        if (((g) this.target) != null && ((g) this.target).w) {
            Objects.requireNonNull(((g) this.target).q_3);
        }
    }

    /**
     * Calls h and then c. When OSUtils.isEMUI3_x() is true, w is set, n is clear and q_3.q is
     * true, it calls d instead of c; checkPending runs last.
     */
    public void onConfigChanged() {
        g bar = (g) this.target;
        if (bar != null) {
            bar.h();
            if (!OSUtils.isEMUI3_x()) {
                bar.c();
            } else if (bar.w && !bar.n && bar.q_3.q) {
                bar.d();
            } else {
                bar.c();
            }
            checkPending();
        }
    }

    public void releaseBar() {
        int i;
        g bar = (g) this.target;
        if (bar != null) {
            if (bar.d != null) {
                com.gyf.immersionbar.e_2 keyboard = bar.u;
                if (keyboard != null) {
                    // The global layout listener is removed only if keyboard.q shows it was added;
                    // q is then cleared so a second release does not try again.
                    if (keyboard.q) {
                        keyboard.f.getViewTreeObserver().removeOnGlobalLayoutListener(keyboard);
                        keyboard.q = false;
                    }
                    bar.u = null;
                }
                i = com.gyf.immersionbar.d_2.d;
                ArrayList listeners = com.gyf.immersionbar.c_2.a.a;
                if (listeners != null) {
                    // Removes the bar from the shared list in c_2.a.a when that list exists.
                    listeners.remove(bar);
                }
                i = i_2.a;
                i_2 observer = h_2.a;
                Objects.requireNonNull(bar.q_3);
                Objects.requireNonNull(observer);
            }
            // When p is set and a parent m exists, the parent's q_3.n is set back to the parent's
            // x.
            if (bar.p) {
                g parent = bar.m;
                if (parent != null) {
                    parent.q_3.n = parent.x;
                }
            }
            // Clearing target drops the bar, so later calls to these methods and to run for kind 7
            // do nothing.
            bar.w = false;
            this.target = null;
        }
    }

    /**
     * Calls h. Unless n is set, w is clear or q_3 is null, it then calls d when
     * OSUtils.isEMUI3_x() is true and q_3.r is set.
     */
    public void restoreBar() {
        g bar = (g) this.target;
        if (bar != null) {
            bar.h();
            if (((g) this.target).n || !((g) this.target).w || ((g) this.target).q_3 == null) {
                return;
            }
            if (OSUtils.isEMUI3_x()) {
                if (bar.q_3.r) {
                    bar.d();
                    return;
                }
            }
        }
    }
}
