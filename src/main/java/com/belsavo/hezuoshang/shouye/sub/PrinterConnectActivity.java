/*
 * Lists nearby Bluetooth printers and connects to the one tapped. initView gives the adapter the
 * devices list, registers with DeviceConnector and the receiver, checks Bluetooth and location
 * permission and starts a background DiscoveryTask. Found printers arrive through
 * onBluetoothDeviceFound. A row tap shows a loading dialog, arms a ten-second ConnectTimeoutTask
 * and calls DeviceConnector.connect, whose outcome comes back through the StateCallback methods.
 * foundAddresses, devices and adapter are shared with DiscoveryTask, which clears them on the UI
 * thread. The back button and a successful connection both call stopDiscovery before finishing.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.sub.PrinterConnectAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.bean.PrinterWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.BaseActivity;

import app.content.PermissionChecker;
import dialog.LoadingDialog;
import app.input.ComponentHolder;
import app.annotation.LayoutId;
import app.params.ParamStore;
import permission.PermissionDialogListener;
import permission.PermissionHelper;
import app.printer.DeviceConnector;
import app.printer.DeviceSearchCallback;
import app.printer.LogConfig;
import app.printer.StateCallback;
import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.UsbPrinter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;

@LayoutId(R.layout.activity_printer_connect)
public class PrinterConnectActivity extends BaseAty implements DeviceSearchCallback, StateCallback {

    /**
     * Used only in onRequestPermissionsResult, which starts its search with mode 1 and this
     * activity as the callback.
     */
    public final LogConfig deviceSearcher = new LogConfig();
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Registered in initView for found, discovery-finished and state-changed broadcasts;
     * unregistered in stopDiscovery.
     */
    public final com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver receiver = new com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver(0, this);
    public LocationManager locationManager;
    private final Handler mamHandler = new Handler();
    public static final int DEFAULT_CODE = 0;
    /**
     * Addresses already shown, so a device reported several times in one scan gets one row;
     * DiscoveryTask clears it so a rescan can list them again.
     */
    public final HashSet<String> foundAddresses = new HashSet<>();
    /**
     * Replaced on every row tap; stopDiscovery cancels whichever timer is current.
     */
    public Timer timeoutTimer;

    @BindView(R.id.rv_dayin_orders)
    RecyclerView rv_list;
    private final ArrayList<PrinterWrapper> cachedDevices = new ArrayList<>();
    public final ArrayList<PrinterWrapper>devices=new ArrayList<>();
    public PrinterConnectAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @OnClick({R.id.iv_back,R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //执行返回操作
                stopDiscovery();
                finish();
                break;
            case R.id.iv_refresh:
                // One 500 ms linear turn; ResetRotationTask then sets rotation back to 0, so later
                // rotationBy(360) calls start from 0 instead of piling up to 720, 1080 and so on.
                ivRefresh.animate()
                        .rotationBy(360f)
                        .setDuration(500)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new com.belsavo.hezuoshang.shouye.sub.ResetRotationTask(this))
                        .start();
                // New thread because DiscoveryTask mode 0 sleeps for a second.
                new Thread(new com.belsavo.hezuoshang.shouye.sub.DiscoveryTask(this,0)).start();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(context);
        tvTitle.setText("选择蓝牙打印机");
        adapter = new PrinterConnectAdapter();
        // The adapter shows devices, so DiscoveryTask's clear and addData change the rows on
        // screen.
        adapter.setNewData(devices);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoadingDialog.show(context, "正在连接");
                // A fresh Timer per tap; its task fires after 10000 ms unless stopDiscovery
                // cancels it, which happens after onConnected but not after a failed or broken
                // connection.
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new com.belsavo.hezuoshang.shouye.sub.ConnectTimeoutTask(PrinterConnectActivity.this), 10000);
                DeviceConnector.connect(((PrinterWrapper) adapter.getItem(position)).getDevice());
            }
        });
        // Lets connect report back through the StateCallback methods; stopDiscovery removes it
        // with DeviceConnector.unregister.
        DeviceConnector.listeners.add(PrinterConnectActivity.this);
        // May return early: no adapter only shows a toast, a disabled adapter waits for request 2,
        // and missing location permission leads to a prompt.
        initBluetooth();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

            registerReceiver(receiver, filter);
        } catch (Exception ignored) {}
        new Thread(new DiscoveryTask(this,0)).start();
    }

    /**
     * Cancels discovery when BLUETOOTH_SCAN is granted, unregisters the receiver, cancels the
     * timer and leaves DeviceConnector. The first two share one try, so on a second call, where
     * unregisterReceiver throws IllegalArgumentException, only they are skipped and the last two
     * still run.
     */
    public void stopDiscovery() {
        try {
            if (bluetoothAdapter != null) {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
                    bluetoothAdapter.cancelDiscovery();
            }
            if (receiver != null)unregisterReceiver(receiver);
        } catch (Exception ignored) {}
        if (timeoutTimer!=null)timeoutTimer.cancel();
        DeviceConnector.unregister(this);
    }

    public void initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            Toast.makeText(this, "Bluetooth is not supported by the device", Toast.LENGTH_LONG).show();
        } else {
            // Device support Bluetooth
            // Checks if Bluetooth is currently enabled and if it is not,
            // request the user to enable Bluetooth
            if (!bluetoothAdapter.isEnabled()) {
                // Bluetooth is disabled
                // A dialog will be appeared to request user to turn on Bluetooth
                Intent enableBluetoothIntent = new Intent();
                enableBluetoothIntent.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // onActivityResult re-runs initBluetooth on RESULT_OK and finishes the screen
                // otherwise; returning here defers the name, location and permission steps until
                // then.
                startActivityForResult(enableBluetoothIntent, 2);
                return;
            }
            String name = bluetoothAdapter.getName();
            // Only a non-blank adapter name replaces MyApp.channel; null or whitespace keeps the
            // previous value.
            if (name != null && !name.trim().isEmpty())
                MyApp.channel = name;
            BaseActivity me = context;
            locationManager = (LocationManager) me.getSystemService(Context.LOCATION_SERVICE);
            PermissionHelper permissionHelper = new PermissionHelper(2);
            permissionHelper.activity = me;
            String rationale = getString(R.string.permission);
            ActivityHolder holder = new ActivityHolder(this);
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            permissionHelper.callback = holder;
            Arrays.asList(permissions);
            String requested = permissions[0];
            // Three paths for fine location: granted goes to the GPS check and discovery, a
            // previous denial shows the rationale dialog whose OK goes to
            // PermissionDialogListener, otherwise the system prompt appears directly.
            if (PermissionChecker.checkSelfPermission(PermissionHelper.getContext(me), requested) == PackageManager.PERMISSION_GRANTED) {
                ActivityHolder granted = (ActivityHolder) permissionHelper.callback;
                if (granted != null) {
                    PrinterConnectActivity activity = granted.activity;
                    // On Android 10+ ask to turn on GPS before discovering
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        new AlertDialog.Builder(activity.context).setTitle(activity.getString(R.string.tip))
                                .setMessage(activity.getString(R.string.gps_permission)).setIcon(R.mipmap.ic_launcher)
                                .setPositiveButton(activity.getString(R.string.ok), new OpenGpsListener(granted)).create().show();
                    } else {
                        activity.bluetoothAdapter.startDiscovery();
                    }
                }
            } else if (me.shouldShowRequestPermissionRationale(permissions[0])) {
                PermissionDialogListener listener = new PermissionDialogListener(permissionHelper, permissions, 0);
                // Not cancelable, so it closes only through OK or Cancel; Cancel has no listener
                // and requests nothing.
                new AlertDialog.Builder(PermissionHelper.getContext(me)).setMessage(rationale)
                        .setPositiveButton(PermissionHelper.getContext(me).getString(android.R.string.ok), listener)
                        .setNegativeButton(PermissionHelper.getContext(me).getString(android.R.string.cancel), null).setCancelable(false)
                        .create().show();
            } else {
                PermissionHelper.requestPermissions(me, permissions);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                initBluetooth();
            } else {
                Toast.makeText(this, R.string.bluetooth_is_not_enabled, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                initBluetooth();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopDiscovery();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 starts the search; one denied entry returns early, while an empty
        // grantResults array passes the loop and starts it.
        if (requestCode == 100) {
            for (int grantResult : grantResults)
                if (grantResult != PackageManager.PERMISSION_GRANTED)
                    return;
            deviceSearcher.startSearch(1,this);
        }
    }

    @Override
    public void onBluetoothDeviceFound(BluetoothPrinter access) {
        if (!foundAddresses.contains(access.device.getAddress())) {
            foundAddresses.add(access.device.getAddress());
            PrinterWrapper wrapper=new PrinterWrapper();
            // Preselects the row whose address equals the last_bt value saved by onConnected.
            if (access.device.getAddress().equals(((SharedPreferences) ComponentHolder.getInstance().target).getString("last_bt", ""))){
                wrapper.setSelected(true);
            }else wrapper.setSelected(false);
            wrapper.setDevice(access);
            adapter.addData(wrapper);
        }
    }

    /**
     * Serial, USB, Wi-Fi and network results are ignored, so only Bluetooth printers reach the
     * list.
     */
    @Override
    public void onSerialDeviceFound(UsbPrinter access) {

    }

    @Override
    public void onUsbDeviceFound(AccessoryPrinter access) {

    }

    @Override
    public void onWifiDeviceFound(GenericPrinter access) {

    }

    @Override
    public void onNetworkDeviceFound(NetPrinter access) {

    }

    @Override
    public void initData(ParamStore paramStore) {

    }

    @Override
    public void onSearchCompleted() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Dismisses the dialog and toasts; the timeout timer keeps running because stopDiscovery is
     * not called here.
     */
    @Override
    public void onConnectFailed() {
        LoadingDialog.dismiss();
        Toast.makeText(this, "连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectError() {
        LoadingDialog.dismiss();
        Toast.makeText(this, "连接断开", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(DeviceConnector connector) {
        LoadingDialog.dismiss();
        // Saves the address under last_bt for the next preselection; connector.device must be a
        // BluetoothPrinter or the cast throws ClassCastException.
        androidx.activity.result.CommonHelpers.putString((SharedPreferences) ComponentHolder.getInstance().target, "last_bt", ((BluetoothPrinter) connector.device).device.getAddress());
        Toast.makeText(this, "连接成功", Toast.LENGTH_SHORT).show();
        stopDiscovery();
        finish();
    }
}
