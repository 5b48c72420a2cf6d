/*
 * Shows the detail of one invoice whose id arrives in the param store, and handles the actions on
 * that screen. initView binds the views and then calls loadDetail, which posts the token and id to
 * shop/invoiceDetail with an InvoiceInfoCallback tied to this activity. Taps go through onClick:
 * back closes the screen, the copy button builds a multi-line text from the displayed fields and
 * puts it on the clipboard, tv_huichuan starts a media permission request, and tv_chakan opens an
 * image preview once invoiceData holds a record.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

import app.http.RequestParams;
import app.params.ParamStore;
import app.util.PermissionHelper;
import app.annotation.LayoutId;
import app.http.HttpClient;

import java.util.HashMap;

@LayoutId(R.layout.activity_kai_piao_info_aty)
public class KaiPiaoInfoAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_wenan)
    TextView tvWenan;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_taitou)
    TextView tvTaitou;
    @BindView(R.id.tv_shuihao)
    TextView tvShuihao;
    @BindView(R.id.tv_yinhang)
    TextView tvYinhang;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.ll_neirong)
    LinearLayout llNeirong;
    @BindView(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @BindView(R.id.tv_huichuan)
    TextView tvHuichuan;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Detail record read by the tv_chakan case; while it is null that button does nothing.
     */
    public HashMap invoiceData;

    @Override
    public final void initListener() {

    }


    @Override
    public final void initData(ParamStore d) {
        d.getString("type");
    }

    @Override
    public final void initView() {
        super.initView();
        // Views are bound before loadDetail runs; the copy case reads these TextViews directly.
        ButterKnife.bind(this);
        loadDetail();
    }

    public final void loadDetail() {
        RequestParams tokenParams = new RequestParams();
        // params is whatever putParam returns after adding the token to tokenParams; the id is
        // then added to that returned object, and both objects go to HttpClient.
        RequestParams params = AdapterHelpers.putParam(tokenParams, "token", token);
        // The id is supplied by the opener, for example KaiPiaoFgt's row click.
        params.put("id", getParamStore().getString("id"));
        HttpClient.request(context, "shop/invoiceDetail", tokenParams, params, new InvoiceInfoCallback(this, 0));
    }

    public String cachedText;

    @OnClick({R.id.iv_back, R.id.ll_neirong, R.id.tv_fuzhi, R.id.tv_huichuan, R.id.tv_chakan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Copies what the TextViews currently show rather than invoiceData, so the copied
            // values are exactly the on-screen text at the moment of the tap.
            case R.id.tv_fuzhi:

                // 发票类型
                String invoiceType = "发票类型：" + tvLeixing.getText().toString();
                // 发票抬头
                String invoiceTitle = "发票抬头：" + tvTaitou.getText().toString();

                // 税号
                String taxNumber = "税号：" + tvShuihao.getText().toString();
                // 开户行
                String bank = "开户行：" + tvYinhang.getText().toString();
                // 银行账号
                String bankAccount = "银行账号：" + tvZhanghao.getText().toString();
                // 企业地址
                String address = "企业地址：" + tvDizhi.getText().toString();
                // 企业电话
                String phone = "企业电话：" + tvDianhua.getText().toString();

                // 开票金额
                String amount = "开票金额：" + tvJine.getText().toString();

                // 拼接需要复制的字符串
                String copyText = invoiceType + "\n" + invoiceTitle + "\n" + taxNumber + "\n" + bank + "\n" + bankAccount + "\n" + address + "\n" + phone + "\n" + amount;
                // 获取剪贴板管理器实例
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建 ClipData 对象
                ClipData clipData = ClipData.newPlainText("text", copyText);
                // 将 ClipData 对象设置到剪贴板管理器中
                clipboardManager.setPrimaryClip(clipData);
                // 显示复制成功的提示信息
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tv_huichuan:
                // Same permission request as the list row's tv_huichuan, with this activity as the
                // listener's target.
                PermissionHelper.requestMediaPermissions(KaiPiaoInfoAty.this, new MultiCallbackListener(16, this));
                break;

            case R.id.tv_chakan:
                // The preview opens only after a record is present; the image goes under "pic", as
                // in KaiPiaoFgt.
                if (invoiceData != null) {
                    ParamStore dd = new ParamStore();
                    dd.put("pic", invoiceData.get("invoice_image"));
                    openActivity(FaPiaoYuLanAty.class, dd);
                }
                break;
        }
    }
}
