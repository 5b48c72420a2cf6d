/*
 * Shared Robolectric steps for the wallet tests. Each test gets a new server and points AppConfig
 * at it. The test signs in on its first openWallet and moves between screens by clicking a view
 * and then building the activity from the intent that click recorded. The screens live in the
 * controller fields, so openWallet must run before main or walletController is used. Clicks are
 * followed by idling the main looper so that queued work has run before the next step.
 */
package com.belsavo.hezuoshang.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.QianbaoAty;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.http.AppConfig;
import server.StandInServer;

/** Signs in as a seller and walks from the mine tab to the wallet screens. */
abstract class WalletTestSupport extends AppTestSupport {
    /**
     * Null at the start of every test, because JUnit makes a new instance per test; openWallet
     * signs in once when it finds main null.
     */
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    /**
     * Set by openWallet; tests cycle it through pause and resume before they read refreshed
     * figures.
     */
    protected ActivityController<QianbaoAty> walletController;

    /** Each test starts from the seed. */
    @Before
    public void freshServer() throws Exception {
        // A new server for every test, so a withdrawal or a deleted card cannot carry into the
        // next test; setBaseUrl points the app at the new address.
        server.stop();
        server = new StandInServer();
        server.start(0);
        AppConfig.setBaseUrl(server.getBaseUrl());
    }

    /** Signs in as the seeded seller, as the log-in screen leaves it, and opens the main screen. */
    protected void signIn(String phone) {
        // The token is "t-" plus the phone, e.g. t-13800000000.
        signInAs(phone, "t-" + phone);
        // setup() takes the main screen through create, start and resume before it is used.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    /** Mine tab, then its 钱包 row. */
    protected QianbaoAty openWallet() throws Exception {
        if (main == null) {
            signIn("13800000000");
        }
        // Idling after the tab switch lets the fragment's view exist before ll_qianbao is looked
        // up in it.
        main.findViewById(R.id.wode).performClick();
        idle();
        main.wodeFragment.getView().findViewById(R.id.ll_qianbao).performClick();
        walletController = open(main, QianbaoAty.class);
        QianbaoAty wallet = walletController.get();
        // Ready once the title ends in 的钱包 and bankCard is set; the withdrawal tests depend on
        // that card.
        waitFor(() -> text(wallet, R.id.tv_name).endsWith("的钱包") && wallet.bankCard != null);
        return wallet;
    }

    /** Clicks a view and runs the looper, as ButterKnife needs between clicks. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen `from` started last, built and set up. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // Each call removes the next recorded intent. Intents for other classes are skipped and
        // lost, and a screen started twice is matched once per call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(cls.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // If nothing matched, intent is null and this fails with the expected class name instead
        // of a NullPointerException on the next line.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row `position` of a list, laid out. */
    protected static View row(RecyclerView recy, int position) {
        // The list is measured and laid out at a fixed 480 by 2000 so that the layout manager has
        // views for its rows; a row not laid out within that height gives null.
        recy.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 480, 2000);
        return recy.getLayoutManager().findViewByPosition(position);
    }
}
