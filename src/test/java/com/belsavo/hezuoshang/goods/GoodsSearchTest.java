/*
 * Follows the search screen opened from management. It checks the empty history at first, a query
 * whose results screen can take a spec off the shelf, and a query rerun from the results screen.
 * It then checks the history rebuilt on resume with the newest entry first, a history tag that
 * reruns its query, and clearing the history. SousuoAty is kept as a controller so that pause and
 * resume can make it reload the history.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.shouye.SousuoAty;
import com.belsavo.hezuoshang.shouye.SousuoResultAty;

/** Job 7: search with history, results from the stored goods of the current tab's status. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest extends GoodsTestSupport {

    @Test
    public void searchesAreListedAndRememberedUntilCleared() throws Exception {
        GuanliAty guanli = openManagement();
        click(guanli, R.id.sousuo);
        // A controller rather than next(), so the screen's lifecycle can be driven later.
        ActivityController<SousuoAty> controller = nextController(guanli, SousuoAty.class);
        SousuoAty search = controller.get();
        // Loading the history changes nothing that can be waited on, so settle() gives it time.
        settle();
        assertEquals(0, search.searchHistory.size());

        ((EditText) search.findViewById(R.id.et_sousuo)).setText("苹果");
        click(search, R.id.tv_sousuo);
        SousuoResultAty result = next(search, SousuoResultAty.class);
        // "苹果" matches the two on-shelf apple specs.
        waitFor(() -> result.adapter.getData().size() == 2);
        assertEquals("红富士苹果", text(row(result.findViewById(R.id.recy), 0), R.id.tv_name));

        // taking a found spec off the shelf moves it in management too
        click(row(result.findViewById(R.id.recy), 0).findViewById(R.id.tv_xiajia));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // The result row's new_status turns to "3", and management's pending tab, already holding
        // one row, grows to 2.
        waitFor(() -> "3".equals(result.adapter.getData().get(0).get("new_status")));
        GuanliFgt pending = (GuanliFgt) guanli.fragments.get(2);
        waitFor(() -> pending.adapter.getData().size() == 2);

        // an edited query in the result screen runs again; nothing on the shelf is called 大米
        ((EditText) result.findViewById(R.id.et_sousuo)).setText("大米");
        click(result, R.id.tv_sousuo);
        // No on-shelf name contains "大米", so the list empties.
        waitFor(() -> result.adapter.getData().isEmpty());

        // Pausing and resuming makes the search screen read the history again; the latest query
        // comes first.
        controller.pause().resume();
        waitFor(() -> search.searchHistory.size() == 2);
        assertEquals("大米", search.searchHistory.get(0));
        assertEquals("苹果", search.searchHistory.get(1));

        // a history tag searches again
        ((android.view.ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        assertEquals("苹果", text(search, R.id.et_sousuo));
        SousuoResultAty again = next(search, SousuoResultAty.class);
        // Only one apple spec is still on the shelf, since the other was taken down above.
        waitFor(() -> again.adapter.getData().size() == 1);

        click(search, R.id.iv_shanchu);
        waitFor(() -> search.searchHistory.isEmpty());
        controller.pause().resume();
        // After another resume the history is still empty, so clearing it lasted.
        settle();
        assertEquals(0, search.searchHistory.size());
    }
}
