/*
 * Shows a dialog with one text field and confirm and cancel buttons for entering a goods location
 * name. Callers set button labels and listeners before show(). onCreate then inflates the layout,
 * binds the views, copies the stored labels onto the buttons, wires the clicks and narrows the
 * window to the screen width less a fixed margin. Confirm hands the typed text to the yes listener
 * only when the field is non-empty. Neither button closes the dialog itself, so the listeners must
 * call dismiss().
 */
package com.quanovo.chejiandan.lf.dialog.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class AddGoodsLocationDialog extends Dialog {

    private Context context;

    /**
     * noStr and yesStr stay null unless a setter got a non-null label, and initData applies only
     * non-null ones.
     */
    private String noStr, yesStr, titleStr;
    private EditText edt_input;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private Button no;//取消按钮
    private Button yes;//确定按钮

    /**
     * Call before show(), because initData copies the text onto the button only in onCreate. A
     * null text keeps the layout's text but still replaces the listener.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener onNoOnclickListener) {
        if (text != null) {
            noStr = text;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * Used as the context for the empty-input toast.
     */
    Activity activity;

    /**
     * Same rules as setNoOnclickListener: call before show(), and a null text keeps the layout's
     * label.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        if (text != null) {
            yesStr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public AddGoodsLocationDialog(Context context, Activity activity) {
        super(context, R.style.dialog);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_goods_location_dialog);
        // initView must run first, because initData and initEvent dereference the buttons and the
        // input it looks up.
        initView();
        initData();
        initEvent();
        // The width is the screen width minus the text_30dp dimension in pixels, for example 1080
        // - 90 = 990 on a 1080 px screen where that dimension resolves to 90 px.
        getWindow().getAttributes().width = CommonUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.text_30dp);
    }

    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that NoDoubleClickUtils reports as a repeat for this view id is ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Without a yes listener the click does nothing, not even the empty check.
                if (yesOnclickListener != null) {
                    // Only zero-length text is rejected, so whitespace-only input passes and is
                    // delivered as typed.
                    if(TextUtils.isEmpty(edt_input.getText().toString())){
                        Toast.makeText(activity,"请输入货位",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Empty text has already returned, so this always stores the field's text in
                    // name, overwriting any value from setName.
                    name = TextUtils.isEmpty(edt_input.getText().toString()) ? "" : edt_input.getText().toString();
                    yesOnclickListener.onYesClick(name);
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void setNameID(String nameID) {
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout.
     */
    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        edt_input = findViewById(R.id.et_input);
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        /**
         * Receives the non-empty text from the input field.
         */
        void onYesClick(String name);
    }

}
