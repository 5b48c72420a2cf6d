/*
 * Shows one goods item's details, and the header it uses depends on the "type" value passed in.
 * initView sets up a WebView and five RecyclerViews, stores "type" in status, switches the header
 * views through updateStatusViews, and then requests "shop/getGoodsData"; the response goes to
 * ShangpinInfoCallback. initListener attaches tap handlers to the adapters that initView created,
 * so initView has to run first. Tapping edit opens ChuangJianAty, and the modified flag decides
 * whether leaving the screen reports a "modify" result to the caller.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.ShangpinInfoGuigeAdapter;
import com.belsavo.hezuoshang.adapter.ShangpinInfoXinxiAdapter;
import com.belsavo.hezuoshang.adapter.TipianAdapterXiangq;
import com.belsavo.hezuoshang.adapter.TupianAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.PhotoDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(R.layout.activity_shangpin_info_aty)
public class ShangpinInfoAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_leimu)
    TextView tvLeimu;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.ll_shangjia)
    LinearLayout llShangjia;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;
    @BindView(R.id.tv_jin)
    TextView tvJin;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.ll_bianji)
    LinearLayout llBianji;
    @BindView(R.id.recy_guige)
    RecyclerView recyGuige;
    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.ll_shenhe)
    LinearLayout llShenhe;
    @BindView(R.id.iv_back_shenhe)
    ImageView ivBackShenhe;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recy_xinxi)
    RecyclerView recyXinxi;

    /**
     * Backs the first three-column grid; its tap handler treats the last position as the video and
     * every other position as a picture.
     */
    public TupianAdapter tupianAdapter;
    /**
     * Backs the second three-column grid, where every entry is a picture.
     */
    public TipianAdapterXiangq tipianAdapter;
    /**
     * Holds the spec entries shown in a horizontal list; each entry carries a "flag" of "0" or "1"
     * marking the one selected.
     */
    public ShangpinInfoGuigeAdapter guigeAdapter;
    public ShangpinInfoXinxiAdapter xinxiAdapter;
    /**
     * Copied from the incoming "type" parameter; updateStatusViews calls equals on it, so it must
     * be non-null by then.
     */
    public String status;
    public String content = "";
    /**
     * Read by the grid tap handler for its "video_url" entry, which it casts to String.
     */
    public HashMap goodsData = new HashMap<>();
    /**
     * When true, both back paths send a ParamStore with "modify" = true through setResponse before
     * finishing.
     */
    public boolean modified = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        WebSettings webSettings = webview.getSettings();
        setupWebSettings(webSettings);
        // Gives the WebView its background from the colour resource, set before any page loads.
        webview.setBackgroundColor(getResources().getColor(R.color.touming));
        webview.setWebViewClient(new WebPageStyleClient(0));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyXinxi.setLayoutManager(linearLayoutManager);
        recyXinxi.setOverScrollMode(View.OVER_SCROLL_NEVER);
        xinxiAdapter = new ShangpinInfoXinxiAdapter(R.layout.item_shangpin_info_xinxi);
        recyXinxi.setAdapter(xinxiAdapter);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyGuige.setLayoutManager(linearLayoutManager4);
        recyGuige.setOverScrollMode(View.OVER_SCROLL_NEVER);
        guigeAdapter = new ShangpinInfoGuigeAdapter(R.layout.item_shangpin_info_guige);
        recyGuige.setAdapter(guigeAdapter);
        // Both picture grids use three columns, so a nine-item list fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recy.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        recy1.setLayoutManager(gridLayoutManager1);
        tupianAdapter = new TupianAdapter(R.layout.item_tupian);
        recy.setAdapter(tupianAdapter);
        tipianAdapter = new TipianAdapterXiangq(R.layout.item_tupian);
        recy1.setAdapter(tipianAdapter);
        // Must be read before updateStatusViews, which branches on this value.
        status = getParamStore().getString("type");

        updateStatusViews();
        loadGoodsData();
    }

    /**
     * Only "2" and "4" get the review header: llShenhe, vvv and ivBackShenhe are shown, and rlBack
     * and tvShijian are hidden. "2" also hides the edit button and reason text, while "4" shows
     * them. Any other value, such as "3", restores the normal header and shows the edit button.
     */
    public final void updateStatusViews() {
        // "2": waiting for review, "4": review rejected
        if (status.equals("2") || status.equals("4")) {
            if (status.equals("2")) {
                tvBianji.setVisibility(View.GONE);
                tvYuanyin.setVisibility(View.GONE);
            } else {
                tvBianji.setVisibility(View.VISIBLE);
                tvYuanyin.setVisibility(View.VISIBLE);
            }
            vvv.setVisibility(View.VISIBLE);
            rlBack.setVisibility(View.GONE);
            llShenhe.setVisibility(View.VISIBLE);
            ivBackShenhe.setVisibility(View.VISIBLE);
            // The title text is chosen by the same "2"/"4" split as the visibility block above it.
            if (status.equals("2")) {
                tvBiaoti.setText("待审核");
            } else {
                tvBiaoti.setText("审核未通过");
            }

            tvShijian.setVisibility(View.GONE);
        } else {
            vvv.setVisibility(View.GONE);
            rlBack.setVisibility(View.VISIBLE);
            llShenhe.setVisibility(View.GONE);
            ivBackShenhe.setVisibility(View.GONE);
            tvBianji.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void initListener() {

        tupianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // the last item is the video, the others are pictures
                if (i != tupianAdapter.getNum() - 1) {
                    List<Map<String, String>> mData = tupianAdapter.getData();
                    ArrayList<String> imageData = new ArrayList<>();
                    if (mData.size() != 0) {
                        // Stops one short of the end, so the video entry at the last position is
                        // never passed to the image viewer.
                        for (int j = 0; j < mData.size() - 1; j++) {
                            String pic = mData.get(j).get("pic");
                            String replace = pic.replaceAll("[\\{\\}\\[\\]]", "").replaceAll("\"", "").replaceAll("\\\\", "");
                            imageData.add(replace);
                        }
                        Bundle bundle = new Bundle();
                        // The tapped position is passed unchanged. This matches the picture list
                        // because the video entry that was dropped comes after all the pictures.
                        bundle.putInt("currentPostion", i);
                        bundle.putStringArrayList("imageData", imageData);
                        PhotoDialogFragment photoDialogFragment = new PhotoDialogFragment();
                        photoDialogFragment.setArguments(bundle);
                        photoDialogFragment.show(getSupportFragmentManager(), "");
                    }
                } else {
                    ParamStore paramStore = new ParamStore();
                    // Backslashes are removed so that escaped slashes become a usable URL. The
                    // cast assumes goodsData already holds "video_url" as a String.
                    paramStore.put("url", ((String) goodsData.get("video_url")).replaceAll("\\\\", ""));
                    openActivity(BoFangShipinAty.class, paramStore);
                }

            }
        });

        tipianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<Map<String, String>> mData = tipianAdapter.getData();
                ArrayList<String> imageData = new ArrayList<>();
                if (mData.size() != 0) {
                    // Unlike the first grid, this one has no video entry, so every item is cleaned
                    // and included.
                    for (int j = 0; j < mData.size(); j++) {

                        String pic = mData.get(j).get("pic");
                        String replace = pic.replaceAll("[\\{\\}\\[\\]]", "").replaceAll("\"", "").replaceAll("\\\\", "");
                        imageData.add(replace);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentPostion", i);
                    bundle.putStringArrayList("imageData", imageData);
                    PhotoDialogFragment photoDialogFragment = new PhotoDialogFragment();
                    photoDialogFragment.setArguments(bundle);
                    photoDialogFragment.show(getSupportFragmentManager(), "");
                }

            }
        });

        guigeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Clears every flag before setting the tapped one, which keeps at most one spec
                // marked "1".
                for (int j = 0; j < guigeAdapter.getData().size(); j++) {
                    guigeAdapter.getData().get(j).put("flag", "0");
                }
                guigeAdapter.getData().get(i).put("flag", "1");
                // A full refresh is needed because both the old and the new selection changed.
                guigeAdapter.notifyDataSetChanged();
                // Passes the fixed label prefix and the tapped entry's "name_price" to
                // AdapterHelpers.appendAndSet along with tvGuige, so the label follows the
                // selection.
                AdapterHelpers.appendAndSet(new StringBuilder("最小包装规格："), guigeAdapter.getData().get(i).get("name_price"), tvGuige);
            }
        });

    }

    public final void loadGoodsData() {
        RequestParams p = new RequestParams();
        // AdapterHelpers.putParam adds the token to p, and the value it returns is used for the
        // remaining parameters. Both objects are passed to the request.
        RequestParams e = AdapterHelpers.putParam(p, "token", token);
        e.put("id", getParamStore().getString("id"));
        // The 0 is the tag passed to ShangpinInfoCallback.
        HttpClient.request(context, "shop/getGoodsData", p, e, new ShangpinInfoCallback(this, 0));
    }


    @OnClick({R.id.iv_back, R.id.iv_back_shenhe, R.id.iv_shanchu, R.id.ll_yajin, R.id.tv_bianji})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back icons share one path because only one of them is visible at a time,
            // depending on status.
            case R.id.iv_back:
            case R.id.iv_back_shenhe:
                if (modified) {
                    ParamStore paramStore = new ParamStore();
                    paramStore.put("modify", true);
                    setResponse(paramStore);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_bianji:
                ParamStore paramStore = new ParamStore();
                // "type" "1" together with the current id is what this screen passes to
                // ChuangJianAty. The result comes back through MultiCallbackListener with tag 22.
                paramStore.put("type", "1");
                paramStore.put("id", getParamStore().getString("id"));
                openActivity(ChuangJianAty.class, paramStore, new MultiCallbackListener(22, this));
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Repeats the back-icon logic so that the system back key reports the same "modify"
        // result.
        if (modified) {
            ParamStore paramStore = new ParamStore();
            paramStore.put("modify", true);
            setResponse(paramStore);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public final void initData(ParamStore paramStore) {
    }
}
