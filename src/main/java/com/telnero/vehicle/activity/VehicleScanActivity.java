/*
 * A vehicle-license scanning screen: it shows a live camera preview under a scan rectangle and
 * checks preview frames until a card fills the frame, then takes one photo. It recognizes that
 * photo and returns the result to the caller. Each preview frame goes to a single-thread executor,
 * which checks the light, asks VLCardAPI for the card's corner lines and classifies the card's
 * position. When the card is placed, processFrame takes the picture, and pictureCallback
 * recognizes it on a worker thread, saves images and finishes with setResult. The flags
 * isRecogVehicle, isRecog and isTakePhoto, shared across threads, gate these stages, and onStart
 * resets them.
 */
package com.telnero.vehicle.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.VL.VLCardAPI;
import com.telnero.camera.CommonCameraView;
import com.telnero.vehicle.R;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.telnero.vehicle.utils.VehicleConfig;
import com.telnero.vehicle.utils.VehicleDensityUtil;
import com.telnero.vehicle.utils.VehicleDetectStateUtil;
import com.telnero.vehicle.utils.VehicleFullScreenUtil;
import com.telnero.vehicle.utils.VehicleMonthUtil;
import com.telnero.vehicle.utils.VehicleOcrUtils;
import com.telnero.vehicle.utils.VehicleStatusBarUtil;
import com.telnero.vehicle.utils.VehicleStreamUtil;
import com.telnero.vehicle.view.OcrProgressDialog;
import com.telnero.vehicle.view.VehicleScanRectView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VehicleScanActivity extends Activity implements View.OnClickListener, CommonCameraView.PreviewFrameListener {

    private CommonCameraView mCameraView;
    private ImageView mIvFlash;
    private boolean isFlashOn = false;
    /**
     * Either 1 or 2, read from the intent (default 1) and changed by the radio group. It selects
     * which VL detect and recognize calls run, and it is returned to the caller.
     */
    private int recogType = 1;
    private VLCardAPI vlApi;
    private RelativeLayout mRootLayout;
    /**
     * Preview frame size from the camera size listener; these stay zero until that listener fires,
     * which is also when frames start being delivered.
     */
    private int preWidth;
    private int preHeight;
    private int screenWidth;
    private int screenHeight;
    private OcrProgressDialog progressDialog;
    private int picWidth;
    private int picHeight;
    private ImageView mIvScanLine;
    /**
     * Time of the last warning or of camera readiness. The default hint may replace a warning only
     * once 800 ms have passed since then, so each warning stays visible at least that long.
     */
    private long startTime = 0;
    /**
     * Pixel top of the scan rectangle, set in initView. Divided by screenHeight, it gives the crop
     * fraction used when the photo is saved.
     */
    private int topkMargin;

    private TextView mTvTishi;
    private TranslateAnimation horizontalAnimation;
    private VehicleScanRectView mSrvView;
    private VehicleDetectStateUtil detectStateUtil;
    private TextView vehicle_lic_tip;

    /**
     * Passed to the camera by processFrame. The preview is stopped and a dialog shown on the UI
     * thread, while recognition and file writes run on a new thread.
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, final Camera camera) {
            //暂停预览
            camera.stopPreview();
            //显示等待框
            progressDialog = new OcrProgressDialog(VehicleScanActivity.this);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If recogType is neither 1 nor 2, these defaults (-10 and 10) are passed to
                    // getHashResult unchanged; type 1 uses product type 10 and type 2 uses 9.
                    int recogCode = -10;
                    int proType = 10;
                    if (recogType == 1) {
                        recogCode = vlApi.VLRecognizePhoto(data, data.length);
                        proType = 10;
                    } else if (recogType == 2) {
                        recogCode = vlApi.VLRecognizeDPPhoto(data, data.length);
                        proType = 9;
                    }
                    final HashMap hashMap = VehicleOcrUtils.getHashResult(recogCode, proType, recogType, "", vlApi);
                    String croppedPath = "";
                    String imagePath = "";
//                    对图像进行裁切并保存
                    File svDir = new File(VehicleConfig.saveImgPath);
                    if (svDir.exists() && svDir.isDirectory()) {
                        croppedPath = VehicleConfig.saveImgPath + VehicleStreamUtil.pictureName("Vehicle");
                        // Example: topkMargin 300 px on a 2000 px screen gives a crop fraction of
                        // 0.15.
                        new VehicleStreamUtil().saveCropBitmapFile2(data, croppedPath, (double) topkMargin / screenHeight);
                        imagePath = new VehicleStreamUtil().saveBitmapFile(data, VehicleConfig.saveImgPath, "Vehicle_Y");
                    }
                    final int finalRecogCode = recogCode;
                    final String finalCroppedPath = croppedPath;
                    final String finalImagePath = imagePath;
                    // The intent has to be built on the UI thread because it dismisses the dialog
                    // and finishes the activity. It carries the code, the result map, both paths
                    // and the type, and "import" false marks the image as a camera shot.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Intent intent = new Intent();
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_CODE, finalRecogCode);
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP, hashMap);
                            intent.putExtra(VehicleOcrKeyDatas.CROP_PATH, finalCroppedPath);
                            intent.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, recogType);
                            intent.putExtra(VehicleOcrKeyDatas.IMAGE_PATH, finalImagePath);
                            intent.putExtra("import", false);
                            setResult(666, intent);
                            finish();
                        }
                    });
                }
            }).start();

        }
    };
    /**
     * The four X and four Y corner values written by the VL detect calls, then read by
     * detectCardState, the scan view and the placement test.
     */
    private int[] m_lineX = new int[4];
    private int[] m_lineY = new int[4];
    /**
     * isTakePhoto allows one shot per start, isRecogVehicle keeps at most one frame queued or
     * running, and isRecog turns detection off once a shot begins or kernel init fails.
     */
    private boolean isTakePhoto = false;
    private boolean isRecogVehicle = true;

    private boolean isRecog = true;
    /**
     * One worker with an unbounded queue; together with isRecogVehicle, frames are analysed
     * strictly one at a time, in order.
     */
    private ThreadPoolExecutor detectLineTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private ThreadPoolExecutor recogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleStatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_vehicle_scan);
        File svDir = new File(VehicleConfig.saveImgPath);
        if (!(svDir.exists() && svDir.isDirectory())) {
            svDir.mkdirs();
        }
        DisplayMetrics dm = new DisplayMetrics();
        // On API 17+ getRealMetrics reports the full display including system bars; older devices
        // fall back to the window display size.
        if (Build.VERSION.SDK_INT >= 17) {
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.avs_frame_layout);
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333, 0);
        frameLayout.addView(mCameraView);
        // Read before initView so the radio buttons start in the matching state.
        recogType = getIntent().getIntExtra(VehicleOcrKeyDatas.RECOG_TYPE, 1);
        initView();
        startAnimation();
        // cameraSize holds preview width, preview height, picture width and picture height. If it
        // is null, a camera-permission prompt is shown and no frame listener is set, so no
        // detection ever runs.
        mCameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void setCameraSize(int[] cameraSize) {
                if (null != cameraSize) {
                    preWidth = cameraSize[0];
                    preHeight = cameraSize[1];
                    picWidth = cameraSize[2];
                    picHeight = cameraSize[3];
                    mCameraView.setOnPreviewFrameListener(VehicleScanActivity.this);
                    // Example: a 1920x1080 preview gives preHW 0.5625, and a 1080x2340 screen
                    // gives screenWH of about 0.46. Because preHW is larger, the root layout
                    // height becomes 1080 / 0.5625 = 1920; otherwise the layout is left as is.
                    double preHW = (double) preHeight / preWidth;
                    double screenWH = (double) screenWidth / screenHeight;
                    if (Math.abs(preHW - screenWH) > 0) {
                        if (preHW > screenWH) {
                            ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
                            layoutParams.height = (int) (screenWidth / preHW);
                            mRootLayout.setLayoutParams(layoutParams);
                        }
                    }
                    // Restarting the clock here delays the default hint until 800 ms after the
                    // preview is ready.
                    startTime = System.currentTimeMillis();
                } else {
                    mTvTishi.setText("请开启相机权限！");
                }

            }
        });
        detectStateUtil = new VehicleDetectStateUtil();

    }

    /**
     * 初始化视图
     */
    private void initView() {

        mSrvView = (VehicleScanRectView) findViewById(R.id.avs_srv_view);
        mIvScanLine = (ImageView) findViewById(R.id.avs_iv_scanline);
        mTvTishi = (TextView) findViewById(R.id.avs_tv_tishi);
        vehicle_lic_tip = (TextView) findViewById(R.id.vehicle_lic_tip);
        mIvFlash = (ImageView) findViewById(R.id.avs_iv_flashlight);
        TextView titleTv = (TextView) findViewById(R.id.evtl_title_tv_head);
        LinearLayout flashLight = (LinearLayout) findViewById(R.id.avs_ll_flashlight);
        RadioGroup radioG = (RadioGroup) findViewById(R.id.avs_radiogroup);
        RadioButton frontRadio = (RadioButton) findViewById(R.id.avs_rb_front);
        RadioButton deputyRadio = (RadioButton) findViewById(R.id.avs_rb_deputy);
        mRootLayout = (RelativeLayout) findViewById(R.id.vehicle_root_layout);


        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.vehicle_title_layout);
        //标题栏调整位置
        String title = "请扫描行驶证";
        titleTv.setText(title);
        int statusBarHeight = VehicleStatusBarUtil.getStatusBarHeight(this);

        // The title sits at least 70 px from the top, or lower if the status bar is taller.
        int titleMarTop = statusBarHeight < 70 ? 70 : statusBarHeight;
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        params1.topMargin = titleMarTop;
        titleLayout.setLayoutParams(params1);
        // A width-to-height-DPI ratio of exactly 0.5 gives 45 dp, narrower screens get 65 dp and
        // wider ones 25 dp. Example: 1080 / 2340 ≈ 0.46 gives 65 dp.
        double widthHeightRatio = (double) screenWidth / VehicleFullScreenUtil.getHeightDpi(VehicleScanActivity.this);
        int margTop = 0;
        if (widthHeightRatio == 0.5) {
            margTop = VehicleDensityUtil.dip2px(VehicleScanActivity.this, 45);
        } else if (widthHeightRatio < 0.5) {
            margTop = VehicleDensityUtil.dip2px(VehicleScanActivity.this, 65);
        } else {
            margTop = VehicleDensityUtil.dip2px(VehicleScanActivity.this, 25);
        }
        mSrvView.setRectMarTop(margTop);

