package com.telnero.plate;

import android.content.Context;
import android.os.storage.StorageManager;
import android.telephony.TelephonyManager;

import com.telnero.plate.utils.PlateInfoConfig;
import com.telnero.plate.utils.PlateMessageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 类名：PlateAPI.java
 * 用途：提供车牌识别的接口
 */
public class PlateAPI{

	public String VERSION_CODE = "20230711";     //使用的车牌引擎版本号

	/**
	 * Single shared instance. releaseKernal sets it back to null, so the next getPlateInstance
	 * call builds a new object.
	 */
	private static PlateAPI plateAPI = null;
	/**
	 * Holds -10 until an init attempt stores the native result; getPlateInitCode returns whatever
	 * is stored here.
	 */
	private int nRet = -10;
	/**
	 * Static, so the flag is shared by every instance. It is set only when native init returns 0
	 * and cleared by releaseKernal.
	 */
	private static boolean isInitKernal = false;//判断引擎是否已经初始化 true 引擎初始化 false引擎没有初始化

	//完成加载识别库操作
	static {
		//加载识别库
		System.loadLibrary("AndroidPlate");
	}

	/**
	 * The lock covers only the null check and creation, so concurrent first calls still get one
	 * instance.
	 */
	public static PlateAPI getPlateInstance(){
		synchronized (PlateAPI.class) {
			if (null == plateAPI){
				plateAPI = new PlateAPI();
			}
		}
		return plateAPI;
	}

	/**
	 * @param context 上下文对象
	 * @param licenseName   Licence的名字
	 * @param plateType   识别的类型
	 * @return 初始化车牌引擎返回的code码
	 */

	public int initPlateKernal(Context context, String licenseName, int plateType){
		// Runs on every call, even when the engine is already initialized.
		PlateInfoConfig.saveImagePath(context);  //生成保存的路径
		if (PlateInfoConfig.isLogMessage){  //生成日志文件
			PlateMessageUtil.logSDKMassage(context, plateType, licenseName, VERSION_CODE);
		}

		// Both branches need plateAPI to be non-null. After releaseKernal, this object skips
		// native init and returns the last stored nRet until getPlateInstance creates a new
		// instance.
		if (!isInitKernal && plateAPI != null){
			if (!PlateInfoConfig.isTFCardAult){   //使用内部存储的加载方式
				// The license must be copied into the cache before native init reads it from
				// licensePath.
				initLicenseFile(context, licenseName);   //Licence写入缓存区中
				String path = context.getCacheDir().toString(); //通过context.getCacheDir获取的地址是(/data/data/<应用程序名>/cache/<任意文件名>,无需权限的安全地址
				File licence = new File(context.getCacheDir(), licenseName);
				String licensePath = licence.getAbsoluteFile().toString();   //Licence文件存储在缓存中的路径

				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


				// Keeps the part before the first dot, so "abc.lic" becomes "abc". A name with no
				// dot is used whole.
				String[] arry = licenseName.split("\\.");
				String plateNumber = arry[0];         //取出licence不带后缀的文件名
				nRet = plateAPI.ETInitPlateKernal(path, licensePath, plateNumber, 6, plateType, tm, context);
			} else {   //使用外部存储的加载方式
				String licensePathTF = getStoragePath(context);
				String path = context.getCacheDir().toString();
				nRet = plateAPI.ETInitPlateKernalTF(path, licensePathTF);
			}
			// Only a return of 0 marks the engine ready. Other codes leave the flag false, so the
			// next call runs native init again.
			if (nRet == 0){
				isInitKernal = true;
			}
		} else if (isInitKernal && plateAPI != null){
			// When the engine is already initialized, this returns 0 without calling native init
			// or changing nRet.
			return 0;
		}
		return nRet;
	}

	public int getPlateInitCode(){
		return nRet;
	}

	/**
	 *将识别引擎进行释放操作
	 */
	public void releaseKernal() {
		// Native uninit runs first. Clearing the static instance and flag then makes a later init
		// run native init again on a new instance.
		if(null != plateAPI){
			plateAPI.ETUnInitPlateKernal();
			PlateAPI.plateAPI = null;
			PlateAPI.isInitKernal = false;
		}
	}

	/**
	 * 将车牌识别的配置文件复制到缓存数据区
	 */
	private void initLicenseFile(Context context, String licenceName){
		// The old copy is deleted so the asset content replaces whatever is already in the cache.
		File file = new File(context.getCacheDir(), licenceName);
		if(file.exists()){
			file.delete();
		}
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getAssets().open(licenceName);   //将Laceence文件读到缓存区
			os = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies in 1024-byte chunks and stops when read returns 0 or -1.
			while(( len = is.read(buffer) ) > 0){
				os.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// If opening the asset throws, the output file is never created, so no license file
			// exists at the cache path.
			if(is != null && os != null){
				try {
					os.flush();
					os.close();
					is.close();
				} catch (IOException e) {
					e.fillInStackTrace();
				}
			}
		}
	}

