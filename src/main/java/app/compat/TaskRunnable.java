package app.compat;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.tea.TeaException;
import com.belsavo.hezuoshang.login.DizhiAty;
import com.belsavo.hezuoshang.login.EmptyCancelableCallback;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.CutoutResultRunnable;
import com.belsavo.hezuoshang.shouye.MultiCallbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prideza.sdk2.ui.PrinterConnectActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.kongzue.baseframework.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;

import app.background.ResultListener;
import app.device.ArFilter;
import app.device.BundleResponseHandler;
import app.device.DeviceInfo;
import app.device.HttpUploader;
import app.device.MiscUtils;
import app.device.ObserverHub;
import app.device.SystemUtils;
import app.device.UploadTags;
import events.EventHub;
import app.event.PendingPost;
import app.event.PrinterListener;
import app.executors.DirectExecutors;
import app.fileio.EmptyBytes;
import app.font.ActionCallback;
import app.imageload.ResultFuture;
import app.input.ComponentHolder;
import app.input.LinkWebViewClient;
import app.input.StringValueCallback;
import app.params.CodedWriter;
import app.params.ParamCallback;
import app.params.ParamStore;
import app.printer.AppGlobals;
import app.printer.DeviceSearchCallback;
import app.printer.PrinterDiscovery;
import app.printer.ReadThread;
import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.UsbPrinter;
import app.job.PrintJob;
import app.settings.PrintSettings;
import app.anim.RunnableTask;
import app.text.SimpleTextWatcher;
import app.textfield.ClearTextDelegate;
import app.textfield.DateFormatCache;
import app.textfield.DropdownDelegate;
import app.textfield.EndIconHost;
import app.textfield.IconTextWatcher;
import app.util.MultiModeHelper;
import app.validation.CardValidator;
import androidx.core.view.ViewCompat;
import app.view.ViewRegistry;

