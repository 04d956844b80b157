/*
 * Static entry point that names the license file in VehicleConfig, hands the license and model
 * files to VehicleStreamUtil.initLicenseFile, then initializes the shared VLCardAPI kernel. The
 * isInit flag records whether that init returned zero; getVLVersion answers only while it is set.
 */
package com.telnero.VL;

import android.content.Context;
import android.util.Log;

import com.telnero.vehicle.utils.VehicleConfig;
import com.telnero.vehicle.utils.VehicleStreamUtil;

public class VLCardOcrApi {
    private static boolean isInit=false;

    public static int initVLKernal(Context context,String licTmp) {
        // Must happen before VLCardAPI.initVLKernal, which reads licenseId to build its paths.
        VehicleConfig.licenseId=licTmp+".lic";
        VehicleStreamUtil.initLicenseFile(context,licTmp+".lic");
        VehicleStreamUtil.initLicenseFile(context,"nc_vl.bin");
        VehicleStreamUtil.initLicenseFile(context,"nc_vl.dic");
        VehicleStreamUtil.initLicenseFile(context,"nc_vl.param");
        VehicleStreamUtil.initLicenseFile(context,"nc_obj.bin");
        VehicleStreamUtil.initLicenseFile(context,"nc_obj.param");
        int isOK= VLCardAPI.getVlInstance().initVLKernal(context);
        Log.d("初始化返回码:",isOK+"");
        if (isOK==0){
            isInit=true;
        }else{
            isInit=false;
        }
        // Logged whether or not init succeeded.
        Log.d("行驶证-OCR版本号:",VLCardAPI.getVlInstance().VLGetVersionInfo()+"."+VLCardAPI.getVlInstance().VERSION_CODE);
        return isOK;
    }

    public static void releaseVLKernal(){
        VLCardAPI.getVlInstance().releaseKernal();
        // After release, getVLVersion returns an empty string until a successful re-init.
        isInit=false;
    }

    public static String getVLVersion(){
        if (isInit){
            String VEVersion =  VLCardAPI.getVlInstance().VLGetVersionInfo();
            Log.d("行驶证-OCR版本号:", VEVersion+"."+VLCardAPI.getVlInstance().VERSION_CODE);
            return VEVersion+"."+VLCardAPI.getVlInstance().VERSION_CODE;
        }else {
            // An empty string means the kernel is not initialized.
            return "";
        }
    }

    public static void setLicTip(boolean isShow){
        VehicleConfig.isLicTip = isShow;
    }
}
