/*
 * Lets the user pick categories from a three-level tree shown in three lists and returns the picks
 * to the caller. initView binds the views, reads earlier picks from the param store under idList,
 * requests index/category and creates one adapter per level; initListener needs those adapters. A
 * first-level click fills the second list from that row's children JSON, a second-level click
 * fills the third, and a third-level click toggles one pick in selectedList. Rows carry a flag of
 * "1" or "2" that the listeners set from selectedList, and confirming returns selectedList under
 * idList.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.annotation.LayoutId;
import app.http.RequestParams;
import app.http.HttpClient;
import app.params.ParamStore;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(R.layout.activity_leimu_ruzhu_aty)
public class RuzhuLeimuAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.tv_qingkong)
    TextView tvQingkong;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.ll_mingxi)
    LinearLayout llMingxi;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.iv)
    ImageView iv;


    public Leimu2Adapter leimu2Adapter;
    public Leimu1Adapter leimu1Adapter;
    public LeimuAdapter leimuAdapter;

    /**
     * Rows are untyped Maps read by the keys title, id, flag and children, where children holds
     * the next level as a JSON string.
     */
    public ArrayList categoryList;
    public ArrayList subCategoryList;
    public ArrayList thirdCategoryList;

    /**
     * Each pick is a HashMap with name_1, id_1, name_2, id_2, name_3 and id_3 for the three
     * levels; initView replaces this empty list with the one passed in under idList.
     */
    public List selectedList = new ArrayList<>();
    /**
     * Id and title of the first- and second-level rows clicked last; the third-level listener
     * copies them into each new pick.
     */
    public String categoryId = "", subCategoryId = "", categoryTitle = "", subCategoryTitle = "";
    /**
     * Position in categoryList clicked last; -1 before the first click, so the flag recheck of a
     * previous row is skipped.
     */
    public int selectedIndex = -1;

    @OnClick({R.id.iv_back, R.id.ll_mingxi, R.id.tv_queren, R.id.tv_qingkong})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Empties the picks and the third list, and hands categoryList and subCategoryList
            // back to the first two adapters.
            case R.id.tv_qingkong:
                tvShuliang.setText("0");
                selectedList.clear();
                leimuAdapter.setNewData(categoryList);
                leimu1Adapter.setNewData(subCategoryList);
                leimu2Adapter.setNewData(null);

                break;
            case R.id.ll_mingxi:
                //显示已选择类目

                AlertDialogHelp.showCategoryDialog(context, selectedList, new RuzhuActionHandler(2, this));
                break;
            case R.id.tv_queren:
                // Hands the pick list back under idList, the same key initView reads, before
                // finishing.
                ParamStore paramStore = new ParamStore();
                paramStore.put("idList", selectedList);
                setResponse(paramStore);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void initListener() {

        // Before moving on, the previously clicked row keeps flag "1" only if some pick still has
        // its title as name_1; otherwise it drops to "2". For example, leaving row 0 titled A with
        // no pick whose name_1 is A resets it to "2".
        leimuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //一级类目
                if (selectedIndex != -1) {
                    boolean flag = false;
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (((String) ((Map) selectedList.get(i)).get("name_1")).equals(((Map) categoryList.get(selectedIndex)).get("title"))) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        ((Map) categoryList.get(selectedIndex)).put("flag", "1");
                    } else {
                        ((Map) categoryList.get(selectedIndex)).put("flag", "2");
                    }

                }
                selectedIndex = position;

                // The clicked row is then marked "1"; a row already at "1" stays so.
                Map map = (Map) categoryList.get(position);
                if (((String) map.get("flag")).equals("2")) {
                    map.put("flag", "1");
                }


                leimuAdapter.notifyDataSetChanged();
                categoryId = (String) map.get("id");
                categoryTitle = (String) map.get("title");
                // The row's children JSON becomes the second list. A child is flagged "1" when any
                // pick's name_2 equals its title, matching by title alone, and "2" otherwise.
                ArrayList list = AppUtils.parseJsonMapList((String) map.get("children"));
                for (int i = 0; i < list.size(); i++) {
                    Map map1 = (Map) list.get(i);
                    if (selectedList.size() != 0) {
                        map1.put("flag", "2");
                        for (int j = 0; j < selectedList.size(); j++) {

                            if (((String) ((Map) selectedList.get(j)).get("name_2")).equals(map1.get("title"))) {
                                map1.put("flag", "1");
                            }
                        }
                    } else {
                        map1.put("flag", "2");
                    }

                }
                leimu1Adapter.setNewData(list);
                // No second-level row is chosen yet, so the third list is emptied.
                leimu2Adapter.setNewData(null);

            }
        });
        leimu1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //二级类目
                Map map = (Map) leimu1Adapter.getData().get(position);
                // With picks present, the clicked row ends at "1" whether or not a pick names it;
                // with no picks, its flag toggles between "1" and "2".
                if (selectedList.size() != 0) {
                    boolean flag = false;
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (((String) ((Map) selectedList.get(i)).get("name_2")).equals(map.get("title"))) {
                            map.put("flag", "1");
                            flag = true;

                        }
                    }
                    if (!flag) {
                        map.put("flag", "1");
                    }
                } else {
                    if (map.get("flag") != null && (((String) map.get("flag")).equals("1"))) {
                        map.put("flag", "2");
                    } else {
                        map.put("flag", "1");
                    }
                }


                leimu1Adapter.notifyDataSetChanged();
                // These become the parent fields of any pick made in the third list that follows.
                subCategoryId = (String) map.get("id");
                subCategoryTitle = (String) map.get("title");
                ArrayList list = AppUtils.parseJsonMapList((String) map.get("children"));
                boolean flag = false;
                for (int i = 0; i < list.size(); i++) {
                    Map map1 = (Map) list.get(i);
                    if (selectedList.size() != 0) {
                        for (int j = 0; j < selectedList.size(); j++) {
                            // A third-level child counts as picked only when name_3 matches its
                            // title and name_2 matches the clicked second-level title; for
                            // example, a pick with name_2 B and name_3 C marks C only under B.
                            if (((String) ((Map) selectedList.get(j)).get("name_3")).equals(map1.get("title")) && ((String) ((Map) selectedList.get(j)).get("name_2")).equals(map.get("title"))) {
                                map1.put("flag", "1");
                                flag = true;
                            }
                        }
                        if (!flag) {
                            map1.put("flag", "2");
                        }
                    } else {
                        map1.put("flag", "2");
                    }

                }
                leimu2Adapter.setNewData(list);
            }
        });
        // Toggles one pick. Any picks matching this title under subCategoryTitle are removed and
        // the row is set to "2". If none matched, a new pick is built from the current first- and
        // second-level ids and titles, and the row is set to "1".
        leimu2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //三级类目，flag为"1"表示选中，"2"表示未选中
                Map map = (Map) leimu2Adapter.getData().get(position);
                boolean flag = false;
                for (int i = 0; i < selectedList.size(); i++) {
                    if (((String) ((Map) selectedList.get(i)).get("name_3")).equals(map.get("title")) && ((String) ((Map) selectedList.get(i)).get("name_2")).equals(subCategoryTitle)) {
                        selectedList.remove(i);
                        // Step back because remove shifts the next element into slot i, which
                        // would otherwise be skipped.
                        i--;
                        flag = true;
                    }
                }
                if (flag) {
                    map.put("flag", "2");
                } else {
                    map.put("flag", "1");
                    HashMap map1 = new HashMap();
                    map1.put("name_3", (String) map.get("title"));
                    map1.put("id_3", (String) map.get("id"));
                    map1.put("name_2", subCategoryTitle);
                    map1.put("id_2", subCategoryId);
                    map1.put("name_1", categoryTitle);
                    map1.put("id_1", categoryId);
                    selectedList.add(map1);
                }
                leimu2Adapter.notifyItemChanged(position);
                // The count follows the list size: starting with no picks, one tap on a row shows
                // 1 and a second tap on it shows 0.
                tvShuliang.setText(selectedList.size() + "");

            }
        });


    }

    @Override
    public final void initView() {
        super.initView();
        // Binding must come before the setText calls below, which use the bound views.
        ButterKnife.bind(this);
        tvTitle.setText("选择类目");
        // The caller has to supply a list under idList, since size() is called on it at once.
        selectedList = (List) getParamStore().get("idList");
        tvShuliang.setText(selectedList.size() + "");

        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        // Requests index/category with the user token; the reply goes to a MultiRequestCallback
        // built with this activity and 2.
        MultiRequestCallback httpCallBack = new MultiRequestCallback(this, 2);
        HttpClient.request(context, "index/category", params, tokenParams, httpCallBack);

        // Each list gets its own LinearLayoutManager because a RecyclerView cannot share one with
        // another, and overscroll effects are turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        leimuAdapter = new LeimuAdapter(R.layout.item_leimu);
        recy.setAdapter(leimuAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recy1.setLayoutManager(layoutManager1);
        recy1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        leimu1Adapter = new Leimu1Adapter(R.layout.item_leimu);
        recy1.setAdapter(leimu1Adapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recy2.setLayoutManager(layoutManager2);
        recy2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        leimu2Adapter = new Leimu2Adapter(R.layout.item_leimu);
        recy2.setAdapter(leimu2Adapter);

    }


}
