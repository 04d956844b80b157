/*
 * Shows a panel on the right, 80% of the screen width and the full usable height, for editing
 * three filter values of a GoodsSiftObject: scan code, location and brand. The constructor builds
 * and shows the popup straight away, so creating the object is what shows it. The activity window
 * drops to half alpha first, and the dismiss listener brings it back to full. Cancel clears both
 * the shared object and the fields but leaves the panel open. Confirm copies the fields into that
 * same object, passes it to the callback and dismisses, so the caller's object changes in place.
 */
package com.quanovo.chejiandan.lf.dialog.storageroom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

public class StorageRoomDialog {

    private Activity activity;
    private Context context;
    private TextView edt_location;
    private EditText edt_band;
    private TextView txt_band;
    private TextView edt_match_car_model;
    private TextView txt_goods_type;
    private EditText edt_scan_code;
    /**
     * Popup height in pixels: the screen height minus the navigation bar height when a bar is
     * detected, otherwise the full screen height.
     */
    private int height;
    /**
     * Shared with the caller: it is read to prefill the fields and written on both cancel and
     * confirm.
     */
    private GoodsSiftObject siftObject;
    private String categoryID,txt_goods_location_name;
    private EditText editText;

    /**
     * The activity must be non-null, because its window is dimmed and inspected before the popup
     * exists; the panel is already showing when the constructor returns.
     */
    public StorageRoomDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        // Dimming happens before inflation; the dismiss listener set below is what restores full
        // opacity.
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.dialog_goods_location_sift, null);
        //获取屏幕的高度
        if (isNavigationBarExist(activity)) {
            // For example, a 2340-pixel screen with a 130-pixel navigation bar gives a 2210-pixel
            // popup.
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        //创建并显示popWindow
        PopupWindow mPopupWindow = new PopupWindow(popupView, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // With a background set and focus enabled, the popup can take key input for its EditTexts
        // and can be dismissed by outside touches or the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Clipping is off so the panel is not held inside the screen bounds, and it is anchored
        // top right with zero offsets.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当popWindow消失时调用此方法。
                backgroundAlpha(1f);
            }
        });
        edt_scan_code = popupView.findViewById(R.id.edt_scan_code);
        edt_scan_code.setText(siftObject.getScanCode());
        edt_location = popupView.findViewById(R.id.edt_location);

        edt_band = popupView.findViewById(R.id.edt_band);
        // Brand and its label are forced visible while the car-model and goods-type rows are
        // hidden, so this layout shows only scan code, location and brand.
        edt_band.setVisibility(View.VISIBLE);
        txt_band = popupView.findViewById(R.id.txt_band);
        txt_band.setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.txt_match_car_model).setVisibility(View.GONE);
        popupView.findViewById(R.id.txt_goods_type1).setVisibility(View.GONE);
        popupView.findViewById(R.id.txt_goods_type_clear).setVisibility(View.GONE);
        edt_match_car_model = popupView.findViewById(R.id.edt_match_car_model);
        edt_match_car_model.setVisibility(View.GONE);
        txt_goods_type = popupView.findViewById(R.id.txt_goods_type);
        txt_goods_type.setVisibility(View.GONE);
        // Brand and location are prefilled only when non-empty; otherwise the fields stay as
        // inflated.
        if (!StringUtils.isEmpty(siftObject.getBrand())) {
            edt_band.setText(siftObject.getBrand());
        }
        if (!StringUtils.isEmpty(siftObject.getLocation())) {
            edt_location.setText(siftObject.getLocation());
        }
        if (!StringUtils.isEmpty(siftObject.getScanCode())) {
            edt_scan_code.setText(siftObject.getScanCode());
        }
        popupView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that NoDoubleClickUtils judges a double click for this view id is ignored.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Cancel clears the shared object at once, so the caller's values are already
                // empty even if the panel is then closed without confirming; no callback is made
                // here.
                siftObject.setScanCode("");
                siftObject.setLocation("");
                siftObject.setBrand("");
                edt_band.setText("");
                edt_scan_code.setText("");
                edt_location.setText("");
            }
        });
        popupView.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Each field's text passes through StringUtils.getNullOrString before it is stored
                // in the shared object.
                siftObject.setScanCode(StringUtils.getNullOrString(edt_scan_code.getText().toString()));
                siftObject.setLocation(StringUtils.getNullOrString(edt_location.getText().toString()));
                siftObject.setBrand(StringUtils.getNullOrString(edt_band.getText().toString()));
                if (iDialogInterface != null) {
                    // The callback receives the same object the caller passed in, with an empty
                    // string as the second argument.
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // Dismissing comes last, and it triggers the listener that restores the window's
                // alpha.
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window, not of the popup: 0.5 dims the screen behind
     * the panel and 1 restores it. The change takes effect only when the edited attributes are
     * written back.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }


    /**
     * 判断有无navigation bar
     *
     * @param activity
     * @return true有NavigationBar，false没有
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Only the decor view's direct children are scanned, looking for one whose resource
            // entry name is navigationBarBackground.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped, because getResourceEntryName needs a valid
                // resource id.
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        // A null decor view, or no matching child, means no navigation bar is reported.
        return false;
    }
}
