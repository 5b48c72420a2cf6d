/*
 * Shows a paged list of invoice records for one status and reacts to taps on each row. initView
 * binds the views, reads the status from the fragment arguments, attaches a vertical
 * KaipiaoAdapter and sends the first list request. initListener must run after initView, because
 * it registers listeners on that adapter. Row buttons either ask for media permissions, copy a
 * short invoice summary to the clipboard or open an image preview, while a tap on the row itself
 * opens KaiPiaoInfoAty. Refresh and load-more events go to a MultiCallbackListener, and each
 * loadInvoices call sends the current page, status and token.
 */
package com.belsavo.hezuoshang.shouye;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.KaipiaoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestParams;
import app.params.ParamStore;
import app.util.PermissionHelper;
import app.base.BaseFragment;
import app.annotation.LayoutId;
import app.http.HttpClient;

import java.util.Map;

@LayoutId(R.layout.fgt_cuxiao)
public class KaiPiaoFgt extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;

    public String type = "";
    public KaipiaoAdapter adapter;
    /**
     * Page number sent by loadInvoices; it starts at 1, so the request made from initView asks for
     * the first page.
     */
    public int page = 1;
    public String extraText = "";
    /**
     * Set to the tapped row's id just before the media permission request on tv_huichuan.
     */
    public String invoiceId = "";

    @Override
    public final void initView() {
        super.initView();
        // Must come before any use of recy or sma, because those fields stay null until
        // ButterKnife fills them from rootView.
        ButterKnife.bind(this, rootView);
        // Bundle.getString returns null when "type" is absent, which replaces the empty default;
        // getArguments() itself must be non-null here.
        type = getArguments().getString("type");
        LinearLayoutManager layoutManage = new LinearLayoutManager(activity);
        layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManage);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new KaipiaoAdapter(R.layout.item_kaipiao);
        recy.setAdapter(adapter);
        loadInvoices();
    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                if (view.getId() == R.id.tv_huichuan) {
                    // Each row is read as a Map; the id must be a String or the cast throws
                    // ClassCastException.
                    invoiceId = (String) ((Map) adapter.getData().get(position)).get("id");
                    PermissionHelper.requestMediaPermissions(activity, new MultiCallbackListener(5, KaiPiaoFgt.this));
                } else if (view.getId() == R.id.tv_shenqing) {
                    //申请
                    Map item = (Map) adapter.getData().get(position);
                    // Only the exact string "1" selects the first label; "2" or any other value
                    // gives the second, and a missing invoice_type throws NullPointerException on
                    // equals.
                    String invoiceType = ((String) item.get("invoice_type")).equals("1") ? "普通发票-电子" : "专票-电子";
                    String invoiceTitle = (String) item.get("invoice_header");
                    String amount = (String) item.get("final_price");
                    // 拼接需要复制的字符串
                    String copyText = "发票类型：" + invoiceType + "\n" + "发票抬头：" + invoiceTitle + "\n"  + "开票金额：" + amount;
                    // 获取剪贴板管理器实例
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建 ClipData 对象
                    ClipData clipData = ClipData.newPlainText("text", copyText);
                    // 将 ClipData 对象设置到剪贴板管理器中
                    clipboardManager.setPrimaryClip(clipData);
                    // 显示复制成功的提示信息
                    Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.tv_xiangqing) {
                    //查看
                    ParamStore paramStore = new ParamStore();
                    // The preview screen receives the row's invoice_image under the key "pic", the
                    // same key KaiPiaoInfoAty uses for its own preview button.
                    paramStore.put("pic", ((Map) adapter.getData().get(position)).get("invoice_image"));
                    openActivity(FaPiaoYuLanAty.class, paramStore);
                }
            }
        });
        adapter.setOnItemClickListener((adapters, view, position) -> {
            ParamStore paramStore = new ParamStore();
            // Passes the row's status as "type" and its id as "id"; KaiPiaoInfoAty.loadDetail
            // sends that id to shop/invoiceDetail.
            paramStore.put("type", ((Map) adapter.getData().get(position)).get("status"));
            paramStore.put("id", ((Map) adapter.getData().get(position)).get("id"));
            openActivity(KaiPiaoInfoAty.class, paramStore);
        });
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(14, this));
    }

    /**
     * Builds two parameter sets, one holding only the token and one with the query, and hands both
     * to HttpClient with an InvoiceCallback bound to this fragment. Example: with page 2 and type
     * "1" the query is page_size "10", page 2, status "1".
     */
    public final void loadInvoices() {
        RequestParams tokenParams = new RequestParams();
        tokenParams.put("token", token);
        RequestParams params = new RequestParams();
        params.put("page_size", "10");
        params.put("page", page);
        params.put("status", type);
        HttpClient.request(activity, "shop/invoiceList", tokenParams, params, new InvoiceCallback(this, 0));
    }
}