//        明确扫边框尺寸
        int rectHH = (int) (screenWidth * 1.232);
        topkMargin = VehicleDensityUtil.dip2px(VehicleScanActivity.this, 65) + margTop;
        int bottomM = rectHH + topkMargin;
        Log.e("rectHH", "" + rectHH);
//        明确提示文本框尺寸
        int parentSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTvTishi.measure(parentSpec, parentSpec);
        int height = mTvTishi.getMeasuredWidth();
        int width = mTvTishi.getMeasuredHeight();
//        重置提示文本框位置
        int tvMarTop = topkMargin + (rectHH - height) / 2 + (height - width) / 2;
        RelativeLayout.LayoutParams layoutTX = (RelativeLayout.LayoutParams) mTvTishi.getLayoutParams();
        layoutTX.topMargin = tvMarTop;
        mTvTishi.setLayoutParams(layoutTX);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvScanLine.getLayoutParams();
        // The scan line is inset 15 dp at the top and bottom of the rectangle, hence the 30 dp
        // subtracted from its height.
        layoutParams2.height = rectHH - VehicleDensityUtil.dip2px(VehicleScanActivity.this, 30);
        layoutParams2.topMargin = topkMargin + VehicleDensityUtil.dip2px(VehicleScanActivity.this, 15);
        mIvScanLine.setLayoutParams(layoutParams2);
