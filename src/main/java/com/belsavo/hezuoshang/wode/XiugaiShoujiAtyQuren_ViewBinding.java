/*
 * Binds step two of the phone change to XiugaiShoujiAtyQuren. The constructor looks up the close
 * icon, both edit texts, the tv_get text and the tv_queren text, assigns them to the activity's
 * fields, and gives the three clickable ones a DebouncedQurenClickListener. It keeps those three
 * views so unbind() can remove their listeners after nulling the activity's fields. unbind() may
 * run only once, after construction.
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
 * Change-phone step 2 layout binding.
 */
public class XiugaiShoujiAtyQuren_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(); a null value here marks the bindings as already
     * cleared.
     */
    public XiugaiShoujiAtyQuren target;
    public View guanbiView;
    public View getCodeView;
    public View querenView;

    public XiugaiShoujiAtyQuren_ViewBinding(XiugaiShoujiAtyQuren target, View view) {
        this.target = target;

        View guanbiIcon = Utils.findRequiredView(view, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
        target.ivGuanbi = Utils.castView(guanbiIcon, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
        guanbiView = guanbiIcon;
        // Listener indexes are 0 for close, 1 for tv_get and 2 for tv_queren. Each view gets a
        // separate instance.
        guanbiIcon.setOnClickListener(new DebouncedQurenClickListener(target, 0));

        target.etZhanghao = Utils.findRequiredViewAsType(view, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
        target.etYanzhengma = Utils.findRequiredViewAsType(view, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);

        View codeAction = Utils.findRequiredView(view, R.id.tv_get, "field 'tvGet' and method 'onClick'");
        target.tvGet = Utils.castView(codeAction, R.id.tv_get, "field 'tvGet'", TextView.class);
        getCodeView = codeAction;
        codeAction.setOnClickListener(new DebouncedQurenClickListener(target, 1));

        // The tv_queren view is stored in the activity's tvNext field, so code in the activity
        // that uses tvNext is acting on the confirm view.
        View nextAction = Utils.findRequiredView(view, R.id.tv_queren, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(nextAction, R.id.tv_queren, "field 'tvNext'", TextView.class);
        querenView = nextAction;
        nextAction.setOnClickListener(new DebouncedQurenClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        XiugaiShoujiAtyQuren target = this.target;
        // Calling unbind() twice throws here rather than failing later on the nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuanbi = null;
        target.etZhanghao = null;
        target.etYanzhengma = null;
        target.tvGet = null;
        target.tvNext = null;

        // Listeners are detached only after the target fields are cleared. The views themselves
        // are reached through this object's own references, not through the activity.
        guanbiView.setOnClickListener(null);
        guanbiView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        querenView.setOnClickListener(null);
        querenView = null;
    }
}
