/*
 * Collects the first page of a partner application: city, business categories, contact name and
 * phone. On start it fetches index/config, and when flag is 2 it also fetches shop/category and
 * fills the fields from the passed data map; both replies go to CategoryResultCallback,
 * distinguished by mode 1 or 0. The category button opens RuzhuLeimuAty with a RuzhuActionHandler
 * for its result. Next validates every field and passes the filled map, peizhi and flag on to
 * HezuoshangRuzhuAty2.
 */
package com.belsavo.hezuoshang.login;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.belsavo.hezuoshang.wode.XieyiAty;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import app.input.MultiModeInputFilter;
import app.input.PhoneNumberFormatWatcher;
import app.input.PhoneValidator;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;
import app.annotation.LayoutId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@LayoutId(R.layout.activity_hezuoshang_ruzhu_aty)
public class HezuoshangRuzhuAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_zhinan)
    LinearLayout llZhinan;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.et_chengshi)
    EditText etChengshi;
    @BindView(R.id.tv_pinlei)
    TextView tvPinlei;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starts empty, which Next treats as no category chosen; in edit mode it comes from the
     * class_ids value of the passed data.
     */
    public String categoryIds="";
    /**
     * The service button reads its tel entry, and it is passed unchanged to the next page.
     */
    public HashMap peizhi = new HashMap<>();

    /**
     * Holds the application fields. In edit mode it is the passed data map itself, so Next writes
     * the edits into that same object.
     */
    public Map map = new HashMap<>();


    /**
     * Defaults to 1, but initView overwrites it with the passed flag, which can be null; only the
     * value 2 selects edit mode.
     */
    public String flag = "1";
    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Privacy consent is recorded before start is called, so the SDK starts with consent
        // already given.
        TencentMapInitializer.setAgreePrivacy(this, true);
        TencentMapInitializer.start(this);



        RequestParams params = new RequestParams();
        // Callback mode 1 handles the config reply.
        HttpClient.request(context, "index/config", null, params, new CategoryResultCallback(this, 1));
        
    // 初始化输入过滤器
    etChengshi.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
    // All three fields share filter mode 1, and the phone field also gets a format watcher.
    etName.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});
    etDianhua.setFilters(new InputFilter[]{new MultiModeInputFilter(1)});

    // 设置手机号格式化
    etDianhua.addTextChangedListener(new PhoneNumberFormatWatcher());


     // get returns null when no flag was passed, and the edit check below guards against that.
     flag = (String) getParamStore().get("flag");

     Log.d("track login flag", "initViews: ");

        if (flag!=null&&flag.equals("2")) {
            //修改
            //同步商品品类
            RequestParams params1 = new RequestParams();
            // params1 is the second argument, and the result of putParam after adding the token is
            // the fourth.
            HttpClient.get(context, "shop/category", params1, AdapterHelpers.putParam(params1, "token", token), new CategoryResultCallback(this, 0));

            // The fields are filled only when data was passed, with each value cast directly to
            // CharSequence or String.
            map = (Map) getParamStore().get("data");
            if (map != null) {
                etChengshi.setText((CharSequence) map.get("city"));
                etName.setText((CharSequence) map.get("superintendent"));
                etDianhua.setText((CharSequence) map.get("contact_number"));
                categoryIds = (String) map.get("class_ids");

            }


        }

    }


    public List categoryIdList=new ArrayList();

    @OnClick({R.id.iv_back, R.id.ll_zhinan, R.id.ll_kefu,  R.id.tv_pinlei,R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zhinan:
                ParamStore paramsCategory = new ParamStore();
                paramsCategory.put("flag","4");
                openActivity(XieyiAty.class, paramsCategory);
                break;
            case R.id.ll_kefu:
                // Without peizhi the tap does nothing. Otherwise the dialer opens with its tel
                // value, and a missing tel becomes the text null in the number.
                if (peizhi == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + (String) peizhi.get("tel"));
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_pinlei:

                ParamStore params = new ParamStore();
                // The current id list goes to the category picker as idList, and
                // RuzhuActionHandler in mode 0 handles what comes back.
                params.put("idList", categoryIdList);
                openActivity(RuzhuLeimuAty.class, params, new RuzhuActionHandler(0, this));


                break;
            case R.id.tv_next:
                // The checks run in screen order and stop at the first failure, each with its own
                // toast.
                if (AdapterHelpers.textEquals(etChengshi, "")) {
                    Toast.makeText(context, "请输入合作城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (categoryIds.equals("")) {
                    Toast.makeText(context, "请选择经营品类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etName, "")) {
                    Toast.makeText(context, "请输入负责人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AdapterHelpers.textEquals(etDianhua, "")) {
                    Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 使用公共的手机号验证工具
                String phone = etDianhua.getText().toString();
                Pattern phonePattern = PhoneValidator.PHONE_PATTERN;
                // The whole phone string must match PhoneValidator.PHONE_PATTERN, because matches
                // is used rather than find.
                if (TextUtils.isEmpty(phone) || !phonePattern.matcher(phone).matches()) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }


                // map can be null only when edit mode found no passed data, and a fresh map is
                // used in that case.
                if (map == null) {
                    map = new HashMap();
                }
                map.put("city", etChengshi.getText().toString());
                map.put("superintendent", etName.getText().toString());
                map.put("contact_number", etDianhua.getText().toString());
                map.put("class_ids", categoryIds);
                // type carries the flag, which is null when none was passed in.
                map.put("type", flag);


                ParamStore paramsS = new ParamStore();
                paramsS.put("map", map);
                paramsS.put("peizhi", peizhi);
                paramsS.put("flag", flag);
                // The same map object is stored under both the map and data keys.
                paramsS.put("data", map);
                openActivity(HezuoshangRuzhuAty2.class, paramsS);
                break;
        }
    }


    public final ArrayList itemList = new ArrayList<>();

    @Override
    public final void initListener() {

    }

}
