/*
 * Formats phone input as it is typed. After each edit it strips all whitespace and, once there are
 * at least 3 characters, inserts spaces in a 3-4-4 grouping. isFormatting stops the nested
 * afterTextChanged call that s.replace triggers from formatting a second time.
 */
package app.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * 手机号输入时自动添加空格的 TextWatcher
 */
public final class PhoneNumberFormatWatcher implements TextWatcher {
    //是否正在格式化，防止递归
    public boolean isFormatting = false;

    //按 3-4-4 分组插入空格
    public static String formatPhone(String phone) {
        // "13812" becomes "138 12" and "13812345678" becomes "138 1234 5678". Characters after the
        // eleventh stay in the last group.
        if (phone.length() <= 3) {
            return phone;
        } else if (phone.length() <= 7) {
            return phone.substring(0, 3) + " " + phone.substring(3);
        } else {
            return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //不需要实现
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //不需要实现
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The nested call caused by s.replace returns here immediately.
        if (isFormatting) return;

        isFormatting = true;

        try {
            String input = s.toString();
            Pattern pattern = PhoneValidator.PHONE_PATTERN;
            //移除所有空白字符
            String digitsOnly = TextUtils.isEmpty(input) ? "" : input.replaceAll("\\s+", "");
            int len = digitsOnly.length();

            //小于3位不处理
            if (len < 3) return;

            //格式化：添加空格
            String formatted = formatPhone(digitsOnly);

            //只有当格式变化时才更新，避免死循环
            if (formatted.equals(input)) return;

            //替换整个文本
            s.replace(0, s.length(), formatted);

        } finally {
            // The flag is cleared on every exit, including the early returns.
            isFormatting = false;
        }
    }
}
