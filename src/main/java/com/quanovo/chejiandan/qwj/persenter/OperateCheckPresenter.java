/*
 * Runs three independent vehicle-check requests and reports each to the attached view through
 * loadData or loadFail under a fixed tag: "construct", "wechat" or "code". Each callback checks
 * mvpView first, so a reply that arrives once the view is gone is dropped. No state is kept
 * between calls, so the calls may be made in any order.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.AppOriginalIDBean;
import com.quanovo.chejiandan.bean.check.OperateCheckPushObject;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.Map;

/**
 * Vehicle-check requests: confirm construction, the WeChat report push and the mini-app id.
 */
public class OperateCheckPresenter extends BasePresenter<ILoadView> {

    public OperateCheckPresenter(ILoadView iLoadView, Context context) {
        super(iLoadView, context, false);
    }

    /**
     * On success the view gets the caller's type back under "construct" ("0": go on to a repair
     * order).
     */
    public void confirmWorking(Map<String, String> map, String type) {
        // The server's reply body is ignored. Only the type passed in reaches loadData, so one
        // handler in the view can choose the next step from the caller's choice.
        addSubscription(apiService.confirmWorking(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(type, "construct");
                }
            }

            @Override
            public void onFailure(String message) {
                // super.onFailure runs before the view is told, here and in the other two failure
                // callbacks.
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "construct");
                }
            }
        });
    }

    /**
     * type goes to the server as the query field "type".
     */
    public void weChatPresentation(Map map, String type) {
        // Unlike confirmWorking, this hands the reply object itself to the view.
        addSubscription(apiService.weChatPresentation(type, map), new BaseObserver<OperateCheckPushObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckPushObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "wechat");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "wechat");
                }
            }
        });
    }

    public void getMiniAppOriginalID(boolean isShowLoading) {
        // The loading flag comes from the caller here, while the other two requests pass true.
        addSubscription(apiService.getMiniAppOriginalID(), new BaseObserver<AppOriginalIDBean>(context, isShowLoading) {
            @Override
            public void onSuccess(AppOriginalIDBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "code");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "code");
                }
            }
        });
    }
}
