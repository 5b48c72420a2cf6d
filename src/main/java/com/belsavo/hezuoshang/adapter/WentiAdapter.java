/*
 * Binds one question category: its title and a vertical nested WentiListAdapter holding the
 * questions parsed from "list". Tapping a question reads its id and opens WentiInfoAty with that
 * id. The page is opened through the owner of the callback given to setOnClick. That callback must
 * therefore be an AtyCallback whose owner is a WentiAty, set before any tap, or the casts in the
 * click handler fail.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.params.ParamStore;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.AtyCallback;
import com.belsavo.hezuoshang.wode.WentiAty;
import com.belsavo.hezuoshang.wode.WentiInfoAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.AppUtils;

import java.util.List;
import java.util.Map;

public class WentiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * Declared as AdapterMarker2 but cast to AtyCallback when a question is tapped. A null value
     * makes the owner lookup throw NullPointerException.
     */
    public AdapterMarker2 onClick;
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setOnClick(AdapterMarker2 onClick) {
        this.onClick = onClick;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WentiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.setText(R.id.tv_title, item.get("class_name"));

        RecyclerView recy = (RecyclerView) x.getView(R.id.recy);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WentiListAdapter mAdapter = new WentiListAdapter(R.layout.item_wenti_list);
        recy.setAdapter(mAdapter);
        // The list is parsed again on every bind, so each category row shows only its own
        // questions.
        List<Map<String, String>> list = AppUtils.parseJsonMapList(item.get("list"));
        mAdapter.setNewData(list);

        // The listener closes over this row's mAdapter, so the position it receives indexes into
        // this category's inner list, not the outer list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is taken from the tapped question's map and passed on as the "id"
                // parameter of the detail page.
                String id = mAdapter.getData().get(position).get("id");
                AtyCallback callback = (AtyCallback) onClick;
                // open the question detail page for the tapped entry
                ParamStore params = new ParamStore();
                params.put("id", id);
                ((WentiAty) callback.owner).openActivity(WentiInfoAty.class, params);
            }
        });
    }
}
