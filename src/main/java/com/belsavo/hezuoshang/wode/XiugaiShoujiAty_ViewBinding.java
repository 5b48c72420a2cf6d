/*
 * Binds step one of the phone change to XiugaiShoujiAty. The constructor looks up the close icon,
 * both edit texts, the tv_get text and the tv_next text under the root, assigns them to the
 * activity, and gives the three clickable views DebouncedPhoneClickListener instances. It stores
 * those views so unbind() can detach the listeners later. unbind() throws if it is called a second
 * time.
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
 * Change-phone step 1 layout binding.
 */
public class XiugaiShoujiAty_ViewBinding implements Unbinder {

    /**
     * Holds the activity between construction and unbind(); unbind() sets it to null first.
     */
    public XiugaiShoujiAty target;

    public View guanbiView;
    public View getCodeView;
    public View nextView;

    public XiugaiShoujiAty_ViewBinding(XiugaiShoujiAty target, View view) {
        this.target = target;

        // If the id is missing from the layout, the lookup throws, and the description string
        // names the field and method.
        View guanbiIcon = Utils.findRequiredView(view, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
        target.ivGuanbi = Utils.castView(guanbiIcon, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
        guanbiView = guanbiIcon;
        // The indexes are 0 for close, 1 for tv_get and 2 for tv_next, one listener object per
        // view.
        guanbiIcon.setOnClickListener(new DebouncedPhoneClickListener(target, 0));

        target.etZhanghao = Utils.findRequiredViewAsType(view, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
        target.etYanzhengma = Utils.findRequiredViewAsType(view, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);

        View codeAction = Utils.findRequiredView(view, R.id.tv_get, "field 'tvGet' and method 'onClick'");
        target.tvGet = Utils.castView(codeAction, R.id.tv_get, "field 'tvGet'", TextView.class);
        getCodeView = codeAction;
        codeAction.setOnClickListener(new DebouncedPhoneClickListener(target, 1));

        // Here tvNext comes from tv_next, whereas step two fills the same field name from
        // tv_queren.
        View nextAction = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(nextAction, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = nextAction;
        nextAction.setOnClickListener(new DebouncedPhoneClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        XiugaiShoujiAty target = this.target;
        // A second call throws here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuanbi = null;
        target.etZhanghao = null;
        target.etYanzhengma = null;
        target.tvGet = null;
        target.tvNext = null;

        guanbiView.setOnClickListener(null);
        guanbiView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
