/*
 * Checks and requests runtime permissions, shows explanation and denial dialogs, and opens the
 * app's system settings page. A typical flow is to check with checkMorePermissions, request
 * through the Activity or Fragment overload, then pass onRequestPermissionsResult's grantResults
 * to isAllAgreePermission. showResultDialog leads on to toAppPerSetting when the user agrees to
 * grant the permission by hand. Dialog clicks are reported to SensorsData tracking.
 */
package com.ralrotro.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * 判断单个权值是否允许
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    //判断是否允许多个权限
    public static boolean checkMorePermissions(Context context, String[] permissions) {
        // Collects every permission not yet granted; the result is true only when that list stays
        // empty, so an empty input array returns true.
        List<String> mPermissionList = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            if (!checkPermission(context, permissions[i])) {
                mPermissionList.add(permissions[i]);
            }
        }

        return mPermissionList.size() > 0 ? false : true;
    }


    //请求更多权限
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                permissions,
                requestCode);
    }
    //请求更多权限
    public static void requestMorePermissions(Fragment fragment, String[] permissions, int requestCode) {
        // Requesting through the fragment delivers the result to the fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(permissions,requestCode);
    }



    /**
     * Any single denied entry returns false; an empty grantResults array, as delivered when a
     * request is interrupted, returns true.
     */
    public static boolean isAllAgreePermission(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //权限说明
    public static void showNoticeDialog(Context context,String quanxian, String tishi, DialogInterface.OnClickListener onClickListener) {
        // The message is built from the permission name and the features that need it. Cancel only
        // records the click and lets the dialog dismiss, while confirm runs the caller's listener;
        // setCancelable(false) stops back-press and outside taps from dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("需要获取" + quanxian + "权限，实现" + tishi + "等功能").setCancelable(false).setTitle("权限使用说明")
                .setNegativeButton("取消", (dialog, which) -> { SensorsDataAutoTrackHelper.trackDialog(dialog, which);})
                .setPositiveButton("确定", onClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show has created them, so recolouring must
        // follow show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#B2B7C0"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0078FF"));
    }

    //权限获取失败提示
    public static void showResultDialog(Context context,String quanxian) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("获取" + quanxian + "权限被拒绝，无法使用该功能").setCancelable(false).setTitle("权限获取提示")
                .setNegativeButton("取消", (dialog, which) -> { SensorsDataAutoTrackHelper.trackDialog(dialog, which);})
                .setPositiveButton("去授权", (dialog, which) -> {toAppPerSetting(context);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#B2B7C0"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0078FF"));
    }


    //跳转到系统设置权限页面
    public static void toAppPerSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From GINGERBREAD on, the standard application-details action with a package Uri is used.
        // Older releases fall back to the settings app's InstalledAppDetails screen with the
        // package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // Checks that some activity can handle the intent before starting it; if none can, the
        // user gets a toast asking them to open system settings instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showShort("请前往系统设置打开所需权限");
        }
    }
}
