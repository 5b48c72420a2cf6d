/*
 * Finds FestivalActivity's web view, back button and checkbox in the given root view, and gives
 * the back button a MultiActivityClickListener. ButterKnife's findRequired calls throw if a view
 * is missing. unbind() clears the fields and the listener, and throws if it is called a second
 * time.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class FestivalActivity_ViewBinding implements Unbinder {
    public FestivalActivity target;
    /**
     * Holds on to the back-button view so unbind can detach its click listener.
     */
    public View view2131296646;

    public FestivalActivity_ViewBinding(FestivalActivity festivalActivity, View view) {
        this.target = festivalActivity;
        festivalActivity.webView = (WebView) Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        festivalActivity.ivBack = (ImageView) Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view2131296646 = findRequiredView;
        findRequiredView.setOnClickListener(new MultiActivityClickListener(13, festivalActivity));
        festivalActivity.cbNotify = (CheckBox) Utils.findRequiredViewAsType(view, R.id.cb_notify, "field 'cbNotify'", CheckBox.class);
    }

    @Override
    public final void unbind() {
        FestivalActivity festivalActivity = this.target;
        // A null target means unbind already ran, so a repeat call fails here.
        if (festivalActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        festivalActivity.webView = null;
        festivalActivity.ivBack = null;
        festivalActivity.cbNotify = null;
        this.view2131296646.setOnClickListener(null);
        this.view2131296646 = null;
    }
}
