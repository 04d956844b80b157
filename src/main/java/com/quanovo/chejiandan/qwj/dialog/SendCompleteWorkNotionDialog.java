/*
 * Builds a modal completion-notice dialog and shows it right away. The dialog asks whether to
 * notify by WeChat and by SMS and, when not in maintenance mode, lets the user pick a completion
 * time. Each constructor stores its arguments and then calls initContentView, so title and
 * isMaintenance must be set before that call and the dialog is already visible once the object
 * exists. Confirm reports the two checkbox states as "1"/"0" plus the shown time text, cancel
 * reports three empty strings, and both then dismiss the dialog. Tapping the time opens a
 * date-time picker that writes its choice back into the same text view.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述： 发送完工信息 弹窗
 */
public class SendCompleteWorkNotionDialog {

    private Context context;
    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    private TextView timeTxt;
    private ImageView timeImg;
    /**
     * When true the time row is not switched to visible, yet the time text is still filled in and
     * still sent on confirm.
     */
    private boolean isMaintenance = false;
    /**
     * Empty by default, so the layout's own heading stays unless a non-empty title is passed in.
     */
    private String title = "";

    public SendCompleteWorkNotionDialog(Context context, boolean isMaintenance, IDialogInterface iDialogInterface) {
        this.context = context;
        this.isMaintenance = isMaintenance;
        this.iDialogInterface = iDialogInterface;
        initContentView();
    }
    /**
     * Same as the three-argument form, but title is assigned before initContentView runs because
     * that method reads it.
     */
    public SendCompleteWorkNotionDialog(Context context, boolean isMaintenance, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.isMaintenance = isMaintenance;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        initContentView();
    }
    private void  initContentView(){
        dialog = new Dialog(context, R.style.dialog);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_complete, null);
        //初始化控件
        TextView txt_title = view.findViewById(R.id.txt_title);
        // Only a non-empty title replaces the heading, so the default empty title keeps the layout
        // text.
        if (!StringUtils.isEmpty(title)){
            txt_title.setText(title);
        }
        TextView txt_affirm = view.findViewById(R.id.txt_affirm);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        LinearLayout layout_time = view.findViewById(R.id.layout_time);
        // The time row is only ever made visible here; in maintenance mode its visibility stays
        // whatever the layout defines.
        if (!isMaintenance){
            layout_time.setVisibility(View.VISIBLE);
        }
        timeTxt = view.findViewById(R.id.txt_time);
        timeImg = view.findViewById(R.id.img_time);
        CheckBox viewWechat = view.findViewById(R.id.view_wechat);
        // WeChat starts ticked while SMS keeps its layout default.
        viewWechat.setChecked(true);
        CheckBox viewSms = view.findViewById(R.id.view_sms);
        // Pre-fills the current time in the same yyyy-MM-dd HH:mm:ss pattern the picker writes, so
        // confirm sends a time of one shape even if the picker is never opened.
        timeTxt.setText(TimeUtils.date2String(new Date(TimeUtils.getNowMills()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        //设置确定取消按钮的回调
        txt_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a repeated tap on the same view id, as judged by NoDoubleClickUtils, so
                // onConfirm fires only once per press.
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // Checked maps to "1" and unchecked to "0": with WeChat ticked and SMS not, the
                // callback gets "1", "0" and the trimmed time text.
                iDialogInterface.onConfirm(viewWechat.isChecked()?"1":"0", viewSms.isChecked()?"1":"0", timeTxt.getText().toString().trim());
                dialog.dismiss();
            }
        });
        timeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTime(timeTxt,timeImg);
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                // Cancel reuses onConfirm with three empty strings, so the callback must read
                // empty flags as a cancel rather than as a choice.
                iDialogInterface.onConfirm("","","");
                dialog.dismiss();
            }
        });
        // The content view and width are applied to the window after show; the edited LayoutParams
        // only take effect once they are passed back through setAttributes.
        dialog.show();
        //点击对话框外部不取消对话框
        dialog.setCanceledOnTouchOutside(false);
        //将填充或布局放入对话框
        dialog.getWindow().setContentView(view);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获取窗体属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixes the width to the text_270dp dimension in pixels and leaves the height as the
        // window's own.
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);   //宽度设置为固定尺寸
        dialogWindow.setAttributes(lp);      //将属性设置给窗体生效
    }
    /**
     * 按钮回调监听
     */
    public interface IDialogInterface {
        /**
         *
         * @param wechatFlag 是否微信通知（"1"/"0"，取消时为空）
         * @param smsFlag 是否短信通知（"1"/"0"，取消时为空）
         * @param time 完工时间
         */
        void onConfirm(String wechatFlag,String smsFlag,String time);
    }

    /**
     * Builds a fresh picker on every tap, showing all six fields from year to second, with the
     * current moment as the upper end of the range so a time later than now cannot be chosen.
     */
    private void setTime(final TextView timeTxt, final ImageView imgTime) {
        //时间选择器

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same pattern as the pre-filled value so the text sent on confirm always
                // has one format.
                timeTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setTitleText("选择时间")
                .setTitleColor(context.getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setRangDate(null, Calendar.getInstance())
                .build();
        pvTime.show();
        // Attached after show; when the picker closes it sets the given image's rotation back to
        // 0.
        pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imgTime.setRotation(0);
            }
        });
    }
}
