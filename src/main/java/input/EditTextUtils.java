/*
 * Static forwarder: setupInput only delegates to EmptyBytes.setupInput, so both set up an EditText
 * the same way.
 */
package input;

import android.widget.EditText;

import app.fileio.EmptyBytes;

/**
 * 金额输入框: the same money input as EmptyBytes.setupInput (app.input.DecimalAmountFilter).
 */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static void setupInput(EditText editText) {
        EmptyBytes.setupInput(editText);
    }
}
