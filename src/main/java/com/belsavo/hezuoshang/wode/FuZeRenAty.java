/*
 * Principal contact form: it shows and edits the principal's name and contact number. The views
 * are bound, the title and input filters are set, and initData fills the fields from an optional
 * "data" map. Save checks both fields are non-empty, then posts them with the token to
 * "shop/editPrincipal", with the result going to NetResponseHandler(9, this).
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;
import app.input.MultiModeInputFilter;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

import java.util.Map;

/**
 * 负责人页面
 */
@LayoutId(R.layout.activity_fu_ze_ren_aty)
public class FuZeRenAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_fuzeren)
    EditText etFuzeren;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;

    @Override
    public final void initListener() {

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Binding right after the base onCreate makes the view fields usable from then on;
        // initView binds again before touching them.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("负责人");
        // Both inputs share MultiModeInputFilter(1).
        etFuzeren.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
        etDianhua.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
    }

    @Override
    public final void initData(ParamStore param) {
        Map<String, String> map = (Map<String, String>) param.get("data");
        // With no "data" entry the fields stay empty and the user fills them in from scratch.
        if(map != null){
            etFuzeren.setText(map.get("superintendent"));
            etDianhua.setText(map.get("contact_number"));
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baocun:
                // Name is checked before phone; the first empty one shows its toast and stops the
                // save.
                if (AdapterHelpers.textEquals(etFuzeren,"")) {
                    Toast.makeText(context, "请输入负责人名字", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AdapterHelpers.textEquals(etDianhua,"")) {
                    Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                RequestParams params = new RequestParams();
                RequestParams body = AdapterHelpers.putParam(params, "token", token);
                AdapterHelpers.putText(etFuzeren, body, "superintendent");
                // Unlike the name, the phone number is put into the body directly from the field
                // text rather than through putText.
                body.put("contact_number", etDianhua.getText().toString());
                HttpClient.request(context, "shop/editPrincipal", params, body, new NetResponseHandler(9, this));
                break;
        }
    }
}
