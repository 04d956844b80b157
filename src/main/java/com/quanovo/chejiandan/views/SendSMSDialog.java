/*
 * Shows, as soon as it is constructed, a dialog where the user enters an SMS verification code for
 * a fixed phone number. Tapping the code text calls sendUseCardSms; when that succeeds, a
 * 60-second countdown disables the text until it finishes. Tapping OK sends the phone and the
 * entered code to VerifySms; on success it calls the registered SendSMSInterface with an empty
 * string and closes the dialog. Both requests run on the io scheduler and report back on the main
 * thread through BaseObserver. setSendSMS must be called before a verification succeeds, because
 * onSuccess calls the listener directly.
 */
package com.quanovo.chejiandan.views;

import android.app.Dialog;
import android.content.Context;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发送验证码的Dialog
 */
public class SendSMSDialog {
    private Context context;
    private EditText et_message;
    private TextView tvCode;
    private Dialog mDialog;
    private String mobilePhone;
    private SendSMSInterface mAmountInterface;
    private long type = 10;
    /**
     * Holds the countdown subscription from onSubscribe so that dismissing the dialog can stop it.
     */
    private Disposable mTimerDisposable;

    public interface SendSMSInterface {
        void setMSM(String time);
    }

    public SendSMSDialog(Context context, String mobilePhone) {
        this.context = context;
        this.mobilePhone = mobilePhone;
        init(context);
    }

    private void init(Context context) {
        mDialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.send_sms_dialog, null);
        et_message = (EditText) view.findViewById(R.id.et_dialog_message);
        tvCode = (TextView) view.findViewById(R.id.txt_code);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_dialog_ok);
        mDialog.setContentView(view);
        // Disposing stops countdown ticks that would otherwise keep updating tvCode after the
        // dialog has closed.
        mDialog.setOnDismissListener(dialog -> {
            if (mTimerDisposable != null) {
                mTimerDisposable.dispose();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String content = et_message.getText().toString();
                // Empty input only shows a toast and sends nothing; the keyboard is hidden in both
                // branches.
                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    VerifySms(mobilePhone, et_message.getText().toString());
                }
                // view here is the dialog's inflated content view captured from init, not the
                // clicked view v.
                KeyboardUtils.hideSoftInput(view);
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reqCode();
            }
        });

        // The dialog is shown from the constructor, so creating an instance displays it at once
        // and asks for the keyboard on the code field.
        mDialog.show();
        KeyboardUtils.showSoftInput(et_message);
    }

    //验证短信
    public void VerifySms(String mobilePhone, String code) {
        // The request body holds only phone and code; the dialog closes only in onSuccess, and
        // onFail just defers to BaseObserver.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobilePhone);
        params.put("code", code);
        BaseObserver<Object> observable = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                mAmountInterface.setMSM("");
                mDialog.dismiss();
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        RetrofitUtil.getInstance().getApiService().VerifySms(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }


    public void reqCode() {
        // The number is rejected if the app's own StringUtils reports it empty or if it has fewer
        // than 11 characters; longer values pass this check.
        if (com.quanovo.chejiandan.utils.StringUtils.isEmpty(mobilePhone)
                || mobilePhone.length() < 11) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobilePhone);
        BaseObserver<Object> observable = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(SendSMSDialog.this.context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                // The countdown starts only after the server confirms the code was sent, not when
                // the request is made.
                startTimer();// 开启计时器
            }
        };
        RetrofitUtil.getInstance().getApiService().sendUseCardSms(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    private void startTimer() {
        // interval emits 0 to 59 once per second from time zero; map shifts these to 1 to 60, so
        // the label reads 59s, 58s … 0s. For example, the third tick, raw 2, becomes 3 and shows
        // "57s后重新获取".
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> aLong + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mTimerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        tvCode.setText(60 - aLong + "s后重新获取");
                        tvCode.setTextColor(context.getResources().getColor(R.color.black999));
                        // Making the label unclickable blocks new code requests for as long as the
                        // countdown runs.
                        tvCode.setClickable(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Both error and completion put back the original label, colour and
                        // clickability, so the user can request again.
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(context.getResources().getColor(R.color.app));
                        tvCode.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(context.getResources().getColor(R.color.app));
                        tvCode.setClickable(true);
                    }
                });

    }

    public void setSendSMS(SendSMSInterface mAmountInterface) {
        this.mAmountInterface = mAmountInterface;
    }
}
