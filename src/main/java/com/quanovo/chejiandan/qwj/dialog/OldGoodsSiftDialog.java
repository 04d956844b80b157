/*
 * Shows a filter panel that slides in from the right over an activity as soon as it is
 * constructed, prefilled from a GoodsSiftObject with six text filters. While the panel is up, the
 * activity window is dimmed to half alpha, and the dismiss listener restores full alpha. The clear
 * button empties the six boxes and leaves the panel open. The confirm button builds a new filter
 * object from the boxes, hands it to the listener and closes the panel. A nested adapter renders a
 * list of labels as radio buttons, checked by row position.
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

public class OldGoodsSiftDialog {

    private Activity activity;
    private Context context;
    /**
     * Holds the filter passed in for prefilling. Confirm replaces it with a fresh object, so only
     * the six edited properties reach the listener and any other properties of the incoming filter
     * are not carried over.
     */
    private GoodsSiftObject siftObject;

    public OldGoodsSiftDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject=siftObject;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {

        // Dims the whole activity window before the popup appears. The dismiss listener below
        // undoes this; without it the activity would stay at half alpha.
        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.dialog_goods_sift, null);

        // When a navigation bar view is found, the height is the full screen height minus the
        // navigation bar height, so the panel does not run under the bar. The width is 80 percent
        // of the screen, e.g. 1080 px wide gives 864 px.
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        final PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.80), height);

        // A background drawable together with focusable lets an outside touch or the back key
        // dismiss the popup, which in turn fires the alpha restore.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Clipping is off so the window may extend to the screen edges, as the full-height size
        // requires.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        final EditText brandEdt=view.findViewById(R.id.edt_input2);
        brandEdt.setText(siftObject.getBrand());

        final EditText scanCodeEdt=view.findViewById(R.id.edt_input5);
        scanCodeEdt.setText(siftObject.getScanCode());

        final EditText oemCodeEdt=view.findViewById(R.id.edt_input6);
        oemCodeEdt.setText(siftObject.getOEMCode());

        final EditText carModelEdt=view.findViewById(R.id.edt_input7);
        carModelEdt.setText(siftObject.getMatchCarModel());

        final EditText plateNumberEdt=view.findViewById(R.id.edt_input8);
        plateNumberEdt.setText(siftObject.getMatchPlateNumber());

        final EditText supplierEdt=view.findViewById(R.id.edt_input9);
        supplierEdt.setText(siftObject.getSupplierName());

        View txtCancel = view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored as judged by NoDoubleClickUtils. Clearing only
                // empties the boxes; nothing is sent to the listener.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                brandEdt.setText("");
                scanCodeEdt.setText("");
                oemCodeEdt.setText("");
                carModelEdt.setText("");
                plateNumberEdt.setText("");
                supplierEdt.setText("");
            }
        });

        View txtOk = view.findViewById(R.id.txt_ok);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new object is built on each confirm, so the listener never receives the
                // instance given to the constructor. Each value is the raw box text passed through
                // StringUtils.getNullOrString.
                siftObject=new GoodsSiftObject();
                siftObject.setBrand(StringUtils.getNullOrString(brandEdt.getText().toString()));
                siftObject.setScanCode(StringUtils.getNullOrString(scanCodeEdt.getText().toString()));
                siftObject.setOEMCode(StringUtils.getNullOrString(oemCodeEdt.getText().toString()));
                siftObject.setMatchCarModel(StringUtils.getNullOrString(carModelEdt.getText().toString()));
                siftObject.setMatchPlateNumber(StringUtils.getNullOrString(plateNumberEdt.getText().toString()));
                siftObject.setSupplierName(StringUtils.getNullOrString(supplierEdt.getText().toString()));

                if (iDialogInterface != null) {
                    // The second argument is always an empty string here. Dismissal comes after
                    // the callback, so the dim is lifted only after the listener has run.
                    iDialogInterface.onConfirm(siftObject, "");
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Writes the alpha into the host activity's window attributes: 0.5 dims the activity while the
     * panel shows and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose id
     * resource entry name is navigationBarBackground. Children without an id are skipped before
     * the name lookup, and the method returns false when none match.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Binds each label string to a radio button and checks the rows whose positions appear in the
     * list given to setChecks.
     */
    public static class SiftAdapter extends BaseQuickAdapter {

        /**
         * Holds row positions as decimal strings, e.g. "0" and "2" to check the first and third
         * rows. setChecks assigns the caller's list itself, so later changes to that list show on
         * the next bind.
         */
        private ArrayList<String> checkStatus; //设置选中数据

        public SiftAdapter(ArrayList<String> selectedData) {
            super(R.layout.item_construct_sift, selectedData);
        }

        /**
         * Copies the array into a new list in the same order, e.g. {"A","B"} becomes [A, B].
         */
        public static ArrayList<String> getSiftData(String[] sifts) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < sifts.length; i++) {
                data.add(sifts[i]);
            }
            return data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Object item) {
           RadioButton button = helper.getView(R.id.view);
            button.setText(item.toString());
            // Positions are compared as plain strings, so checks must hold "3", not "03".
            // checkStatus is only assigned in setChecks, so setChecks has to run before rows are
            // bound.
            if (checkStatus.size() > 0 && checkStatus.contains("" + helper.getLayoutPosition())) {
                button.setChecked( true);
            } else {
                button.setChecked( false);
            }
        }

        public void setChecks(ArrayList<String> checks) {
            this.checkStatus = checks;
        }
    }
}
