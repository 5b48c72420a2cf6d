/*
 * Icon delegate subclass that only passes its layout on to IconDelegate.
 */
package textinput;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 尾部图标点一下清空输入框。
 */
public class ClearTextIconDelegate extends IconDelegate {

    public ClearTextIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
