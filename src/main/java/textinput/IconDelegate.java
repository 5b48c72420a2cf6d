/*
 * Abstract base that holds the TextInputLayout each trailing-icon delegate acts on; the layout is
 * fixed at construction.
 */
package textinput;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 输入框尾部图标的行为（清空、下拉、显示密码），作用于所属的 textInputLayout。
 */
public abstract class IconDelegate {

    public final TextInputLayout textInputLayout;

    protected IconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
