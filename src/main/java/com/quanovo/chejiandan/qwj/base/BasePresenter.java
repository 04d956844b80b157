package com.quanovo.chejiandan.qwj.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.httputils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: the view, the context and the ApiService of the main server, or of the
 * ERP server when isErp is true. Calls run on io and report on the main thread.
 */
public class BasePresenter<V extends ILoadView> {

    public V mvpView;
    protected Context context;
    protected ApiService apiService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V mvpView, Context context, boolean isErp) {
        this.mvpView = mvpView;
        this.context = context;
        apiService = isErp ? ErpRetrofitUtil.getInstance().getApiService() : RetrofitUtil.getInstance().getApiService();
    }

    public void addSubscription(Observable observable, Observer observer) {
        ((Observable<?>) observable).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(observer);
    }

    /**
     * The view is going away: drops it and stops the calls still running.
     */
    public void detachView() {
        mvpView = null;
        disposables.clear();
    }

    public void showTextDialog(String msg) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
        }
    }
}
