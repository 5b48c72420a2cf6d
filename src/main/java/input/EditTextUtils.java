package input;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额输入框: digits with at most one point and two decimals, no leading zeros like "00".
 */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static void setupInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new AmountFilter(2)});
    }

    static final class AmountFilter implements InputFilter {
        final int decimals;

        AmountFilter(int decimals) {
            this.decimals = decimals;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (result.equals(".")) {
                return "0.";
            }
            int point = result.indexOf('.');
            if (point != result.lastIndexOf('.')) {
                return "";
            }
            if (point >= 0 && result.length() - point - 1 > decimals) {
                return "";
            }
            String whole = point >= 0 ? result.substring(0, point) : result;
            if (whole.length() > 1 && whole.charAt(0) == '0') {
                return "";
            }
            for (int k = 0; k < result.length(); k++) {
                char c = result.charAt(k);
                if (c != '.' && (c < '0' || c > '9')) {
                    return "";
                }
            }
            return null;
        }
    }
}
