/*
 * Shows a date picker for year through minute as soon as the object is built, and hands the pick
 * to the callback as a "yyyy-MM-dd HH:mm" string with an empty second argument. Nothing is kept,
 * so each construction opens a new picker.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预约时间(精确到分钟)，构造即显示；选中回调 onConfirm("yyyy-MM-dd HH:mm", "")
 */
public class ReservationDateDialog {

    public ReservationDateDialog(Context context, final IDialogInterface iDialogInterface) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With no callback the pick is dropped.
                if (iDialogInterface != null) {
                    // The pattern stops at minutes, as the picker hides its seconds wheel. Hours
                    // and minutes stay two digits, so a pick at 9:07 in the morning ends in
                    // "09:07".
                    iDialogInterface.onConfirm(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date), "");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("预约时间")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build()
                .show();
    }
}
