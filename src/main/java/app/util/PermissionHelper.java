/*
 * Asks for camera and media-read permissions, either behind an explanatory dialog or directly.
 * requestMediaPermissions builds matching lists of permissions and their descriptions and passes
 * them to showPermissionDialog. That method calls the callback at once when every permission is
 * already granted; otherwise it shows a non-cancelable dialog whose confirm text hands the request
 * to MultiTask. requestCameraPermissions skips the dialog and requests through
 * a0.PermissionRequests with request code 1002.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PermissionListAdapter;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.view.DialogActionCallback;
import com.belsavo.hezuoshang.view.DialogButtonClickListener;
import com.belsavo.hezuoshang.view.DismissClickListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import app.traffic.MultiTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PermissionHelper {
    public static final HashMap cache = new HashMap<>();

    /**
     * 请求相机权限及按系统版本区分的媒体/存储读取权限
     * @param activity 当前Activity
     * @param callback 权限结果回调
     */
    public static void requestMediaPermissions(Activity activity, PermissionResultCallback callback) {
       // 创建权限和权限描述列表
        ArrayList permissions = new ArrayList<>();
        // Descriptions are added one per group, not one per permission, so the two lists differ in
        // length: each media branch adds two permissions under a single text.
        ArrayList<String> permissionDescriptions = new ArrayList<>();

        permissions.add(PermissionLists.getCameraPermission());
        permissionDescriptions.add("摄像头权限：用于手机拍照或摄像");
        // 根据Android版本添加媒体访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+
            permissions.add(PermissionLists.getReadMediaImagesPermission());
            // The three branches from API 30 up add the same two media permissions and the same
            // text, so every device at API 30 or above gets identical lists.
            permissions.add(PermissionLists.getReadMediaVideoPermission());
            permissionDescriptions.add("图片和视频权限：用于访问手机内存中的图片和视频文件");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 33)
            permissions.add(PermissionLists.getReadMediaImagesPermission());
            permissions.add(PermissionLists.getReadMediaVideoPermission());
            permissionDescriptions.add("图片和视频权限：用于访问手机内存中的图片和视频文件");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            permissions.add(PermissionLists.getReadMediaImagesPermission());
            permissions.add(PermissionLists.getReadMediaVideoPermission());
            permissionDescriptions.add("图片和视频权限：用于访问手机内存中的图片和视频文件");
        } else {
            // Android 10及以下版本使用传统存储权限
            permissions.add(PermissionLists.getReadExternalStoragePermission());
            // Below API 30, the single legacy storage-read permission takes the place of both
            // media permissions.
            permissionDescriptions.add("存储读取权限：用于读取手机内存中的文件");
        }

        // 显示权限请求对话框
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(1, callback, activity);
        // The holder serves as the DialogActionCallback: showPermissionDialog calls its onConfirm
        // at once when everything is granted, and otherwise hands it to MultiTask.
        showPermissionDialog(activity, permissions, permissionDescriptions,multiTypeHolder);
    }

    /**
     * 权限已全部授予时直接回调，否则显示权限请求对话框
     */
   public static void showPermissionDialog(Activity activity, ArrayList permissions,
                                              ArrayList descriptions,  DialogActionCallback callback) {
        // When everything is already granted, no dialog is shown and descriptions is left
        // untouched.
        if (XXPermissions.isGrantedPermissions(activity, permissions)) {
            callback.onConfirm();
            return;
        }

       MultiTask multiTask = new MultiTask(activity, permissions, callback, 15, false);
        // descriptions is the caller's list, changed in place: a heading goes in at index 0 and a
        // question at the end, so reusing one list would repeat them.
        descriptions.add(0, "app需要打开如下权限：");
        descriptions.add("是否打开权限？");
        View inflate1 = LayoutInflater.from(activity).inflate(R.layout.dialog_quanxian, null);
        TextView tvQuxiao = inflate1.findViewById(R.id.tv_quxiao);
        TextView tvQueren = inflate1.findViewById(R.id.tv_queren);
        RelativeLayout guan = inflate1.findViewById(R.id.guan);
        RecyclerView recyclerView = inflate1.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        PermissionListAdapter instance = new PermissionListAdapter();
        instance.items = descriptions;
        recyclerView.setAdapter(instance);
        Dialog dialog = new Dialog(activity, R.style.custom_dialog2);
        dialog.setContentView(inflate1);
        // Not cancelable, so back presses and outside taps keep it open; only the close view and
        // the two texts respond.
        dialog.setCancelable(false);
        dialog.show();
        guan.setOnClickListener(new DismissClickListener(dialog, 8));
        tvQuxiao.setOnClickListener(new DismissClickListener(dialog, 9));
        // Only the confirm text gets the MultiTask built above; the close view and the cancel text
        // get DismissClickListener with different codes.
        tvQueren.setOnClickListener(new DialogButtonClickListener(multiTask, dialog, 4));
        Window window = dialog.getWindow();
        if (window != null) {
            // WRAP_CONTENT sizes the dialog to the inflated layout rather than the theme width.
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

    }

    // 不经说明对话框，直接请求相机与媒体权限
    public static void requestCameraPermissions(Activity activity) {
        // Shows no dialog. Below API 33 only CAMERA is requested; 33 and 34 add the image and
        // video permissions; from 35 the user-selected visual permission is added too.
        List<String> permissions = new ArrayList<>();

        // 添加相机权限
        permissions.add(Manifest.permission.CAMERA);

        // 根据Android版本添加相应的媒体权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }

        a0.PermissionRequests.request(
                activity,
                permissions.toArray(new String[0]),
                1002
        );
    }

}
