/*
 * Caps an EditText at maxLength characters. It records the text before each change, and when the
 * change makes the text too long it puts the recorded text back and shows a toast.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 限制输入文本长度，并弹出提示
 */
public final class MaxLengthTextWatcher implements TextWatcher {
    public final EditText editText;
    public final int maxLength;
    /**
     * The text as it was just before the most recent change.
     */
    public String lastText;

    public MaxLengthTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Taken before every change, so a rejected edit can be undone in full.
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length counts UTF-16 chars, so one emoji can use two. A paste that goes past the limit
        // is rejected as a whole, not shortened: with maxLength 5, "abcd" plus a pasted "xyz" goes
        // back to "abcd".
        if (s.toString().length() > maxLength) {
            TextWatcher watcher = this;
            EditText editText = this.editText;
            // The watcher is removed so that setText does not start another round of these
            // callbacks. It is added back afterwards, and the cursor goes to the end even if the
            // edit was in the middle.
            editText.removeTextChangedListener(watcher);
            //恢复输入内容
            editText.setText(lastText);
            //移动光标到末尾
            editText.setSelection(lastText.length());
            //重新添加监听器
            editText.addTextChangedListener(watcher);

            //提示
            Toast.makeText(editText.getContext(), "最多只能输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
        }
    }
}
