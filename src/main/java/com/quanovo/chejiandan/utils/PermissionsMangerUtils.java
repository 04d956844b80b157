/*
 * Asks for the runtime permissions that a use type needs and runs the callback once they are held,
 * all inside the constructor. If they are already granted, the callback runs at once. Otherwise
 * the grantor library asks the user: granting runs the callback, and denying only shows a toast.
 */
package com.quanovo.chejiandan.utils;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

/**
 * 按用途 (scan、camera、file、audio) 申请权限, 全部授予后执行回调
 */
public class PermissionsMangerUtils {

    public interface IAppPermissionsInterface {
        void onClick();
    }

    /**
     * The default onClick forwards to isTrue, so implementers only write isTrue.
     */
    public interface LnitCallBack extends IAppPermissionsInterface {
        void isTrue();

        @Override
        default void onClick() {
            isTrue();
        }
    }

    /**
     * Same pattern as LnitCallBack, with onSuccess as the method to implement.
     */
    public interface iOnPermissionsListener extends IAppPermissionsInterface {
        void onSuccess();

        @Override
        default void onClick() {
            onSuccess();
        }
    }

    public PermissionsMangerUtils(Context context, String type, IAppPermissionsInterface callback) {
        String[] permissions;
        // Any type other than scan, camera or audio asks for storage read and write, including
        // "file" and any unknown string.
        switch (type) {
            case "scan":
            case "camera":
                permissions = new String[]{Manifest.permission.CAMERA};
                break;
            case "audio":
                permissions = new String[]{Manifest.permission.RECORD_AUDIO};
                break;
            default:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
        }
        // The callback runs at once only if every listed permission is already held. Otherwise the
        // whole set is requested.
        if (PermissionsUtil.hasPermission(context, permissions)) {
            callback.onClick();
            return;
        }
        PermissionsUtil.requestPermission(context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                callback.onClick();
            }

            @Override
            public void permissionDenied(String[] permission) {
                Toast.makeText(context, "权限被拒绝,无法使用该功能", Toast.LENGTH_SHORT).show();
            }
        }, permissions);
    }
}
