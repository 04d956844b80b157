/*
 * Shows a bottom popup for recording a construction-quality inspection: inspector, inspection
 * time, a qualified/unqualified choice and a remark. The constructor builds and shows the popup at
 * once, dims the activity to half alpha, and restores full alpha when the popup is dismissed.
 * Tapping the name loads the inspector list from the server and stores the picked person's id in
 * mInspectionId. The confirm handler requires non-empty name and time texts, then copies the id
 * and the view contents into an OperateQualityObject and passes it to the IDialogInterface.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateInspectionListBean;
import com.quanovo.chejiandan.bean.operate.OperateQualityObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConstructQualityDialog {

    private IDialogInterface iDialogInterface;
    private Context context;
    private PopupWindow mPopupWindow;
    /**
     * Set only by the wheel's OK callback in setInspectionData and null until a pick is made; the
     * confirm handler passes whatever it holds to setCheckPersonID.
     */
    private String mInspectionId;

    /**
     * The context must be an Activity, because init and the dismiss listener cast it for bgAlpha;
     * any other Context throws ClassCastException here.
     */
    public ConstructQualityDialog(Context context, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        init();
    }

    private void init() {
        // Dimming happens before the popup is shown; the dismiss listener set at the end of init
        // is what resets alpha to 1f.
        CommonUtils.bgAlpha((Activity) context, 0.5f);
        View popupView = View.inflate(context, R.layout.popup_operate_inspection, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() / 2));
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 在底部显示
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        loadView(popupView);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha((Activity) context, 1f);
            }
        });
    }

    private void loadView(View popupView) {
        TextView tv_name = popupView.findViewById(R.id.tv_popup_inspection_name);
        TextView tv_time = popupView.findViewById(R.id.tv_popup_inspection_time);
        RadioGroup mRadioGroup = popupView.findViewById(R.id.rg_popup_inspection_result);
        RadioButton qualifiedRb = popupView.findViewById(R.id.rb_popup_inspection_qualified);
        RadioButton unqualifiedRb = popupView.findViewById(R.id.rb_popup_inspection_unQualified);
        EditText etRemark = popupView.findViewById(R.id.et_popup_inspection_remark);
        TextView tvCancel = popupView.findViewById(R.id.tv_popup_inspection_cancel);
        TextView tvConfirm = popupView.findViewById(R.id.tv_popup_inspection_ok);
        //显示当前时间
        tv_time.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        tv_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The same guard sits on every click handler and drops a second tap made in quick
                // succession, so one tap opens only one request or picker.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each tap sends a new request for the inspector list; nothing is cached between
                // taps.
                setInspectionData(tv_name);
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The picker is given tv_time itself, so confirm reads the chosen time straight
                // from that view.
                TimerDialogUtil.showDateAccurateMinsEnd(context, tv_time);
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the qualified id counts as qualified; any other checked id is treated as
                // unqualified.
                if (checkedId == R.id.rb_popup_inspection_qualified) {
                    qualifiedRb.setChecked(true);
                } else {
                    unqualifiedRb.setChecked(true);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Validation reads only the displayed texts, not mInspectionId, so a non-empty
                // name with no wheel pick still passes.
                if (StringUtils.isEmpty(tv_name.getText().toString())) {
                    ToastUtils.showShort("请选择质检人");
                    return;
                }
                if (StringUtils.isEmpty(tv_time.getText().toString())) {
                    ToastUtils.showShort("请选择质检时间");
                    return;
                }
                // The popup is dismissed before the object is built; the views stay readable
                // because this handler still holds them.
                mPopupWindow.dismiss();
                //施工质量对象
                OperateQualityObject operateQualityObject = new OperateQualityObject();
                operateQualityObject.setCheckPersonID(mInspectionId);
                operateQualityObject.setCheckPerson(tv_name.getText().toString());
                operateQualityObject.setCheckTime(tv_time.getText().toString());
                operateQualityObject.setCheckComment(etRemark.getText().toString());
                // Sent as the string "true" or "false", based only on the qualified button.
                operateQualityObject.setCheck(qualifiedRb.isChecked() ? "true" : "false");
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(operateQualityObject, "");
                }
            }
        });

    }

    /**
     * 选择质检人员
     *
     * @param tv_name
     */
    private void setInspectionData(TextView tv_name) {
        // On an empty list, a plain alert is shown and no wheel opens.
        BaseObserver<List<OperateInspectionListBean>> observer = new BaseObserver<List<OperateInspectionListBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateInspectionListBean> operateInspectionListBeans) {
                if (operateInspectionListBeans.size() == 0) {
                    showTextDialog("没有质检人员");
                } else {
                    // Names are added in the same order as the beans, so a wheel position indexes
                    // straight back into operateInspectionListBeans; for example, position 2 takes
                    // the id of the third bean.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < operateInspectionListBeans.size(); i++) {
                        list.add(operateInspectionListBeans.get(i).getName());
                    }
                    BottomWheelView inspectionListDialog = new BottomWheelView(context, "质检人员", tv_name, list);
                    inspectionListDialog.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String selectStr, int position) {
                            mInspectionId = operateInspectionListBeans.get(position).getId();
                        }
                    });
                }
            }
        };
        // The request runs on an io thread and the result is observed on the main thread, so
        // onSuccess can create views and dialogs.
        RetrofitUtil.getInstance().getApiService().queryOperateInspectionList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * 文字提示框
     */
    private void showTextDialog(String text) {
        // One OK button with a null listener, so tapping it only closes the alert.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }
}
