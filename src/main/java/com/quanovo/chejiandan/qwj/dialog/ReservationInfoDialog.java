/*
 * Shows a modal form in which the user picks a reservation time and types remarks, then hands both
 * back through IDialogInterface. The time field starts from the constructor argument and is
 * replaced each time ReservationDateDialog confirms a new value. The confirm button reads that
 * field, not the text view, splits it into date and time at the first space, and puts both into a
 * map with the remarks. The dialog closes on confirm only when a listener is present.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约信息
 */
public class ReservationInfoDialog {

    private Dialog dialog;
    /**
     * Current selection: the date picker callback overwrites it, and the confirm handler checks it
     * and splits it.
     */
    private String time;

    private IDialogInterface iDialogInterface;

    /**
     * Builds and shows the dialog at once; the caller keeps no handle to it. time is the
     * preselected value shown in the date text and may be empty. The caller also passes the
     * booked station, which the dialog does not show.
     */
    public ReservationInfoDialog(Context context, String time, String stationId, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, time);
    }

    private void init(Context context, String time) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_reservation_info, null);
        TextView dateTxt = view.findViewById(R.id.txt_date);
        EditText remarksEdt = view.findViewById(R.id.edt_remarks);

        this.time = time;
        dateTxt.setText(this.time);

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as too close to an earlier tap are ignored,
                // so a fast double tap cannot act twice; the other buttons use the same guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });

        dateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each tap opens a new date dialog whose confirm result is converted with
                // toString, then stored and displayed, so the field and the label stay in step.
                new ReservationDateDialog(context, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String msg) {
                        ReservationInfoDialog.this.time = object.toString();
                        dateTxt.setText(ReservationInfoDialog.this.time);

                    }
                });
            }
        });

        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reads the field rather than the label, so the value sent is the last one set by
                // the constructor or by the picker.
                String time = ReservationInfoDialog.this.time;
                if (StringUtils.isEmpty(time)) {
                    ToastUtils.showShort("请选择预约时间");
                    return;
                }
                // With no listener the tap does nothing and the dialog stays open.
                if (iDialogInterface != null) {
                    Map<String, String> map = new HashMap<>();
                    // Splits at the first space: for a value of the form "D T", date gets "D" and
                    // time gets "T", and any further spaces stay in the time part.
                    map.put("date", time.substring(0, time.indexOf(" ")));
                    map.put("time", time.substring(time.indexOf(" ") + 1));
                    map.put("remarks", remarksEdt.getText().toString());
                    iDialogInterface.onConfirm(map, "affrim");
                    dialog.dismiss();
                }
            }
        });

        // The dialog is shown before the content view and width are set. The keyboard is hidden so
        // the dialog opens without it, and the width is the screen width minus the text_55dp
        // dimension.
        dialog.show();
        KeyboardUtils.hideSoftInput(remarksEdt);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(lp);
    }
}
