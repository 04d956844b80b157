/*
 * Static helpers shared across screens. They tidy the activity stack after a payment or on the way
 * home, and format numbers, phone numbers and coloured text. They also keep a first-launch flag,
 * start the plate, licence, VIN and picture screens, and map a licence scan result into a
 * CardScanResultBean. The methods hold no state of their own: they work on the activity list
 * tracked by ActivityUtils, the "lauch" shared preferences and values read through ShareUtils. The
 * scan launchers each use a fixed request code, and the caller's onActivityResult passes the
 * licence scan's Intent to licenseInfo.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.dialog.PointDialog;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.quanovo.chejiandan.bean.CardScanResultBean;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.telnero.activity.VinScanActivity;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 公共方法
 */
public class CommonUtils {

    /**
     * After a payment: closes the pay screens, then opens the mall order's finish page ("mall") or
     * the promotion orders (any other type); from an order's detail page only the pay screens close.
     */
    public static void finishActivity(Activity context, String mallId, String warehouseId, String intentType, boolean readyDetail) {
        // Delegates with dmsNewShopState "0", so callers that don't know the shop state still send
        // that extra.
        finishActivity(context, mallId, warehouseId, intentType, readyDetail, "0");
    }

    public static void finishActivity(Activity context, String mallId, String warehouseId, String intentType, boolean readyDetail, String dmsNewShopState) {
        // Finishes every tracked pay screen other than context by a substring test on the local
        // class name, so a class named OrderPayActivity would also close; context is left for the
        // final finish below.
        for (Activity activity : ActivityUtils.getActivityList()) {
            String name = activity.getLocalClassName();
            if (activity != context && (name.contains("PaymentMethodActivity") || name.contains("PaySaveActivity") || name.contains("PayActivity"))) {
                activity.finish();
            }
        }
        if (!readyDetail) {
            // intentType "mall" selects the mall finish page; any other value, including null,
            // selects the promotion order list, because "mall".equals(null) is false.
            Intent intent = new Intent(context, "mall".equals(intentType)
                    ? com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity.class
                    : com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionOrderActivity.class);
            intent.putExtra("mall_id", mallId);
            intent.putExtra("warehouse_id", warehouseId);
            intent.putExtra("dms_new_shop_state", dmsNewShopState);
            intent.putExtra("currentIndex", 0);
            context.startActivity(intent);
        }
        // context is finished in both branches, after the next screen (if any) has been started
        // from it.
        context.finish();
    }

    /**
     * Preferences file shared by isFirstLauch and changeLauch; both must use the same file and key
     * for the flag to round-trip.
     */
    private static final String LAUCH_FILE = "lauch";

    /**
     * 是否第一次打开应用
     */
    public static boolean isFirstLauch(Context context) {
        // Defaults to true when the key was never written, so a fresh install reports a first
        // launch until changeLauch runs.
        return context.getSharedPreferences(LAUCH_FILE, Context.MODE_PRIVATE).getBoolean("isFirstLauch", true);
    }

    public static void changeLauch(Context context) {
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // a following isFirstLauch already returns false.
        context.getSharedPreferences(LAUCH_FILE, Context.MODE_PRIVATE).edit().putBoolean("isFirstLauch", false).apply();
    }

