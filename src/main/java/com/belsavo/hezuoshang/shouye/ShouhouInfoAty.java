/*
 * Detail screen for one after-sale record, identified by the "id" in the param store. initView
 * sends two independent requests: "shop/afterSaleDetail" fills the texts, the goods list, the type
 * label and the status title, while "index/config" replaces detailMap, whose "tel" value the
 * customer-service tap dials. The responses can arrive in either order. The negotiation row is
 * shown only for non-"0" back types, and tapping it opens ShouhouXieshangAty with the same id as
 * "order_id".
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.ShouhouInfoAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.shouye.sub.ShouhouXieshangAty;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(R.layout.activity_shouhou_info_aty)
public class ShouhouInfoAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ll_xieshang)
    LinearLayout llXieshang;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_shijian1)
    TextView tvShijian1;
    public ShouhouInfoAdapter infoAdapter;
    /**
     * detailMap starts empty and is replaced as a whole when the config response arrives, so until
     * then it holds no "tel" entry.
     */
    public HashMap detailMap = new HashMap();
    @Override
    public void initListener() {
    }
    @OnClick({R.id.iv_back, R.id.ll_xieshang, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xieshang:
                ParamStore store = new ParamStore();
                // The record id passed into this screen is forwarded under the key "order_id".
                store.put("order_id",getParamStore().getString("id"));
                openActivity(ShouhouXieshangAty.class,store);
                break;
            case R.id.tv_kefu:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the config response, not from the record detail.
                Uri data = Uri.parse("tel:" + (String) detailMap.get("tel"));
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // putParam returns the RequestParams that both id and token go into, and both objects are
        // passed to the request.
        RequestParams requestParams = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(requestParams, "token", token);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        infoAdapter = new ShouhouInfoAdapter(R.layout.item_dingdan_info);
        recy.setAdapter(infoAdapter);
        params.put("id",getParamStore().getString("id"));
        // This response handler overrides only onSuccess, so a failed detail request leaves the
        // labels as the layout set them.
        HttpClient.request(context, "shop/afterSaleDetail", requestParams, params, new HttpClient.ResponseHandler() {
            @Override
            public void onSuccess(JSONObject data) throws Exception {
                Map map = AdapterHelpers.parse(data);
                tvCangku.setText((String) map.get("store_name"));
                List<Map> product_list = AdapterHelpers.parseList(data,"goods_list");
                // setNewData replaces the adapter's list with this record's goods.
                infoAdapter.setNewData((List) product_list);
                tvYuanyin.setText((String) map.get("after_sale_reason_text"));
                // The amount string is shown after a yuan sign. For example, "12.50" displays as
                // ¥12.50.
                tvJine.setText("¥"+(String) map.get("amount"));
                // Both time labels show the same creator_time, formatted by the same pattern.
                tvShijian.setText(AdapterHelpers.getTime((String) map.get("creator_time"),"yyyy-MM-dd HH:mm:ss"));
                tvBianhao.setText((String) map.get("order_number"));
                tvShijian1.setText(AdapterHelpers.getTime((String) map.get("creator_time"),"yyyy-MM-dd HH:mm:ss"));
                String back_type = (String) map.get("back_type");
                // A back_type of "0" means a goods return with refund, so the negotiation row is
                // hidden. Any other value counts as a deposit refund and shows the row.
                if (back_type.equals("0")){
                    llXieshang.setVisibility(View.GONE);
                    tvStatus.setText("退货退款");
                }else {
                    llXieshang.setVisibility(View.VISIBLE);
                    tvStatus.setText("退押金");
                }
                // Status must be a numeric string. Values 0 to 3 map to pending review, passed,
                // failed and completed, and any other number leaves the title unchanged.
                int status = Integer.parseInt( (String) map.get("status"));
                switch (status){
                    case 0:
                        tvTitle.setText("待审核");
                        break;
                    case 1:
                        tvTitle.setText("通过");
                        break;
                    case 2:
                        tvTitle.setText("失败");
                        break;
                    case 3:
                        tvTitle.setText("完成");
                        break;
                }
            }
        });
        // The config request sends no token and only stores its parsed result, which the
        // customer-service tap reads later.
        HttpClient.request(context, "index/config",null, new RequestParams(),new HttpClient.ResponseHandler() {
            @Override
            public void onSuccess(JSONObject data) throws Exception {
                detailMap = new HashMap(AdapterHelpers.parse(data));
            }
        });
    }


}
