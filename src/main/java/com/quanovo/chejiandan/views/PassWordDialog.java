/*
 * Password prompt that opens as soon as it is constructed and checks the entered password with the
 * server. Tapping ok with text posts the password with the phone number as cardID. A result of 1.0
 * calls the setSendSMS callback with an empty string and closes the dialog; any other result shows
 * an alert. Cancel closes the dialog without a request.
 */
package com.quanovo.chejiandan.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PassWordDialog {

    private Context context;
    private Dialog mDialog;
    private long type = 10;

    private EditText et_message;

    private String mobilePhone;

    public PassWordDialog(Context context, String mobilePhone) {
        this.context = context;
        this.mobilePhone = mobilePhone;
        // Builds and shows the dialog here, so creating the object is enough to display it;
        // setSendSMS must be called before a successful reply arrives.
        init(context);
    }

    private void init(Context context) {
        mDialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.pass_word_dialog, null);

        final TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        et_message = (EditText) view.findViewById(R.id.et_dialog_message);
        final TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final TextView tv_dialog_ok = (TextView) view.findViewById(R.id.tv_dialog_ok);

        tv_dialog_title.setText("输入密码");
        et_message.setHint("输入密码");

        mDialog.setContentView(view);

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mDialog.dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // Empty input only shows a toast and keeps the dialog open; in both cases the
                // keyboard is then hidden.
                if (StringUtils.isEmpty(et_message.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    setVIPPasswordData(mobilePhone, et_message.getText().toString());
                }
                KeyboardUtils.hideSoftInput(view);
            }
        });

        mDialog.show();
        // Opens the keyboard on the password field once the dialog is showing.
        KeyboardUtils.showSoftInput(et_message);
    }

    /**
     * carId receives mobilePhone from the ok button and is sent under the key cardID.
     */
    private void setVIPPasswordData(String carId, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardID", carId);
        map.put("password", password);

        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                Log.e("onSuccess: ", data.toString());
                // Succeeds only when the reply's string form is exactly "1.0"; "1" or any other
                // value shows the wrong-password alert and leaves the dialog open.
                if (data.toString().equals("1.0")) {
                    mAmountInterface.setMSM("");
                    mDialog.dismiss();
                } else {
                    showTextDialog("密码错误");
                }
            }
        };

        // The request runs on the io scheduler and the reply is delivered on the main thread,
        // where the dialog and the alert can be touched.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateVIPPassword(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * One-button alert whose button just closes it.
     */
    private void showTextDialog(String text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }

    /**
     * Called with an empty string once the password is accepted.
     */
    public interface SendSMSInterface {
        void setMSM(String password);
    }

    private SendSMSInterface mAmountInterface;

    public void setSendSMS(SendSMSInterface AmountInterface) {
        mAmountInterface = AmountInterface;
    }

}
