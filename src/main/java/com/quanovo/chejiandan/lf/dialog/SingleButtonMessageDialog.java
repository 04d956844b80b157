/*
 * A confirm-style dialog whose texts, listeners and visibility flags are stored by setters and
 * applied to the views only once, inside onCreate. The setters must therefore be called before the
 * dialog is first shown, because only initData reads those fields. onCreate binds the views, then
 * copies the stored strings and flags onto them, then wires the three buttons to the caller's
 * listeners. A message equal to the fixed agreement string is swapped for a built-in styled text
 * with two links that open AboutContentActivity.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.mine.AboutContentActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class SingleButtonMessageDialog extends Dialog {
    private Context context;
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private Button btnDmsOneKey;//DMS一键按钮
    private TextView titleTv;//消息标题文本
    private TextView messageTv;//消息提示文本
    private String titleStr;//从外界设置的title文本
    //确定文本和取消文本的显示内容
    private String yesStr, noStr, dmsStr;
    /**
     * Shared by both link spans and overwritten on each tap, so it only ever holds the last
     * launched intent.
     */
    private Intent mIntent;
    private String messageStr;
    /**
     * By default the title and message are shown and the logo and DMS row are hidden, unless the
     * setters below change these flags.
     */
    private boolean titleVisible = true;//标题是否显示
    private boolean messageVisible = true;
    private boolean imgLogo = false;
    private boolean dmsOneKey = false;
    private ImageView img_logo;
    private LinearLayout layoutDmsOneKey;

    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private onDmsOnclickListener dmsOnclickListener;//DMS一键按钮的监听器

    /**
     * 设置取消按钮的显示文字和相应的监听
     *
     * @param text
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String text, onNoOnclickListener onNoOnclickListener) {
        // A null text keeps the previously stored text, or the layout's own button text if none
        // was ever set.
        if (text != null) {
            noStr = text;
        }
        // The listener may be null; the click handler checks for that and then does nothing.
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示文字和相应的监听
     *
     * @param text
     * @param onYesOnclickListener
     */
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        if (text != null) {
            yesStr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }
    /**
     * 设置DMS一键按钮的显示文字和相应的监听
     *
     * @param text
     * @param onDmsOnclickListener
     */
    public void setDmsOnclickListener(String text, onDmsOnclickListener onDmsOnclickListener) {
        if (text != null) {
            dmsStr = text;
        }
        this.dmsOnclickListener = onDmsOnclickListener;
    }

    public SingleButtonMessageDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the content view must exist before initView can find views, and
        // initData and initEvent both use the fields that initView fills.
        setContentView(R.layout.my_message_dialog);
        initView();
        initData();
        initEvent();
        // The width is the screen width minus the text_30dp offset. For example, a 1080 px screen
        // with a 90 px offset gives 990 px.
        getWindow().getAttributes().width = CommonUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.text_30dp);
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that the guard reports as repeated for the same view id is dropped
                // before it reaches the listener.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog never dismisses itself here; closing it on confirm is up to the
                // listener.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

        btnDmsOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (dmsOnclickListener != null) {
                    dmsOnclickListener.onDmsClick();
                }
            }
        });
    }


    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果用户自定了title和message
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            // Only an exact match of this string switches to the built-in agreement text; any
            // other message is shown as plain text.
            if (messageStr.equals("服务协议和隐私政策")) {
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("\u3000\u3000请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。")
                        .setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C))
                        .setFontSize(15, true);
                spanUtils.append("\n\u3000\u3000你可阅读")
                        .setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C))
                        .setFontSize(15, true);
                spanUtils.append("《服务协议》")
                        .setForegroundColor(context.getResources().getColor(R.color.blue))
                        .setFontSize(15, true)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // Extra type 1 is sent for the 《服务协议》 link, and type 0 for the
                                // 《隐私政策》 link below.
                                mIntent = new Intent(context, AboutContentActivity.class);
                                mIntent.putExtra("type", 1);
                                context.startActivity(mIntent);
                            }
                        });
                spanUtils.append("和")
                        .setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C))
                        .setFontSize(15, true);
                spanUtils.append("《隐私政策》")
                        .setForegroundColor(context.getResources().getColor(R.color.blue))
                        .setFontSize(15, true)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                mIntent = new Intent(context, AboutContentActivity.class);
                                mIntent.putExtra("type", 0);
                                context.startActivity(mIntent);
                            }
                        });
                spanUtils.append("了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。")
                        .setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C))
                        .setFontSize(15, true);
                // Without LinkMovementMethod, taps on the ClickableSpan sections would not reach
                // their onClick.
                messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                messageTv.setGravity(Gravity.LEFT);
                messageTv.setText(spanUtils.create());
                // The agreement text gets a fixed height from text_220dp instead of the layout's
                // own height.
                messageTv.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.text_220dp);
            } else {
                messageTv.setText(messageStr);
            }
        }

        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (dmsStr != null) {
            btnDmsOneKey.setText(dmsStr);
        }
        // Each flag is applied in both directions, so a flag set to true shows its view and false
        // removes it from the layout with GONE.
        if(titleVisible){
            titleTv.setVisibility(View.VISIBLE);
        }else{
            titleTv.setVisibility(View.GONE);
        }
        if(messageVisible){
            messageTv.setVisibility(View.VISIBLE);
        }else{
            messageTv.setVisibility(View.GONE);
        }
        if(imgLogo){
            img_logo.setVisibility(View.VISIBLE);
        }else{
            img_logo.setVisibility(View.GONE);
        }
        if(dmsOneKey){
            layoutDmsOneKey.setVisibility(View.VISIBLE);
        }else{
            layoutDmsOneKey.setVisibility(View.GONE);
        }
    }
    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        img_logo=findViewById(R.id.img_logo);
        layoutDmsOneKey=findViewById(R.id.layout_dms_oneKey);
        btnDmsOneKey=findViewById(R.id.btn_dms_oneKey);
        // The cancel button starts hidden, and initData does not change its visibility.
        no.setVisibility(View.GONE);
    }

    public void setTitle(String message) {
        titleStr = message;
    }

    /**
     * Despite the method name, passing true keeps the title visible and false hides it.
     */
    public void setTitleGone(boolean visible) {
        titleVisible = visible;
    }

    public void setMessageGone(boolean visible) {
        messageVisible = visible;
    }

    public void setLogoGone(boolean visible) {
        // Passing true shows the logo; false hides it.
        imgLogo = visible;
    }

    public void setDmsGone(boolean visible) {
        // Passing true shows the DMS one-key row with its button; false hides the row.
        dmsOneKey = visible;
    }

    /**
     * Passing exactly "服务协议和隐私政策" replaces the message with the linked agreement text built in
     * initData.
     */
    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * 设置确定按钮和取消被点击的接口
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * 设置DMS一键按钮被点击的接口
     */
    public interface onDmsOnclickListener {
        public void onDmsClick();
    }
}
