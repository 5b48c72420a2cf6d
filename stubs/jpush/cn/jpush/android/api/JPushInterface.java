// Stand-in for JPush (cn.jiguang.sdk:jpush): the mobile-number call of the push interface. There is no
// push service here: the number is kept per sequence so that a retry can be seen.
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

public class JPushInterface {

    private static final SparseArray<String> mobileNumbers = new SparseArray<>();

    /**
     * This only stores the number. JPush sends it to the push server and reports the outcome
     * through onMobileNumberOperatorResult, and that callback never comes here.
     */
    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
        synchronized (mobileNumbers) {
            mobileNumbers.put(sequence, mobileNumber);
        }
    }

    /** The number last set under this sequence, or null. */
    public static String getMobileNumber(int sequence) {
        synchronized (mobileNumbers) {
            return mobileNumbers.get(sequence);
        }
    }
}
