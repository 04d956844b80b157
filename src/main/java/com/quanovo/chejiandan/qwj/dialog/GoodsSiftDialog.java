/*
 * Shows a right-anchored filter panel for parts listings, prefilled from the given
 * GoodsSiftObject, and reports the user's choices back through IDialogInterface. The constructor
 * does all the work: it dims the host activity, builds and shows a PopupWindow, fills nine text
 * inputs, and wires the reset and confirm buttons. Confirm packs the inputs into a new
 * GoodsSiftObject, calls onConfirm, and dismisses the popup. The dismiss listener then restores
 * full window opacity. The nested SiftAdapter is a separate list adapter that checks a radio
 * button for each row position listed in a string list.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 配件管理筛选dialog
 */
public class GoodsSiftDialog {

    /**
     * The activity's window is dimmed while the popup is open, and its decor view is searched for
     * a navigation bar.
     */
    private Activity activity;
    private Context context;

    /**
     * This holds the caller's object only until confirm, which replaces the field with a fresh
     * instance. The caller's own object is therefore never modified.
     */
    private GoodsSiftObject siftObject;

    /**
     * Building the object shows the popup at once, so there is no separate show call.
     */
    public GoodsSiftDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface listener) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        initView(listener);
    }

    /**
     * 加载默认筛选列表
     *
     * @param listener 确认监听
     */
    private void initView(IDialogInterface listener) {
        // The host window is dimmed to half opacity before the popup appears, and the dismiss
        // listener sets it back to 1f.
        backgroundAlpha(0.5f);

        //绑定布局
        View view = View.inflate(context, R.layout.dialog_goods_sift, null);
        //获取屏幕高度
        int heightPixels = ScreenUtils.getScreenHeight();
        //判断底部是否包含虚拟按钮
        if (isNavigationBarExist(activity)) {
            // The navigation bar height is subtracted so the panel stops above it. For example, a
            // 2340 px screen with a 132 px bar gives a 2208 px tall panel.
            heightPixels = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        //设置宽高
        PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), heightPixels);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置点击PopupWindow外是否可以隐藏
        mPopupWindow.setFocusable(true);
        //允许窗口超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
        // The width is 80% of the screen, so a 1080 px wide screen gives an 864 px panel. The
        // panel is shown at the top right with a left-side animation style.
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        //显示在屏幕右上角
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        //设置PopupWindow关闭监听，当PopupWindow关闭，背景恢复1f
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Each input is prefilled from the matching getter of the incoming filter object.
        EditText goodsNameEdt = view.findViewById(R.id.edt_input1);
        goodsNameEdt.setText(siftObject.getGoodsName());
        EditText brandEdt = view.findViewById(R.id.edt_input2);
        brandEdt.setText(siftObject.getBrand());
        EditText specEdt = view.findViewById(R.id.edt_input3);
        specEdt.setText(siftObject.getSpec());
        EditText factoryCodeEdt = view.findViewById(R.id.edt_input4);
        factoryCodeEdt.setText(siftObject.getFactoryCode());
        EditText scanCodeEdt = view.findViewById(R.id.edt_input5);
        scanCodeEdt.setText(siftObject.getScanCode());
        EditText oemCodeEdt = view.findViewById(R.id.edt_input6);
        oemCodeEdt.setText(siftObject.getOEMCode());
        EditText carModelEdt = view.findViewById(R.id.edt_input7);
        carModelEdt.setText(siftObject.getMatchCarModel());
        EditText plateNumberEdt = view.findViewById(R.id.edt_input8);
        plateNumberEdt.setText(siftObject.getMatchPlateNumber());
        EditText supplierEdt = view.findViewById(R.id.edt_input9);
        supplierEdt.setText(siftObject.getSupplierName());

        // Reset only clears the nine inputs. The popup stays open and nothing is reported until
        // confirm is pressed.
        View txtCancel = view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                goodsNameEdt.setText("");
                brandEdt.setText("");
                specEdt.setText("");
                factoryCodeEdt.setText("");
                scanCodeEdt.setText("");
                oemCodeEdt.setText("");
                carModelEdt.setText("");
                plateNumberEdt.setText("");
                supplierEdt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NoDoubleClickUtils.isDoubleClick()) return;

                // The confirmed filter is built from the current input text, and each value is
                // passed through StringUtils.getNullOrString.
                siftObject = new GoodsSiftObject();
                siftObject.setGoodsName(StringUtils.getNullOrString(goodsNameEdt.getText().toString()));
                siftObject.setBrand(StringUtils.getNullOrString(brandEdt.getText().toString()));
                siftObject.setSpec(StringUtils.getNullOrString(specEdt.getText().toString()));
                siftObject.setFactoryCode(StringUtils.getNullOrString(factoryCodeEdt.getText().toString()));
                siftObject.setScanCode(StringUtils.getNullOrString(scanCodeEdt.getText().toString()));
                siftObject.setOEMCode(StringUtils.getNullOrString(oemCodeEdt.getText().toString()));
                siftObject.setMatchCarModel(StringUtils.getNullOrString(carModelEdt.getText().toString()));
                siftObject.setMatchPlateNumber(StringUtils.getNullOrString(plateNumberEdt.getText().toString()));
                siftObject.setSupplierName(StringUtils.getNullOrString(supplierEdt.getText().toString()));

                //更新筛选类型
                if (listener != null) listener.onConfirm(siftObject, "");
                // Dismissing fires the dismiss listener, which undoes the dimming applied in
                // initView.
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The attributes are read, changed, and written back, because changing alpha alone has no
        // effect until setAttributes is called.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks for a child of the decor view whose resource entry name is navigationBarBackground.
     * Children with no id are skipped, because they have no entry name to look up.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != View.NO_ID) {
                    String entryName = activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(entryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Binds one string per row into a RadioButton. The check state is driven by setChecks, not by
     * the adapter's data.
     */
    public static class SiftAdapter extends BaseQuickAdapter {

        /**
         * Holds the row positions to show as checked, written as decimal strings. It stays null
         * until setChecks is called.
         */
        private ArrayList<String> checkStatus;

        public SiftAdapter(ArrayList<String> data) {
            super(R.layout.item_construct_sift, data);
        }

        /**
         * Copies the array into a new list in the same order, in a form the constructor accepts.
         */
        public static ArrayList<String> getSiftData(String[] siftTitle) {
            ArrayList<String> titles = new ArrayList<>();
            for (int i = 0; i < siftTitle.length; i++) titles.add(siftTitle[i]);
            return titles;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // A row is checked when checkStatus contains its layout position as a string. For
            // example, row 2 is checked only if the list holds "2". checkStatus must already be
            // set, because size() is called on it for every bound row.
            RadioButton button = helper.getView(R.id.view);
            button.setText(item.toString());
            //数据回显
            if (checkStatus.size() > 0 && checkStatus.contains(helper.getLayoutPosition() + ""))
                button.setChecked(true);
            else
                button.setChecked(false);
        }

        /**
         * The list is stored by reference, not copied. It must be set before rows are bound, and
         * an empty list leaves every row unchecked.
         */
        public void setChecks(ArrayList<String> checkStatus) {
            this.checkStatus = checkStatus;
        }

    }

}
