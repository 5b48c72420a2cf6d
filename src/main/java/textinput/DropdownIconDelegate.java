/*
 * Icon delegate whose static toggleDropdown shows or hides the suggestion list of an
 * AutoCompleteTextView.
 */
package textinput;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 尾部图标点一下展开或收起下拉候选列表。
 */
public class DropdownIconDelegate extends IconDelegate {

    public DropdownIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * 下拉列表在显示就收起，否则展开；输入框为空时不做任何事。
     */
    public static void toggleDropdown(DropdownIconDelegate delegate, AutoCompleteTextView editText) {
        // A null text view makes the call do nothing; the delegate argument is never used.
        if (editText == null) {
            return;
        }
        // The popup's current visibility decides the action, so repeated calls alternate between
        // closing and opening it.
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.requestFocus();
            editText.showDropDown();
        }
    }
}
