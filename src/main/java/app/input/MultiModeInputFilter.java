/*
 * The mode chosen at construction sets both the pattern and how the filter uses it. Mode 1 rejects
 * the whole inserted text if anything in it matches. Mode 0 checks the text that would result
 * against the decimal pattern. Every other mode removes matching characters one at a time.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 综合输入过滤器，多模式切换
 */
public final class MultiModeInputFilter implements InputFilter {
    public final int mode;
    public final Pattern pattern;

    public MultiModeInputFilter(int mode) {
        this.mode = mode;
        
        // Any mode other than 1 or 2, including 0, gets the decimal pattern.
        this.pattern = switch (mode) {
            //表情符号
            case 1 -> Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|" +
                            "[\uD83D\uDC00-\uD83D\uDFFF]|" +
                            "[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE
            )
            ;

            //控制字符、代理区、私用区及不可见格式字符
            case 2 -> Pattern.compile(
                    "[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\x7F]|" +  
                            "[\\uD800-\\uDFFF]|" +  
                            "[\\uE000-\\uF8FF]|" +  
                            "[\\u200B-\\u200F\\u202A-\\u202E\\u2060-\\u206F]|" +  
                            "[\\uFEFF\\uFFF9-\\uFFFC]" 
            );
            
            //最多两位小数的数字
            default -> Pattern.compile("^[0-9]*(\\.[0-9]{0,2})?$");
        };
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return switch (mode) {

            //含匹配内容时拒绝整段输入
            case 1 -> (source != null && pattern.matcher(source).find()) ? "" : null;

            // Empty source, as in a deletion, is accepted without checking.
            case 0 -> (source.length() == 0) ? null : validateDecimal(source, start, end, dest, dstart, dend);

            //逐个字符剔除匹配的字符
            default -> {
                StringBuilder sb = new StringBuilder();

                // Each char is tested alone, so in mode 2 each half of a surrogate pair matches
                // the surrogate range and is removed, which drops emoji as well.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    String str = String.valueOf(c);
                    if (!pattern.matcher(str).find()) sb.append(c);
                }

                yield (sb.length() == end - start) ? null : sb;
            }
        };
    }

    private CharSequence validateDecimal(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the full field text as it would look after the edit.
        String newContent = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);

        // A lone "." is replaced with "0.", so typing "." into an empty field gives "0.".
        if (newContent.equals(".")) return "0.";

        return pattern.matcher(newContent).matches() ? null : "";
    }
}