	/**
	 * 获取SD路径
	 */
	private String getStoragePath(Context context){
		// This placeholder is returned when no removable volume is found or any reflective call
		// fails.
		String path = "未发现SD卡";
		StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumeList and the StorageVolume methods are reached by reflection. Any lookup or
			// call failure is printed and the placeholder is kept.
			Class<?> storageVolums = Class.forName("android.os.storage.StorageVolume");
			Method getVolumeList = storage.getClass().getMethod("getVolumeList");
			Method getPath = storageVolums.getMethod("getPath");
			Method isRemovable = storageVolums.getMethod("isRemovable");
			Object result = getVolumeList.invoke(storage);
			if(result != null){
				final int length = Array.getLength(result);
				for(int i = 0; i < length; i++){
					Object storageVolumeElement = Array.get(result, i);
					String privateStorage = (String) getPath.invoke(storageVolumeElement);
					boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
					// The first removable volume wins, and the search stops there.
					if(removable){
						path = privateStorage;
						break;
					} else if(length == 1){
						path = path;
					}
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return path;
	}

	//Native函数
	/**
	 * 对车牌识别引擎进行初始化操作
	 * @param path   缓存路径
	 * @param license_path  License文件的路径
	 * @param plate_number  License不带后缀的文件名
	 * @param condition_number
	 * @param road_type
	 * @param tm  TelephonyManager对象
	 * @param context
	 */
	private native int ETInitPlateKernal(String path, String license_path, String plate_number, int condition_number,
										 int road_type, TelephonyManager tm, Context context);
	/**
	 * 使用外部存储的License对车牌识别引擎进行初始化操作
	 * @param path   缓存路径
	 * @param license_path  外部存储的路径
	 */
	private native int ETInitPlateKernalTF(String path, String license_path);
	/**
	 * 对车牌识别引擎进行卸载操作
	 */
	private native void ETUnInitPlateKernal();
	/**
	 * 设置车牌识别的区域
	 * @param rect 坐标点数组
	 * @param SrcWidth 原始图像的宽
	 * @param SrcHeight 原始图像的高
	 */
	public native void ETSetPlateROI(int[] rect, int SrcWidth, int SrcHeight);
	/**
	 * 用于车牌识别
	 * @param yuvframe
	 * @param frame_width
	 * @param frame_height
	 * @param text_buf 输出识别后的信息
	 * @param buf_len 内存数组的长度
	 * @param rect 输出车牌位置的坐标点
	 */
	public native int RecognizePlateNV21(byte[] yuvframe, int frame_width, int frame_height, int iFormat, char[] text_buf, int buf_len, int[] rect);
	/**
	 * 用于车牌识别
	 * @param yuvframe
	 * @param frame_width
	 * @param frame_height
	 * @param text_buf 输出识别后的信息
	 * @param buf_len 内存数组的长度
	 * @param rect 输出车牌位置的坐标点
	 */
	public native int RecognizePlateNV21Deep(byte[] yuvframe, int frame_width, int frame_height, int iFormat, char[] text_buf, int buf_len, int[] rect);

	/**
	 * 识别图片文件
	 * @param path  图片的绝对地址
	 * @return int
	 */
	public native int RecognizeImageFile(String path);
	/**
	 * 设置车牌识别模式
	 * @param isaleray_recog 0：普通识别   1：电瓶车识别
	 */

	public native void SetMotorPlateRecog(int isaleray_recog);
	/**
	 * 保存图片
	 * @param path  保存图片的绝对地址
	 * @param randType  要保存的图片类型
	 * @return int
	 */
	public native int SavePlateImg(String path, int randType);
	/**
	 * 获取授权产品的数量
	 * @return int
	 */
	public native int GetLicProductCount();
	/**
	 * 获取特定序号的授权产品
	 * @param index
	 * @return int
	 */
	public native int GetLicProduct(int index);
	/**
	 * 获取授权类型
	 * @return int
	 */
	public native int GetLicType();
	/**
	 * 获取SDK的版本号信息
	 * @return info  版本号信息
	 */
	public native String GetVersionInfo();
	/**
	 * 获取授权版本号
	 * @return info  版本号信息
	 */
	public native String GetLicVersion();
	/**
	 * 获取识别平台
	 */
	public native int GetPlatForm();
	/**
	 * 获取license的过期时间
	 */
	public native String GetEndTime();
	/**
	 * 设置视频流识别
	 * @param isusehigh
	 */
	public native int SetFramePlateRecog(int isusehigh);

	/**
	 * 获取相应的识别结果
	 * @param type 0：车牌号 1：车牌颜色
	 */
	public native String GetRecogResult(int type);




}
