/*
 * Lets the user pick a bank card and enter an amount, then posts the amount, the card id and the
 * session token to the shop/withdraw endpoint. initData fills the balance label and the card label
 * from the map passed in under "data". Tapping the card label opens a bank card dialog that is
 * given an AtyCallback, and the request reply goes to a NetResponseHandler. bankCardId is the
 * state that links the card display to the submission.
 */
package com.belsavo.hezuoshang.wode;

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
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.kongzue.baseframework.BaseActivity;

import java.util.Map;

import app.http.HttpClient;
import input.EditTextUtils;
import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.RequestParams;

@LayoutId(R.layout.activity_ti_xian_aty)
public class TiXianAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yinhang)
    TextView tvYinhang;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Stays empty until showBankCard runs. The confirm branch treats the empty string as "no card
     * chosen" and refuses to submit.
     */
    public String bankCardId = "";

    public final void showBankCard(Map stringMap) {
        String allNub = (String) stringMap.get("card_number");
        // Keeps only the last four characters, so a card_number of "1234567890123456" is shown as
        // "(3456)" after the bank name. card_number must be a non-null string of at least four
        // characters, or substring throws.
        String str = allNub.substring(allNub.length() - 4, allNub.length());
        tvYinhang.setText((String) stringMap.get("opening_bank")+"（" + str + "）");
        bankCardId = (String) stringMap.get("id");
    }

    @Override
    public final void initData(ParamStore s) {
        // This one map must hold "property" as the balance text plus the card keys that
        // showBankCard reads, because both labels are filled from it.
        Map item = (Map) s.get("data");
        tvJine.setText((CharSequence) item.get("property"));
        EditTextUtils.setupInput(etJine);

        showBankCard(item);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("提现");
    }

    @Override
    public final void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_yinhang, R.id.tv_queren,R.id.tv_quanbu})
    public void onClick(View view) {
        BaseActivity THIS = this.context;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_quanbu:
                // Copies the whole balance text shown in tvJine into the amount field.
                etJine.setText(tvJine.getText().toString());
                break;
            case R.id.tv_yinhang:
                AlertDialogHelp.showBankCardDialog(THIS, new AtyCallback(13,this));
                break;
            case R.id.tv_queren:
                // Both checks return before any request is built, so an empty card id or an empty
                // amount field never reaches the server.
                if(bankCardId.equals("")){
                    Toast.makeText(THIS, "请选择提现银行卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(AdapterHelpers.textEquals(etJine,"")){
                    Toast.makeText(THIS, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params  = new RequestParams();
                RequestParams requestParams = AdapterHelpers.putParam(params,"token",token);
                AdapterHelpers.putText(etJine,requestParams,"money");
                requestParams.put("card_id",bankCardId);
                // Tag 14 and this activity are handed to NetResponseHandler, and the reply is
                // handled there rather than in this method.
                HttpClient.request(THIS,"shop/withdraw",params,requestParams, new NetResponseHandler(14,this));

                break;
        }
    }
}
