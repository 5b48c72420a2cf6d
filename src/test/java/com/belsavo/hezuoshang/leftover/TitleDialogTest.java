/*
 * Opens ChuangJianAty with a logged-in token and checks the title dialog. Clicking the title field
 * opens a dialog whose confirm copies the typed text into et_biaoti and closes. The dialog's input
 * uses the et_kucun id. The looper is idled after confirm so that any posted update has landed
 * before the title is read.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.params.PrefsHelper;

/** 编辑标题: the title typed in the create-goods screen's title dialog becomes the goods title. */
@RunWith(RobolectricTestRunner.class)
public class TitleDialogTest extends AppTestSupport {

    @Test
    public void typedTitleBecomesTheGoodsTitle() {
        server.tokens.put("t", "13800000000");
        PrefsHelper.getInstance().set(RuntimeEnvironment.getApplication(), "token", "token", "t");
        ChuangJianAty activity = Robolectric.buildActivity(ChuangJianAty.class).setup().get();
        // The title is a TextView that opens the dialog when clicked, not a field edited in place.
        TextView title = activity.findViewById(R.id.et_biaoti);
        title.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_kucun);
        input.setText("红富士苹果 5斤装");
        dialog.findViewById(R.id.tv_queding).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("红富士苹果 5斤装", title.getText().toString());
    }
}
