package com.beldetec.goldbird.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission helper. A request whose permissions are all granted already answers at once;
 * otherwise the system asks for the missing ones and the screen's onRequestPermissionsResult
 * passes the answer to {@link #onRequestPermissionsResult}, which calls the listener stored for
 * that request code.
 */
public class MPermissionUtil {

    /**
     * One waiting listener per request code; a new request with the same code replaces it.
     */
    private static final Map<Integer, OnPermissionListener> listeners = new HashMap<>();

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        String[] missing = missingPermissions(activity, permissions);
        if (missing.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    /**
     * Same as the activity form; the answer arrives in the fragment's onRequestPermissionsResult.
     */
    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        String[] missing = missingPermissions(fragment.requireContext(), permissions);
        if (missing.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        listeners.put(requestCode, listener);
        fragment.requestPermissions(missing, requestCode);
    }

    /**
     * Calls the listener of requestCode once: granted when every asked permission was granted,
     * denied otherwise (an empty result means the request was cancelled). Codes with no waiting
     * listener are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = listeners.remove(requestCode);
        if (listener == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Tells the user that permissions are missing and offers the app's settings page. dismissListener
     * (may be null) runs when the dialog closes either way.
     */
    public static void showTipsDialog(final Context context, DialogInterface.OnDismissListener dismissListener) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如需使用，请点击“设置”-“权限”打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setOnDismissListener(dismissListener)
                .show();
    }

    private static String[] missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public interface OnPermissionListener {

        void onPermissionGranted();

        void onPermissionDenied();
    }
}
