/*
 * Runs a live camera scan that reads vehicle plates and returns the result to the caller. Each
 * preview frame reaches setPreviewFrame. While the isRecogPlate flag is set, the frame is passed
 * to a single-thread executor, which calls the recognition engine. On a hit, recognition vibrates,
 * builds a JSON object with the plate number and color, may save images, releases the engine and
 * finishes with result code RESULT_FIRST_USER + 665. The flag is set after an autofocus delay,
 * cleared when a frame is queued and set again on a miss, so frames that arrive during a
 * recognition are dropped. onStart creates the engine, and the camera size callback sets its
 * region of interest. An import button opens PlateRecogActivity, whose result is passed on to this
 * activity's caller.
 */
package com.telnero.plate.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.camera.CommonCameraView;
import com.telnero.plate.PlateAPI;
import com.telnero.plate.PlateOcrApi;
import com.telnero.plate.R;
import com.telnero.plate.utils.PlateInfoConfig;
import com.telnero.plate.utils.PlateOcrUtils;
import com.telnero.plate.utils.PlateStatusBarUtil;
import com.telnero.plate.view.PlateScanRectView;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PlateScanActivity extends Activity implements View.OnClickListener, CommonCameraView.PreviewFrameListener {

    private ImageView mIvScanline;
    private TextView mTvCue, mTvRoll, plate_lic_tip;
    private RelativeLayout title_rl_layout;
    private CommonCameraView mCameraView;
    private int screenWidth;
    private int screenHeight;
    private int preWidth;
    private int preHeight;
    private SeekBar mSeekbar;
    private boolean isOpenFlash = false;
    private ImageView mIvFlashlight;
    private LinearLayout mLlFlashlight;
    private LinearLayout seekbar_layout;
    private PlateAPI plateAPI;
    private boolean isRecogPlate = false;
    /**
     * recogval is handed to the engine together with its length buffl. pLineWarp is also handed
     * over on every call. Both buffers are reused across frames and are only touched from the
     * single executor thread.
     */
    private final int buffl = 256;
    private final char[] recogval = new char[buffl];
    private final int[] pLineWarp = new int[144000];
    //定义一个核心池大小为1的线程池,最大线程数为1,空闲线程存活时间为1ms,线程池取出任务队列方式为FIFO的队列
    private final ThreadPoolExecutor plateRecogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * Set at the end of onCreate and used only to log the seconds from opening to a result.
     */
    private long startTime;

    /**
     * 拖动条 缩放变焦
     */
    private final SeekBar.OnSeekBarChangeListener onZoomChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Snaps progress to multiples of 5. For example, progress 23 gives level 4, the bar is
            // reset to 20 and the label reads x1.4. The nested callback from setProgress computes
            // level 4 again, so it settles.
            int zoomLevel = progress / 5;
            mCameraView.setSeekNumber(zoomLevel);
            mSeekbar.setProgress(zoomLevel * 5);
            mTvRoll.setText("x" + (zoomLevel / 10.0 + 1.0));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlateStatusBarUtil.setTranslucent(this);
        // 设置屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_plate_scan);
        // The save directory is created up front because recogPlateNumber only builds image paths
        // when this directory exists.
        File file = new File(PlateInfoConfig.saveImagePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        initView();
        mCameraView.setOnPreviewFrameListener(this);
        // The preview size drives both the recognition call and the region of interest. A null
        // array is reported to the user as a missing camera permission. The region is applied only
        // if the engine already exists.
        mCameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void setCameraSize(int[] areas) {
                if (areas != null) {
                    preWidth = areas[0];
                    preHeight = areas[1];
                    setIsVerticalRecog(PlateInfoConfig.isHorizontal);
                } else {
                    mTvCue.setText("请开启相机权限！");
                }
            }
        });
        // On devices with autofocus, frames are ignored for 1500 ms so the first frames sent to
        // the engine are in focus. Otherwise scanning starts at once.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            //相机自动对焦有一定的延时
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 开始启动识别车牌
                    isRecogPlate = true;
                }
            }, 1500);
        } else {
            // 开始启动识别车牌
            isRecogPlate = true;
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The engine is created on every onStart. It is released on a successful scan, on an
        // import result and in onDestroy.
        plateAPI = PlateOcrApi.initPlateKernal(this, "YOUR_PLATE_USER_CODE");
        int initCode = plateAPI.getPlateInitCode();
        PlateOcrUtils.getOcrInfo(this, plateAPI);
        // Zero means the engine is ready. Any other code is shown in the cue text with the message
        // PlateInfoConfig gives for it.
        if (initCode == 0) { // 引擎初始化成功
            plateAPI.SetFramePlateRecog(2);
            // The motorcycle plate option is passed as 1 when enabled and 0 otherwise.
            if (PlateInfoConfig.isMotorRecog) { // 是否开启 摩托车 识别
                plateAPI.SetMotorPlateRecog(1);
            } else {
                plateAPI.SetMotorPlateRecog(0);
            }
            if (!PlateInfoConfig.isTFCardAult) {
                // 显示证书时间
                plate_lic_tip.setText(PlateOcrUtils.getLicStopDate(plateAPI.GetEndTime(), 30));
                Log.e("endTime:", plateAPI.GetEndTime());
            }
        } else {
            String erroInfo = PlateInfoConfig.getErrorInfo(initCode);
            mTvCue.setText(getResources().getString(R.string.ocr_plate_error, initCode, erroInfo));
        }
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        //获取包含虚拟键的整体屏幕高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        PlateScanRectView plateScanRectView = (PlateScanRectView) findViewById(R.id.aps_psrv_view);
        // setScreen takes the height first, then the width.
        plateScanRectView.setScreen(screenHeight, screenWidth);
        plateScanRectView.setHorizontal(PlateInfoConfig.isHorizontal);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.aps_frame_layout);
        mCameraView = new CommonCameraView(this,
                screenWidth,
                screenHeight,
                333,
                0);
        frameLayout.addView(mCameraView);
        ImageButton mIbLeft = (ImageButton) findViewById(R.id.title_ib_left);
        mTvCue = (TextView) findViewById(R.id.aps_tv_cue);
        mIvFlashlight = (ImageView) findViewById(R.id.aps_iv_flashlight);
        mLlFlashlight = (LinearLayout) findViewById(R.id.aps_ll_flashlight);
        seekbar_layout = (LinearLayout) findViewById(R.id.seekbar_layout);
        LinearLayout plateImportRecog = (LinearLayout) findViewById(R.id.plate_import_recog);
        mIvScanline = (ImageView) findViewById(R.id.aps_iv_scanline);
        mTvRoll = (TextView) findViewById(R.id.aps_tv_roll);
        plate_lic_tip = (TextView) findViewById(R.id.plate_lic_tip);
        mSeekbar = (SeekBar) findViewById(R.id.aps_seekbar);
        title_rl_layout = (RelativeLayout) findViewById(R.id.title_rl_layout);
        // Must run after the views above are found, since it rewrites their layout params and
        // starts the scan-line animation.
        initScanView(PlateInfoConfig.isHorizontal);
        mIbLeft.setOnClickListener(this);
        plateImportRecog.setOnClickListener(this);
        mLlFlashlight.setOnClickListener(this);
        mSeekbar.setOnSeekBarChangeListener(onZoomChangeListener);
        if (!PlateInfoConfig.isLicTip) {
            plate_lic_tip.setVisibility(View.GONE);
        }
        // The import entry stays hidden unless isImportScan is set.
        if (PlateInfoConfig.isImportScan) {
            plateImportRecog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Leaving clears isRecogPlate first, so no new frame is queued while the activity
        // finishes.
        if (id == R.id.title_ib_left) {
            isRecogPlate = false;
            finish();
        } else if (id == R.id.aps_ll_flashlight) {
            isOpenFlash = !isOpenFlash;
            // The state is flipped before the call. The icon only changes when alterFlash reports
            // success; otherwise a toast says the device has no flash.
            boolean isFlash = mCameraView.alterFlash(isOpenFlash ? 3 : 2);
            if (isFlash) {
                mIvFlashlight.setBackgroundResource(isOpenFlash ? R.mipmap.flash_light_on : R.mipmap.flash_light);
            } else {
                Toast.makeText(PlateScanActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.plate_import_recog) { // 导入图片识别
            // Request code 1 is passed, but onActivityResult checks only the result code.
            startActivityForResult(new Intent(this, PlateRecogActivity.class), 1);
        }
    }

    /**
     * 摄像头 实时预览每帧的回调
     *
     * @param data 这个数据是摄像头原始数据格式 byte[]数据
     */
    @Override
    public void setPreviewFrame(final byte[] data) {
        // 开启识别车牌
        if (isRecogPlate) {
            // The flag is cleared on the calling thread before queueing. Later frames are skipped
            // until the worker sets it back after a miss or in debug mode.
            isRecogPlate = false;
            plateRecogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        recogPlateNumber(data);
                    }
                }
            });
        }
    }

    /**
     * 车牌识别
     */
    private void recogPlateNumber(byte[] data) {
        // plateAPI is first assigned in onStart. Before that, a queued frame does nothing and
        // scanning does not resume.
        if (null != plateAPI) {
            String saveImage = "";
            Log.e("recogPlateNumber", "recogPlateNumber");
            // The orientation argument is 0 for horizontal and 1 otherwise. A return of 0 means a
            // plate was found; any other value is treated as no plate.
            int recogCode = plateAPI.RecognizePlateNV21Deep(data, PlateInfoConfig.isHorizontal ? 0 : 1, preWidth, preHeight, recogval, buffl, pLineWarp);
            if (recogCode == 0) { // 是车牌
                isRecogPlate = false;
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(50);
                JSONObject resultOjb = new JSONObject();
                try {
                    // Result index 0 is stored as the plate number and index 1 as the color,
                    // giving a JSON string with the keys plateNumber and plateColor.
                    resultOjb.put("plateNumber", plateAPI.GetRecogResult(0));
                    resultOjb.put("plateColor", plateAPI.GetRecogResult(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String resultStr = resultOjb.toString();
                String imgArea = "";
                String imgBase = "";
                File file = new File(PlateInfoConfig.saveImagePath);
                if (file.exists() && file.isDirectory()) {
                    // One timestamp names every file of this hit, so the ROI and base paths share
                    // the same suffix.
                    long time = System.currentTimeMillis();
                    if (PlateInfoConfig.isSaveImage) { // 小图保存路径
                        // The debug path names the file after the JSON result string, under a
                        // plate_debug folder on external storage.
                        if (PlateInfoConfig.isDebugImg) {
                            File debugFile = new File(Environment.getExternalStorageDirectory() + "/plate_debug/");
                            if (!debugFile.exists() || !debugFile.isDirectory()) {
                                debugFile.mkdirs();
                            }
                            saveImage = Environment.getExternalStorageDirectory() + "/plate_debug/" + resultStr + ".jpg";
                        } else {
                            saveImage = PlateInfoConfig.saveImagePath + "Plate_" + time + ".jpg";
                        }
                        // Debug mode needs isSaveImage as well. It only shows the plate number in
                        // the cue and re-arms scanning, returning before any result is set, so the
                        // activity keeps scanning.
                        if (PlateInfoConfig.isDebugImg) {
                            isRecogPlate = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvCue.setText(plateAPI.GetRecogResult(0));
                                }
                            });
                            return;
                        }
                    }
                    // The engine writes the adaptive plate image here with mode 1. This path is
                    // returned to the caller as "image".
                    if (PlateInfoConfig.isSaveAreaImage) { // 保存 车牌自适应 大图
                        imgArea = PlateInfoConfig.saveImagePath + "Plate_ROI_" + time + ".jpg";
                        plateAPI.SavePlateImg(imgArea, 1);
                    }
                    if (PlateInfoConfig.isSaveBaseImage) { // 原始大图路径
                        imgBase = PlateInfoConfig.saveImagePath + "Plate_Base_" + time + ".jpg";
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("result", resultStr); // 识别结果
                // Falls back to an empty string when the engine returns null.
                intent.putExtra("content", plateAPI.GetRecogResult(0) != null ? plateAPI.GetRecogResult(0) : ""); // 识别结果
                // The engine is released before the activity finishes, but the extras above have
                // already been read from it.
                PlateOcrApi.releasePlateKernal();
                intent.putExtra("image", imgArea); // 车牌自适应大图保存地址
                intent.putExtra("import", false); // 是否导入识别
                // The import path uses the same result code. The "import" extra is true only for a
                // successful import.
                setResult(Activity.RESULT_FIRST_USER + 665, intent);
                Log.e("PlateScanActivity", "recogPlateNumber: 识别时间:" + ((System.currentTimeMillis() - startTime) / 1000f));
                finish();
            } else {
                // 暂无车牌
                isRecogPlate = true;
            }
        }
    }


    /**
     * 设置是否 横竖屏识别
     *
     * @param isHorizontal false = 横屏识别，true = 竖屏识别
     */
    public void setIsVerticalRecog(boolean isHorizontal) {
        // Sets the engine ROI as [left, top, right, bottom] in preview pixels. In the first
        // branch, with preWidth 1280 and scales 0.2/0.8, it covers columns 256 to 1024 at full
        // height. In the second, the width is cut the same way and the height is trimmed by the
        // same amount top and bottom: preHeight 720 with TOP_H_SCALE 0.3 gives rows 216 to 504.
        if (null != plateAPI) {
            int[] roi;
            if (!isHorizontal) {
                int startLeftCoord = (int) (preWidth * PlateInfoConfig.LEFT_V_SCALE); // 横坐标从哪里开始0-1
                int startRightCoord = (int) (preWidth * PlateInfoConfig.RIGHT_V_SCALE); // 横坐标从哪里结束0-1
                roi = new int[]{startLeftCoord, 0, startRightCoord, preHeight};
            } else {
                int startLeftCoord = (int) (preWidth * PlateInfoConfig.LEFT_H_SCALE); // 横坐标从哪里开始0-1
                int startRightCoord = (int) (preWidth * PlateInfoConfig.RIGHT_H_SCALE); // 横坐标从哪里结束0-1
                int leftTopCoord = (int) (preHeight * PlateInfoConfig.TOP_H_SCALE); // 纵坐标顶部从哪里开始0-1
                int rightBottomCoord = preHeight - leftTopCoord; // 纵坐标底部从哪里结束0-1
                roi = new int[]{startLeftCoord, leftTopCoord, startRightCoord, rightBottomCoord};
            }
            plateAPI.ETSetPlateROI(roi, preWidth, preHeight);
        }
    }

    /**
     * 设置 UI 界面是否 横竖屏 显示
     *
     * @param isHorizontal false = 横屏显示，true = 竖屏显示
     */
    private void initScanView(boolean isHorizontal) {
        if (!isHorizontal) {
            // Converts the vertical scale band to screen pixels. For example, screenHeight 2000
            // with scales 0.2/0.8 gives 1200. The cue is then centred at 400 + 600 = 1000, and the
            // scan line sits 5 px higher.
            int layoutHeight = (int) (screenHeight * (PlateInfoConfig.RIGHT_V_SCALE - PlateInfoConfig.LEFT_V_SCALE));
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
            layoutParams3.topMargin = (int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE) + (layoutHeight / 2); // 指示文字
            mTvCue.setLayoutParams(layoutParams3);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvScanline.getLayoutParams();
            layoutParams2.topMargin = (int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE) + (layoutHeight / 2) - 5; // 动画扫描一条线
            mIvScanline.setLayoutParams(layoutParams2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
            layoutParams.topMargin = (int) (screenHeight * 0.65); // 闪光灯
            mLlFlashlight.setLayoutParams(layoutParams);
            // The line moves from half the band above its start to 0.48 of the band below. It
            // reverses every 2 s and repeats forever.
            TranslateAnimation animation1 = new TranslateAnimation(0, 0, -(layoutHeight / 2.f), (float) (layoutHeight * 0.48));
            animation1.setDuration(2000);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setRepeatCount(Animation.INFINITE);
            mIvScanline.startAnimation(animation1);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
            layoutParams.topMargin = (int) (screenHeight * (PlateInfoConfig.RIGHT_H_SCALE + 0.008)); // 闪光灯
            mLlFlashlight.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) seekbar_layout.getLayoutParams();
            // Fixed 60 px side margins, with a bottom margin of 3% of the screen height.
            layoutParams1.setMargins(60, 0, 60, (int) (screenHeight * 0.03));
            seekbar_layout.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
            layoutParams2.topMargin = (int) (screenHeight * 0.45); // 指示文字
            mTvCue.setLayoutParams(layoutParams2);
            // In this layout the cue and the scan line are rotated 90 degrees, so the line sweeps
            // horizontally across the screen width.
            mTvCue.setRotation(90);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mIvScanline.getLayoutParams();
            layoutParams3.topMargin = (int) (screenHeight * 0.45); // 动画扫描一条线
            mIvScanline.setLayoutParams(layoutParams3);
            mIvScanline.setRotation(90);
            // Here TOP_H_SCALE is applied to the screen width because the UI is rotated. For
            // example, width 1080 with scale 0.3 gives a margin of 324 and a half-span of (1080 −
            // 648) / 2 = 216. The delta is then 0.2, so the line slides from −20% to +20% of the
            // parent width.
            float leftMargin = (float) (screenWidth * PlateInfoConfig.TOP_H_SCALE);
            float cueLeftArea = (screenWidth - leftMargin * 2.f) / 2.f;
            float startToXDelta = cueLeftArea / (float) screenWidth;
            TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -startToXDelta,
                    Animation.RELATIVE_TO_PARENT, startToXDelta,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0);
            animation1.setDuration(2000);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setRepeatCount(Animation.INFINITE);
            mIvScanline.startAnimation(animation1);
        }
        mIvScanline.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PlateRecogActivity's result (code 666) with data is handled. Otherwise the activity
        // stays open and keeps scanning.
        if (resultCode == Activity.RESULT_FIRST_USER + 665 && data != null) {
            String resultStr = data.getStringExtra("result");
            String imgSamllPath = data.getStringExtra("imgSamllPath");
            String imgAreaPath = data.getStringExtra("imgAreaPath");
            String imgBasePath = data.getStringExtra("imgBasePath");
            boolean isSuccess = data.getBooleanExtra("isSuccess", false); // 是否导入识别成功
            // The engine is released whether or not the import succeeded, since this activity
            // finishes in both cases.
            PlateOcrApi.releasePlateKernal();
            // A failed import still returns the shared result code, with an empty result and
            // content and the small image path as "image".
            if (!isSuccess) { // 导入图片识别失败
                // 识别失败
                Toast.makeText(PlateScanActivity.this, "车牌号识别失败", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("result", ""); // 识别结果json
                intent.putExtra("content", ""); // 识别结果
                intent.putExtra("image", imgSamllPath); // 车牌小图保存地址
                intent.putExtra("import", false); // 是否导入识别
                setResult(Activity.RESULT_FIRST_USER + 665, intent);
                finish();
                return;
            }
            // Each image path is forwarded only when its save flag is on. The content comes
            // straight from the child's result.
            Intent intent = new Intent();
            intent.putExtra("result", resultStr); // 识别结果json
            if (PlateInfoConfig.isSaveAreaImage) {
                intent.putExtra("imgAreaPath", imgAreaPath); // 车牌自适应大图保存地址
            }
            if (PlateInfoConfig.isSaveImage) {
                intent.putExtra("imgSamllPath", imgSamllPath); // 车牌小图保存地址
            }
            if (PlateInfoConfig.isSaveBaseImage) {
                intent.putExtra("imgBasePath", imgBasePath); // 原始大图保存地址
            }
            intent.putExtra("content", data.getStringExtra("content")); // 识别结果
            intent.putExtra("image", imgSamllPath); // 车牌小图保存地址
            intent.putExtra("import", true); // 是否导入识别
            setResult(Activity.RESULT_FIRST_USER + 665, intent);
            Log.e("PlateScanActivity", "onActivityResult: 识别时间:" + ((System.currentTimeMillis() - startTime) / 1000f));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The check avoids queueing onto an executor that is already shut down; the default policy
        // would throw RejectedExecutionException.
        if (!plateRecogTPE.isShutdown()) {
            // Shutdown lets a queued or running recognition finish but accepts no new task.
            // The engine is released on the same thread, after that recognition.
            plateRecogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    PlateOcrApi.releasePlateKernal();
                }
            });
            plateRecogTPE.shutdown();
        }
        super.onDestroy();
    }
}
