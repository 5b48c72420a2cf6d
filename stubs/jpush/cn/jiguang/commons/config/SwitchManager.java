// Stand-in for JCore (cn.jiguang.sdk:jcore): which collections the core may run and how often. The
// push server normally sends these switches; here they keep their defaults unless set.
package cn.jiguang.commons.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.jiguang.commons.util.PrefsStore;

public final class SwitchManager {

    /** State: collection runs. */
    public static final int STATE_ON = 1;
    /** State: collection is switched off. */
    public static final int STATE_OFF = 0;

    private static final SwitchManager INSTANCE = new SwitchManager();

    private final Map<String, Integer> states = new HashMap<>();
    private final Map<String, Long> intervals = new HashMap<>();
    private final Set<Integer> disabledFeatures = new HashSet<>();

    private SwitchManager() {
    }

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getState(String tag) {
        Integer state = states.get(tag);
        return state == null ? STATE_ON : state;
    }

    public synchronized void setState(String tag, int state) {
        states.put(tag, state);
    }

    /** Minimum time between two collections of this tag, in ms (0: no limit). */
    public synchronized void setInterval(String tag, long intervalMillis) {
        intervals.put(tag, intervalMillis);
    }

    /** When the tag was last collected (ms since the epoch), 0 if never. */
    public long getLastBizTime(String tag) {
        return PrefsStore.getInstance().getLong(tag, 0L);
    }

    /** How long to wait before collecting again, so that collections keep the tag's interval. */
    public synchronized long getDelay(String tag, int state, long lastBizTime) {
        Long interval = intervals.get(tag);
        if (interval == null || interval <= 0 || lastBizTime <= 0) {
            return 0L;
        }
        long due = lastBizTime + interval - System.currentTimeMillis();
        return due > 0 ? due : 0L;
    }

    public synchronized boolean isEnabled(int feature) {
        return !disabledFeatures.contains(feature);
    }

    public synchronized void setEnabled(int feature, boolean enabled) {
        if (enabled) {
            disabledFeatures.remove(feature);
        } else {
            disabledFeatures.add(feature);
        }
    }
}
