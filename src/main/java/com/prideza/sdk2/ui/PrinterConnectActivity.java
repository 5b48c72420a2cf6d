/*
 * Shows a screen that searches for printers, lists each device reported through the five
 * found-device callbacks and connects to the one the user taps. onCreate wires the views, the list
 * adapter and a ConnectStateListener, then calls checkPermissionsAndSearch, which either starts
 * the search task or asks for permissions, with onRequestPermissionsResult resuming it. Found
 * devices are appended to the adapter, and onSearchCompleted restores the idle search controls.
 * The progress bar's visibility doubles as the searching flag, and connectPresenter.stateHolder is
 * the shared handle used to stop the search on back, tap, toggle and destroy.
 */
package com.prideza.sdk2.ui;

import app.event.PrinterListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.belsavo.hezuoshang.R;

import dialogs.LocationSettingsListener;

import app.printer.AddPrinterDialog;
import app.printer.LogConfig;
import app.printer.ConnectStateListener;
import app.printer.DeviceConnector;
import app.printer.DeviceSearchCallback;
import app.printer.LoadingDialog;
import app.printer.PrinterListAdapter;

import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.PrinterDevice;
import app.printer2.UsbPrinter;

import switches.FilterSwitchListener;

import app.settings.SignalStats;

import java.util.ArrayList;
import java.util.List;

public class PrinterConnectActivity extends Activity implements AdapterView.OnItemClickListener, DeviceSearchCallback {
    /**
     * Request code used when asking for the search permissions.
     */
    private static final int REQ_PERMISSIONS = 100;
    public PrinterListAdapter deviceAdapter;
    public ListView listView;
    /**
     * Modal shown while a tapped device connects; in this class it is dismissed by resetSearchUi
     * and onDestroy.
     */
    public LoadingDialog connectingDialog;
    public ProgressBar progressBar;
    public ImageView searchImage;
    public TextView searchText;
    /**
     * Created in onCreate with this activity as both arguments; its stateHolder field is what
     * every stop-search call in this class goes through.
     */
    public ConnectStateListener connectPresenter;

    public PrinterConnectActivity() {
        new ArrayList<>();
    }