//        调整闪光灯位置
        RelativeLayout.LayoutParams layoutLL = (RelativeLayout.LayoutParams) flashLight.getLayoutParams();
        // The flash button is placed 50 dp above the rectangle's bottom edge, and the radio group
        // just below it.
        layoutLL.topMargin = bottomM - VehicleDensityUtil.dip2px(VehicleScanActivity.this, 50);
        flashLight.setLayoutParams(layoutLL);
        findViewById(R.id.evtl_title_ib_back).setOnClickListener(this);
        flashLight.setOnClickListener(this);
        if (recogType == 1) {
            frontRadio.setChecked(true);
            deputyRadio.setChecked(false);
        } else {
            frontRadio.setChecked(false);
            deputyRadio.setChecked(true);
        }
        //radiogroup位置
        RelativeLayout.LayoutParams layoutRoup = (RelativeLayout.LayoutParams) radioG.getLayoutParams();
        layoutRoup.topMargin = bottomM;
        radioG.setLayoutParams(layoutRoup);
        // The new type takes effect on the next analysed frame without restarting the camera.
        radioG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.avs_rb_front) {
                    recogType = 1;
                } else if (checkedId == R.id.avs_rb_deputy) {
                    recogType = 2;
                }
            }
        });
        // The tip is hidden unless the config flag is set, though onStart still fills in its text.
        if (!VehicleConfig.isLicTip) {
            vehicle_lic_tip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting the flags lets scanning resume when the activity starts again; isRecog is
        // decided below from the kernel state.
        isTakePhoto = false;
        isRecogVehicle = true;
        vlApi = VLCardAPI.getVlInstance();
        VehicleOcrUtils.getOcrInfo(this, vlApi);
        int vlCode = vlApi.getVLCode();
        // A nonzero getVLCode triggers kernel init. If that also fails, the error is shown with
        // the code and isRecog false makes every frame return at once.
        if (vlCode != 0) {
            int vlres = vlApi.initVLKernal(VehicleScanActivity.this);
            if (vlres != 0) {
                mTvTishi.setText(getResources().getString(R.string.ocr_vl_error, vlCode, VehicleConfig.getErrorInfo(vlCode)));
                isRecog = false;
            } else {
                isRecog = true;
            }
        } else {
            isRecog = true;
        }
        String vlEndtime = vlApi.VLGetEndTime();
        // The license end time is turned into tip text by getLicStopDate with the argument 30.
        vehicle_lic_tip.setText(VehicleOcrUtils.getLicStopDate(vlEndtime, 30));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avs_ll_flashlight) {
            isFlashOn = !isFlashOn;
            // The icon changes only when alterFlash returns true; otherwise a not-supported toast
            // appears.
            if (mCameraView.alterFlash(isFlashOn ? 3 : 2)) {
                mIvFlash.setBackgroundResource(isFlashOn ? R.mipmap.vehicle_flash_on : R.mipmap.vehicle_flash_off);
            } else {
                Toast.makeText(VehicleScanActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.evtl_title_ib_back) {
            finish();
        }
    }

    private void startAnimation() {
        // The line moves from -0.41 to 0.41 of the parent width in 2 s, then reverses, repeating
        // forever.
        horizontalAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.41f,
                Animation.RELATIVE_TO_PARENT, 0.41f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        horizontalAnimation.setDuration(2000);
        horizontalAnimation.setRepeatMode(Animation.REVERSE);
        horizontalAnimation.setRepeatCount(Animation.INFINITE);
        mIvScanLine.startAnimation(horizontalAnimation);
        mIvScanLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPreviewFrame(final byte[] data) {
        // Frames arriving while one is being analysed are dropped; the worker sets the flag back
        // only after recogVehicleLicense returns.
        if (isRecogVehicle) {
            isRecogVehicle = false;
            detectLineTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        recogVehicleLicense(data);
                        isRecogVehicle = true;
                    }
                }
            });
        }
    }

    /**
     * Runs on the executor thread, so every view change is posted to the UI thread, except
     * setLines on the scan rectangle. Order: default hint, light check, line detection, state
     * classification, drawing, then the decision.
     */
    private void recogVehicleLicense(byte[] data) {
        if (!isRecog) {
            return;
        }

        if (vlApi != null) {
            if (System.currentTimeMillis() - startTime > 800) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isRecog) {
                            mTvTishi.setText("请将行驶证放入框内");
                            mTvTishi.setBackground(getResources().getDrawable(R.drawable.vehicle_camera_tishibg_shape));
                        }
                    }
                });
            }

            // A true result is logged as too dark; the warning is shown and the hint clock
            // restarted, but line detection still proceeds for this frame.
            if (detectStateUtil.detectLight(data, preWidth, preHeight)) {
                startTime = System.currentTimeMillis();
                Log.e("detectLines", "太暗");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTishi.setText("光线太暗");
                        mTvTishi.setBackground(getResources().getDrawable(R.drawable.vehicle_tip_red_shape));
                    }
                });
            }

            // Only a 0 returned by the VL call counts as lines found; the initial 1, or any other
            // value, prevents a shot.
            int detectCode = 1;
            if (recogType == 1) {
                detectCode = vlApi.VLDetectLine(data, preWidth, preHeight, m_lineX, m_lineY);
            } else if (recogType == 2) {
                detectCode = vlApi.VLDPDetectLine(data, preWidth, preHeight, m_lineX, m_lineY);

            }
            // State 0 means the card is placed and state 1 means it is too far away; other states
            // only redraw the lines.
            int detectCardState = detectStateUtil.detectCardState(preWidth, preHeight, m_lineX, m_lineY);

            // The height is passed before the width here.
            mSrvView.setLines(preHeight, preWidth, m_lineX, m_lineY);
            Log.e("detectCode", detectCode + "");
            for (int i = 0; i < 4; i++) {
                Log.e("m_line", m_lineX[i] + ":" + m_lineY[i]);
            }
            Log.e("detectCode", detectCode + "");
            if (detectCardState == 0) {
                // A shot needs detectCode 0, isRecog still true, and m_lineX[2] no smaller than
                // m_lineY[2] or m_lineY[3]. Clearing isRecog first makes later frames return
                // early.
                if (m_lineX[2] >= m_lineY[2] && m_lineX[2] >= m_lineY[3] && isRecog && detectCode == 0) {
                    isRecog = false;
                    processFrame();
                }
            } else if (detectCardState == 1) {
                startTime = System.currentTimeMillis();
                Log.e("detectLines", "请将证件放近点");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTishi.setText("请将证件放近点");
                        mTvTishi.setBackground(getResources().getDrawable(R.drawable.vehicle_tip_red_shape));
                    }
                });
            }

        }

    }

    /**
     * The first call marks the photo as taken and posts the capture; a call after a shot has
     * already begun turns isRecog back on instead.
     */
    private void processFrame() {
        if (!isTakePhoto) {
            isRecog = false;
            isTakePhoto = true;
//                        直接拍照
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Taking the picture and hiding the scan line happen together on the UI
                    // thread, so the animation stops as the capture starts.
                    mCameraView.setTakePicture(pictureCallback);
                    if (horizontalAnimation != null) {
                        horizontalAnimation.cancel();
                        mIvScanLine.clearAnimation();
                        mIvScanLine.invalidate();
                        mIvScanLine.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            isRecog = true;
        }
    }

    private void setDotAlter() {
        Log.e("camera", m_lineX[0] + "," + m_lineX[1] + "," + m_lineX[2] + "," + m_lineX[3]);
        Log.e("camera", m_lineY[0] + "," + m_lineY[1] + "," + m_lineY[2] + "," + m_lineY[3]);
        if (m_lineX[0] == m_lineX[2] || m_lineX[1] == m_lineX[3] || m_lineY[1] == m_lineX[3]) {
            m_lineX[0] = 0;
            m_lineX[1] = picHeight;
            m_lineX[2] = picHeight;
            m_lineX[3] = 0;
            m_lineY[0] = 0;
            m_lineY[1] = 0;
            m_lineY[2] = picWidth;
            m_lineY[3] = picWidth;
        } else {
            for (int i = 0; i < 4; i++) {
                m_lineX[i] = m_lineX[i] * picHeight / preHeight;
                m_lineY[i] = m_lineY[i] * picWidth / preWidth;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks from being accepted but lets a running detection finish; it
        // does not interrupt it.
        if (null != detectLineTPE && !detectLineTPE.isShutdown()) {
            detectLineTPE.shutdown();
        }
        if (null != recogTPE && !recogTPE.isShutdown()) {
            recogTPE.shutdown();
        }
        // The executors are shut down before the superclass teardown.
        super.onDestroy();
    }

    private void getStopData() {
        String vlEndtime = vlApi.VLGetEndTime();
        String[] stopDates = vlEndtime.split("-");
        int stopYear = Integer.parseInt(stopDates[0]);
        int stopMonth = Integer.parseInt(stopDates[1]);
        int stopDay = Integer.parseInt(stopDates[2]);

        Time time = new Time();
        time.setToNow();
        int nowYear = time.year;
        int nowMonth = time.month + 1;
        int nowDay = time.monthDay;
        int leftDay = -1;
        if (stopYear == nowYear && stopMonth == nowMonth) {
            leftDay = stopDay - nowDay + 1;
            if (leftDay <= 7 && leftDay >= 0) {
                Toast.makeText(VehicleScanActivity.this, "授权将于" + (leftDay) + "天后到期", Toast.LENGTH_SHORT).show();
            }
        } else if (stopYear == nowYear && stopMonth - nowMonth == 1 && stopDay < 7) {
            int nowReYear = nowYear;
            int nowReMonth = nowMonth;
            VehicleMonthUtil vehicleMonthUtil = new VehicleMonthUtil();
            leftDay = (vehicleMonthUtil.getDays(nowReYear, nowReMonth) + stopDay - nowDay + 1);
            if (leftDay <= 7 && leftDay >= 0) {
                Toast.makeText(VehicleScanActivity.this, "授权将于" + (leftDay) + "天后到期", Toast.LENGTH_SHORT).show();
            }
        } else if (stopYear - nowYear == 1 && stopMonth == 1 && stopDay < 7) {
            leftDay = stopDay + 32 - nowDay;
            if (leftDay <= 7 && leftDay >= 0) {
                Toast.makeText(VehicleScanActivity.this, "授权将于" + (leftDay) + "天后到期", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
