/*
 * Lets the user pick an image from the gallery, recognizes a plate in it on a worker thread, and
 * returns the result to the caller under result code 666. onCreate initializes the engine first.
 * On a nonzero code it shows only an error text; otherwise it sets the motor mode from config and
 * opens the picker. The picked path, or a cache copy when no real path resolves, goes to
 * importRecog. On failure the user may crop the image in PlateCropActivity and the cropped path is
 * recognized again. A second failure returns empty content.
 */
package com.telnero.plate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnero.plate.PlateAPI;
import com.telnero.plate.PlateOcrApi;
import com.telnero.plate.R;
import com.telnero.plate.utils.PlateFromPhotoAlbum;
import com.telnero.plate.utils.PlateInfoConfig;
import com.telnero.plate.utils.PlateOcrUtils;
import com.telnero.plate.view.OcrProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别相册里面的图片车牌
 *
 */

public class PlateRecogActivity extends Activity {

	/**
	 * Request codes that tell picker results apart from crop results in onActivityResult.
	 */
	private final static int IMPORT_PHOTO = 105;
	private final static int CROP_PHOTO = 106;
	private PlateAPI plateAPI;

	/**
	 * Shown while recognition runs, and dismissed on the UI thread before each finish and again in
	 * onDestroy.
	 */
	private OcrProgressDialog progress;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creates the save directory up front, because importRecog saves images only when this
		// directory already exists.
		File dirPath = new File(PlateInfoConfig.saveImagePath);
		//获取文件的路径
		if (!dirPath.exists() && !dirPath.isDirectory()) {
			dirPath.mkdirs();
		}

