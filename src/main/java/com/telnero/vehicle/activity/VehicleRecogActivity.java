/*
 * Recognizes a vehicle document from an album image without a camera. onCreate reads the
 * recognition type and initializes the kernel when getVLCode is nonzero; on success it opens the
 * image picker, and on failure it shows the error text in a view built in code. onActivityResult
 * sends the picked image to importRecog uncropped, and the crop result to importRecog with isCrop
 * true. importRecog downsamples, saves and recognizes the image on a background thread. It returns
 * a result with setResult(666) on success or after a crop, while a first uncropped failure offers
 * cropping first.
 */
package com.telnero.vehicle.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnero.VL.VLCardAPI;
import com.telnero.vehicle.crop.CropActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.telnero.vehicle.utils.VehicleConfig;
import com.telnero.vehicle.utils.VehicleOcrUtils;
import com.telnero.vehicle.utils.VehiclePhotoAlbum;
import com.telnero.vehicle.utils.VehicleStreamUtil;
import com.telnero.vehicle.view.OcrProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class VehicleRecogActivity extends Activity {

    /**
     * Request codes that onActivityResult uses to tell the first pick from the crop result.
     */
    private static final int IMPORT_PHOTO = 106;
    private static final int CROP_PHOTO = 107;

    private OcrProgressDialog progress;
    private int screenWidth;//screen width
    private int screenHeight;//screen height
    private VLCardAPI vlApi;
    private ArrayList<String> driveList = new ArrayList<>();
    /**
     * Read from the RECOG_TYPE extra with a default of 1; a value of 2 switches to the DP
     * recognizer calls and recogTypeCode 9.
     */
    private int recogType = 1;//driving license,1  1为行驶证，2为行驶证副页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These dimensions are the target size for downsampling imported images in getSmallBitmap.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        recogType = getIntent().getIntExtra(VehicleOcrKeyDatas.RECOG_TYPE, 1);


        vlApi = VLCardAPI.getVlInstance();
        int code = vlApi.getVLCode();
        VehicleOcrUtils.getOcrInfo(VehicleRecogActivity.this,vlApi);
        Log.i("json1", code + "");
        // Initializes the kernel only when getVLCode is nonzero. On a failed init, the error text
        // is shown and no picker is opened, so the screen stays on the message.
        if (code != 0) {
            int i = vlApi.initVLKernal(this);
            Log.i("json12", i + "");
            if (i != 0) {
                LinearLayout linearLayout = new LinearLayout(this);
                setContentView(linearLayout);
                TextView textView = new TextView(this);
                textView.setText("OCR核心激活失败:" + i + "\r\n错误信息：" + VehicleConfig.getErrorInfo(i));
                textView.setTextColor(Color.BLACK);
                linearLayout.addView(textView);
            } else {
                //enter program from album
                Intent importIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                importIntent.setType("image/*");
                if (importIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivityForResult(importIntent, IMPORT_PHOTO);
                }
            }
        } else {
            // Already initialized: logs the value from VLGetEndTime and opens the picker directly.
            Log.e("行驶证","授权截止日期 ------------- " + vlApi.VLGetEndTime());

            //enter program from album
            Intent importIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            importIntent.setType("image/*");
            if (importIntent.resolveActivity(this.getPackageManager()) != null) {
                this.startActivityForResult(importIntent, IMPORT_PHOTO);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent, e.g. when the picker or crop screen is cancelled, finishes this
        // activity.
        if (data != null && requestCode == IMPORT_PHOTO) {
            Uri uri = data.getData();
            String imagePath = VehiclePhotoAlbum.getRealPathFromUri(this, uri);
            importRecog(imagePath, false);
        } else if (data != null && requestCode == CROP_PHOTO) {
            String cropImgPath = data.getStringExtra("imgpath");
            importRecog(cropImgPath, true);
        } else {
            finish();
        }
    }


    /**
     * recognize an imported image
     *
     * @param imageFilePath
     * @param isCrop
     */
    private void importRecog(final String imageFilePath, final boolean isCrop) {
        progress = new OcrProgressDialog(VehicleRecogActivity.this);
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getSmallBitmap(imageFilePath, screenWidth, screenHeight);
                // The downsampled bitmap is saved whether or not recognition succeeds, and its
                // saved path is what the caller receives as IMAGE_PATH.
                final String finalPath =
                        new VehicleStreamUtil().saveBitmapFile(bitmap, VehicleConfig.saveImgPath, "Vehicle_Y");
                int recogCode = -10;
                int recogTypeCode = 10;
                if (recogType == 1) {
                    recogCode = vlApi.VLRecognizeBitmapImage(bitmap);
                } else if (recogType == 2) {
                    recogCode = vlApi.VLRecognizeDPBitmapImage(bitmap);
                    recogTypeCode = 9;
                } else {
                    recogCode = -10;
                }

                final HashMap<String, String> hashResult = VehicleOcrUtils.getHashResult(recogCode, recogTypeCode, recogType, "", vlApi);
                final int finalrecogCode = recogCode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        // Success returns at once. A failure after cropping also returns, with its
                        // nonzero code, so a second failure ends the flow instead of offering to
                        // crop again.
                        if (finalrecogCode == 0) {
                            Intent intent = new Intent();
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_CODE, finalrecogCode);
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP, hashResult);
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, recogType);
                            intent.putExtra(VehicleOcrKeyDatas.IMAGE_PATH, finalPath);
                            intent.putExtra("import", true);
                            setResult(666, intent);
                            finish();
                        } else {
                            if (isCrop) {
                                Intent intent = new Intent();
                                intent.putExtra(VehicleOcrKeyDatas.RECOG_CODE, finalrecogCode);
                                intent.putExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP, hashResult);
                                intent.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, recogType);
                                intent.putExtra(VehicleOcrKeyDatas.IMAGE_PATH, finalPath);
                                intent.putExtra("import", true);
                                setResult(666, intent);
                                finish();
                            } else {
                                // On a first failure, the dialog's positive button opens
                                // CropActivity on the original file, and its result comes back as
                                // CROP_PHOTO; the negative button finishes.
                                AlertDialog.Builder builder = new AlertDialog.Builder(VehicleRecogActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("识别失败，请将行驶证移至裁切框内重新尝试");
                                builder.setPositiveButton("去裁切", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(VehicleRecogActivity.this, CropActivity.class);
                                        intent.putExtra("imgpath", imageFilePath);
                                        startActivityForResult(intent, CROP_PHOTO);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                });
            }

        }).start();

    }


    /**
     * get small bitmap from local
     *
     * @param pathName
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public Bitmap getSmallBitmap(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);// the returned bitmap is null

        // calculate the scaling factor
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false; /*according to the scaling factor, get the small bitmap*/
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * select bmpsample according to requested width or height
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // the height and width of the original image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // For a 4000×3000 image with a 1080×1920 request, heightRatio is round(1.5625) = 2 and
        // widthRatio is round(3.70) = 4, so 2 is returned. A ratio of 1.3 rounds to 1, which means
        // no downsampling.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;// select the smallest ratio
        }
        return inSampleSize;
    }


    @Override
    protected void onDestroy() {
        // A progress dialog still showing when the activity is destroyed is dismissed along with
        // it.
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }
}
