/*
 * Routes clicks from many unrelated views through one listener class: the constructor stores an
 * integer kind and an owner object, and onClick switches on kind, casts the owner to the type that
 * branch expects, and acts on it. The branches dismiss a photo dialog, flip a value on a
 * date-picker object, dispatch dialog button messages, finish an action mode, collapse a toolbar
 * action view, clear or mask a text field through its end-icon delegate, and trigger back
 * navigation. Only each construction site ties a kind to its owner type, so a mismatch surfaces as
 * a ClassCastException at click time rather than when the handler is built.
 */
package com.belsavo.hezuoshang.adapter;

import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import actionmode.ActionModeSession;
import dialog.DialogController;
import host.ActivityHost;
import textinput.ClearTextIconDelegate;
import textinput.DropdownIconDelegate;
import textinput.IconDelegate;
import textinput.PasswordToggleIconDelegate;
import app.params.CodedWriter;

import com.belsavo.hezuoshang.view.PhotoDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.kongzue.baseframework.BaseActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 9 have their own cases, and any other value falls to the
     * default branch, which expects an ActivityHost owner.
     */
    public final int kind;

    /**
     * Object the click acts on; its runtime type must match the cast in the case for kind, for
     * example a PhotoPagerAdapter for kind 0.
     */
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Filled only by case 3, with a copy of the pressed button's stored message or null.
        Message message;
        switch (this.kind) {
            case 0:
                PhotoPagerAdapter photoPagerAdapter = (PhotoPagerAdapter) this.owner;
                // A null dialogRef means no dialog is attached, so the tap is ignored.
                CodedWriter codedWriter = photoPagerAdapter.dialogRef;
                if (codedWriter != null) {
                    ((PhotoDialogFragment) codedWriter.target).dismiss();
                    return;
                }
                return;
            case 1:
                com.google.android.material.datepicker.l_2 calendar = (com.google.android.material.datepicker.l_2) this.owner;
                int selector = calendar.h;
                // Flips the field between 1 and 2 by passing the other value to e, so h == 2 leads
                // to e(1) and h == 1 to e(2); any other value does nothing.
                if (selector == 2) {
                    calendar.e(1);
                    return;
                } else if (selector == 1) {
                    calendar.e(2);
                    return;
                } else {
                    return;
                }
            case 2:
                com.google.android.material.datepicker.MaterialDatePicker picker = (com.google.android.material.datepicker.MaterialDatePicker) this.owner;
                Button button = picker.requireView().findViewById(com.google.android.material.R.id.confirm_button);
                picker.getSelection();
                throw null;
            case 3:
                DialogController controller = (DialogController) this.owner;
                Message source;
                // Compares the clicked view by identity with each button and copies its stored
                // message through Message.obtain, so the stored one stays usable for later clicks;
                // a button with no message gives null and nothing is sent for it.
                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.neutralButton && (source = controller.neutralMessage) != null) {
                    message = Message.obtain(source);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Posted on every click this case handles, even when no button message was found,
                // carrying what = 1 and the dialog as obj.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 4:
                ((ActionModeSession) this.owner).finish();
                return;
            case 5:
                Toolbar toolbar = (Toolbar) this.owner;
                // Collapses only while an action view is expanded; otherwise the click has no
                // effect.
                boolean expanded = toolbar.hasExpandedActionView();
                if (expanded) {
                    toolbar.collapseActionView();
                    return;
                }
                return;
            case 6:
                IconDelegate clearDelegate = (ClearTextIconDelegate) this.owner;
                // Requires getEditText() to return a field; only the Editable is null-checked, and
                // it is cleared in place so the same Editable stays attached.
                Editable text = clearDelegate.textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout textInputLayout = clearDelegate.textInputLayout;
                // Redraws the end icon so its state matches the now-empty field.
                textInputLayout.refreshEndIconDrawableState();
                return;
            case 7:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.owner;
                DropdownIconDelegate.toggleDropdown(dropdownDelegate, (AutoCompleteTextView) dropdownDelegate.textInputLayout.getEditText());
                return;
            case 8:
                PasswordToggleIconDelegate passwordDelegate = (PasswordToggleIconDelegate) this.owner;
                EditText editText = passwordDelegate.textInputLayout.getEditText();
                if (editText != null) {
                    // Caret position is read before the transformation changes and put back
                    // afterwards so the caret stays where it was; -1 means no selection and is
                    // skipped.
                    int selectionEnd = editText.getSelectionEnd();
                    // A masked field is unmasked by removing the transformation, and an unmasked
                    // one is masked again with the shared PasswordTransformationMethod instance.
                    if (PasswordToggleIconDelegate.isPasswordMasked(passwordDelegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    TextInputLayout textInputLayout2 = passwordDelegate.textInputLayout;
                    textInputLayout2.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 9:
                ((BaseActivity) this.owner).onBackPressed();
                return;
            default:
                // The host may hold no activity, in which case the click is dropped.
                ComponentActivity componentActivity = ((ActivityHost) this.owner).activity;
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
