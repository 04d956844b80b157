// Plain stand-in for the vendor vehicle-licence OCR SDK's helpers: logs the engine state, words the licence
// end date, guards against double taps, and gathers a recognition result into named fields.
package com.telnero.vehicle.utils;

import android.app.Activity;
import android.util.Log;

import com.telnero.VL.VLCardAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class VehicleOcrUtils {

    /** Field names of the licence's main page (recogType 1), in the engine's result order. */
    private static final String[] FRONT = {"号牌号码", "车辆类型", "所有人", "住址", "品牌型号", "车辆识别代号", "发动机号码", "注册日期", "发证日期", "使用性质"};
    /** Field names of the licence's second page (recogType 2). */
    private static final String[] DEPUTY = {"号牌号码", "档案编号", "核定载人数", "总质量", "整备质量", "核定载质量", "外廓尺寸", "准牵引总质量", "备注", "检验记录"};
    private static long lastClick;

    public static void getOcrInfo(Activity activity, VLCardAPI api) {
        Log.i("VehicleSDK", activity.getClass().getSimpleName() + " init code " + api.getVLCode());
    }

    public static String getLicStopDate(String endTime, int warnDays) {
        if (endTime == null || endTime.isEmpty()) return "";
        try {
            long left = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime).getTime() - System.currentTimeMillis()) / 86400000L;
            return left < warnDays ? "授权到期: " + endTime + "（剩余" + Math.max(0, left) + "天）" : "授权到期: " + endTime;
        } catch (ParseException e) {
            return "授权到期: " + endTime;
        }
    }

    /** True when called again within 500 ms. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 500;
        if (!fast) lastClick = now;
        return fast;
    }

    /**
     * The fields of a successful recognition (recogCode 0) under their names, read from the engine
     * (front page for recogType 1, second page otherwise); otherwise only "error". "imagePath" is added
     * when given.
     */
    public static HashMap<String, String> getHashResult(int recogCode, int proType, int recogType, String imagePath, VLCardAPI api) {
        HashMap<String, String> result = new HashMap<>();
        if (recogCode != 0) {
            result.put("error", "识别失败（" + recogCode + "）");
        } else {
            String[] names = recogType == 1 ? FRONT : DEPUTY;
            for (int i = 0; i < names.length; i++) {
                String value = recogType == 1 ? api.VLGetResult(i) : api.VLGetDPResult(i);
                result.put(names[i], value == null ? "" : value);
            }
        }
        if (imagePath != null && !imagePath.isEmpty()) result.put("imagePath", imagePath);
        return result;
    }
}
