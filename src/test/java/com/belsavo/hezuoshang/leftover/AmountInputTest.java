/*
 * Drives the withdrawal screen TiXianAty under Robolectric and checks that keystrokes into its
 * amount field end up as a valid money amount. The test logs in first: it maps token "t" on the
 * shared test server and stores the same token in preferences. It then passes the withdrawal
 * record to the activity through a ParamStore-wrapped intent. Finally it types three inputs,
 * clearing the field between them.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.TiXianAty;
import com.kongzue.baseframework.BaseActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.params.ParamStore;
import app.params.PrefsHelper;

/** 金额输入: the withdrawal amount takes digits, one point, two decimals and at most 999999. */
@RunWith(RobolectricTestRunner.class)
public class AmountInputTest extends AppTestSupport {

    @Test
    public void withdrawalAmountKeepsOnlyAValidMoneyAmount() {
        server.tokens.put("t", "13800000000");
        PrefsHelper.getInstance().set(RuntimeEnvironment.getApplication(), "token", "token", "t");
        HashMap<String, String> data = new HashMap<>();
        data.put("property", "100.00");
        data.put("card_number", "6222001234");
        data.put("opening_bank", "工商银行");
        data.put("id", "1");
        ParamStore params = new ParamStore();
        params.put("data", data);
        Intent intent = BaseActivity.toIntent(new Intent(RuntimeEnvironment.getApplication(), TiXianAty.class), params);
        TiXianAty activity = Robolectric.buildActivity(TiXianAty.class, intent).setup().get();
        EditText amount = activity.findViewById(R.id.et_jine);
        // A lone point becomes "0.", so the field never starts with a bare decimal point.
        type(amount, ".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("");
        // The assertion expects each of these to be refused: the 5 after a leading zero, the
        // second point, and every digit past two decimals. That leaves "0.23".
        type(amount, "05.2.367");
        assertEquals("0.23", amount.getText().toString());
        amount.setText("");
        // Seven nines leave six, because the amount is capped at 999999.
        type(amount, "9999999");
        assertEquals("999999", amount.getText().toString());
    }

    /**
     * Inserts one character at a time at the cursor, the way a keystroke would. Each key is
     * therefore judged against the text typed so far, not against the whole string at once.
     */
    private static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(key));
        }
    }
}
