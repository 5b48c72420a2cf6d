/*
 * One class serves as many different callbacks, and each instance is set up for only one of them.
 * `target` holds the object a callback casts and acts on, and `kind` picks the branch in build and
 * onDismiss. The constructor sets the pairing: the no-argument form holds an ArrayDeque of
 * Runnables (kind 6), the gesture form builds a GestureDetector (kind 12), and getInstance holds
 * the app's SharedPreferences (kind 0). Each callback casts `target` to the type it expects, so
 * calling a method the instance was not built for throws ClassCastException.
 */
package app.input;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.w_2;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.TaskRunnable;
import app.device.MiscUtils;
import app.device.ViewModelFactory;
import app.printer.DeviceConnector;
import app.printer.PrinterTask;

import com.belsavo.hezuoshang.MyApp;

import e2.AssetFetcher;

import f.r_2;
import f.s_2;

import i.m;
import i.x_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

import k2.UriFetcherFactory;
import k2.DirectLoader;
import app.loader.ModelLoader;
import app.loader.LoaderFactory;
import app.loader.ImageDecoder;

import m0.ViewCommand;

import media.callback.ActionCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ui.dismiss.DismissListener;

import listener.ViewListener;

import app.http.HttpClient;
import app.http.HttpResponseHandler;

import dialog.DialogManager;
import dialog.LoadingDialog;
import app.settings.SignalStats;
import network.NetworkMonitor;

