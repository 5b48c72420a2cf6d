/*
 * Lets the shop change its password. Each of the two fields has an eye icon that toggles between
 * visible and masked input, tracked by its own boolean. The confirm button needs both fields to be
 * non-empty and shows a toast for the first empty one. Otherwise it sends "shop/editShopPwd" with
 * the token, the old password and the new password. The close icon finishes the screen.
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

import app.http.HttpClient;
import app.http.RequestParams;

@LayoutId(R.layout.activity_xiugai_mima_aty)
public class XiugaiMimaAty extends BaseAty{

    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;
    @BindView(R.id.et_mima)
    EditText etMima;
    @BindView(R.id.iv_yincang)
    ImageView ivYincang;
    @BindView(R.id.et_mima1)
    EditText etMima1;
    @BindView(R.id.iv_yincang1)
    ImageView ivYincang1;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    /**
     * Each flag starts true, meaning the next tap on its icon reveals the text. showPassword
     * belongs to etMima and showPassword1 to etMima1.
     */
    public boolean showPassword1=true;
    public boolean showPassword=true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_guanbi, R.id.iv_yincang, R.id.iv_yincang1,R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guanbi:
                finish();
                break;
            case R.id.iv_yincang:
                // Worked case: the first tap sees true, shows mima_xianshi, switches etMima to
                // visible-password input and stores false. The second tap sees false, shows
                // mima_yincang, restores TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD and
                // stores true.
                if (showPassword){
                    ivYincang.setImageResource(R.mipmap.mima_xianshi);
                    showPassword=false;
                    etMima.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    ivYincang.setImageResource(R.mipmap.mima_yincang);
                    showPassword=true;
                    etMima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.iv_yincang1:
                // Same toggle as above, applied to etMima1, its icon and showPassword1. The two
                // fields toggle independently.
                if (showPassword1){
                    ivYincang1.setImageResource(R.mipmap.mima_xianshi);
                    showPassword1=false;
                    etMima1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    ivYincang1.setImageResource(R.mipmap.mima_yincang);
                    showPassword1=true;
                    etMima1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_queren:

                // The old-password field is checked first. If both fields are empty, only the
                // prompt for the original password appears and nothing is sent.
                if (!AdapterHelpers.textEquals(etMima, "")){
                    if (!AdapterHelpers.textEquals(etMima1, "")){
                        RequestParams params = new RequestParams();
                        // putParam is given params and the token, and its return value is the
                        // RequestParams that receives both passwords.
                        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
                        // old_pwd is added through AdapterHelpers.putText, while new_pwd is read
                        // straight from the field.
                        AdapterHelpers.putText(etMima, tokenParams, "old_pwd");
                        tokenParams.put("new_pwd",etMima1.getText().toString());
                        // The reply goes to NetResponseHandler with kind 18.
                        HttpClient.request(
                                context,
                                "shop/editShopPwd",
                        params,
                        tokenParams,new NetResponseHandler(18, this));
                    }else {
                        // This toast appears only when the old field is filled and the new one is
                        // empty.
                        Toast.makeText(context,"请输入新密码",Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(context,"请输入原密码",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
