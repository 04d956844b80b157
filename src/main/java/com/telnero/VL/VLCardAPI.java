/*
 * Wraps a native recognition library, loaded when the class is first used, behind one lazily
 * created process-wide instance. initVLKernal builds cache-directory paths and a license name from
 * VehicleConfig.licenseId, so that field must be set first. It then runs the native init once, and
 * a static flag remembers success. releaseKernal runs the native uninit and drops the instance, so
 * the next getVlInstance call builds a fresh one whose code starts again at -10.
 */
package com.telnero.VL;

import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.telnero.vehicle.utils.VehicleConfig;

import java.io.File;

public class VLCardAPI {
    public String VERSION_CODE = "20230307";
    private static VLCardAPI vlApi = null;
    /**
     * Static, so it is shared across instances; releaseKernal resets it to false.
     */
    private static boolean isInitKernal = false;
    /**
     * Stays at -10 until a native init is attempted; getVLCode returns the last stored result.
     */
    private int initCode=-10;

    static {
        // If the library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialize.
        System.loadLibrary("AndroidVLCard");
    }

    public static VLCardAPI getVlInstance(){
        synchronized (VLCardAPI.class) {
            if (null == vlApi) {
                vlApi = new VLCardAPI();
            }
        }
        return vlApi;
    }


    public int initVLKernal(Context context) {
        // Init runs only once and only while the singleton exists. An instance kept from before
        // releaseKernal matches neither branch and returns its stored code.
        if (!isInitKernal && vlApi != null) {
            VehicleConfig.saveImagePath(context);
            String mcodePath = new File(context.getCacheDir(), VehicleConfig.licenseId).getAbsoluteFile().toString();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Keeps the text before the first dot, e.g. "abc.lic" gives "abc".
            String license = VehicleConfig.licenseId.split("\\.")[0];
            String filePath = context.getCacheDir().toString();
            initCode = vlApi.VLKernalInit(filePath, mcodePath, license, 5, 3, tm,context);
            // Only zero marks success; any other code leaves the flag false, so a later call
            // retries the init.
            if (initCode == 0) {
                isInitKernal = true;
            }
        } else if (isInitKernal && vlApi != null) {
            return 0;
        }
        return initCode;
    }



    public int getVLCode(){
        return initCode;
    }
    public void releaseKernal() {
        if (vlApi != null){
            vlApi.VLKernalUnInit();
            // Clearing the field makes getVlInstance create a new object rather than reuse the
            // uninitialized one.
            vlApi = null;
            isInitKernal = false;
        }
    }
    private native int VLKernalInit(String licensePath, String mcode, String m_license, int capWidth, int capHeight, TelephonyManager tm, Context context);

    private native void VLKernalUnInit();

    public native int VLRecognizeNV21(byte[] image_Data, int imageWidth, int imageHeight, char[] sResult, int nLen);

    public native int VLRecognizeImageFileW(String filename);

    public native int VLRecognizePhoto(byte[] image_Data,int dpType);

    public native int VLRecognizeBitmapImage(Bitmap bitmap);

    public native String VLGetResult(int br);

    public native int VLGetLicProductCount();

    public native int VLGetLicProduct(int num);

    public native String VLGetLicVersion();

    public native String VLGetEndTime();

    public native String VLGetVersionInfo();




    public native int VLRecognizeDPBitmapImage(Bitmap bitmap);

    public native String VLGetDPResult(int br);


    public native int VLRecognizeDPPhoto(byte[] image_Data, int source_width);

    public native int VLSetROI(int x0, int y0, int x1, int y1);

    public native int VLRecognizeDPImageFile(String filename);

    public native int VLDPDetectLine(byte[] image_Data, int source_width, int source_height, int[] ps_count, int[] image_Angle);
    public native int VLGetLicType();
    public native int VLGetPlatForm();
    public native int VLDetectLine(byte[] image_Data, int source_width, int source_height, int[] ps_count, int[] image_Angle);
}
