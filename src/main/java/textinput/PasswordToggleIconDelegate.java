/*
 * Icon delegate that reports whether the layout's text field currently hides the password.
 */
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 尾部图标切换密码的明文 / 掩码显示。
 */
public class PasswordToggleIconDelegate extends IconDelegate {

    public PasswordToggleIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * 输入框当前是否以掩码显示密码。
     */
    public static boolean isPasswordMasked(PasswordToggleIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        // Returns false when the layout has no EditText; otherwise true only while a
        // PasswordTransformationMethod, or a subclass of it, is set.
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
