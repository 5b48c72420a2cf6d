/*
 * Binds the views of a HezuoshangRuzhuAty layout into the activity's fields and attaches a
 * RuzhuAtyClickListener to five of them, then undoes all of it in unbind(). The constructor looks
 * up every view in the given source view. Views that receive a listener are also kept in this
 * object's own fields, so unbind() can detach their listeners after the activity's fields are
 * cleared. unbind() works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class HezuoshangRuzhuAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(); a null value marks the binding as
     * already released.
     */
    public HezuoshangRuzhuAty target;
    /**
     * Each of these handles belongs to a view that got a click listener; unbind() needs it to
     * remove that listener.
     */
    public View viewIvBack;
    public View viewTvPinlei;
    public View viewLlKefu;
    public View viewLlZhinan;
    public View viewTvNext;

    public HezuoshangRuzhuAty_ViewBinding(HezuoshangRuzhuAty target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and ButterKnife uses it in the
        // error it raises if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Each listener gets the target and a distinct index from 0 to 4, in the order the views
        // are bound here.
        view.setOnClickListener(new RuzhuAtyClickListener(target, 0));
        // Views without a listener are looked up and cast in one step, and no handle is kept for
        // them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etChengshi = Utils.findRequiredViewAsType(source, R.id.et_chengshi, "field 'etChengshi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pinlei, "field 'tvPinlei' and method 'onClick'");
        target.tvPinlei = Utils.castView(view, R.id.tv_pinlei, "field 'tvPinlei'", TextView.class);
        viewTvPinlei = view;
        view.setOnClickListener(new RuzhuAtyClickListener(target, 1));
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        viewLlKefu = view;
        view.setOnClickListener(new RuzhuAtyClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onClick'");
        target.llZhinan = Utils.castView(view, R.id.ll_zhinan, "field 'llZhinan'", LinearLayout.class);
        viewLlZhinan = view;
        view.setOnClickListener(new RuzhuAtyClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new RuzhuAtyClickListener(target, 4));
    }

    @Override
    public final void unbind() {
        HezuoshangRuzhuAty target = this.target;
        // Guards against a second unbind(), because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so that any later call stops at the guard above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etChengshi = null;
        target.tvPinlei = null;
        target.etName = null;
        target.etDianhua = null;
        target.llKefu = null;
        target.llZhinan = null;
        target.tvNext = null;

        // The target's fields are already null at this point, so the kept handles are the only way
        // left to reach these views and drop their listeners.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvPinlei.setOnClickListener(null);
        viewTvPinlei = null;
        viewLlKefu.setOnClickListener(null);
        viewLlKefu = null;
        viewLlZhinan.setOnClickListener(null);
        viewLlZhinan = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