		//传入licence文件名 不带后缀
		String filepath = "2307C60867D16262A88E";
		// The license base name, without its suffix, since PlateOcrApi appends ".lic".
		plateAPI = PlateOcrApi.initPlateKernal(PlateRecogActivity.this, filepath);
		int retCode = plateAPI.getPlateInitCode();
		PlateOcrUtils.getOcrInfo(PlateRecogActivity.this, plateAPI);
		if(retCode != 0){
			// On failure the screen is a plain layout built in code with the error text, and no
			// picker is opened.
			LinearLayout layout = new LinearLayout(this);
			setContentView(layout);
			TextView txt_message = new TextView(this);
			//提示信息init error: retCode
			txt_message.setText(getResources().getString(R.string.ocr_plate_error, retCode, PlateInfoConfig.getErrorInfo(retCode)));
			txt_message.setTextColor(Color.BLACK);
			layout.addView(txt_message);
			return ;
		}else {
			// Passes 1 to the engine for electric-bike plates and 0 for ordinary plates.
			if(PlateInfoConfig.isMotorRecog){
				//电瓶车识别
				plateAPI.SetMotorPlateRecog(1);
			}else{
				plateAPI.SetMotorPlateRecog(0);
			}
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			intent.setType("image/*");
			// If no app handles ACTION_PICK, nothing is started and the activity stays open with
			// no content.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(intent, IMPORT_PHOTO);
			}
		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The crop screen returns the cropped file in "imgpath". Passing true marks this as the
		// second attempt.
		if(resultCode == RESULT_OK && data != null && requestCode == CROP_PHOTO){   //处理识别失败的图片过来的文件srcPath
			String srcPath = data.getStringExtra("imgpath");
			Log.e("imagepath",srcPath);
			importRecog(srcPath,true);
		}else if(data != null && requestCode == IMPORT_PHOTO){  //导入的图片
			String srcPath = PlateFromPhotoAlbum.getRealPathFromUri(PlateRecogActivity.this, data.getData());
			// An empty path means the URI could not be mapped to a file, so its content is copied
			// into the cache.
			if(TextUtils.isEmpty(srcPath)){
				//无法获取真实路径时，将内容复制到缓存文件中
				File staleBuddyHuaWeiFile = getFileFromUri(PlateRecogActivity.this, data.getData());
				srcPath = staleBuddyHuaWeiFile.getAbsolutePath();
			}
			importRecog(srcPath,false);
		}else{
			// Any other result, such as a cancelled crop or no data, closes the activity.
			finish();
		}

	}

	/**
	 * 将URI路径转为真实地址
	 * @param context
	 * @param uri
	 */

	public File getFileFromUri(Context context, Uri uri) {
		// URIs with an authority are streamed into a new "temp_…_filename" file in the cache dir.
		// Otherwise the URI's path is used directly as a file path. I/O errors are rethrown
		// unchecked.
		if (uri.getAuthority() != null) {
			try {
				InputStream is = context.getContentResolver().openInputStream(uri);
				File file = File.createTempFile("temp_","_filename",context.getCacheDir());
				OutputStream os = new FileOutputStream(file);
				try {
					byte[] buf = new byte[1024];
					int len;
					while ((len = is.read(buf)) != -1) {
						os.write(buf, 0, len);
					}
				} finally {
					is.close();
					os.close();
				}
				return file;
			} catch (FileNotFoundException e) {
				throw new RuntimeException(e);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}else{
			String path = uri.getPath();
			File file = new File(path);
			return file;
		}
	}




	/**
	 * imagePath is true when the file came back from cropping. An empty path does nothing.
	 */
	private void importRecog(final String imageFilePath, final boolean imagePath) {
		if(!TextUtils.isEmpty(imageFilePath)){
			progress = new OcrProgressDialog(PlateRecogActivity.this);
			progress.show();

			// The native recognition runs off the main thread, and every UI change is posted back
			// through runOnUiThread.
			new Thread(new Runnable()
			{
				@Override
				public void run() {
					// On success the results are read afterwards through GetRecogResult: 0 gives
					// the plate number and 1 gives the colour.
					int nRet = plateAPI.RecognizeImageFile(imageFilePath);     //返回值为0 识别成功

					JSONObject resultMap = new JSONObject();
					try {
						String jsonStr = "";
						if(nRet == 0){
							//震动一下
							Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
							vibrator.vibrate(50);
							resultMap.put("plateNumber", plateAPI.GetRecogResult(0));
							resultMap.put("plateColor", plateAPI.GetRecogResult(1));
							jsonStr = resultMap.toString();
						}else {
							resultMap.put("plateNumber", "识别失败,图像中未发现车牌 errocode = " +nRet);
							jsonStr = resultMap.toString();
							//是否为裁切后的识别
							if(imagePath){
								//裁切后仍识别失败，直接返回
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if(progress != null){
											progress.dismiss();
										}
										Intent data = new Intent();
										data.putExtra("content", "");
										data.putExtra("image",imageFilePath);
										data.putExtra("import",true);
										setResult(666,data);
										finish();
									}
								});
							}else {
								// After a first failure, a dialog offers cropping and reports its
								// result to CROP_PHOTO; cancelling finishes.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (progress != null) {
											progress.dismiss();
										}
										AlertDialog.Builder builder = new AlertDialog.Builder(PlateRecogActivity.this);
										builder.setTitle("提示");
										builder.setMessage("识别失败，请将车牌号移至裁切框内重新尝试");
										builder.setPositiveButton("去裁切", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {

												Intent cropIntent = new Intent(PlateRecogActivity.this, com.telnero.plate.activity.PlateCropActivity.class);

												cropIntent.putExtra("imgpath", imageFilePath);
												startActivityForResult(cropIntent, CROP_PHOTO);
											}

										});
										builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												finish();
											}
										});
										builder.show();
									}
								});
							}
							// Ends the worker here so the success handling below runs only when
							// nRet is 0.
							return ;
						}
						//识别成功
						final String finalJsonStr = jsonStr;  //jsonStr可能更改  这个值是不会更改的
						File saveDir = new File(PlateInfoConfig.saveImagePath);
						String imgSamllPath = "";
						String imgBasePath = "";
						if (saveDir.exists() && saveDir.isDirectory()) {
							// Builds a name like Plate_1700000000000.jpg under saveImagePath and
							// saves the plate's small image there.
							long currentTime = System.currentTimeMillis();
							if (PlateInfoConfig.isSaveImage) {
								imgSamllPath = PlateInfoConfig.saveImagePath + "Plate_" + currentTime + ".jpg";
								plateAPI.SavePlateImg(imgSamllPath, 0);
							}
							if (PlateInfoConfig.isSaveBaseImage) {
								// Returns the input image path itself; no copy of the file is
								// made.
								imgBasePath = imageFilePath;
							}
						}
						final String finalImgSamllPath = imgSamllPath;
						final String finalImgBasePath = imgBasePath;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(progress != null){
									progress.dismiss();
								}

								// Reads the plate number again on the UI thread and turns null
								// into an empty string.
								String content = plateAPI.GetRecogResult(0) != null ? plateAPI.GetRecogResult(0) : "";
								Intent data = new Intent();
								data.putExtra("result", finalJsonStr);
								data.putExtra("isSuccess", nRet == 0);
								data.putExtra("imgSamllPath", finalImgSamllPath);
								data.putExtra("imgBasePath", finalImgBasePath);
								data.putExtra("recogCode", nRet);
								data.putExtra("content", content);
								// Holds the same value as imgBasePath, which stays empty unless
								// isSaveBaseImage is set.
								data.putExtra("image",finalImgBasePath);
								data.putExtra("import",true);
								setResult(666,data);
								finish();
							}
						});

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}


	@Override
	protected void onDestroy() {
		// Dismisses the dialog before the activity's window goes away, so the window is not
		// leaked.
		if(progress != null){
			progress.dismiss();
			progress = null;
		}
		super.onDestroy();
	}
}
