/*
 * Validates each edit to an amount field by rebuilding the text the edit would produce. The edit
 * is kept (null) only when the result has at most one dot, no leading zero, at most two decimals
 * and a value from 0 to 999999; otherwise it is dropped ("").
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤器
 */
public final class DecimalAmountFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = dest.toString().substring(0, dstart)+source.subSequence(start,end)+dest.toString().substring(dend);

        if (input.isEmpty()) return null;
        // When the result would be just ".", the inserted text gets a 0 in front, so typing "."
        // into an empty field gives "0.".
        if (input.equals(".")) return "0" + source.subSequence(start, end);

        int dotCount = 0;

        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == '.') dotCount++;
        }

        if (dotCount > 1) return "";
        // "05" and "00" are rejected, while "0" and "0.5" are allowed.
        if (input.startsWith("0") && input.length() > 1 && !input.startsWith("0.")) return "";

        if (!input.matches("^[0-9]*(\\.[0-9]{0,2})?$")) return "";

        try {
            double amount = Double.parseDouble(input);

            // "1000000" and "999999.5" both pass the pattern but are rejected by this range check.
            if (amount < 0 || amount > 999999) return "";
        } catch (NumberFormatException e) {
            return "";
        }

        return null;
    }
}
