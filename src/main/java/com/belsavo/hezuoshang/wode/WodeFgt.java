/*
 * Builds the account page: it shows the shop's name, account, balances, card count and logo, and
 * sends taps on its rows to other screens. initView binds the views, registers with EventBus and
 * requests index/config with tag 16. User data then arrives as a map event in getData, which fills
 * the labels and keeps the map in userData for the screens opened later. Most rows check login
 * first; the settings, about and call rows do not. onDestroy removes the bus registration made in
 * initView.
 */
package com.belsavo.hezuoshang.wode;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.http.HttpClient;
import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.RequestParams;
import app.util.AppUtils;

@LayoutId(R.layout.fgt_wode)
public class WodeFgt extends BaseFragment {


    @BindView(R.id.iv)
    RoundedImageView iv;
    @BindView(R.id.tv_xinxi)
    TextView tvXinxi;
    @BindView(R.id.ll_xinxi)
    LinearLayout llXinxi;
    @BindView(R.id.ll_wenti)
    LinearLayout llWenti;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.ll_daicang)
    LinearLayout llDaicang;
    @BindView(R.id.ll_yingye)
    LinearLayout llYingye;
    @BindView(R.id.ll_shezhi)
    LinearLayout llShezhi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_zichan)
    TextView tvZichan;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.tv_keti)
    TextView tvKeti;
    @BindView(R.id.ll_guanyu)
    LinearLayout llGuanyu;
    @BindView(R.id.ll_qianbao)
    LinearLayout llQianbao;
    @BindView(R.id.ll_pingrai)
    LinearLayout llPingrai;
    @BindView(R.id.ll_mingxi)
    LinearLayout llMingxi;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;

    /**
     * Stays an empty map until the first getData event, so any screen opened with "data" before
     * then receives an empty map.
     */
    public Map userData = new HashMap();
    /**
     * Its "tel" entry is passed to QianbaoAty and used as the dial number; a missing key yields
     * null.
     */
    public HashMap contactInfo = new HashMap();

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        // Registration comes after ButterKnife.bind so that any event handled by getData finds the
        // views already set.
        EventBus.getDefault().register(this);
        HttpClient.request(requireContext(), "index/config", null, new RequestParams(), new NetResponseHandler(16, this));
    }

    @Override
    public final void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(Map<String, String> data) {
        Log.e(">>> dadta", data.toString());
        userData = data;
        // A server value of the text "null" is replaced by the placeholder name rather than shown
        // as is.
        tvName.setText(data.get("shop_name").equals("null") ? "未入驻商户" : data.get("shop_name"));
        AdapterHelpers.appendAndSet(new StringBuilder("账号："), data.get("tel"), tvZhanghao);
        tvZichan.setText(data.get("property"));


        tvBaozhengjin.setText(data.get("bond"));
        tvYinhangka.setText(data.get("bank_card_num"));
        tvKeti.setText(data.get("withdrawal_amount"));

        // Quote characters are stripped first, so "\"logo.png\"" becomes "logo.png". An empty
        // result or the text "null" falls back to the default shop icon.
        String sp = data.get("shop_logo").replaceAll("\"", "");
        Log.e(">>>  sp ", sp);
        if (sp.equals("") || sp.equals("null")) {
            Glide.with(requireContext()).load(R.mipmap.icon_shangjia_moren).into(iv);

        } else {
            // The default icon also serves as the placeholder while the remote image loads, and
            // dontAnimate skips the transition when it arrives.
            Glide.with(requireContext())
                    .load(sp)
                    .placeholder(R.mipmap.icon_shangjia_moren)
                    .dontAnimate()
                    .into(iv);
        }
    }


    @OnClick({R.id.iv, R.id.ll_xinxi, R.id.ll_wenti, R.id.ll_fankui, R.id.ll_daicang, R.id.ll_yingye, R.id.ll_shezhi,
            R.id.ll_mingxi, R.id.ll_guanyu, R.id.ll_qianbao, R.id.ll_pingrai, R.id.ll_kefu,R.id.tv_xinxi})
    public void onClick(View view) {
        ParamStore stringMap;

        // The avatar, the info text and the info row share one branch, which passes userData under
        // "data".
        switch (view.getId()) {
            case R.id.iv:
            case R.id.tv_xinxi:
            case R.id.ll_xinxi:
                if (AppUtils.checkLogin(activity)) {
                    stringMap = new ParamStore();
                    stringMap.put("data", this.userData);
                    this.openActivity(XinxiAty.class, stringMap);
                }

                break;
            case R.id.ll_wenti:
                if (AppUtils.checkLogin(activity)) {
                    this.openActivity(WentiAty.class);
                }

                break;
            case R.id.ll_fankui:
                if (AppUtils.checkLogin(activity)) {
                    this.openActivity(FankuiAty.class);
                }

                break;
            case R.id.ll_daicang:
                if (AppUtils.checkLogin(activity)) {
                    this.openActivity(DaiCangAty.class);
                }

                break;
            case R.id.ll_yingye:
                if (AppUtils.checkLogin(activity)) {
                    ParamStore stringMap1 = new ParamStore();
                    stringMap1.put("data", this.userData);
                    this.openActivity(YingYeAty.class, stringMap1);
                }

                break;
            // Shares its target with ll_qianbao: both open QianbaoAty with the same "tel" value.
            case R.id.ll_mingxi:
                if (AppUtils.checkLogin(activity)) {
                    stringMap = new ParamStore();
                    stringMap.put("tel", contactInfo.get("tel"));
                    this.openActivity(QianbaoAty.class, stringMap);
                }

                break;
            // Opens without a login check and passes userData under "data", as the profile branch
            // does.
            case R.id.ll_shezhi:
                stringMap = new ParamStore();
                stringMap.put("data", this.userData);
                this.openActivity(ShezhiAty.class, stringMap);
                break;
            case R.id.ll_guanyu:
                this.openActivity(GuanyuAty.class);
                break;
            case R.id.ll_pingrai:
                if (AppUtils.checkLogin(activity)) {
                    stringMap = new ParamStore();
                    // Passes the string "5" under "flag"; this is the only row here that sets a
                    // flag.
                    stringMap.put("flag", "5");
                    this.openActivity(XieyiAty.class, stringMap);
                }

                break;
            case R.id.ll_qianbao:
                if (AppUtils.checkLogin(activity)) {
                    stringMap = new ParamStore();
                    stringMap.put("tel", contactInfo.get("tel"));
                    this.openActivity(QianbaoAty.class, stringMap);
                }

                break;
            case R.id.ll_kefu:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + contactInfo.get("tel")));
                startActivity(dialIntent);
                break;


        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView; without it the bus would keep a reference
        // to this fragment and keep delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
