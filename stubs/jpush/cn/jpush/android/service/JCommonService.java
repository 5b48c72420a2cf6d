// Stand-in for JPush (cn.jiguang.sdk:jpush): the service an app extends so the push core can run in
// the app's process. Without the push core there is nothing to bind to; on start it runs the core's
// device-information collector.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jiguang.commons.collect.DeviceInfoCollector;
import cn.jiguang.commons.task.TaskScheduler;

public class JCommonService extends Service {

    public DeviceInfoCollector collector;

    @Override
    public void onCreate() {
        super.onCreate();
        collector = new DeviceInfoCollector(this);
        collector.collectNow(TaskScheduler.TaskGroup.COLLECT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
