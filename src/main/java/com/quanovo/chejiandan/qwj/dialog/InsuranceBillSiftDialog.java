/*
 * Shows a right-anchored filter panel for insurance statements. The panel has three start/end date
 * pairs and a comment field, prefilled from an OperateWorkOrderSiftObject. initView dims the host
 * activity, then loadPopup creates and shows the PopupWindow, then loadView binds fields and
 * buttons. Date fields open the picker from TimerDialogUtil. Confirm writes the values back into
 * the same filter object, passes it to onConfirm, and dismisses the popup, whose dismiss listener
 * restores window opacity.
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
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateWorkOrderSiftObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

/**
 * 运营管理---保险对账单筛选dialog
 */
public class InsuranceBillSiftDialog {

    private Activity activity;
    private Context context;

    /**
     * This is set in loadPopup and read by the confirm handler to close the panel.
     */
    private PopupWindow mPopupWindow;
    /**
     * The default instance is always replaced by the constructor argument. The filter object is
     * therefore shared with the caller, and confirm changes it in place.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();

    private IDialogInterface iDialogInterface;

    /**
     * Building the object shows the panel immediately.
     */
    public InsuranceBillSiftDialog(Context context, Activity activity, OperateWorkOrderSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    /**
     * 加载默认筛选列表
     */
    private void initView() {
        // The host window is dimmed to half opacity before the popup appears, and the dismiss
        // listener sets it back to 1f.
        backgroundAlpha(0.5f);

        //绑定布局
        View view = View.inflate(context, R.layout.dialog_insurance_bill_sift, null);

        // loadPopup must run first, because loadView's confirm handler dismisses mPopupWindow,
        // which loadPopup assigns.
        loadPopup(view);
        loadView(view);
    }

    private void loadView(View view) {

        // Saved values are copied into the fields only when non-empty, so empty or null values
        // leave the layout's default text.
        TextView billDateStartTxt = view.findViewById(R.id.txt_stime1);
        if (!StringUtils.isEmpty(siftObject.getBillDateStartTime()))
            billDateStartTxt.setText(siftObject.getBillDateStartTime());

        TextView billDateEndTxt = view.findViewById(R.id.txt_etime1);
        if (!StringUtils.isEmpty(siftObject.getBillDateEndTime()))
            billDateEndTxt.setText(siftObject.getBillDateEndTime());
        // The same helper is applied to each start/end pair, so each pair's fields open the picker
        // with both views of that pair.
        timeListener(billDateStartTxt, billDateEndTxt);

        TextView lastPayStartTxt = view.findViewById(R.id.txt_stime2);
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeStartTime()))
            lastPayStartTxt.setText(siftObject.getLastPayTimeStartTime());

        TextView lastPayEndTxt = view.findViewById(R.id.txt_etime2);
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeEndTime()))
            lastPayEndTxt.setText(siftObject.getLastPayTimeEndTime());
        timeListener(lastPayStartTxt, lastPayEndTxt);

        TextView finishedStartTxt = view.findViewById(R.id.txt_stime3);
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeStartTime()))
            finishedStartTxt.setText(siftObject.getFinishedTimeStartTime());

        TextView finishedEndTxt = view.findViewById(R.id.txt_etime3);
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeEndTime()))
            finishedEndTxt.setText(siftObject.getFinishedTimeEndTime());
        timeListener(finishedStartTxt, finishedEndTxt);

        // This input edits the filter object's comment value.
        EditText userEdt = view.findViewById(R.id.edt_user);
        if (!StringUtils.isEmpty(siftObject.getComment()))
            userEdt.setText(siftObject.getComment());

        // Reset clears all six date fields and the comment field, but leaves the popup open and
        // reports nothing.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                billDateStartTxt.setText("");
                billDateEndTxt.setText("");
                lastPayStartTxt.setText("");
                lastPayEndTxt.setText("");
                finishedStartTxt.setText("");
                finishedEndTxt.setText("");
                userEdt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The raw text is stored with no conversion, so a cleared field becomes an empty
                // string rather than null.
                siftObject.setBillDateStartTime(billDateStartTxt.getText().toString());
                siftObject.setBillDateEndTime(billDateEndTxt.getText().toString());
                siftObject.setLastPayTimeStartTime(lastPayStartTxt.getText().toString());
                siftObject.setLastPayTimeEndTime(lastPayEndTxt.getText().toString());
                siftObject.setFinishedTimeStartTime(finishedStartTxt.getText().toString());
                siftObject.setFinishedTimeEndTime(finishedEndTxt.getText().toString());
                siftObject.setComment(userEdt.getText().toString());
                //更新筛选类型
                if (iDialogInterface != null) iDialogInterface.onConfirm(siftObject, "");
                // Dismissing fires the dismiss listener, which restores full opacity.
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Tapping either the start or the end view opens the same picker call with both views,
     * whatever the parameter names say.
     */
    private void timeListener(final TextView billDateStartTxt, final TextView billDateEndTxt) {
        //起始时间
        billDateStartTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showTimerDialog(context, billDateStartTxt, billDateEndTxt);
            }
        });
        //终止时间
        billDateEndTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showTimerDialog(context, billDateStartTxt, billDateEndTxt);
            }
        });
    }

    /**
     * 弹框布局加载
     */
    private void loadPopup(View view) {
        //获取屏幕高度
        int heightPixels = ScreenUtils.getScreenHeight();
        //判断底部是否包含虚拟按钮
        if (isNavigationBarExist(activity)) {
            // The navigation bar height is subtracted so the panel stops above it. For example, a
            // 2340 px screen with a 132 px bar gives a 2208 px tall panel, with a width of 80% of
            // the screen.
            heightPixels = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        //设置宽高
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), heightPixels);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置点击PopupWindow外是否可以隐藏
        mPopupWindow.setFocusable(true);
        //允许窗口超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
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
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The attributes are read, changed, and written back, because changing alpha alone has no
        // effect until setAttributes is called.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true only when a decor view child with an id has the resource entry name
     * navigationBarBackground. Otherwise it returns false.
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

}
