/*
 * Edits the shop's operating-city information. initData shows the city name from the passed "data"
 * map, and the address or a grey placeholder. Save posts the province, city, district, address and
 * coordinates to shop/editCityInfo, with NetResponseHandler mode 8. Tapping the address row
 * requests location and phone-state permissions and passes a method reference on AtyCallback mode
 * 3. The six location fields start as empty strings, and a save sends whatever they hold at that
 * moment.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.Map;

import app.http.RequestParams;
import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.HttpClient;

@LayoutId(R.layout.activity_chengshi_aty)
public class ChengshiAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_chengshi)
    TextView etChengshi;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;

    /**
     * All six start empty, so saving before they are set sends empty strings.
     */
    public String province = "";
    public String city = "";
    public String district = "";
    public String address = "";
    public String longitude = "";
    public String latitude = "";

    @Override
    public final void initData(ParamStore params) {
        // The caller must supply a Map under "data"; a missing entry makes the next line throw.
        Map data = (Map) params.get("data");
        this.etChengshi.setText((CharSequence) data.get("c_name"));
        // A null value, an empty string or the literal text "null" all count as no address. For
        // example, "null" shows "尚未设置" in grey.
        if (data.get("address") != null && !((String) data.get("address")).isEmpty() && !((String) data.get("address")).equals("null")) {
            this.tvDizhi.setText((CharSequence) data.get("address"));
            this.tvDizhi.setTextColor(this.getResources().getColor(R.color.black));
        } else {
            this.tvDizhi.setText("尚未设置");
            this.tvDizhi.setTextColor(this.getResources().getColor(R.color.hui666));
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_dizhi, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_baocun:
                RequestParams head = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(head, "token", token);
                // The same city value is sent under both "city" and "c_name".
                params.put("city", this.city);
                params.put("p_name", this.province);
                params.put("c_name", this.city);
                params.put("d_name", this.district);
                params.put("address", this.address);
                params.put("longitude", this.longitude);
                params.put("latitude", this.latitude);
                // Mode 8 tells this save response apart from other uses of the shared handler.
                NetResponseHandler callback = new NetResponseHandler(8, this);
                HttpClient.request(this.context, "shop/editCityInfo", head, params, callback);
                break;
            case R.id.tv_dizhi:
                // All three permissions are requested in one call. This is the last case, so the
                // missing break does not fall into other code.
                requestPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"}, new AtyCallback(3, this)::openUploadPicker);
        }

    }

    @Override
    public final void initView() {
        super.initView();
        // initData writes into etChengshi and tvDizhi, so it relies on these views being bound
        // here first.
        ButterKnife.bind(this);
        this.tvTitle.setText("经营城市信息");
    }

    @Override
    public final void initListener() {
    }
}