    /**
     * Throws NameNotFoundException if the package manager can't resolve this app's own package
     * name; versionCode is the integer build number, not the display name.
     */
    public static int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return info.versionCode;
    }

    /**
     * 友盟统计事件
     */
    public static void sendEnevt(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 数字去掉多余的 0: "5.0" → "5", "12.50" → "12.5"; 空值为 "0"
     */
    public static String getNumber(String number) {
        // Null or empty input yields "0" rather than an empty string.
        if (StringUtils.isEmpty(number)) {
            return "0";
        }
        try {
            // toPlainString avoids the exponent form stripTrailingZeros can produce, e.g. "100"
            // strips to 1E+2 but prints as "100"; trim drops surrounding spaces first.
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that isn't a number is returned as given, e.g. "abc" stays "abc".
            return number;
        }
    }

    /**
     * 保留两位小数
     */
    public static String getDecimalFormat(String number) {
        // HALF_UP turns 2.345 into "2.35" and 2.344 into "2.34"; whole numbers gain two zeros,
        // e.g. "5" becomes "5.00".
        return new BigDecimal(StringUtils.getNullOrStringNum(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 千分位: 12345.6 → 12,345.60
     */
    public static String thousandSeparator(String number) {
        // The pattern groups by three and always shows two decimals; DecimalFormat rounds
        // HALF_EVEN by default, so 0.125 gives "0.12" while 0.135 gives "0.14".
        return new DecimalFormat("#,##0.00").format(new BigDecimal(StringUtils.getNullOrStringNum(number)));
    }

    public static String getTotal(BigDecimal total) {
        // Same stripping as getNumber for a BigDecimal already in hand, e.g. 12.50 gives "12.5"
        // and 100.00 gives "100".
        return total.stripTrailingZeros().toPlainString();
    }

    /**
     * 逗号连接
     */
    public static String listToString(List<?> list) {
        // Each element is appended through its toString, so a null element appears as "null"; an
        // empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 逗号分隔的图片地址; 调用方的图片列表里地址和新选的文件放在一起 (List<Object>)
     */
    public static ArrayList<Object> stringToList(String joined) {
        // Null or empty input gives an empty list, not a list holding one empty string.
        return new ArrayList<Object>(stringToList(joined, ","));
    }

    public static ArrayList<String> stringToList(String joined, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(joined)) {
            // separator is a regular expression for String.split, so "." or "|" would need
            // escaping; trailing empty pieces are dropped, e.g. "a,b," gives [a, b].
            list.addAll(Arrays.asList(joined.split(separator)));
        }
        return list;
    }

    /**
     * 手机号中间四位隐藏
     */
    public static String getPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return "";
        }
        // Only 11-character values are masked, e.g. "13812345678" becomes "138****5678"; any other
        // length comes back unchanged.
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * 前面的文字为灰色, 后面的数值为指定颜色
     */
    public static SpannableString getTextColor(Context context, String text, String value, int colorId) {
        // colorId is a colour resource id; the span runs from text.length() to the end, so with
        // text "Total: " and value "12" only characters 7 and 8 are coloured.
        SpannableString span = new SpannableString(text + value);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), text.length(), span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 只保留模块选择页和开单首页, 回到首页
     */
    public static void readyGoMain() {
        // Every tracked activity whose local class name contains neither kept name is finished,
        // wherever it sits in the stack; if neither kept screen exists, all tracked activities
        // close.
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("OperateMainActivity")) {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    /**
     * 窗口背景透明度 0.0-1.0
     */
    public static void bgAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 1.0 is fully opaque and smaller values make the whole window more transparent, e.g. 0.5
        // halves it.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int getScreenWidth(Context context) {
        // Pixel width from the current display metrics, which follow the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 车辆/客户所属门店是当前门店 (或总店账号) 才可使用, 否则提示 msg
     */
    public static boolean customerRoleType(Context context, String shopId, String msg) {
        // Access is granted when shopId is empty, equals the logged-in shop, or the account is the
        // super shop; only the denied case shows msg.
        if (StringUtils.isEmpty(shopId) || shopId.equals(ShareUtils.getShopId()) || ShareUtils.getSuperShop()) {
            return true;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static void copyMsg(Context context, String msg) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "text" is only a description; the copied content is msg.
        manager.setPrimaryClip(ClipData.newPlainText("text", msg));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // Only installation is tested; flags 0 ask for no extra package details, and a missing
            // package is reported through the exception.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 商城平台: baseUrlType 为 "2" 的是 Jx, "3" 的是 Lsd (月结)
     */
    public static boolean isJx() {
        return "2".equals(ShareUtils.getBaseUrlType());
    }

    public static boolean isLsd() {
        return "3".equals(ShareUtils.getBaseUrlType());
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Uses the view's current size, so the view must already be laid out; a width or height of
        // 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 删除文件后通知媒体库
     */
    public static void updateFileFromDatabase(Context context, String path) {
        // Asks the media scanner to rescan this path so the gallery entry for the deleted file is
        // refreshed.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * 添加图片: 拍照或从相册选择 (最多 9 张, count 为已有张数), 结果回到 requestCode
     */
    public static void showImagePopWindow(Context context, Activity activity, int requestCode, int count) {
        // Item 0 opens the camera; any other item opens the album with 9 - count slots left, e.g.
        // count 4 allows 5 more, and cropping off.
        new AlertDialog.Builder(context).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                PictureUtils.openCamera(context, activity, requestCode);
            } else {
                PictureUtils.openPicture(context, activity, 9 - count, requestCode, false);
            }
        }).show();
    }

    /**
     * 扫描车牌, 结果 (666) 回到 requestCode 0
     */
    public static void plateDialog(Context context, Activity activity) {
        // Request code 0 lets onActivityResult tell the plate result apart from the licence (1)
        // and VIN (2) scans.
        activity.startActivityForResult(new Intent(context, PlateidCameraActivity.class), 0);
    }

    /**
     * 扫描行驶证, 结果 (666) 回到 requestCode 1, 由 licenseInfo 读出
     */
    public static void vehicle(Context context, Activity activity) {
        Intent intent = new Intent(context, VehicleScanActivity.class);
        intent.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, 1);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 扫描 VIN, 结果 (666) 回到 requestCode 2
     */
    public static void vinDialog(Context context, Activity activity, String type) {
        Intent intent = new Intent(context, VinScanActivity.class);
        // type is passed through unchanged for the scan screen to read.
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 行驶证识别结果; 识别失败时提示并返回 null
     */
    public static CardScanResultBean licenseInfo(Intent data) {
        // Unchecked cast: the result is a HashMap<String,String> keyed by the Chinese field labels
        // read below; a missing extra gives null.
        HashMap<String, String> map = (HashMap<String, String>) data.getSerializableExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP);
        if (map == null) {
            return null;
        }
        // An "error" entry means recognition failed; its text is toasted before returning null.
        if (map.containsKey("error")) {
            ToastUtils.showShort(map.get("error"));
            return null;
        }
        // A label missing from the map leaves that bean field null, since HashMap.get returns
        // null.
        CardScanResultBean bean = new CardScanResultBean();
        bean.setCarNumber(map.get("号牌号码"));
        bean.setCarType(map.get("车辆类型"));
        bean.setName(map.get("所有人"));
        bean.setAddress(map.get("住址"));
        bean.setCarBrandModel(map.get("品牌型号"));
        bean.setVin(map.get("车辆识别代号"));
        bean.setEngineNumber(map.get("发动机号码"));
        bean.setRegisterDate(map.get("注册日期"));
        bean.setIssueDate(map.get("发证日期"));
        return bean;
    }

    public static void loadCheckCarImg(Context context, String url, ImageView imageView) {
        // The placeholder shows while loading; with no error or fallback drawable set, Glide also
        // shows it for a null url.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_car_def2).into(imageView);
    }

    /**
     * 客户或车辆资料不完整时提示，"去完善" 打开该车的编辑页（同时可改客户）
     */
    public static void showPointDialogUpdateCar(Activity activity, String message, boolean cancelable, String buttonText, String carId, String customerId) {
        new PointDialog(activity, message, cancelable, buttonText, carId, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String tag) {
                // Only a confirm with tag "main" opens the car editor; callbacks with other tags
                // do nothing.
                if ("main".equals(tag)) {
                    Intent intent = new Intent(activity, OperateUpdateCarActivity.class);
                    intent.putExtra("id", carId);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("isShowCustomer", true);
                    intent.putExtra("perfect", true);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
