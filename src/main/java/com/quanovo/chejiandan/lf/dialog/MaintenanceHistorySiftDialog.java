/*
 * Shows a right-aligned popup that covers 80% of the screen width and filters maintenance history
 * by name, pick name, checkout state, checkout type and a state picked with two check boxes. The
 * constructor calls initView, which dims the activity window to half alpha, inflates the layout,
 * shows the popup through loadDialog, and then fills and wires the fields through loadView.
 * Dismissing the popup restores full alpha. Fields are prefilled from the given
 * MaintenanceHistorySiftBean. On confirm, that bean (or a fresh one after a reset) is overwritten
 * with the trimmed inputs and passed to IDialogInterface.onConfirm.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.MaintenanceHistorySiftBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

/**
 * 维修记录筛选
 */
public class MaintenanceHistorySiftDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private EditText edt_Name;
    private EditText edtPickName;
    private EditText edtCheckoutState;
    private EditText edtCheckoutType;
    /**
     * The default instance is replaced by the constructor argument, which must be non-null because
     * loadView calls its getters.
     */
    private  MaintenanceHistorySiftBean filterBean = new MaintenanceHistorySiftBean();
    private CheckBox check_shop;
    private CheckBox check_applet;

    public MaintenanceHistorySiftDialog(Context context, Activity activity, MaintenanceHistorySiftBean filterBean, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.filterBean = filterBean;
        initView();
    }

    private void initView() {
        // Dims the window before the popup appears; the dismiss listener set in loadDialog undoes
        // it.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_maintenacce_history_sift, null);
        loadDialog(view);
        loadView(view);
    }

    private void loadView(View view) {
        edtPickName = view.findViewById(R.id.edt_pick_name);
        if (!TextUtils.isEmpty(filterBean.getPickName())) {
            edtPickName.setText(filterBean.getPickName());
        }
        edtCheckoutState = view.findViewById(R.id.edt_checkout_state);
        if (!TextUtils.isEmpty(filterBean.getCheckoutState())) {
            edtCheckoutState.setText(filterBean.getCheckoutState());
        }
        edtCheckoutType = view.findViewById(R.id.edt_checkout_type);
        if (!TextUtils.isEmpty(filterBean.getCheckoutType())) {
            edtCheckoutType.setText(filterBean.getCheckoutType());
        }
        edt_Name = view.findViewById(R.id.edt_name);
        if (!TextUtils.isEmpty(filterBean.getName())) {
            edt_Name.setText(filterBean.getName());
        }
        check_shop = view.findViewById(R.id.check_shop);
        check_applet = view.findViewById(R.id.check_applet);
        // The state string is checked with contains, so a prefilled "1,2" ticks both boxes; the
        // exclusion listeners are attached only after this step.
        if(!StringUtils.isEmpty(filterBean.getState())){
            if(filterBean.getState().contains("1")){
                check_shop.setChecked(true);
            }
            if(filterBean.getState().contains("2")){
                check_applet.setChecked(true);
            }
        }
        // Ticking one box unticks the other, while unticking leaves the other unchanged, so zero
        // or one box can be checked after user changes.
        check_shop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    check_applet.setChecked(false);
                }
            }
        });
        check_applet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    check_shop.setChecked(false);
                }
            }
        });
        // Acts as a reset: it replaces filterBean with a new bean and clears every input, and the
        // popup stays open. After this, confirm fills the new bean, and the bean passed in is no
        // longer changed.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterBean = new MaintenanceHistorySiftBean();
                edt_Name.setText("");
                check_shop.setChecked(false);
                check_applet.setChecked(false);
                edtCheckoutType.setText("");
                edtCheckoutState.setText("");
                edtPickName.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a comma list with a trailing comma that is then stripped; for example,
                // shop alone gives "1," which becomes "1", and both boxes still ticked from a
                // "1,2" prefill give "1,2," which becomes "1,2".
                String state = "";
                if(check_shop.isChecked()){
                    state += "1,";
                }
                if(check_applet.isChecked()){
                    state += "2,";
                }
                // Each part is two characters long, so any non-empty state already has a length
                // above 1.
                if(!TextUtils.isEmpty(state) && state.length()>1){
                    filterBean.setState(state.substring(0,state.length()-1));
                }else{
                    filterBean.setState("");
                }


                // Each text field is trimmed, and blank input is stored as "" rather than null.
                if (!TextUtils.isEmpty(edt_Name.getText().toString().trim())) {
                    filterBean.setName(edt_Name.getText().toString().trim());
                } else {
                    filterBean.setName("");
                }
                if (!TextUtils.isEmpty(edtPickName.getText().toString().trim())) {
                    filterBean.setPickName(edtPickName.getText().toString().trim());
                } else {
                    filterBean.setPickName("");
                }
                if (!TextUtils.isEmpty(edtCheckoutState.getText().toString().trim())) {
                    filterBean.setCheckoutState(edtCheckoutState.getText().toString().trim());
                } else {
                    filterBean.setCheckoutState("");
                }
                if (!TextUtils.isEmpty(edtCheckoutType.getText().toString().trim())) {
                    filterBean.setCheckoutType(edtCheckoutType.getText().toString().trim());
                } else {
                    filterBean.setCheckoutType("");
                }
                // The second argument is always an empty string here; the callback is skipped when
                // it is null.
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(filterBean, "");
                // Dismissing triggers the listener that restores full window alpha.
                mPopupWindow.dismiss();
            }
        });
    }

    private void loadDialog(View view) {
        //有导航栏时减去导航栏高度
        int popupHeight = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            popupHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        // The width is truncated to an int; for example, a 1080-pixel-wide screen gives 864.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), popupHeight);
        // The no-argument ColorDrawable has colour 0, which is transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        //靠右上角显示
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pairs with the 0.5f dimming in initView.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断虚拟导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity mActivity) {
        // Returns true at the first direct decor child whose id resource entry name is
        // "navigationBarBackground"; children without an id are skipped before
        // getResourceEntryName, which throws for ids it cannot resolve.
        ViewGroup vp = (ViewGroup) mActivity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(mActivity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