public final class ComponentHolder implements DismissListener,
        x_2, ActionCallback, ViewCommand, ViewModelFactory,
        LoaderFactory, k2.AssetFetcherFactory, UriFetcherFactory,
        ViewListener, Callback {
    /**
     * Its runtime type must match whichever callback is invoked, for example a DeviceConnector for
     * dismissPending or an HttpClient for onResponse.
     */
    public Object target;
    /**
     * Only build and onDismiss read this value; the other callbacks ignore it.
     */
    public final int kind;

    @Override
    public ModelLoader build(ImageDecoder repo) {
        // Kind 10 requires `target` to be an AssetManager; any other kind gets a DirectLoader that
        // uses this holder as its factory.
        switch (kind){
            case 10:
                return new k2.LocalLoader(0, (AssetManager) target, this);
            default:
                return new DirectLoader(this);
        }
    }

    @Override
    public void onStringEvent(String msg) {

    }

    @Override
    public void onSuccess(String msg) {
        // `target` must be a TaskRunnable whose payload is a File. The name is read after the
        // delete, which still works because a File object keeps its path.
        TaskRunnable task = (TaskRunnable) target;
        ((File) task.payload).delete();
        if (MiscUtils.isLogEnabled()) {
            MiscUtils.log("DC_Pro", "upload " + ((File) task.payload).getName() + " succeed, then delete.");
        }
    }

    @Override
    public e2.Fetcher fetcherForUri(Uri uri) {
        // `target` must be the ContentResolver that the fetcher will read the URI through.
        return new e2.UriFetcher(1, uri, (ContentResolver) target);
    }

    @Override
    public e2.Fetcher fetcherForAsset(AssetManager assets, String fileName) {
        return new AssetFetcher(assets, fileName, 0);
    }

    /**
     * Lazily creates the shared holder on first use, checking for null again inside the class lock
     * so that concurrent first callers create only one. MyApp.instance must already be set before
     * the first call.
     */
    public static ComponentHolder getInstance() {
        if (instance == null) {
            synchronized (ComponentHolder.class) {
                if (instance == null) {
                    ComponentHolder inst = new ComponentHolder(0);
                    inst.target = MyApp.instance.getSharedPreferences("benxiong_shop_sp", Context.MODE_PRIVATE);
                    instance = inst;
                }
            }
        }
        return instance;
    }

    /**
     * Removes all the login and registration keys in one edit. apply() commits to memory at once
     * and writes to disk in the background, and keys that are absent are simply skipped.
     */
    public void clearLoginCache() {
        ((SharedPreferences) target)
                .edit()
                .remove("login_simple_account")
                .remove("login_simple_code")
                .remove("login_simple_agree")
                .remove("register_account")
                .remove("register_code")
                .remove("register_agree")
                .remove("login_account")
                .remove("login_agree")
                .apply();
    }

    /**
     * When status is 2 the full teardown in clearState runs. For any other status the connector is
     * reset to 0, listeners are told the connection failed, and queued print work resumes.
     */
    public void dismissPending() {
        DeviceConnector self = (DeviceConnector) target;

        if (self.status == 2) {
            clearState();
        } else {
            //状态置 0
            self.setStatus(0);
            // 连接没有打开，告诉监听者连接失败
            SignalStats.post(new app.printer.ActionCallback(this, 1));
            //队列不为空时继续处理
            if (!DeviceConnector.pendingQueue.isEmpty()) SignalStats.post(new PrinterTask(this, 1));
        }
    }

    /**
     * Resets status, drops the printer session and unregisters the connector from the shared list,
     * then restarts the pending queue with task variant 2 if it still holds work.
     */
    public void clearState() {
        DeviceConnector self = (DeviceConnector) target;
        
        int prevState = self.status;
        self.setStatus(0);
        
        self.printer.session = null;
        
        DeviceConnector.connectors.remove(self);
        //队列不为空时继续处理
        if (!DeviceConnector.pendingQueue.isEmpty()) SignalStats.post(new PrinterTask(this, 2));
    }

    public void scaleImage(float scaleFactor, float focusX, float focusY) {
        l3.n self = (l3.n) target;
        // The post-scale runs only if d() is below h or the factor is less than 1, and also d() is
        // above f or the factor is greater than 1. For example, a factor of 1.5 while d() is at or
        // above h is ignored, but a factor of 0.8 is still applied.
        if ((self.d() < self.h || scaleFactor < 1f) && (self.d() > self.f || scaleFactor > 1f)) {
            Matrix imageMatrix = self.s;
            imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            
            // a() is called only after the matrix has actually changed.
            self.a();
        }
    }

    /**
     * Set once by getInstance and reused after that.
     */
    public static ComponentHolder instance;

    @Override
    public boolean o(m menu) {
        // Only the root menu is handled; for a submenu the method does nothing and still returns
        // true.
        if (menu == menu.k()) {
            s_2 self = (s_2) target;
            if (self.F) {
                Window.Callback cb = self.i.getCallback();
                if (cb != null && !self.Q) {
                    // The window callback is notified with 108 only when F is set and Q is not.
                    cb.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }

    @Override
    public void onDismiss() {
        // Kind 2 treats `target` as a DialogManager and advances the dialog queue. Every other
        // kind only clears the static loading-dialog reference.
        switch (kind) {
            case 2:
                DialogManager self = (DialogManager) target;
                DialogManager.log("# dismissEvent");
                self.dismissed = true;
                self.showing = false;
                // The closing dialog's owner leaves the running list first, so it cannot be picked
                // as the next dialog to show.
                DialogManager.runningDialogs.remove(self.owner);
                // Closing a loading dialog never causes the next queued dialog to be shown.
                if (!(self.owner instanceof LoadingDialog)) {
                    ArrayList<DialogManager> dialogs = DialogManager.runningDialogs;
                    DialogManager.log("# showNext:" + dialogs.size());
                    //移除所属页面已销毁的对话框
                    ArrayList<DialogManager> gc = new ArrayList<>();
                    // Iterating over a copy lets dialogs be removed from the real list without a
                    // ConcurrentModificationException.
                    gc.addAll(dialogs);
                    for (DialogManager dialog : gc) {
                        if (((AppCompatActivity) dialog.activityRef.get()).isDestroyed()) {
                            DialogManager.log("# 由于 context 已被回收，卸载Dialog：" + dialog);
                            dialogs.remove(dialog);
                        }
                    }
                    //已有正在显示的对话框时不再显示下一个
                    boolean skip=false;
                    // Loading dialogs are skipped here, so a visible loading dialog does not block
                    // the next normal dialog.
                    for (DialogManager dialog : dialogs) {
                        
                        if (dialog instanceof LoadingDialog) continue;
                        if (dialog.showing) {
                            DialogManager.log("# 启动中断：已有正在显示的Dialog：" + dialog);
                            skip=true;
                            break;
                        }
                    }
                    if (!skip) {
                        // Shows only the first non-loading dialog in list order, then stops.
                        for (DialogManager dialog : dialogs) {
                            
                            if (dialog instanceof LoadingDialog) continue;
                            dialog.show();
                            break;
                        }
                    }
                }
                // The owner's own listener runs last, after the queue work, and runs for loading
                // dialogs too.
                DismissListener listener = self.dismissListener;
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
                
            default:
                LoadingDialog.current = null;
        }
    }

    public ComponentHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Every failure is passed straight to the client's fail handling.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((HttpClient) target).fail(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        HttpClient self = (HttpClient) target;
        // The timeout is cancelled first. If pending is already false, the request was already
        // settled and this late response is dropped.
        NetworkMonitor.cancel(self.timeoutTask);
        if (!self.pending) return;
        self.pending = false;
        
        try {
            // Reading the body can throw, so a read failure is sent to fail() like a network
            // error. On success the text is posted to the response handler.
            String rawData = response.body().string();
            self.post(new HttpResponseHandler(self, rawData,1));
        } catch (Exception e) {
            self.fail(e);
        }
    }

    /**
     * Kind 12 builds and holds a GestureDetector created with a null handler.
     */
    public ComponentHolder(Context context, GestureDetector.OnGestureListener listener) {
        kind = 12;
        target = new GestureDetector(context, listener, null);
    }

    /**
     * Kind 6 holds an empty ArrayDeque of Runnables.
     */
    public ComponentHolder() {
        kind=6;
        target = new ArrayDeque<Runnable>();
    }

    public ComponentHolder(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void b(m menu, boolean allMenusAreClosing) {

        // A submenu is mapped to its root menu, and the search below uses the root.
        m rootMenu = menu.k();

        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) menu = rootMenu;

        s_2 self = (s_2) target;

        r_2[] panels = self.L;
        // A null L array is treated as empty, so no entry is found and nothing happens.
        int count = panels != null ? panels.length : 0;
        r_2 parentPanel = null;
        for (int i = 0; i < count; i++) {
            r_2 p = panels[i];
            if (p != null && p.h == menu) {
                parentPanel = p;
                break;
            }
        }

        if (parentPanel != null) {
            if (isSubMenu) {
                // For a submenu, n is called with the entry's a field and the root menu, then p is
                // called with true whatever allMenusAreClosing is. For the root menu, the flag is
                // passed through unchanged.
                self.n(parentPanel.a, parentPanel, rootMenu);
                self.p(parentPanel, true);
            } else {
                self.p(parentPanel, allMenusAreClosing);
            }
        }
    }

    @Override
    public boolean perform(View v) {
        // The next position comes from the view passed in, but it is applied to the ViewPager2 in
        // target's h field. For example, item 2 leads to a smooth scroll to item 3, and only while
        // user input is enabled; the method always returns true.
        int pos = ((ViewPager2) v).getCurrentItem()+1;
        ViewPager2 vp2 = (ViewPager2) ((w_2) target).h;
        if (vp2.isUserInputEnabled()){
            vp2.setCurrentItem(pos,true);
        }
        return true;
    }
}
