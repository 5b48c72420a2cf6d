/*
 * Supplies search-history strings to a flow layout. Each item is inflated from layout_flow as a
 * TextView and shows the string as its text.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public final class SearchTagAdapter extends TagAdapter
{
    public final SousuoAty activity;

    public SearchTagAdapter(SousuoAty activity, ArrayList datas) {
        this.activity = activity;
        // Selection starts empty, and the tag data is the caller's own list object, as passed in.
        this.selectedSet = new HashSet<>();
        this.tagDatas = datas;
    }

    @Override
    public final TextView getView(Object s) {
        // idFlowlayout is passed as the parent only for layout parameters. attachToRoot is false,
        // so the TagAdapter's layout does the actual adding.
        TextView tv = (TextView)LayoutInflater.from(activity.context).inflate(R.layout.layout_flow, activity.idFlowlayout, false);
        tv.setText((String) s);
        return tv;
    }
}
