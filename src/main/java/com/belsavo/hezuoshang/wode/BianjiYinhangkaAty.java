/*
 * Adds or shows a bank card, depending on the "flag" value the opening screen stores. In edit mode
 * ("2"), the fields are filled from the "data" map and locked, and the confirm button is hidden.
 * In add mode, the fields stay editable. Every field gets a length watcher and input filters in
 * both modes. On confirm, onClick checks the fields in order: holder, card number, card format,
 * bank. The first failure shows a toast and stops. If all pass, it posts to shop/addBankCard or
 * shop/editBankCard with BankCardEditCallback, using mode 0 for add and 1 for edit.
 */
package com.belsavo.hezuoshang.wode;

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

import java.util.Map;

import app.http.RequestParams;
import app.input.MaxLengthTextWatcher;
import app.input.MultiModeInputFilter;
import app.annotation.LayoutId;
import app.http.HttpClient;

@LayoutId(R.layout.activity_bianji_yinhangka_aty)
public class BianjiYinhangkaAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.et_kaihu)
    EditText etKaihu;
    @BindView(R.id.et_kahao)
    EditText etKahao;
    @BindView(R.id.et_yinhang)
    EditText etYinhang;
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    /*新增 1  编辑 2*/
    public String flag = "";

    /**
     * Set only in edit mode from the "data" entry; its "id" is sent with the edit request.
     */
    public Map bankCard;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);

        // The caller must supply "flag", because the next line calls equals on it.
        flag = getParamStore().getString("flag");
        if (flag.equals("2")) {
            tvSubTitle.setText("银行卡信息");
            // The map must hold CharSequence values under account_holder, card_number and
            // opening_bank, or the casts below throw.
            bankCard = (Map) getParamStore().get("data");

            etKaihu.setText((CharSequence) bankCard.get("account_holder"));
            etKahao.setText((CharSequence) bankCard.get("card_number"));
            etYinhang.setText((CharSequence) bankCard.get("opening_bank"));

            //已有银行卡信息不可输入
            etKaihu.setFocusable(false);
            // Turning off both focus flags keeps the keyboard from opening, and the touch listener
            // is attached to each locked field as well.
            etKaihu.setFocusableInTouchMode(false);
            etKaihu.setOnTouchListener(new ConsumeTouchListener(0));
            etKahao.setFocusable(false);
            etKahao.setFocusableInTouchMode(false);
            etKahao.setOnTouchListener(new ConsumeTouchListener(0));
            etYinhang.setFocusable(false);
            etYinhang.setFocusableInTouchMode(false);
            etYinhang.setOnTouchListener(new ConsumeTouchListener(0));
            // With confirm hidden, edit mode only displays the card.
            tvQueren.setVisibility(View.GONE);

        } else {
            //新增银行卡
            tvSubTitle.setText("添加银行卡信息");
            tvQueren.setVisibility(View.VISIBLE);
        }

        //开户人
        etKaihu.addTextChangedListener(new MaxLengthTextWatcher(50, etKaihu));
        etKaihu.setFilters(new InputFilter[]{new MultiModeInputFilter(1), new MultiModeInputFilter(2)});

        //卡号
        etKahao.addTextChangedListener(new MaxLengthTextWatcher(20, etKahao));
        etKahao.setFilters(new InputFilter[]{new MultiModeInputFilter(1), new MultiModeInputFilter(2)});
        //开户行
        etYinhang.addTextChangedListener(new MaxLengthTextWatcher(50, etYinhang));
        etYinhang.setFilters(new InputFilter[]{new MultiModeInputFilter(1), new MultiModeInputFilter(2)});

        //卡号焦点变化
        etKahao.setOnFocusChangeListener(new BankCardFocusListener(this));
    }

    @Override
    public final void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:

                //开户人
                if (AdapterHelpers.textEquals(etKaihu, "")) {
                    Toast.makeText(context, "请输入开户人", Toast.LENGTH_SHORT).show();
                    return;
                }
                //卡号
                if (AdapterHelpers.textEquals(etKahao,"")){
                    Toast.makeText(context, "银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs after the empty check, so it only sees non-blank input.
                if (!checkBankCard()){
                    Toast.makeText(context, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                //开户行
                if (AdapterHelpers.textEquals(etYinhang, "")) {
                    Toast.makeText(context, "开户行", Toast.LENGTH_SHORT).show();
                    return;
                }

                //新增银行卡
                if (flag.equals("1")) {
                    //接口请求
                    String url = "shop/addBankCard";
                    //请求头
                    RequestParams head = new RequestParams();
                    //请求参数
                    RequestParams params = AdapterHelpers.putParam(head, "token", token);
                    AdapterHelpers.putText(etKaihu, params, "account_holder");
                    AdapterHelpers.putText(etKahao, params, "card_number");
                    params.put("opening_bank", etYinhang.getText().toString());
                    //请求
                    BankCardEditCallback callback = new BankCardEditCallback(this, 0);
                    HttpClient.request(context, url, head, params, callback);

                } else if (flag.equals("2")) {
                    //编辑银行卡
                    //接口请求
                    String url = "shop/editBankCard";
                    //请求头
                    RequestParams head = new RequestParams();
                    //请求参数
                    RequestParams params = AdapterHelpers.putParam(head, "token", token);
                    AdapterHelpers.putText(etKaihu, params, "account_holder");
                    AdapterHelpers.putText(etKahao, params, "card_number");
                    AdapterHelpers.putText(etYinhang, params, "opening_bank");
                    // Identifies which stored card the server should change; it comes from
                    // bankCard, so this branch needs edit mode's data.
                    params.put("id", bankCard.get("id"));
                    //请求
                    BankCardEditCallback callback = new BankCardEditCallback(this, 1);
                    HttpClient.request(context, url, head, params, callback);
                }
                break;
        }
    }

    /**
     * Returns false for blank input, any non-digit after whitespace is removed, a length outside
     * 12–19, or a failed Luhn check. After Luhn passes, both branches of the prefix test return
     * true. For example, "4111 1111 1111 1111" becomes 16 digits with Luhn sum 30 and passes.
     */
    private boolean checkBankCard() {
        String cardnum = etKahao.getText().toString();
        if (cardnum == null || cardnum.trim().isEmpty()) {
            return false;
        }
        // Removing whitespace first lets spaced groups such as "6222 0000 ..." pass the
        // digits-only test.
        cardnum = cardnum.replaceAll("\\s+", "");
        if (!cardnum.matches("\\d+")) {
            return false;
        }
        int len = cardnum.length();
        // Bounds are inclusive, so 12 and 19 digits pass and 11 or 20 fail.
        if (len < 12 || len > 19) {
            return false;
        }
        if (!luhnCheck(cardnum)) {
            return false;
        }
        // Safe only because the length check above guarantees at least 12 digits.
        String bin6 = cardnum.substring(0, 6);
        if (!bin6.startsWith("62") &&
                !bin6.startsWith("4") &&
                !bin6.startsWith("5") &&
                !bin6.startsWith("35") &&
                !bin6.startsWith("34") &&
                !bin6.startsWith("37") &&
                !bin6.startsWith("30") &&
                !bin6.startsWith("36") &&
                !bin6.startsWith("38") &&
                !bin6.startsWith("60")) {
            String[] banks = {
                    "621226", "工商银行", "622848", "农业银行", "622700", "建设银行", "621661", "中国银行",
                    "622622", "光大银行", "622908", "兴业银行", "622888", "招商银行", "622155", "浦发银行",
                    "622260", "交通银行", "622517", "平安银行", "622546", "中信银行", "622630", "华夏银行"
            };
            for (int i = 0; i < banks.length; i += 2) {
                if (cardnum.startsWith(banks[i])) {
                    String bankName = banks[i + 1];
                    break;
                }
            }
            return true;
        } else {
            return true;
        }

    }

    // Luhn算法验证
    private boolean luhnCheck(String cardNumber) {
        int sum = 0;
        boolean alternate = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Character.getNumericValue(cardNumber.charAt(i));
            if (alternate) {
                n *= 2;
                // For n between 10 and 18, (n % 10) + 1 equals the sum of its two digits.
                if (n > 9) n = (n % 10) + 1;
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

}
