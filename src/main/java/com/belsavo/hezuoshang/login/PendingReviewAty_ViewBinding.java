/*
 * Binds the back button and title of a PendingReviewAty layout. It gives the back button a
 * MultiActivityClickListener with index 0 and keeps that view so unbind() can remove the listener.
 * unbind() works once; a second call throws IllegalStateException.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

/**
 * 审核页面 - 视图绑定
 */
public class PendingReviewAty_ViewBinding implements Unbinder {
    public PendingReviewAty target;
    /**
     * The only view with a listener, kept so unbind() can detach it.
     */
    public View viewIvBack;

    public PendingReviewAty_ViewBinding(PendingReviewAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The argument order (index first, then target) differs from the other listener
        // constructors in this package.
        view.setOnClickListener(new MultiActivityClickListener(0, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public final void unbind() {
        PendingReviewAty target = this.target;
        // target is nulled on the first call, so any second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
