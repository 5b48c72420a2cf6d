/*
 * When a search suggestion is tapped, fills etSearch with its label and hides the list. It then
 * copies the chosen place's province, city, district, address and coordinates into a ParamStore,
 * hands that to the activity as its result and closes it.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.params.ParamStore;

import com.belsavo.hezuoshang.R;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
  public final AddressMapLoadedCallback mapLoadedCallback;

  public SuggestionItemClickListener(AddressMapLoadedCallback mapLoadedCallback) {
    this.mapLoadedCallback = mapLoadedCallback;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The watcher is detached while the text is set, so filling the field does not fire
    // searchWatcher, and is reattached afterwards for later typing.
    mapLoadedCallback.activity.etSearch.removeTextChangedListener(mapLoadedCallback.activity.searchWatcher);
    final TextView textView = view.findViewById(R.id.label);
    mapLoadedCallback.activity.etSearch.setText(textView.getText());
    mapLoadedCallback.activity.lvSuggestions.setVisibility(View.GONE);
    mapLoadedCallback.activity.etSearch.addTextChangedListener(mapLoadedCallback.activity.searchWatcher);
    // The tapped row's position is used directly as the index into the adapter's suggestions list.
    final SuggestionResultObject.SuggestionData suggestionData = (SuggestionResultObject.SuggestionData) mapLoadedCallback.activity.suggestionAdapter.suggestions.get(position);
    final ParamStore param = new ParamStore();
    param.put("sheng", suggestionData.province);
    param.put("shi", suggestionData.city);
    param.put("qu", suggestionData.district);
    param.put("xiangxi", suggestionData.address);
    // Longitude and latitude are stored as strings by appending "", e.g. 116.4 becomes "116.4";
    // jingdu takes longitude and weidu latitude.
    param.put("jingdu", suggestionData.latLng.longitude+"");
    param.put("weidu", suggestionData.latLng.latitude+"");
    mapLoadedCallback.activity.setResponse(param);
    mapLoadedCallback.activity.finish();
  }
}
