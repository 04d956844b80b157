/*
 * Shows a live camera preview with a scan-frame overlay and recognizes a vehicle document either
 * from a captured photo or from an album image that the user first crops. Recognition runs through
 * VLCardAPI on a background thread, and the result is returned to the caller with setResult(666)
 * before the screen finishes. onCreate calls initView to lay out the overlay from the screen size,
 * then reads the requested recognition type and initializes the kernel when getVLCode is nonzero.
 * The album path goes from the picker to CropActivity to importRecog, with both steps routed
 * through onActivityResult by request code. Both recognition paths share recogType, vehicleApi,
 * progressDialog and the screen dimensions.
 */
package com.telnero.vehicle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.VL.VLCardAPI;
import com.telnero.camera.CommonCameraView;
import com.telnero.vehicle.R;
import com.telnero.vehicle.crop.CropActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.telnero.vehicle.utils.VehicleConfig;
import com.telnero.vehicle.utils.VehicleDensityUtil;
import com.telnero.vehicle.utils.VehicleFullScreenUtil;
import com.telnero.vehicle.utils.VehicleOcrUtils;
import com.telnero.vehicle.utils.VehiclePhotoAlbum;
import com.telnero.vehicle.utils.VehicleStatusBarUtil;
import com.telnero.vehicle.utils.VehicleStreamUtil;
import com.telnero.vehicle.view.OcrProgressDialog;
import com.telnero.vehicle.view.VehicleScanRectView;

import java.io.File;
import java.util.HashMap;

public class VehicleCameraActivity extends Activity implements View.OnClickListener {

    private CommonCameraView mCameraView;                                                           // drivecameraview
    private int screenWidth;                                                                      // mobile screen width
    private int screenHeight;                                                                     // mobile screen height
    private ImageView mIvFlash;                                                                   // flash
    private TextView mTvTishi;                                                                    // note
    /**
     * Flipped on each flash tap and mapped to alterFlash type 3 when on and 2 when off.
     */
    private boolean isFlashOn = false;                                                              // flash light status
    private OcrProgressDialog progressDialog;
    private VLCardAPI vehicleApi;
    /**
     * Set only in initView's branch for ratios above 0.5; onStart reads it to hide the navigation
     * bar again each time the activity starts.
     */
    private boolean isExistNavig = false;                                                           // exist navigation bar
    /**
     * Overwritten from the RECOG_TYPE extra in onCreate. A value of 2 selects the DP recognizer
     * calls and recogTypeCode 9, and any value other than 1 or 2 leaves recogCode at -10 without
     * recognizing.
     */
    private int recogType = 1;//1 for vehicle
    private RelativeLayout rlGroup;
    /**
     * Used only by the shutter button, which ignores a second press within 500 ms so
     * setTakePicture is not requested twice.
     */
    private long lastClickTime;// to prevent double click
    /**
     * Request codes that let onActivityResult tell the album pick apart from the crop result.
     */
    private static final int IMPORT_PHOTO_CODE = 11111111;
    private static final int CROP_PHOTO = 106;

