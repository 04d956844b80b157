package com.quanovo.chejiandan.httputils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one call: shows a loading dialog when asked, hands the payload to onSuccess, and a
 * failure (the server's message for a refused call) to onFail, which passes it to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected Context mContext;
    private final boolean showLoading;
    private ProgressDialog dialog;
    private Disposable disposable;

    public BaseObserver(Context context, boolean showLoading) {
        this.mContext = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    protected void onFail(String msg) {
        onFailure(msg);
    }

    public void onFailure(String msg) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the call and closes the dialog (the screen is going away).
     */
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
