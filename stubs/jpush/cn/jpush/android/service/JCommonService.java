// Stand-in for JPush (cn.jiguang.sdk:jpush): the service an app extends so the push core can run in
// the app's process. Without the push core there is nothing to bind to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