    /**
     * take picture
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        // Stops the preview so the frame stays frozen, shows the progress dialog, then recognizes
        // and saves the full capture on a new thread. The dialog dismissal, setResult and finish
        // are posted back with runOnUiThread because they must run on the main thread.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            camera.stopPreview();
            progressDialog = new OcrProgressDialog(VehicleCameraActivity.this);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    System.currentTimeMillis();
                    // recogCode stays at -10 unless a recognizer runs; recogTypeCode is 10 for
                    // type 1 and becomes 9 for type 2, and both values are passed on to
                    // getHashResult.
                    int recogCode = -10;
                    int recogTypeCode = 10;
                    String resultImgPath = "";
                    if (recogType == 1) {
                        recogCode = vehicleApi.VLRecognizePhoto(data, data.length);
                    } else if (recogType == 2) {
                        recogCode = vehicleApi.VLRecognizeDPPhoto(data, data.length);
                        recogTypeCode = 9;
                    } else {
                        recogCode = -10;
                    }
                    // getHashResult reads the field values from the same vehicleApi instance, so
                    // it has to run after the recognize call above.
                    final HashMap<String, String> hashResult = VehicleOcrUtils.getHashResult(recogCode, recogTypeCode, recogType, resultImgPath, vehicleApi);
                    // only save the picture when the save directory exists
                    File saveDir = new File(VehicleConfig.saveImgPath);
                    // The capture is written only when saveImgPath is an existing directory;
                    // otherwise IMAGE_PATH is sent back as an empty string.
                    final String finalPath = saveDir.exists() && saveDir.isDirectory()
                            ? new VehicleStreamUtil().saveBitmapFile(data, VehicleConfig.saveImgPath, "Vehicle_Y") : "";
                    // Copied into a final local so that the UI-thread Runnable can capture it.
                    final int finalRecogCode = recogCode;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Intent intent = new Intent();
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_CODE, finalRecogCode);
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP, hashResult);
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, recogType);
                            intent.putExtra(VehicleOcrKeyDatas.IMAGE_PATH, finalPath);
                            intent.putExtra("import", false);
                            // Same result keys as importRecog, with "import" false marking a
                            // camera capture; the caller receives result code 666 in both cases.
                            setResult(666, intent);
                            finish();
                        }
                    });
                }
            }).start();


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleStatusBarUtil.setTranslucent(this);//set as translucent, and pictures can be view from status bar
        setContentView(R.layout.activity_vehicle_camera);
        // initView only measures the screen, lays out the views and creates the camera view, so it
        // can run before recogType and the kernel are set up below.
        initView();

        recogType = getIntent().getIntExtra(VehicleOcrKeyDatas.RECOG_TYPE, 1);
        File saveImgFile = new File(VehicleConfig.saveImgPath);
        // Creates the save directory so that the capture path can write its image; if mkdirs
        // fails, captures return an empty image path.
        if (!saveImgFile.exists() || !saveImgFile.isDirectory()) {
            saveImgFile.mkdirs();
        }
        vehicleApi = VLCardAPI.getVlInstance();
        VehicleOcrUtils.getOcrInfo(VehicleCameraActivity.this, vehicleApi);
        // The kernel is initialized only when getVLCode reports nonzero; a failed init shows its
        // code and getErrorInfo text in the hint view, and the camera screen stays open.
        if (vehicleApi.getVLCode() != 0) {
            int i = vehicleApi.initVLKernal(VehicleCameraActivity.this);
            if (i != 0) {
                mTvTishi.setText(getResources().getString(R.string.ocr_vl_error, i, VehicleConfig.getErrorInfo(i)));
            }
        }
    }

    /**
     * init controls
     */
    private void initView() {
        // On API 17 and above, getRealMetrics gives the full display size including system bars;
        // older devices fall back to getWidth and getHeight.
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.avc_frame_layout);
        VehicleScanRectView vehicleScanRect = (VehicleScanRectView) findViewById(R.id.avc_srv_view);
        mTvTishi = (TextView) findViewById(R.id.avc_tv_tishi);
        mIvFlash = (ImageView) findViewById(R.id.avc_iv_flashlight);
        /**for adjust layout params dynamically*/
        TextView tvTitle = (TextView) findViewById(R.id.evtl_title_tv_head);
        LinearLayout llBottom = (LinearLayout) findViewById(R.id.avc_ll_bottom);
        LinearLayout llFlash = (LinearLayout) findViewById(R.id.avc_ll_flashlight);
        rlGroup = (RelativeLayout) findViewById(R.id.avc_rl_group);
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.vehicle_title_layout);
        /**for titile content*/
        tvTitle.setText("请拍摄行驶证");

        //get status bar height
        int statusbarHeight = VehicleStatusBarUtil.getStatusBarHeight(this);
        // The status bar height is clamped to at least 70 px and used as the title's top margin.
        if (statusbarHeight < 70) {
            statusbarHeight = 70;
        }
        //title layout
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        titleParams.topMargin = statusbarHeight;
        rlTitle.setLayoutParams(titleParams);
        //rect view margin top
        int realHeightDpi = VehicleFullScreenUtil.getHeightDpi(this);
        int rectMarTop = 0;//rectview margin top
        // Width divided by the height from getHeightDpi picks the frame's top margin. If that
        // height is 2160 for a width of 1080, the ratio is exactly 0.5 and the margin is 45dp;
        // smaller ratios get 65dp and larger ones 25dp. The exact double comparison matches only
        // when the height is exactly twice the width.
        double dpiVal = screenWidth / (double) realHeightDpi;
        if (dpiVal == 0.5) {
            rectMarTop = VehicleDensityUtil.dip2px(this, 45);
        } else if (dpiVal < 0.5) {
            rectMarTop = VehicleDensityUtil.dip2px(this, 65);
        } else {
            rectMarTop = VehicleDensityUtil.dip2px(this, 25);
            isExistNavig = VehicleFullScreenUtil.checkDeviceHasNavigationBar(this);
            // At ratios of 0.5625 or more on devices with a navigation bar, the bar is hidden and
            // screenHeight is replaced with getHeightDpi, so the camera view built below gets the
            // taller height.
            if (dpiVal >= 0.5625) {                                                              // width : height of at least 9:16
                if (isExistNavig) {                                                          // full screen phone
                    hideNavigationBar();
                    screenHeight = VehicleFullScreenUtil.getHeightDpi(this);
                }
            }
        }
        vehicleScanRect.setRectMarTop(rectMarTop);
        /**get the size of semitransparent  area*/
        double bixkstart = 1.232;// height : width
        // The frame height is the width times 1.232, truncated to an int, e.g. 1080 × 1.232 =
        // 1330.56, giving 1330.
        int rectHH = (int) (screenWidth * bixkstart);//rect area height
        // rectBottom is the y position that both the flash row and the bottom bar are placed from.
        int rectBottom = rectMarTop + rectHH + VehicleDensityUtil.dip2px(this, 65);//top of the screen to bottom of rectview
        Log.e("rectHH", rectHH + "");

        //note margin top
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measures the hint with UNSPECIFIED specs to get its natural size before layout; both
        // specs are identical, so their order does not matter.
        mTvTishi.measure(measuredHeight, measuredWidth);
        int width = mTvTishi.getMeasuredWidth();
        int height = mTvTishi.getMeasuredHeight();

        // Uses the measured width as the vertical span when centering the hint in the frame. With
        // rectHH 1330, width 600 and height 60, this gives 365 plus 270 added to rectMarTop +
        // 65dp.
        int heightT = (rectHH - width) / 2;
        int marginTopVal = (width - height) / 2;
        heightT = rectMarTop + VehicleDensityUtil.dip2px(this, 65) + heightT + marginTopVal;
        RelativeLayout.LayoutParams titileParams = (RelativeLayout.LayoutParams) mTvTishi.getLayoutParams();
        titileParams.topMargin = heightT;
        mTvTishi.setLayoutParams(titileParams);

        //flash margin top
        RelativeLayout.LayoutParams flashParams = (RelativeLayout.LayoutParams) llFlash.getLayoutParams();
        // The flash row sits 50dp above the bottom of the frame area.
        flashParams.topMargin = rectBottom - VehicleDensityUtil.dip2px(VehicleCameraActivity.this, 50);
        llFlash.setLayoutParams(flashParams);

        //bottom layout margin top
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        bottomLayoutParams.topMargin = rectBottom;
        llBottom.setLayoutParams(bottomLayoutParams);

        // The camera view gets screenWidth and screenHeight as computed above, including any
        // height replaced for full-screen phones.
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333, 0);
        frameLayout.addView(mCameraView);//add layout
        findViewById(R.id.evtl_title_ib_back).setOnClickListener(this);
        findViewById(R.id.avc_ib_photograph).setOnClickListener(this);
        findViewById(R.id.avc_ll_album).setOnClickListener(this);
        llFlash.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isExistNavig) {
            hideNavigationBar();
        }
    }

    @Override
    public void onClick(View view) {
        // isFastClick guards every button; the shutter button adds its own 500 ms check further
        // below.
        if (VehicleOcrUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.evtl_title_ib_back) {//return
            finish();
        } else if (id == R.id.avc_ll_flashlight) {
            isFlashOn = !isFlashOn;
            int type = isFlashOn ? 3 : 2;
            // The icon changes only when alterFlash reports success; otherwise a toast is shown
            // and isFlashOn keeps its new value.
            boolean flashAlter = mCameraView.alterFlash(type);
            if (flashAlter) {
                mIvFlash.setBackgroundResource(isFlashOn ? R.mipmap.vehicle_flash_on : R.mipmap.vehicle_flash_off);
            } else {
                Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.avc_ll_album) {//album
            importAlbumRecog();
        } else if (id == R.id.avc_ib_photograph) {//take picture
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) < 500) {
                return;
            }
            lastClickTime = currentTime;

            // Recognition continues in pictureCallback once the camera delivers the image.
            mCameraView.setTakePicture(pictureCallback);
        }
    }

    /**
     * import photos from album
     */
    private void importAlbumRecog() {
        Intent importIntent = new Intent(Intent.ACTION_PICK);
        importIntent.setType("image/*");
        // If no app can handle the pick intent, nothing is started and the camera screen stays as
        // it is.
        if (importIntent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivityForResult(importIntent, IMPORT_PHOTO_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album result is resolved to a file path and sent to CropActivity under "imgpath", and
        // the crop result's "imgpath" goes to importRecog. Any other result, including a cancel
        // with null data, finishes this screen.
        if (data != null && requestCode == IMPORT_PHOTO_CODE) {
            Uri uri = data.getData();
            String realPathFromUri = VehiclePhotoAlbum.getRealPathFromUri(this, uri);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("imgpath", realPathFromUri);
            startActivityForResult(intent, CROP_PHOTO);
        } else if (data != null && requestCode == CROP_PHOTO) {
            String imgpath = data.getStringExtra("imgpath");
            importRecog(imgpath);
        } else {
            finish();
        }
    }

    /**
     * album photo recog
     */
    private void importRecog(final String imageFilePath) {
        // An empty path returns without finishing, leaving the camera screen open with no dialog.
        if (TextUtils.isEmpty(imageFilePath)) {
            return;
        }
        progressDialog = new OcrProgressDialog(this);
        progressDialog.show();
        new Thread(new Runnable() {
            // Decodes the cropped file downsampled to the screen size before recognizing it.
            // Nothing is saved here: the cropped path itself is returned as IMAGE_PATH, with
            // "import" true.
            @Override
            public void run() {
                //get small bitmap to increase recognition speed
                Bitmap bitmap = VehicleStreamUtil.getSmallBitmap(imageFilePath, screenWidth, screenHeight);
                int recogCode = -10;
                int recogTypeCode = 10;
                if (recogType == 1) {
                    recogCode = vehicleApi.VLRecognizeBitmapImage(bitmap);
                } else if (recogType == 2) {
                    recogCode = vehicleApi.VLRecognizeDPBitmapImage(bitmap);
                    recogTypeCode = 9;
                } else {
                    recogCode = -10;
                }

                final HashMap<String, String> hashResult = VehicleOcrUtils.getHashResult(recogCode, recogTypeCode, recogType, "", vehicleApi);
                final int finalRecogCode = recogCode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.putExtra(VehicleOcrKeyDatas.RECOG_CODE, finalRecogCode);
                        intent.putExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP, hashResult);
                        intent.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, recogType);
                        intent.putExtra(VehicleOcrKeyDatas.IMAGE_PATH, imageFilePath);
                        intent.putExtra("import", true);
                        setResult(666, intent);
                        finish();
                    }
                });
            }
        }).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void hideNavigationBar() {
        int flag = 0;
        // API 19 and above use immersive mode together with hiding the navigation bar; older
        // versions hide the bar and add low profile. The flags are applied to the root group view.
        if (Build.VERSION.SDK_INT >= 19) { // immersive mode is available from 4.4
            flag = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        rlGroup.setSystemUiVisibility(flag);
    }

}
