/*
 * ListView adapter that shows each address-search suggestion as its title over its address.
 * SuggestionHandler replaces the suggestions list and calls notifyDataSetChanged when new results
 * arrive.
 */
package com.belsavo.hezuoshang.login;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsavo.hezuoshang.R;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

public final class SuggestionAdapter extends BaseAdapter {

    public final DizhiAty activity;
    /**
     * Left non-final so SuggestionHandler can swap in new results. It must not be null, because
     * getCount reads its size.
     */
    public List suggestions;

    public SuggestionAdapter(DizhiAty dizhiAty, List list) {
        this.activity = dizhiAty;
        this.suggestions = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.suggestions.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.suggestions.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The row position also serves as the item ID.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given. Its two text views are cached
        // in a ViewHolder tag, so reused rows skip findViewById.
        if (view == null) {
            view = View.inflate(this.activity.context, R.layout.suggestion_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.label = view.findViewById(R.id.label);
            viewHolder.desc = view.findViewById(R.id.desc);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each call logs the fields of every suggestion, not just row i, before binding row i.
        for (int i2 = 0; i2 < this.suggestions.size(); i2++) {
            SuggestionResultObject.SuggestionData suggestionData = (SuggestionResultObject.SuggestionData) this.suggestions.get(i2);
            Log.e(">>> dizhi = ", suggestionData.title + "   " + suggestionData.city + "  " + suggestionData.province + "  " + suggestionData.address + "  " + suggestionData.latLng.latitude + "  " + suggestionData.latLng.longitude + "  " + suggestionData.adcode + "  " + suggestionData.type + "  " + suggestionData.district + "  " + suggestionData._distance);
        }
        viewHolder.label.setText(((SuggestionResultObject.SuggestionData) this.suggestions.get(i)).title);
        viewHolder.desc.setText(((SuggestionResultObject.SuggestionData) this.suggestions.get(i)).address);
        return view;
    }
}
