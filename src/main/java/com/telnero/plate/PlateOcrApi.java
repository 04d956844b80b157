/*
 * Copies seven model and dictionary assets through PlateStreamUtil, then initializes the shared
 * PlateAPI singleton with a license named from the given base name and recognition type 3,
 * recording success in a static flag. getPlateVersion reads that flag, so it returns an empty
 * string until an initialization has returned 0.
 */
package com.telnero.plate;

import android.content.Context;
import android.util.Log;

import com.telnero.plate.utils.PlateStreamUtil;

/**
 * java调用车牌接口的API
 */
public class PlateOcrApi {

	private static boolean isInit = false;
	public static PlateAPI initPlateKernal(Context context, String pictureName){
		//输入模型文件初始化
		PlateStreamUtil.initLicenseFile(context, "plate_line.bin");
		PlateStreamUtil.initLicenseFile(context, "plate_line.param");
		PlateStreamUtil.initLicenseFile(context, "plate_color.bin");
		PlateStreamUtil.initLicenseFile(context, "plate_color.param");
		PlateStreamUtil.initLicenseFile(context, "plate_recog.bin");
		PlateStreamUtil.initLicenseFile(context, "plate_recog.param");
		PlateStreamUtil.initLicenseFile(context, "plate_encode.dic");

		PlateAPI plateAPI = PlateAPI.getPlateInstance();
		String licenseName = pictureName + ".lic";

		// A base name "abc" becomes "abc.lic". A code of 0 means success, and any other code
		// clears isInit.
		int iRet = plateAPI.initPlateKernal(context, licenseName, 3);
		if(iRet == 0){
			isInit = true;
		}else{
			isInit = false;
		}
		Log.d("初始化返回码:", ""+iRet);
		if(iRet == 0){  //初始化成功
			String ocrInfo = plateAPI.GetVersionInfo();
			Log.w("Plate-OCR版本号:", ocrInfo + "." + PlateAPI.getPlateInstance().VERSION_CODE);

		}
		return plateAPI;
	}


	/**
	 * 将本地识别引擎进行释放
	 */
	public static void releasePlateKernal(){
		PlateAPI.getPlateInstance().releaseKernal();
	}

	/**
	 * 将车牌的版本号通过java接口传递给外界
	 */
	public static String getPlateVersion(){
		if(!isInit){
			return "";
		}
		String ocrInfo = PlateAPI.getPlateInstance().GetVersionInfo();
		Log.w("Plate-OCR版本号:", ocrInfo + "." + PlateAPI.getPlateInstance().VERSION_CODE);
		// Joins the engine's version text and VERSION_CODE with a dot, for example
		// "<info>.20230711".
		return ocrInfo + "." + PlateAPI.getPlateInstance().VERSION_CODE;
	}



}
