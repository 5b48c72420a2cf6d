/*
 * Shows three fragment pages in a ViewPager, switched by a RadioGroup through TabCheckListener,
 * and runs an app-update check. initView binds views, registers with the event hub, builds the
 * pages and fires the first check, and onDestroy unregisters. checkApkUpdate is reached from
 * initView, from every tab change and from a sticky UpdateCheckEvent. lastUpdateTime throttles it
 * to one server request per five seconds. A permission result with request code 111 opens DayinAty
 * when the permission is granted.
 */
package com.belsavo.hezuoshang;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import events.EventSubscriber;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.adapter.FragmentTabAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.shouye.DayinAty;
import com.belsavo.hezuoshang.shouye.ShouyeFgt;
import com.belsavo.hezuoshang.view.DataCallback;
import com.belsavo.hezuoshang.wode.WodeFgt;
import com.belsavo.hezuoshang.xiaoxi.XiaoxiFgt;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import download.DownloadHelper;

import event.UpdateCheckEvent;

import app.http.HttpClient;

import app.annotation.LayoutId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.http.AppConfig;
import app.http.RequestParams;

import org.greenrobot.eventbus.ThreadMode;

import app.params.ParamStore;

/**
 * 合作商首页
 */
@LayoutId(R.layout.activity_main)
public class MainActivity extends BaseAty {
    public static final int TAB_INDEX_DEFAULT=0;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.shouye)
    RadioButton shouye;
    @BindView(R.id.xiaoxi)
    RadioButton xiaoxi;
    @BindView(R.id.wode)
    RadioButton wode;
    @BindView(R.id.aty_main_rg)
    RadioGroup atyMainRg;

    public ShouyeFgt shouyeFragment;
    public XiaoxiFgt xiaoxiFragment;
    public WodeFgt wodeFragment;
    public DownloadHelper downloadInfo;
    public final app.event.PrinterListener messageHandler = new app.event.PrinterListener(14,this);
    /**
     * Page order is the add order in initView, so positions 0, 1 and 2 are shouyeFragment,
     * xiaoxiFragment and wodeFragment, the same indices TabCheckListener selects.
     */
    public final ArrayList fragments=new ArrayList<>();
    @Override
    public final void initListener() {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 111:
                // A cancelled request can return an empty results array; the length check sends
                // that case to the denied toast instead of reading past the end.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openActivity(DayinAty.class);
                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * -1 marks that no check has run yet, so the first call always sends a request.
     */
    public long lastUpdateTime=-1;
    public final void checkApkUpdate(){
        // A fresh DownloadHelper replaces downloadInfo on every call, whether or not the request
        // below is throttled, and it holds the activity only through a WeakReference.
        DownloadHelper helper = new DownloadHelper();
        helper.downloading = false;
        helper.progress = -1;
        helper.activityRef = new WeakReference<>(this);
        helper.downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadInfo = helper;
        // 5秒内只检查一次更新
        if(lastUpdateTime==-1||System.currentTimeMillis()-lastUpdateTime>=5*1000){
            lastUpdateTime=System.currentTimeMillis();
            RequestParams params = new RequestParams();
            params.put("type", AppConfig.getAppType());
            DataCallback dataCallback=new DataCallback(3,this);
            HttpClient.request(context,"index/apk",null,params,dataCallback);
        }
    }

    @Override
    public final void initData(ParamStore params) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        events.EventHub.getDefault().unregister(this);
    }

    /**
     * Sticky, so an UpdateCheckEvent posted before this activity registered is still delivered;
     * repeats within five seconds are absorbed by the throttle in checkApkUpdate.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UpdateCheckEvent event) {
        checkApkUpdate();
    }

    @Override
    public final void initView() {
        events.EventHub.getDefault().register(this);
        // Binding has to happen before viewpager and atyMainRg are used below; without it those
        // fields are still null.
        ButterKnife.bind(this);
        setupWindow();
        shouyeFragment=new ShouyeFgt();
        xiaoxiFragment=new XiaoxiFgt();
        wodeFragment=new WodeFgt();
        // Privacy consent is set before the map SDK is started.
        TencentMapInitializer.setAgreePrivacy(this,true);
        TencentMapInitializer.start(this);
        fragments.add(shouyeFragment);
        fragments.add(xiaoxiFragment);
        fragments.add(wodeFragment);
        FragmentTabAdapter adapter= new FragmentTabAdapter(getSupportFragmentManager(),0);
        adapter.fragments = fragments;
        viewpager.setAdapter(adapter);//绑定适配器
        // A limit of 3 covers both neighbours of any current page, so none of the three fragments
        // is torn down when switching tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0); //设置第一个子页面为当前页面
        viewpager.addOnPageChangeListener(new listener.PageListener());//设置页面切换事件
        atyMainRg.setOnCheckedChangeListener(new TabCheckListener(this));//设置切换事件
        checkApkUpdate();
    }


}
