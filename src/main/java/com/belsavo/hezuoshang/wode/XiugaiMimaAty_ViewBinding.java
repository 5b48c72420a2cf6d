/*
 * Binds the password-change layout to XiugaiMimaAty. The constructor finds each required view
 * under the given root, stores it in the activity's fields, and gives the close icon, both
 * iv_yincang icons and the confirm text a click listener. Those four clickable views are also kept
 * in this object, because unbind() needs them to detach their listeners after it clears the
 * activity's fields. unbind() works once per instance: a second call throws.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

/**
 * 修改密码页布局绑定
 */
public class XiugaiMimaAty_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared at the start of unbind(). A null value here is how a
     * repeated unbind() is detected.
     */
    public XiugaiMimaAty target;

    public View guanbiView;
    public View yincangView;
    public View yincang1View;
    public View querenView;

    public XiugaiMimaAty_ViewBinding(XiugaiMimaAty target, View view) {
        this.target = target;

        // findRequiredView throws if the id is absent under the root, and the description string
        // goes into that error, so a layout lacking any of these ids cannot be bound at all.
        View guanbiIcon = Utils.findRequiredView(view, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
        target.ivGuanbi = Utils.castView(guanbiIcon, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
        guanbiView = guanbiIcon;
        // Each clickable view gets its own listener instance built with the target and a distinct
        // index: 0 here, then 1, 2 and 3 for the views below.
        guanbiIcon.setOnClickListener(new XiugaiMimaClickListener(target, 0));

        // The edit texts are only assigned to the activity and get no listener, so unbind() has no
        // stored view to detach for them.
        target.etMima = Utils.findRequiredViewAsType(view, R.id.et_mima, "field 'etMima'", EditText.class);

        View yincangIcon = Utils.findRequiredView(view, R.id.iv_yincang, "field 'ivYincang' and method 'onClick'");
        target.ivYincang = Utils.castView(yincangIcon, R.id.iv_yincang, "field 'ivYincang'", ImageView.class);
        yincangView = yincangIcon;
        yincangIcon.setOnClickListener(new XiugaiMimaClickListener(target, 1));

        target.etMima1 = Utils.findRequiredViewAsType(view, R.id.et_mima1, "field 'etMima1'", EditText.class);

        View yincang1Icon = Utils.findRequiredView(view, R.id.iv_yincang1, "field 'ivYincang1' and method 'onClick'");
        target.ivYincang1 = Utils.castView(yincang1Icon, R.id.iv_yincang1, "field 'ivYincang1'", ImageView.class);
        yincang1View = yincang1Icon;
        yincang1Icon.setOnClickListener(new XiugaiMimaClickListener(target, 2));

        View querenAction = Utils.findRequiredView(view, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
        target.tvQueren = Utils.castView(querenAction, R.id.tv_queren, "field 'tvQueren'", TextView.class);
        querenView = querenAction;
        querenAction.setOnClickListener(new XiugaiMimaClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        XiugaiMimaAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before anything else makes a second call fail at the check above
        // instead of dereferencing views that are already null.
        this.target = null;

        target.ivGuanbi = null;
        target.etMima = null;
        target.ivYincang = null;
        target.etMima1 = null;
        target.ivYincang1 = null;
        target.tvQueren = null;

        guanbiView.setOnClickListener(null);
        guanbiView = null;
        yincangView.setOnClickListener(null);
        yincangView = null;
        yincang1View.setOnClickListener(null);
        yincang1View = null;
        querenView.setOnClickListener(null);
        querenView = null;
    }
}