// Runnable whose work is chosen by taskType; payload and target hold its arguments.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 29 and above, and negative values, fall through to the
     * default branch.
     */
    public final int taskType;
    /**
     * Not final, because type 26 overwrites it with each runnable it takes from the queue.
     */
    public Object payload;
    public final Object target;

    public TaskRunnable(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Type 3. Each instance gets its own fresh ArFilter, and run() takes one pending post from it.
     */
    public TaskRunnable(EventHub eventBus) {
        taskType = 3;
        target = eventBus;
        payload = new ArFilter(1, false);
    }

    public TaskRunnable(MultiModeHelper helper) {
        taskType = 26;
        target = helper;
        payload = null;
    }

    /**
     * Type 27. The flag is unused and only keeps this signature separate from the others.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean ignored) {
        taskType = 27;
        target = behavior;
        payload = view;
    }

    /**
     * Target comes before payload here, the reverse of the first constructor. The flag only tells
     * the two apart.
     */
    public TaskRunnable(Object target, Object payload, int taskType, boolean ignored) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((DismissClickListener) payload).token = target;
                return;
            case 1:
                ((Application) target).unregisterActivityLifecycleCallbacks((DismissClickListener) payload);
                return;
            case 2: {
                RuntimeException failure;
                try {
                    // The reason-taking variant is tried first. The older method without a reason
                    // is used only when that lookup returned null.
                    Method stopWithReason = ActivityRecreatorHelper.performStopActivityWithReason;
                    Object token = payload;
                    Object activityThread = target;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreatorHelper.performStopActivity.invoke(activityThread, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    failure = e;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }

                // Only a plain "Unable to stop" RuntimeException is passed on
                if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                        && failure.getMessage().startsWith("Unable to stop")) {
                    throw failure;
                }
                return;
            }
            case 3: {
                // Each run uses up exactly one pending post. An empty filter is an error, not a
                // no-op.
                PendingPost pendingPost = ((ArFilter) payload).pollPendingPost();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventHub) target).invokeSubscriber(pendingPost);
                return;
            }
            case 4: {
                ArrayList changes = (ArrayList) payload;
                Iterator iterator = changes.iterator();
                DefaultItemAnimator itemAnimator = (DefaultItemAnimator) target;

                while (iterator.hasNext()) {
                    // Either holder of a change may be null, and the animation for that side is
                    // then skipped.
                    androidx.recyclerview.widget.l_2 change = (androidx.recyclerview.widget.l_2) iterator.next();
                    RecyclerView.ViewHolder oldHolder = change.a;
                    View oldView;
                    if (oldHolder == null) {
                        oldView = null;
                    } else {
                        oldView = oldHolder.itemView;
                    }
                    RecyclerView.ViewHolder newHolder = change.b;
                    View newView;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    } else {
                        newView = null;
                    }

                    // Both the outgoing and incoming views use the animator's shared duration.
                    ArrayList runningAnimations = androidx.recyclerview.widget.l_2.runningChanges(itemAnimator);
                    long duration = itemAnimator.getChangeDuration();
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                        runningAnimations.add(change.a);
                        oldAnimation.translationX(change.e - change.c);
                        oldAnimation.translationY(change.f - change.d);
                        oldAnimation.alpha(0.0F)
                                .setListener(new androidx.recyclerview.widget.j_2(itemAnimator, change, oldAnimation, oldView))
                                .start();
                    }

                    if (newView != null) {
                        ViewPropertyAnimator newAnimation = newView.animate();
                        runningAnimations.add(change.b);
                        newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new androidx.recyclerview.widget.k_2(itemAnimator, change, newAnimation, newView))
                                .start();
                    }
                }

                // The batch is emptied before it is dropped from the animator, so nothing can
                // process it again.
                changes.clear();
                androidx.recyclerview.widget.l_2.pendingChangeBatches(itemAnimator).remove(changes);
                return;
            }
            case 5:
                ((ActionCallback) target).onTypefaceReady((Typeface) payload);
                return;
            case 6: {
                TencentLocation location = (TencentLocation) payload;
                LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                // This read of the static mode is not used by this branch.
                int mode = DizhiAty.STATE_NONE;
                DizhiAty activity = (DizhiAty) target;
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, 15.0F);
                activity.tencentMap.animateCamera(update, new EmptyCancelableCallback());
                // The marker is placed at the reported location while the camera moves there at
                // zoom 15.
                MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(240.0F))
                        .position(position);
                Marker marker = activity.tencentMap.addMarker(options);
                // The marker is pinned to the screen pixel of the camera's current target, so it
                // stays at a fixed place on screen.
                LatLng center = activity.tencentMap.getCameraPosition().target;
                Point point = activity.tencentMap.getProjection().toScreenLocation(center);
                marker.setFixingPointEnable(true);
                marker.setFixingPoint(point.x, point.y);
                DizhiAty.requestSuggestions(activity, location.getAddress());
                return;
            }
            case 7: {
                // Here target is the type-8 task that failed, and its own target is the activity.
                BaseActivity activity = ((ChuangJianAty) ((TaskRunnable) target).target).context;
                Throwable error = (Exception) payload;
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                Log.e(">>> ee", String.valueOf(error.getMessage()));
                return;
            }
            case 8: {
                ChuangJianAty activity = (ChuangJianAty) target;
                try {
                    ChuangJianAty.cutoutImage(activity, (File) payload);
                } catch (Exception e) {
                    // The failure is wrapped as a type-7 task that carries this runnable, so that
                    // case 7 can reach the activity through it.
                    activity.runOnUiThread(new TaskRunnable(this, e, 7, false));
                }
                return;
            }
            case 9: {
                MultiCallbackListener listener = (MultiCallbackListener) target;
                try {
                    CutoutResultRunnable resultRunnable = (CutoutResultRunnable) listener.target;

                    // Load the image synchronously as a bitmap
                    RequestBuilder request = Glide.with(resultRunnable.aty.context).asBitmap();
                    request = request.load((String) payload);
                    java.util.concurrent.Future future = request.submit();
                    // Blocks until the future is completed with the loaded bitmap.
                    Bitmap bitmap = (Bitmap) future.get();
                    String path = "";

                    FileOutputStream stream = null;
                    try {
                        File filesDir = resultRunnable.aty.context.getFilesDir();
                        File imagesDir = new File(filesDir, "images");
                        if (!imagesDir.exists()) {
                            imagesDir.mkdirs();
                        }

                        // A fixed file name, so every run overwrites the previous temporary image.
                        File file = new File(imagesDir, "koutu_tmp.jpg");
                        stream = new FileOutputStream(file);
                        // Quality 100 keeps as much detail as JPEG allows for the upload that
                        // follows.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        path = file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    ChuangJianAty activity = resultRunnable.aty;
                    activity.localMainPath = path;
                    // The upload shows a loading dialog, so it starts on the main thread.
                    activity.runOnUiThread(() -> ChuangJianAty.uploadFirstImage(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                BaseActivity activity = ((ChuangJianAty) target).context;
                String message;
                // Only status 400 has a specific message.
                if (((Integer) ((TeaException) payload).getData().get("statusCode")).intValue() == 400) {
                    message = "文件分辨率过低，请更换分辨率更大的图像（大于32*32）！";
                } else {
                    message = "";
                }

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 11:
                ((PrinterConnectActivity) ((PrinterDiscovery) target).options.listener).onUsbDeviceFound((AccessoryPrinter) payload);
                return;
            case 12:
                ((PrinterConnectActivity) ((PrinterDiscovery) target).options.listener).onSerialDeviceFound((UsbPrinter) payload);
                return;
            case 13:
                ((PrinterConnectActivity) ((PrinterDiscovery) target).options.listener).onNetworkDeviceFound((NetPrinter) payload);
                return;
            case 14:
                ((PrinterConnectActivity) ((PrinterDiscovery) target).options.listener).onWifiDeviceFound((GenericPrinter) payload);
                return;
            case 15:
                ((PrinterConnectActivity) ((PrinterDiscovery) target).options.listener).onBluetoothDeviceFound((BluetoothPrinter) payload);
                return;
            case 16:
                ((DeviceSearchCallback) ((RunnableTask) ((PrinterListener) target).target).target)
                        .onWifiDeviceFound((GenericPrinter) payload);
                return;
            case 17: {
                PrintJob job = (PrintJob) payload;
                CodedWriter writer = job.callback;
                // remove() returns true only once per job, so a job is delivered at most once from
                // here. A job with no writer is removed silently.
                if (((ReadThread) target).pendingCommands.remove(job) && writer != null) {
                    writer.onStatusResult(null);
                }
                return;
            }
            case 18:
                try {
                    // Poll once a second while connected
                    while (true) {
                        Thread.sleep(1000L);
                        AppGlobals globals = (AppGlobals) target;
                        if (globals.connected) {
                            if (CardValidator.isValid((String) payload)) {
                                continue;
                            }
                            int level = PrintSettings.level;
                            synchronized (PrintSettings.class) {
                            }
                            if (globals.connected) {
                                globals.disconnect();
                            }
                        } else {
                            int level = PrintSettings.level;
                        }
                        synchronized (PrintSettings.class) {
                            return;
                        }
                    }
                } catch (InterruptedException e) {
                    int level = PrintSettings.level;
                    synchronized (PrintSettings.class) {
                    }
                    synchronized (PrintSettings.class) {
                    }
                }
                return;
            case 19: {
                ActionCallback callback = (ActionCallback) ((ObserverHub) payload).callback;
                // The hub may have no callback yet, and then the typeface is dropped.
                if (callback != null) {
                    callback.onTypefaceReady((Typeface) target);
                }
                return;
            }
            case 20:
                ((ResultListener) payload).onResult(target);
                return;
            case 21: {
                String url = (String) target;
                File file = (File) payload;
                try {
                    byte[] data = EmptyBytes.readBytes(file);
                    // An empty file is deleted rather than uploaded, so it is not picked up again.
                    if (SystemUtils.isByteArrayEmpty(data)) {
                        file.delete();
                        if (MiscUtils.isLogEnabled()) {
                            MiscUtils.logDebug("DC_Pro", "file " + file.getName() + " is empty, then delete.");
                        }
                    } else {
                        String tag = UploadTags.tag;
                        ComponentHolder holder = new ComponentHolder(9, this);
                        Bundle bundle = new Bundle();
                        BundleResponseHandler handler = new BundleResponseHandler(bundle, holder, 1);
                        HashMap defaultHeaders = HttpUploader.headers;
                        HashMap headers = new HashMap<>();
                        // Each upload carries a fresh trace id in its own header map.
                        headers.put("tmap-traceid", DeviceInfo.traceId());
                        HttpUploader.post(url, data != null ? data : EmptyBytes.EMPTY, 1, false, headers, handler);
                    }
                } catch (Throwable t) {
                    if (MiscUtils.isLogEnabled()) {
                        MiscUtils.logError("DC_Pro", "upload error,url=" + url, t);
                    }
                }
                return;
            }
            case 22: {
                // Detaches the clear-text watcher from the field when this end icon is removed.
                SimpleTextWatcher watcher = ((ClearTextDelegate) ((EndIconHost) target).delegate).textWatcher;
                ((EditText) payload).removeTextChangedListener(watcher);
                return;
            }
            case 23: {
                boolean popupShowing = ((AutoCompleteTextView) payload).isPopupShowing();
                IconTextWatcher watcher = (IconTextWatcher) target;
                ((DropdownDelegate) watcher.delegate).updatePopupState(popupShowing);
                ((DropdownDelegate) watcher.delegate).popupShowing = popupShowing;
                return;
            }
            case 24: {
                // Detaches the dropdown watcher from the field when this end icon is removed.
                IconTextWatcher watcher = ((DropdownDelegate) ((EndIconHost) target).delegate).textWatcher;
                ((AutoCompleteTextView) payload).removeTextChangedListener(watcher);
                return;
            }
            case 25: {
                // Detaches the date watcher from the field when this end icon is removed.
                IconTextWatcher watcher = ((DateFormatCache) ((EndIconHost) target).delegate).textWatcher;
                ((EditText) payload).removeTextChangedListener(watcher);
                return;
            }
            case 26:
                // Hands queued runnables to the executor forever
                while (true) {
                    try {
                        while (true) {
                            payload = (Runnable) ((LinkedBlockingDeque) ((MultiModeHelper) target).primary).take();
                            // Hand-off to the executor is serialized on this runnable.
                            synchronized (this) {
                                ((ThreadPoolExecutor) ((MultiModeHelper) target).secondary).execute((Runnable) payload);
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            case 27: {
                ViewDragHelper dragHelper = com.google.android.material.behavior.SwipeDismissAccess.dragHelper((SwipeDismissBehavior) target);
                // The task re-posts itself for the next animation frame for as long as the drag
                // helper check holds. It stops once the check is false.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    WeakHashMap animators = ViewRegistry.animators;
                    ViewCompat.postOnAnimation((View) payload, this);
                }
                return;
            }
            case 28: {
                LinkWebViewClient client = (LinkWebViewClient) target;
                StringValueCallback callback = new StringValueCallback();
                WebView webView = (WebView) payload;
                StringBuilder script = new StringBuilder();
                // Everything runs inside one try, and the script evaluates to true on success or
                // false on any error.
                script.append("(function() {");
                script.append("    try {");
                script.append("        // 增强的电话和邮箱识别正则\n");
                script.append("        function enhancePhoneAndEmail() {");
                script.append("            // 手机号正则（支持11位数字，可能有空格或横线分隔）\n");
                // Matches an optional +86 prefix and 11 digits with optional space or dash
                // separators. For example, "+86 138-1234-5678" becomes "tel:13812345678".
                script.append("            var mobileRegex = /(\\+?86\\s*)?1[3-9]\\d[\\s-]?\\d{4}[\\s-]?\\d{4}/g;");
                script.append("            ");
                script.append("            // 座机正则\n");
                // Landline form: a 3-4 digit area code, a space or dash, then 7-8 digits. For
                // example, "010-12345678" becomes "tel:01012345678".
                script.append("            var telRegex = /\\d{3,4}[\\s-]\\d{7,8}/g;");
                script.append("            ");
                script.append("            // 邮箱正则\n");
                script.append("            var emailRegex = /[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}/g;");
                script.append("            ");
                script.append("            // 获取所有文本节点\n");
                script.append("            var allElements = Array.prototype.slice.call(document.body.getElementsByTagName('*'));");
                script.append("            ");
                script.append("            for (var i = 0; i < allElements.length; i++) {");
                script.append("                var element = allElements[i];");
                script.append("                ");
                script.append("                // 跳过已经是链接的元素\n");
                // Existing links, scripts and styles are left as they are.
                script.append("                if (element.tagName === 'A' || element.tagName === 'SCRIPT' || element.tagName === 'STYLE') {");
                script.append("                    continue;");
                script.append("                }");
                script.append("                ");
                script.append("                // 检查元素的文本内容\n");
                script.append("                var html = element.innerHTML;");
                script.append("                var originalHtml = html;");
                script.append("                ");
                script.append("                // 替换手机号\n");
                script.append("                html = html.replace(mobileRegex, function(match) {");
                script.append("                    var cleanNumber = match.replace(/[\\s-]/g, '').replace(/^\\+?86/, '');");
                script.append("                    return '<a href=\"tel:' + cleanNumber + '\" ");
                script.append("class=\"phone-link\" ");
                script.append("style=\"color: #0066cc; ");
                script.append("text-decoration: none; ");
                script.append("border-bottom: 1px solid #0066cc; ");
                script.append("padding: 2px 0;\">' + match + '</a>';");
                script.append("                });");
                script.append("                ");
                script.append("                // 替换座机号\n");
                script.append("                html = html.replace(telRegex, function(match) {");
                script.append("                    var cleanNumber = match.replace(/[\\s-]/g, '');");
                script.append("                    return '<a href=\"tel:' + cleanNumber + '\" ");
                script.append("class=\"phone-link\" ");
                script.append("style=\"color: #0066cc; ");
                script.append("text-decoration: none; ");
                script.append("border-bottom: 1px solid #0066cc; ");
                script.append("padding: 2px 0;\">' + match + '</a>';");
                script.append("                });");
                script.append("                ");
                script.append("                // 替换邮箱\n");
                script.append("                html = html.replace(emailRegex, function(match) {");
                script.append("                    return '<a href=\"mailto:' + match + '\" ");
                script.append("class=\"email-link\" ");
                script.append("style=\"color: #0066cc; ");
                script.append("text-decoration: none; ");
                script.append("border-bottom: 1px solid #0066cc; ");
                script.append("padding: 2px 0;\">' + match + '</a>';");
                script.append("                });");
                script.append("                ");
                script.append("                // 如果有变化，更新HTML\n");
                // innerHTML is rewritten only when a replacement happened.
                script.append("                if (html !== originalHtml) {");
                script.append("                    element.innerHTML = html;");
                script.append("                }");
                script.append("            }");
                script.append("        }");
                script.append("        ");
                script.append("        // 为链接添加点击事件\n");
                script.append("        function addLinkClickEvents() {");
                script.append("            var links = document.getElementsByTagName('a');");
                script.append("            for (var i = 0; i < links.length; i++) {");
                script.append("                links[i].addEventListener('click', function(e) {");
                script.append("                    var href = this.getAttribute('href');");
                script.append("                    if (href && (href.indexOf('tel:') === 0 || href.indexOf('mailto:') === 0)) {");
                // Clicks go to the injected Android interface when one exists. Otherwise the
                // browser navigates to the tel or mailto link.
                script.append("                        if (typeof Android !== 'undefined') {");
                script.append("                            Android.handleLinkClick(href);");
                script.append("                        } else {");
                script.append("                            // 如果没有Android接口，尝试直接打开\n");
                script.append("                            window.location.href = href;");
                script.append("                        }");
                script.append("                        e.preventDefault();");
                script.append("                        e.stopPropagation();");
                script.append("                        return false;");
                script.append("                    }");
                script.append("                });");
                script.append("            }");
                script.append("        }");
                script.append("        ");
                script.append("        // 执行函数\n");
                script.append("        enhancePhoneAndEmail();");
                script.append("        addLinkClickEvents();");
                script.append("        ");
                script.append("        console.log('电话邮箱链接增强完成');");
                script.append("        return true;");
                script.append("    } catch(e) {");
                script.append("        console.error('JavaScript执行错误:', e);");
                script.append("        return false;");
                script.append("    }");
                script.append("})()");
                // evaluateJavascript returns before the script has finished, so pageReady is set
                // without waiting for the result.
                webView.evaluateJavascript(script.toString(), callback);
                client.pageReady = true;
                return;
            }
            default: {
                BaseActivity activity = (BaseActivity) target;
                // Parameters are delivered to a waiting callback once, and the field is then
                // cleared so later runs do nothing.
                ParamCallback callback = activity.responseCallback;
                if (callback != null) {
                    callback.onParamsReady((ParamStore) payload);
                    activity.responseCallback = null;
                }
                return;
            }
        }
    }
}
