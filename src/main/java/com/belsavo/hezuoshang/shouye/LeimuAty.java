/*
 * Lets the user pick a category in three levels and returns the choice to the caller. initView
 * builds the three lists and requests "index/category" with the token. Tapping a row in one list
 * fills the next list from that row's "children" JSON. Tapping a third-level row packs the ids and
 * titles of all three choices into a ParamStore, sets it as the response and closes the activity.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.Leimu1Adapter;
import com.belsavo.hezuoshang.adapter.Leimu2Adapter;
import com.belsavo.hezuoshang.adapter.LeimuAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.params.ParamStore;
import app.annotation.LayoutId;

@LayoutId(R.layout.activity_leimu_aty)
public class LeimuAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView       ivBack;
    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.recy)
    RecyclerView    recy;
    @BindView(R.id.recy1)
    RecyclerView    recy1;
    @BindView(R.id.recy2)
    RecyclerView    recy2;
    /**
     * These adapters are null until initView runs, so initListener depends on initView having run
     * first.
     */
    public LeimuAdapter   firstLevelAdapter;
    public Leimu1Adapter  secondLevelAdapter;
    public Leimu2Adapter  thirdLevelAdapter;
    /**
     * Name and id of the row chosen at each level, read back when a third-level row is tapped.
     */
    public String firstName  = "";
    public String secondName = "";
    public String thirdName  = "";
    public String firstId    = "";
    public String secondId   = "";
    public String thirdId    = "";
    public ArrayList<Map<String, String>> categories;

    // "flag" is "1" on the selected item and "2" on all others
    @Override
    public final void initListener() {
        firstLevelAdapter.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // Clearing every flag before setting one keeps exactly one row marked. For
                // example, tapping position 2 of three rows leaves the flags as "2", "2", "1".
                List<Map<String, String>> list = firstLevelAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).put("flag", "2");
                }
                Map<String, String> map = list.get(position);
                map.put("flag", "1");
                firstLevelAdapter.notifyDataSetChanged();
                firstId = map.get("id");
                firstName = map.get("title");
                // A new top-level choice empties both lower lists. Within these listeners, a
                // third-level row can therefore only be tapped after a second-level row of the
                // current top-level choice, so secondId matches firstId at the final tap.
                secondLevelAdapter.setNewData(null);
                thirdLevelAdapter.setNewData(null);
                // "children" holds a JSON string that is parsed into a list of maps, and each new
                // row starts unselected.
                ArrayList    arrayList  = app.util.AppUtils.parseJsonMapList((String) map.get
                        ("children"));
                for (int i    = 0; i < arrayList.size(); i++) {
                    ((Map<String, String>) arrayList.get(i)).put("flag", "2");
                }
                // addData appends, which here amounts to replacing the list, because
                // setNewData(null) just emptied it.
                secondLevelAdapter.addData(arrayList);
            }
        });
        secondLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String, String>> list = secondLevelAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).put("flag", "2");
                }
                Map<String, String> map = list.get(position);
                map.put("flag", "1");
                secondLevelAdapter.notifyDataSetChanged();
                secondId = map.get("id");
                secondName = map.get("title");
                // Only the third list is reset here; the top-level choice and its second-level
                // list stay as they are.
                thirdLevelAdapter.setNewData(null);
                ArrayList    arrayList  = app.util.AppUtils.parseJsonMapList((String) map.get
                        ("children"));
                for (int i    = 0; i < arrayList.size(); i++) {
                    ((Map<String, String>) arrayList.get(i)).put("flag", "2");
                }
                thirdLevelAdapter.addData(arrayList);
            }
        });
        thirdLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String, String>> list = thirdLevelAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).put("flag", "2");
                }
                Map<String, String> map = list.get(position);
                map.put("flag", "1");
                thirdLevelAdapter.notifyDataSetChanged();
                thirdId = map.get("id");
                thirdName = map.get("title");
                // Keys id1 to id3 and name1 to name3 hold levels one to three, and the result
                // carries them under "map". A missing "id" or "title" in a row shows up here as
                // null.
                Map<String, String> map1 = new HashMap<>();
                map1.put("id1", firstId);
                map1.put("id2", secondId);
                map1.put("id3", thirdId);
                map1.put("name1", firstName);
                map1.put("name2", secondName);
                map1.put("name3", thirdName);
                ParamStore parameter = new ParamStore();
                parameter.put("map", map1);
                setResponse(parameter);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("选择类目");
        // Each level gets its own vertical manager, because one LayoutManager instance cannot
        // serve two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        firstLevelAdapter = new LeimuAdapter(R
                .layout.item_leimu);
        recy.setAdapter(firstLevelAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy1.setLayoutManager(manager1);
        recy1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        secondLevelAdapter = new Leimu1Adapter(R.layout.item_leimu);
        recy1.setAdapter(secondLevelAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recy2.setLayoutManager(manager2);
        recy2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        thirdLevelAdapter = new Leimu2Adapter(R
                .layout.item_leimu);
        recy2.setAdapter(thirdLevelAdapter);

        // The token goes into the params through AdapterHelpers.putParam, and the reply is handled
        // by ResponseHandler 28.
        app.http.RequestParams tokenParams = new app.http.RequestParams();
        app.http.HttpClient.get(context, "index/category", tokenParams, AdapterHelpers.putParam(tokenParams, "token", token),
                new ResponseHandler(28, this));
    }
}
