/*
 * Tests the message tab: it loads two seeded messages, and opening the first shows its detail and
 * marks it read. Reloading page 1 then shows the first as read and the second still unread.
 * Tapping the mark-all control makes the second read too. The is_read field is the string "0" or
 * "1" in each row's map.
 */
package com.belsavo.hezuoshang.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.xiaoxi.XiaoxiFgt;
import com.belsavo.hezuoshang.xiaoxi.XiaoxiInfoAty;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class XiaoxiTest extends AppTestSupport {

    @SuppressWarnings("unchecked")
    private static String readState(XiaoxiFgt fgt, int position) {
        // Rows are raw maps, so the unchecked cast reads is_read by position.
        return ((Map<String, String>) fgt.adapter.getData().get(position)).get("is_read");
    }

    @Test
    public void listOpenOneThenMarkAllRead() throws Exception {
        // The signed-in account selects which seeded messages the server returns.
        signInAs("13800000000", "xiaoxi-test");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.xiaoxi).performClick();
        XiaoxiFgt fgt = main.xiaoxiFragment;
        waitFor(() -> fgt.adapter.getData().size() == 2);
        assertEquals("0", readState(fgt, 0));

        RecyclerView recy = fgt.rootView.findViewById(R.id.recy);
        // measure(0, 0) is an unspecified size, and the fixed layout bounds give the rows room.
        // Without a layout pass, getChildAt(0) would be null.
        recy.measure(0, 0);
        recy.layout(0, 0, 1080, 1920);
        recy.getChildAt(0).performClick();
        // The list row starts the detail screen from the main activity, so its shadow records the
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XiaoxiInfoAty.class.getName(), intent.getComponent().getClassName());
        XiaoxiInfoAty info = Robolectric.buildActivity(XiaoxiInfoAty.class, intent).setup().get();
        TextView title = info.findViewById(R.id.tv_biaoti);
        // The detail is loaded by its own request, so the title is polled.
        waitFor(() -> "入驻审核通过".contentEquals(title.getText()));
        assertEquals("2024-05-01 09:30:00", ((TextView) info.findViewById(R.id.tv_shijian)).getText().toString());

        // Resetting to page 1 makes loadMessages replace the list instead of appending a further
        // page. That refetch is how the read state set by opening the detail shows up.
        fgt.page = 1;
        fgt.loadMessages();
        waitFor(() -> "1".equals(readState(fgt, 0)));
        assertEquals("0", readState(fgt, 1));

        // Draws the control's label before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup allRead = fgt.rootView.findViewById(R.id.ll_qingkong);
        assertEquals("全部已读", ((TextView) allRead.getChildAt(0)).getText().toString());
        allRead.performClick();
        waitFor(() -> "1".equals(readState(fgt, 1)));
    }
}
