/*
 * Wraps the order-payment requests of one ILoadView, each sent through ErpBaseObserver, whose
 * onFail hook is overridden here in place of onFailure. Every method forwards a success to
 * mvpView.loadData and a failure to loadFail under one tag, after the base observer's own
 * handling, and drops the reply if mvpView is null. Tags are shared by pairs of requests: both
 * balance queries answer under "balance" and both pay-apply calls under "payApply", so a view
 * issuing both of a pair can't tell the replies apart by tag. Every request but paymentResult
 * shows loading, and dmsCashOutCib lets the caller pick its tag.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.PartsMallPayBean;
import com.quanovo.chejiandan.bean.PartsMallPayObject;
import com.quanovo.chejiandan.bean.PaymentResultObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.Map;

/**
 * Payment requests of the parts-mall orders (balance, apply, pay, result). Callers pass true as
 * the third argument: the ERP server.
 */
public class PayPresenter extends BasePresenter<ILoadView> {

    /**
     * isErp goes straight to the base presenter, and nothing else in this class reads it.
     */
    public PayPresenter(ILoadView iLoadView, Context context, boolean isErp) {
        super(iLoadView, context, isErp);
    }

    public void quotationPartsMallBalance(Map<String, Object> map) {
        // The observer is built with true, as in every method here except paymentResult.
        addSubscription(apiService.quotationPartsMallBalance(map), new ErpBaseObserver<PartsMallPayObject>(context, true) {
            @Override
            public void onSuccess(PartsMallPayObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "balance");
                }
            }

            @Override
            protected void onFail(String message) {
                // Base failure handling runs before the view hears of it, and the view is skipped
                // if it is already gone.
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "balance");
                }
            }
        });
    }

    /**
     * Sends apiService.partsMallPayObject with map, and its reply arrives under "balance", the
     * same tag as quotationPartsMallBalance.
     */
    public void partsMallPayObject(Map<String, Object> map) {
        addSubscription(apiService.partsMallPayObject(map), new ErpBaseObserver<PartsMallPayObject>(context, true) {
            @Override
            public void onSuccess(PartsMallPayObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "balance");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "balance");
                }
            }
        });
    }

    public void advancePay(Map<String, Object> map) {
        // The payment result object is forwarded as is under "pay".
        addSubscription(apiService.advancePay(map), new ErpBaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "pay");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "pay");
                }
            }
        });
    }

    /**
     * The reply comes back under the caller's type ("dmsPay" or "dmsPayScan").
     */
    public void dmsCashOutCib(Map<String, Object> map, String type) {
        // type is captured by the observer, so success and failure both report under the value
        // given in this call; two calls with different types keep their own tags.
        addSubscription(apiService.dmsCashOutCib(map), new ErpBaseObserver<PartsMallPayBean>(context, true) {
            @Override
            public void onSuccess(PartsMallPayBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, type);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, type);
                }
            }
        });
    }

    /**
     * This is the only request here whose loading display is the caller's choice. The reply is
     * forwarded untyped, as Object, under "result".
     */
    public void paymentResult(Map map, boolean isShowLoading) {
        addSubscription(apiService.paymentResult(map), new ErpBaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "result");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "result");
                }
            }
        });
    }

    public void quotationOrderPayApply(Map<String, Object> map) {
        // Like orderPayApply below, this reports a PaymentResultObject under "payApply"; the two
        // differ only in which api call they make.
        addSubscription(apiService.quotationOrderPayApply(map), new ErpBaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "payApply");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "payApply");
                }
            }
        });
    }

    /**
     * Same tag and result type as quotationOrderPayApply, so a view that starts both gets replies
     * it can't tell apart by tag.
     */
    public void orderPayApply(Map<String, Object> map) {
        addSubscription(apiService.orderPayApply(map), new ErpBaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "payApply");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "payApply");
                }
            }
        });
    }

    public void quotationOrderPayCancel(Map<String, Object> map) {
        // Cancel replies come under "pay_cancel", with an underscore unlike the camel-case tags
        // above, so the view must match that exact string.
        addSubscription(apiService.quotationOrderPayCancel(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "pay_cancel");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "pay_cancel");
                }
            }
        });
    }
}
