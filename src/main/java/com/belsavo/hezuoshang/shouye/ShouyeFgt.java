/*
 * Home screen fragment that fetches the shop record from the "shop/getShopInfo" endpoint and turns
 * taps on its tiles into screen launches. A request goes out on every onResume and whenever the
 * fragment becomes visible again after being hidden. Its response is passed to a ResponseHandler
 * created with kind 20 and this fragment. ButterKnife attaches the views in initView, and tile
 * taps then arrive at onClick. Most tiles must pass AppUtils.checkLogin before their screen opens,
 * while the print tile asks for Bluetooth, location and storage permissions instead of opening a
 * screen.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import app.util.AppUtils;
import app.util.PermissionHelper;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;
import app.params.PrefsHelper;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.HezuoshangRuzhuAty;
import com.belsavo.hezuoshang.login.PendingReviewAty;
import com.hjq.permissions.permission.PermissionLists;

import java.util.ArrayList;
import java.util.HashMap;

@LayoutId(R.layout.fgt_shouye)
public class ShouyeFgt extends BaseFragment {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_xiaoshou)
    TextView tvXiaoshou;
    @BindView(R.id.tv_xiaoshou_zuo)
    TextView tvXiaoshouZuo;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.tv_xiaoliang_zuo)
    TextView tvXiaoliangZuo;
    @BindView(R.id.ll_shishi)
    LinearLayout llShishi;
    @BindView(R.id.tv_rebang)
    TextView tvRebang;
    @BindView(R.id.ll_rebang)
    LinearLayout llRebang;
    @BindView(R.id.ll_guanli)
    LinearLayout llGuanli;
    @BindView(R.id.ll_kucun)
    LinearLayout llKucun;
    @BindView(R.id.ll_yingxiao)
    LinearLayout llYingxiao;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.ll_caiwu)
    LinearLayout llCaiwu;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.ll_kaipiao)
    LinearLayout llKaipiao;
    @BindView(R.id.ll_jingying)
    LinearLayout llJingying;
    @BindView(R.id.ll_weigui)
    LinearLayout llWeigui;
    @BindView(R.id.ll_liebiao)
    LinearLayout llLiebiao;
    @BindView(R.id.ll_dayin)
    LinearLayout llDayin;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.ll_tuiku)
    LinearLayout llTuiku;
    @BindView(R.id.ll_shenhe)
    LinearLayout llShenhe;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;
    @BindView(R.id.ll_shibai)
    LinearLayout llShibai;
    @BindView(R.id.tv_dianpu_name)
    TextView tvDianpuName;
    @BindView(R.id.iv_up1)
    ImageView ivUp1;
    @BindView(R.id.iv_up2)
    ImageView ivUp2;
    /**
     * Handed unchanged under the "data" key to HezuoshangRuzhuAty when tv_xiugai is tapped. It is
     * created empty here and this class writes nothing into it, so its contents at tap time come
     * from whatever code fills this public field.
     */
    public HashMap<String, String> shopData = new HashMap<>();

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }


    @Override
    public void initView(){
        // Until this runs, every @BindView field is null and no tile has a click listener, so
        // rootView must already be inflated when initView is called.
        ButterKnife.bind(this, rootView);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {//Fragment隐藏/显示切换时刷新页面

        super.onHiddenChanged(hidden);
        // Hide and show transactions do not trigger onResume, so this is the reload path when the
        // fragment is shown again. The isAdded check stops the request from being built while the
        // fragment is not attached to an activity.
        if (!hidden && isAdded()) {
            loadShopInfo();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each return from a screen opened by onClick. It runs even while the fragment is
        // hidden, because no hidden check is made here.
        loadShopInfo();

    }

    /**
     * The stored token is sent with the request. The response goes to ResponseHandler kind 20 with this
     * fragment.
     */
    public final void loadShopInfo() {
        RequestParams params = new RequestParams();
        params.put("token", PrefsHelper.getInstance().getToken(activity));
        HttpClient.request(activity, "shop/getShopInfo", params, new RequestParams(), new ResponseHandler(20, this));

    }

    /**
     * ll_shibai is bound here but has no case below, so tapping it does nothing; ll_shenhe opens the
     * review status screen.
     */
    @OnClick({R.id.ll_guanli, R.id.ll_kucun, R.id.ll_jingying, R.id.ll_shishi, R.id.ll_yingxiao, R.id.ll_tuijian, R.id.ll_dingdan, R.id.ll_shouhou, R.id.tv_xiugai, R.id.ll_rebang, R.id.ll_caiwu, R.id.ll_kaipiao, R.id.ll_weigui, R.id.ll_liebiao, R.id.ll_dayin, R.id.ll_qiandao, R.id.ll_tuiku, R.id.ll_shenhe, R.id.ll_shibai})
    public void onClick(View view) {
        ParamStore jumpParams;
        // Every branch except ll_shenhe and tv_xiugai is gated by AppUtils.checkLogin, so when
        // that returns false the tap does nothing further here.
        switch (view.getId()) {

            case R.id.ll_guanli:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(GuanliAty.class);
                }
                break;
            case R.id.ll_kucun:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(KucunGuanliAty.class);
                }
                break;
            case R.id.ll_jingying:
                if (AppUtils.checkLogin(activity)) {
                    // ll_jingying and ll_shishi open the same DataAnalysisAty and differ only in
                    // the "type" extra: "1" here, "0" for ll_shishi.
                    jumpParams = new ParamStore();
                    jumpParams.put("type", "1");
                    openActivity(DataAnalysisAty.class, jumpParams);
                }
                break;
            case R.id.ll_shishi:
                if (AppUtils.checkLogin(activity)) {
                    jumpParams = new ParamStore();
                    jumpParams.put("type", "0");
                    openActivity(DataAnalysisAty.class, jumpParams);
                }
                break;
            case R.id.ll_yingxiao:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(YingxiaoAty.class);
                }
                break;
            // ll_tuijian and ll_rebang both open ReBangAty with no extras, so the two tiles lead
            // to the same screen.
            case R.id.ll_tuijian:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(ReBangAty.class);
                }
                break;
            case R.id.ll_dingdan:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(DingdanMingxiAty.class);
                }
                break;
            case R.id.ll_shouhou:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(ShouhouAty.class);
                }
                break;
            case R.id.ll_rebang:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(ReBangAty.class);
                }
                break;
            case R.id.ll_caiwu:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(CaiwuAty.class);
                }
                break;
            case R.id.ll_kaipiao:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(KaiPiaoAty.class);
                }
                break;
            case R.id.ll_weigui:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(WeiguiAty.class);
                }
                break;
            case R.id.ll_liebiao:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(GaijiaLieBiaoAty.class);
                }
                break;
            case R.id.ll_dayin:
                if (AppUtils.checkLogin(activity)) {
                    // Raw lists built side by side, with one description per permission group
                    // rather than one per permission.
                    ArrayList permissions = new ArrayList<>();
                    ArrayList descriptions = new ArrayList<>();

                    // On API 31 (S) and above, the three runtime Bluetooth permissions come first,
                    // giving 5 permissions and 3 descriptions. Below that only fine location and
                    // manage-storage are requested, giving 2 permissions and 2 descriptions.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissions.add(PermissionLists.getBluetoothScanPermission());
                        permissions.add(PermissionLists.getBluetoothConnectPermission());
                        permissions.add(PermissionLists.getBluetoothAdvertisePermission());
                        descriptions.add("蓝牙权限：用于扫描和连接附近的蓝牙打印机");
                        permissions.add(PermissionLists.getAccessFineLocationPermission());
                        descriptions.add("位置权限：使用蓝牙功能需要开启位置权限");
                        permissions.add(PermissionLists.getManageExternalStoragePermission());
                        descriptions.add("存储控制权限：用于读写手机内存中的文件");
                    } else {
                        permissions.add(PermissionLists.getAccessFineLocationPermission());
                        descriptions.add("位置权限：使用蓝牙功能需要开启位置权限");
                        permissions.add(PermissionLists.getManageExternalStoragePermission());
                        descriptions.add("存储控制权限：用于读写手机内存中的文件");
                    }

                    // No screen is opened here; what follows the dialog is left to the
                    // MultiCallbackListener created with kind 27 and this fragment.
                    PermissionHelper.showPermissionDialog(activity, permissions, descriptions,new MultiCallbackListener(27, this));
                }
                break;
            case R.id.ll_qiandao:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(QiandaoAty.class);
                }
                break;
            case R.id.ll_tuiku:
                if (AppUtils.checkLogin(activity)) {

                    openActivity(TuiKuTuiHuiAty.class);
                }
                break;
            case R.id.ll_shenhe:
                // Not gated by checkLogin, so the review status screen opens whatever the login
                // state.
                openActivity(PendingReviewAty.class);
                break;
            case R.id.tv_xiugai:
                jumpParams = new ParamStore();
                // Flag "2" together with the current shopData is what HezuoshangRuzhuAty receives
                // from here, and this branch also skips the login check.
                jumpParams.put("flag","2");
                jumpParams.put("data",shopData);

                openActivity(HezuoshangRuzhuAty.class, jumpParams);
                break;
        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 111 is acted on; results for any other code stop at the superclass
        // call.
        if (requestCode == 111) {
            // Only the first entry decides. An empty grantResults array, which Android delivers
            // when the request is cancelled, counts as denied, and any later permissions in the
            // same request are not checked.
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // 权限授予，打开打印页
                openActivity(DayinAty.class);
            } else {
                Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