    // 关闭连接对话框并重置搜索UI
    public final void resetSearchUi() {
        // Used by onItemClick's failure path; the view changes after the dismiss match the idle
        // state set by onSearchCompleted.
        connectingDialog.dismiss();
        progressBar.setVisibility(View.GONE);
        searchImage.setVisibility(View.VISIBLE);
        searchText.setText(R.string.search);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psdk_activity_printer_connect);
        listView = findViewById(R.id.list_view);
        progressBar = findViewById(R.id.progress_search);
        searchImage = findViewById(R.id.img_search);
        searchText = findViewById(R.id.text_search);
        // The adapter's displayList backs both onItemClick's position lookup and the clear in
        // clickSearch.
        deviceAdapter = new PrinterListAdapter();
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener(this);
        connectingDialog = new LoadingDialog(this, getString(R.string.connecting));
        // Must be built before checkPermissionsAndSearch, which reads connectPresenter.stateHolder
        // when permissions are already granted.
        connectPresenter = new ConnectStateListener(this, this);
        Switch sw = findViewById(R.id.sw_filter);
        sw.setOnCheckedChangeListener(new FilterSwitchListener(this));
        // Starts a search as soon as the screen opens, without waiting for a tap.
        checkPermissionsAndSearch();
    }

    public void clickBack(View btnBack) {
        // Stops any running search before the activity finishes.
        connectPresenter.stateHolder.stopSearch();
        finish();
    }

    public void clickSearch(View v) {
        // A visible progress bar is the only record that a search is running, so this check
        // decides between stopping and starting.
        if (progressBar.getVisibility() == View.VISIBLE) {
            // 如果正在搜索，则停止搜索
            progressBar.setVisibility(View.GONE);
            searchImage.setVisibility(View.VISIBLE);
            searchText.setText(R.string.search);
            connectPresenter.stateHolder.stopSearch();
        } else {
            // 开始搜索
            progressBar.setVisibility(View.VISIBLE);
            searchImage.setVisibility(View.GONE);
            searchText.setText(R.string.searching);
            // Clearing the list and notifying the adapter drops the previous results before the
            // new search adds fresh ones.
            List displayList = deviceAdapter.displayList;
            if (displayList != null) {
                displayList.clear();
                deviceAdapter.notifyDataSetChanged();
                checkPermissionsAndSearch();
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        ConnectStateListener connectPresenter = PrinterConnectActivity.this.connectPresenter;
        // The tapped row's position is used directly as an index into displayList, the same list
        // the adapter shows.
        PrinterDevice selectedDevice = (PrinterDevice) PrinterConnectActivity.this.deviceAdapter.displayList.get(position);
        PrinterConnectActivity activity = connectPresenter.activity;
        // The search is stopped before connecting, whether or not the connect then succeeds.
        connectPresenter.stateHolder.stopSearch();
        try {
            // GenericPrinter entries connect without the loading dialog or searching indicator;
            // every other device type shows both first.
            if (!(selectedDevice instanceof GenericPrinter)) {
                activity.connectingDialog.show();
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.searchImage.setVisibility(View.GONE);
                activity.searchText.setText(R.string.searching);
            }
            // Any exception thrown while connecting lands in the catch, which restores the idle
            // UI.
            DeviceConnector.connect(selectedDevice);
        } catch (Exception e) {
            e.printStackTrace();
            activity.resetSearchUi();  // 调用 activity 的方法
        }
    }

    public void clickAdd(View btnAdd) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = getSharedPreferences("printersdk", 0);
        sp.getString("wifi_device_ip", "");
        sp.getInt("wifi_device_port", 9100);
        AddPrinterDialog addPrinterDialog = new AddPrinterDialog(this);
        addPrinterDialog.host =new PrinterListener(9, this);
        addPrinterDialog.show();
    }

    @Override
    public final void onBluetoothDeviceFound(BluetoothPrinter target) {
        // TextUtils.isEmpty covers both null and empty, so unnamed Bluetooth devices are never
        // listed.
        if(TextUtils.isEmpty(target.device.getName())) {
            return;
        }
        PrinterConnectActivity.this.deviceAdapter.addDevice(target);
    }

    @Override
    public final void onUsbDeviceFound(AccessoryPrinter target) {
        PrinterConnectActivity.this.deviceAdapter.addDevice(target);
    }

    @Override
    public final void onSerialDeviceFound(UsbPrinter target) {
        PrinterConnectActivity.this.deviceAdapter.addDevice(target);
    }

    @Override
    public final void onWifiDeviceFound(GenericPrinter target) {
        PrinterConnectActivity.this.deviceAdapter.addDevice(target);
    }

    @Override
    public final void onNetworkDeviceFound(NetPrinter target) {
        PrinterConnectActivity.this.deviceAdapter.addDevice(target);
    }

    @Override
    public final void onSearchCompleted() {
        // Resets the same controls as clickSearch's stop branch, so the next tap on search starts
        // a fresh search.
        Toast.makeText(this, R.string.search_completed, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
        searchImage.setVisibility(View.VISIBLE);
        searchText.setText(R.string.search);
        System.out.println("onSearchCompleted");
    }

    public final void checkPermissionsAndSearch() {
        // Default set for releases before API 31; replaced below on newer ones.
        String[] permissions = new String[]{
                "android.permission.BLUETOOTH",
                "android.permission.ACCESS_FINE_LOCATION"
        };

        // API 31 and up use the separate Bluetooth scan and connect permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // On API 30 and below the dialog tells the user Bluetooth needs location turned on, so
            // with neither GPS nor network provider enabled the search is not started.
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager counts as both providers being off.
            boolean isGpsProviderEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkProviderEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGpsProviderEnabled && !isNetworkProviderEnabled) {
                new AlertDialog.Builder(PrinterConnectActivity.this)
                        .setTitle("请打开定位功能")
                        .setMessage("安卓6以上需要启用定位功能后才能连接蓝牙")
                        .setPositiveButton(R.string.ok, new LocationSettingsListener(1, PrinterConnectActivity.this))
                        .show();
                // Returns without requesting permissions; another call, such as a tap on search,
                // is needed to try again.
                return;
            }
        }

        LogConfig stateHolder;
        boolean allPermissionsGranted = true;

        // Stops at the first permission not granted; 0 is PackageManager.PERMISSION_GRANTED.
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != 0) {
                allPermissionsGranted = false;
                break;
            }
        }

        if (allPermissionsGranted) {
            stateHolder = this.connectPresenter.stateHolder;
            // getClass() throws NullPointerException here if stateHolder is null, before the task
            // is built.
            stateHolder.getClass();
            // The search runs as a PrinterSearchTask handed to SignalStats.execute, built with the
            // state holder and this activity, which implements DeviceSearchCallback.
            SignalStats.execute(new androidx.activity.PrinterSearchTask(stateHolder, this));
        } else {
            // The answer arrives in onRequestPermissionsResult, which starts the same search if
            // everything was granted.
            requestPermissions(permissions, REQ_PERMISSIONS);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, counts as denied; otherwise
        // every entry must be granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            LogConfig stateHolder = this.connectPresenter.stateHolder;
            stateHolder.getClass();
            SignalStats.execute(new androidx.activity.PrinterSearchTask(stateHolder, this));
        } else {
            Toast.makeText(this, R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
            // A denial leaves the screen in the same idle state as onSearchCompleted.
            progressBar.setVisibility(View.GONE);
            searchImage.setVisibility(View.VISIBLE);
            searchText.setText(R.string.search);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog does not outlive the activity window.
        this.connectingDialog.dismiss();
        ConnectStateListener connectPresenter = this.connectPresenter;
        connectPresenter.getClass();
        // Detaches the presenter from DeviceConnector, then stops any search still running.
        DeviceConnector.unregister(connectPresenter);
        connectPresenter.stateHolder.stopSearch();
    }
}
