/*
 * Wires the prompt screen's three clickable views to click listeners and releases them again. The
 * constructor looks up each view by id and keeps it, so unbind can later detach its listener.
 */
package com.belsavo.hezuoshang.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

import listener.IndexClickListener;

public class RegistrationPromptAty_ViewBinding implements Unbinder {
  public RegistrationPromptAty target;

  public View completeView;

  public View modifyColorView;

  public View backgroundView;

  public RegistrationPromptAty_ViewBinding(final RegistrationPromptAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeView = view;
    view.setOnClickListener(new IndexClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.tv_modify_color, "method 'onClick'");
    modifyColorView = view;
    view.setOnClickListener(new IndexClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.layout_background, "method 'onClick'");
    backgroundView = view;
    view.setOnClickListener(new IndexClickListener(target,2));
  }

  @Override
  public final void unbind() {
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    completeView.setOnClickListener(null);
    completeView = null;
    modifyColorView.setOnClickListener(null);
    modifyColorView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
