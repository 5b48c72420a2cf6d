/*
 * Lets the user pick an address from a Tencent map screen. initView sets up the address list and
 * posts deferred map setup to the map view. initMap checks location permissions, fetches the map,
 * schedules a 100 ms retry while the map is still null, and registers a load callback. As the
 * map's LocationSource, activate starts location updates that arrive in onLocationChanged, which
 * forwards each good fix to the map and hands only the first one to a TaskRunnable on the UI
 * thread. requestSuggestions queries the place suggestion web service for a keyword, and a
 * permission result with request code 1001 re-enters initMap.
 */
package com.belsavo.hezuoshang.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.DizhiAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import app.compat.PermissionRequester;
import app.compat.TaskRunnable;
import app.http.HttpClient;
import app.content.PermissionChecker;
import app.http.RequestParams;
import app.annotation.LayoutId;

/**
 * The class is both the location listener, which receives fixes, and the map's LocationSource,
 * which the map asks to start and stop them, so one object links the location manager to the map's
 * location layer.
 */
@LayoutId(R.layout.activity_dizhi_aty)
public class DizhiAty extends BaseAty implements TencentLocationListener, LocationSource {

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.lv_suggestions)
    ListView lvSuggestions;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Holds the address rows; DizhiItemClickListener reads each row as a map of strings with
     * province, city, district, address and location keys.
     */
    public DizhiAdapter addressAdapter;
    public SuggestionAdapter suggestionAdapter;
    public TencentMap tencentMap;
    /**
     * Built in the constructor with a reference to this activity, before any views are bound.
     */
    public final SearchTextWatcher searchWatcher;

    public DizhiAty() {
        new SuggestionHandler(this);
        searchWatcher = new SearchTextWatcher(this);
    }


    @Override
    public final void initView() {
        super.initView();
        // The view fields are null until bind runs, so the RecyclerView setup below has to come
        // after it.
        ButterKnife.bind(this);


        // The list is a vertical linear list, with the overscroll effect turned off.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(mLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts empty with the suggestion row layout, and its rows are filled later.
        addressAdapter = new DizhiAdapter(R.layout.suggestion_list_item);
        recy.setAdapter(addressAdapter);

        recy = findViewById(R.id.recy);


        // 延迟初始化地图
        mapview.post(new LoginDialogRunnable(0, this));

        // 返回按钮
        back.setOnClickListener(new FragmentNavClickListener(0, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * 请求腾讯地图位置提示
     */
    public static void requestSuggestions(DizhiAty activity, String query) {

        // The region is fixed to one city for every query, and the keyword is sent exactly as
        // passed in, even when it is empty.
        RequestParams searchRequest = new RequestParams();
        // 此处替换成项目或应用的 Key
        searchRequest.put("region", "天津市");

        searchRequest.put("key", "YOUR_TENCENT_MAP_KEY");
        searchRequest.put("keyword", query);
        searchRequest.put("apptag", "lbsplace_sug");

        // 地点提示服务的地址可由系统属性 hezuoshang.suggestionUrl 改写（测试时指向替身）
        String grayUrl = System.getProperty("hezuoshang.suggestionUrl", "https://h5gw.map.qq.com/ws/place/v1/suggestion");
        // The GET runs on the activity's context with null as the third argument, and
        // MultiRequestCallback in mode 0 receives the reply.
        HttpClient.get(activity.context, grayUrl, null, searchRequest, new MultiRequestCallback(activity, 0));
    }

    /**
     * 初始化地图
     */
    public final void initMap() {
        // Any exception during setup is logged and swallowed, which can leave tencentMap unset and
        // no load callback registered.
        try {


            // 检查权限
            int locationPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

            // Both fine and coarse location must be granted. If either is missing, both are
            // requested with code 1001 and the method returns, and onRequestPermissionsResult
            // calls initMap again once every result is granted.
            if (locationPermission != PackageManager.PERMISSION_GRANTED || coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // 请求必要的定位权限
                PermissionRequester.requestPermissionsSafely(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                return;
            }


            // 获取 TencentMap 对象
            tencentMap = mapview.getMap();

            // getMap can return null before the view is ready; the method then shows a toast and
            // posts LoginDialogRunnable in mode 1 after 100 ms instead of continuing with a null
            // map.
            if (tencentMap == null) {

                Toast.makeText(this, "地图获取为空，开始重试", Toast.LENGTH_LONG).show();

                // 延迟重试
                mapview.postDelayed(new LoginDialogRunnable(1, this), 100);
                return;
            }

            // 设置地图类型
            tencentMap.setMapType(1000);

            // The load callback is registered last, after the map type is set, and receives this
            // activity.
            tencentMap.setOnMapLoadedCallback(new AddressMapLoadedCallback(this));
        } catch (Exception e) {
            Log.e("DizhiAty", "初始化地图失败: " + e.getMessage());
            e.printStackTrace();

        }
    }

    // 定位相关变量
    public TencentLocationManager locationManager;
    public TencentLocationRequest locationRequest;
    public OnLocationChangedListener onLocationChangedListener;

    /**
     * 激活定位监听
     *
     * @param listener 位置监听器
     */
    @Override
    public final void activate(OnLocationChangedListener listener) {
        // 保存监听器引用
        onLocationChangedListener = listener;


        // 开始定位
        int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
        // Updates are delivered on the looper of the thread that called activate. Return codes 1,
        // 2 and 3 each raise their own toast, and any other code, including 0, is silent.
        switch (error) {
            case 1:
                Toast.makeText(this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 停止定位监听
     */
    @Override
    public final void deactivate() {

        // 停止定位
        locationManager.removeUpdates(this);
        // Because the listener is cleared here, any later callback does nothing, since
        // onLocationChanged checks the listener for null.
        locationManager = null;
        locationRequest = null;
        onLocationChangedListener = null;
    }

    // 已处理的首次定位次数
    public int locationCount = 0;

    /**
     * 定位结果回调
     *
     * @param tencentLocation 定位信息
     * @param i               错误码
     * @param s               原因描述
     */
    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only fixes with ERROR_OK that arrive while a listener is attached are handled; failed
        // fixes and fixes after deactivate are dropped.
        if (i == TencentLocation.ERROR_OK && onLocationChangedListener != null) {
            // The Location is named after the Tencent provider and copies only latitude, longitude
            // and accuracy.
            Location location = new Location(tencentLocation.getProvider());
            // 设置定位坐标
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            // 设置精度
            location.setAccuracy(tencentLocation.getAccuracy());
            // 将定位数据传递给监听器
            onLocationChangedListener.onLocationChanged(location);
            // locationCount acts as a once flag. It goes from 0 to 1 on the first good fix, so the
            // mode 6 TaskRunnable runs once per activity instance while the map still receives
            // every fix.
            if (locationCount == 0) {
                Log.e(">>>   location = ", tencentLocation.getLatitude() + "   " + tencentLocation.getLongitude() + "   " + tencentLocation.getAddress());

                locationCount++;
                // runOnUiThread is used because this callback runs on the looper passed to
                // requestLocationUpdates, which is not necessarily the main thread.
                runOnUiThread(new TaskRunnable(this, tencentLocation, 6, false));


            }

        }
    }


    /**
     * Each lifecycle override notifies the map view first and then the base class.
     */
    @Override
    public final void onDestroy() {
        // 清理地图资源
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // 暂停地图
        mapview.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // 恢复地图
        mapview.onResume();
        super.onResume();
    }

    @Override
    public final void onStop() {
        mapview.onStop();
        super.onStop();
    }

    @Override
    public final void initListener() {
        // Sets the back button to the mode-1 listener. Whichever of this and the mode-0 listener
        // set in initView() runs last takes effect.
        back.setOnClickListener(new FragmentNavClickListener(1, this));
    }


    public static final int STATE_NONE = 0;

    /**
     * Status updates from the location SDK are ignored.
     */
    @Override
    public final void onStatusUpdate(String arg0, int arg1, String arg2) {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] paramArrayOfString, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, paramArrayOfString, grantResults);
        // Only code 1001, the code initMap requests with, is handled here.
        if (requestCode == 1001) {
            // 权限请求结果处理
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                // 权限已获取，初始化地图
                initMap();
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要位置权限才能使用地图功能", Toast.LENGTH_LONG).show();
            }
        }
    }
}
