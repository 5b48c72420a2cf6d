/*
 * Focus listener that hides the activity's recy list whenever etSearch does not hold focus after a
 * focus change; it checks etSearch directly, ignoring the view and flag passed in.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
  public final AddressMapLoadedCallback mapLoadedCallback;

  public SearchFocusChangeListener(AddressMapLoadedCallback mapLoadedCallback) {
    this.mapLoadedCallback = mapLoadedCallback;
  }

  @Override
  public final void onFocusChange(View view, boolean b) {
    if (!mapLoadedCallback.activity.etSearch.hasFocus()) {
      mapLoadedCallback.activity.recy.setVisibility(View.GONE);
    }
  }
}
