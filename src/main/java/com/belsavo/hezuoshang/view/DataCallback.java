/*
 * Turns HTTP responses into adapter, activity and view-model updates for several owners, picked by
 * the type set in the constructor. Each branch ignores responses that arrived with an exception,
 * parses the body as a JSON map, and acts only when code is "1". List results from data feed an
 * adapter or live data, and case 3 reads version info to offer an app update. The default branch
 * mirrors LiveData's postValue: it stores the list as pending and posts the delivery task to the
 * main thread only if nothing was pending yet.
 */
package com.belsavo.hezuoshang.view;

import android.os.Looper;

import androidx.lifecycle.PendingLiveData;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.adapter.YinHangKaAdapter;

import app.util.AppUtils;

import app.anim.RunnableTask;

import viewmodel.GuanliViewModel;

import executor.TaskRunner;
import executor.MainHandler;

import app.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

// Handles HTTP responses for several owners; the type selects the owner.
public final class DataCallback extends HttpCallback {
    /**
     * 0 feeds YinHangKaAdapter, 1 the GoodsNameSearchListener's adapter, 2 the
     * UnspecifiedSkuCallback's adapter, 3 runs the MainActivity update check, any other value
     * feeds GuanliViewModel's dataLive.
     */
    public final int type;
    /**
     * Must be the class the branch for type casts to.
     */
    public final Object owner;

    public DataCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onResponse(String str, Exception exception) {
        switch (this.type) {
            case 0:
                if (exception == null) {
                    HashMap map = AppUtils.parseJsonMap(str);
                    // Any code other than "1" leaves the adapter untouched; otherwise data is
                    // parsed as a list of maps and replaces the adapter's contents.
                    if (((String) map.get("code")).equals("1")) {
                        ArrayList list = AppUtils.parseJsonMapList((String) map.get("data"));
                        ((YinHangKaAdapter) this.owner).setNewData(list);
                    }
                }
                return;
            case 1:
                if (exception == null) {
                    HashMap map = AppUtils.parseJsonMap(str);
                    if (((String) map.get("code")).equals("1")) {
                        ArrayList list = AppUtils.parseJsonMapList((String) map.get("data"));
                        ((GoodsNameSearchListener) this.owner).adapter.setNewData(list);
                    }
                }
                return;
            case 2:
                if (exception == null) {
                    HashMap map = AppUtils.parseJsonMap(str);
                    if (((String) map.get("code")).equals("1")) {
                        ((UnspecifiedSkuCallback) this.owner).adapter
                                .setNewData(AppUtils.parseJsonMapList((String) map.get("data")));
                    }
                }
                return;
            case 3:
                if (exception == null) {
                    HashMap result = AppUtils.parseJsonMap(str);
                    // A null parse, a missing code or any code other than "1" skips the update
                    // check.
                    if (result != null && "1".equals(result.get("code"))) {
                        String newVersionInfo = (String) result.get("data");
                        if (newVersionInfo != null) {
                            HashMap data = AppUtils.parseJsonMap(newVersionInfo);
                            if (data != null) {
                                String versionCode = (String) data.get("version");
                                // A missing apk_url becomes an empty string rather than null
                                // before it reaches show.
                                String apkUrl = (String) data.getOrDefault("apk_url", "");
                                // A blank version or the literal text "null" means no update is
                                // offered.
                                if (!AppUtils.isEmpty(versionCode) && !versionCode.equals("null")) {
                                    // is_compulsory equal to "2" marks a forced update and
                                    // switches to the stronger message; a missing flag defaults to
                                    // "0", leaving the update optional.
                                    boolean isCompulsory = ((String) data.getOrDefault("is_compulsory", "0"))
                                            .equals("2");
                                    String msg = "发现新版本，是否立即更新？可以选择通过应用商店下载或软件内部更新。";
                                    if (isCompulsory) {
                                        msg = "发现新版本，修复严重问题，需要更新！可以选择通过应用商店下载或软件内部更新。";
                                    }
                                    if (!AppUtils.isEmpty(versionCode)) {
                                        try {
                                            // Only a version above 26 opens the dialog: "27" shows
                                            // it, "26" does not, and a non-numeric value such as
                                            // "abc" throws NumberFormatException and shows
                                            // nothing.
                                            if (Integer.parseInt(versionCode) > 26) {
                                                MainActivity activity = (MainActivity) this.owner;
                                                // The download dialog gets the activity's message
                                                // handler and fixed labels before show receives the
                                                // URL, message and compulsory flag.
                                                activity.downloadInfo.handler = activity.messageHandler;
                                                activity.downloadInfo.title = "正在更新";
                                                activity.downloadInfo.message = "示例用户...";
                                                activity.downloadInfo.downloadText = "正在下载";
                                                activity.downloadInfo.backgroundText = "后台下载";
                                                activity.downloadInfo.cancelText = "取消";
                                                activity.downloadInfo.show(apkUrl, msg, isCompulsory);
                                            }
                                        } catch (NumberFormatException e) {
                                            // not a numeric version, no update offered
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                if (exception == null) {
                    HashMap map = AppUtils.parseJsonMap(str);
                    if (((String) map.get("code")).equals("1")) {
                        final PendingLiveData liveData = ((GuanliViewModel) this.owner).dataLive;
                        ArrayList list = AppUtils.parseJsonMapList((String) map.get("data"));
                        boolean postTask;
                        // Under pendingLock the new list replaces any pending value, and a task is
                        // posted only if the slot held NO_PENDING, so several responses before
                        // delivery cause one post and the latest list wins.
                        synchronized (liveData.pendingLock) {
                            if (liveData.pending == PendingLiveData.NO_PENDING) {
                                postTask = true;
                            } else {
                                postTask = false;
                            }

                            liveData.pending = list;
                        }

                        if (postTask) {
                            TaskRunner runner = TaskRunner.getInstance();
                            final RunnableTask task = liveData.deliverTask;
                            MainHandler executor = runner.handlerHolder;
                            // The main-thread handler is created lazily with double-checked
                            // locking: the first caller builds it once from the main Looper, and
                            // later calls skip the lock.
                            if (executor.handler == null) {
                                synchronized (executor.lock) {
                                    if (executor.handler == null) {
                                        executor.handler = MainHandler.create(Looper.getMainLooper());
                                    }
                                }
                            }

                            // deliverTask is posted to the main looper, so the pending list is
                            // handed over on the UI thread.
                            executor.handler.post(task);
                        }
                    }
                }
                return;
        }
    }
}
