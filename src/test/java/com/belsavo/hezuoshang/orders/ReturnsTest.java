/*
 * Checks the returns screen opened from the home tab. Its fragments are taken by index: 0 is the
 * 全部 tab, 1 the 待取货 tab and 2 the 已取回 tab. Taking one return back is expected to empty the waiting
 * tab and leave two entries under 已取回. A forced refresh then shows that a reload from the server
 * agrees with the local change.
 */
package com.belsavo.hezuoshang.orders;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.TuiKuFgt;
import com.belsavo.hezuoshang.shouye.TuiKuTuiHuiAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends OrdersTestSupport {

    /** Job 5: 取回 on a 待取货 row takes the goods back; it then shows under 已取回. */
    @Test
    public void takeBackMovesTheReturnToTakenBack() throws Exception {
        TuiKuTuiHuiAty tuiku = openFromHome(R.id.ll_tuiku);
        TuiKuFgt all = (TuiKuFgt) tuiku.fragments.get(0);
        TuiKuFgt waiting = (TuiKuFgt) tuiku.fragments.get(1);
        TuiKuFgt taken = (TuiKuFgt) tuiku.fragments.get(2);
        // The 全部 tab must finish loading its three returns before the tabs are switched, so that
        // later waits start from a known state.
        waitFor(() -> all.adapter.getData().size() == 3);
        tab(tuiku, 1);
        waitFor(() -> waiting.adapter.getData().size() == 1);
        View first = row(waiting.rootView.findViewById(R.id.recy), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_quhui).getVisibility());

        tap(first.findViewById(R.id.tv_quhui));
        waitFor(() -> waiting.adapter.getData().isEmpty());
        assertEquals("已取回", ShadowToast.getTextOfLatestToast());
        tab(tuiku, 2);
        // Two entries means the one already taken back plus the one just taken back.
        waitFor(() -> taken.adapter.getData().size() == 2);
        // Forcing a pull-to-refresh and waiting until it ends shows that the reloaded list still
        // has two entries. It is neither duplicated nor missing the new one.
        taken.rootView.<SmartRefreshLayout>findViewById(R.id.sma).autoRefresh();
        waitFor(() -> !taken.rootView.<SmartRefreshLayout>findViewById(R.id.sma).isRefreshing());
        assertEquals(2, taken.adapter.getData().size());
        // Rows under 已取回 hide the take-back button.
        assertEquals(View.GONE, row(taken.rootView.findViewById(R.id.recy), 0).findViewById(R.id.tv_quhui).getVisibility());
    }
}
