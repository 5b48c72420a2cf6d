package app.device;

import android.app.Activity;

import com.belsavo.hezuoshang.view.ConfirmCallback;

import java.util.LinkedList;

/**
 * 打开中的界面（按打开顺序）。界面基类在创建时加入、销毁时移出；退出登录等场合用 finishAll 关闭全部。
 * 也可作为什么都不做的确认回调使用。
 */
public class ActivityStack implements ConfirmCallback {
    public static final LinkedList<Activity> activities = new LinkedList<>();
    private static ActivityStack instance;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void add(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /** 关闭所有打开中的界面 */
    public void finishAll() {
        LinkedList<Activity> copy;
        synchronized (activities) {
            copy = new LinkedList<>(activities);
        }
        for (Activity activity : copy) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onConfirm() {
    }
}
