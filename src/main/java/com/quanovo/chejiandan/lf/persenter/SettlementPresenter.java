/*
 * Wraps each coupon and settlement call on apiService in a BaseObserver, registers it through
 * addSubscription, and passes the outcome to the ILoadView. Results go to mvpView.loadData and
 * errors to mvpView.loadFail, each with a string tag that tells the view which request answered.
 * Some tags are shared. "list" is used by getCouponData and queryCouponList, and "detail" by
 * getCouponDetail and queryCouponCustomInfo, so a view that sends both must tell replies apart by
 * payload type. The presenter keeps no fields, so no call depends on an earlier one.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.settlement.CouponDetailObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponNumberObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponObject;
import com.quanovo.chejiandan.lf.bean.settlement.CustomDetailObject;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

public class SettlementPresenter extends BasePresenter<ILoadView> {
    public SettlementPresenter(ILoadView mvpView, Context context) {
        // The third argument is fixed to false for this presenter, and callers cannot change it.
        super(mvpView, context, false);
    }

    //获取优惠券列表
    public void getCouponData(Map params, boolean isLoad) {
        // isLoad goes straight to BaseObserver, so the caller chooses the observer's behaviour for
        // each request. Most other methods here fix that argument to true or false instead.
        addSubscription(apiService.getCouponData(params), new BaseObserver<CouponObject>(context, isLoad) {
            @Override
            public void onSuccess(CouponObject couponObject) {
                // If mvpView is null, the result is dropped silently instead of throwing. Every
                // callback in this class uses the same guard.
                if (mvpView != null) {
                    mvpView.loadData(couponObject, "list");
                }
            }

            @Override
            public void onFailure(String msg) {
                // super.onFailure runs before the view is told, so BaseObserver's own failure
                // handling still happens. Removing this call would skip it.
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    //使用优惠券
    public void getUseCoupon(String addOrRemove, String couponId, String sheetId, final String type) {
        // The caller supplies the tag. One view can therefore tell an add reply from a remove
        // reply by passing different type strings. addOrRemove, couponId and sheetId are sent to
        // the endpoint unchanged, and the reply is a raw String.
        addSubscription(apiService.getUseCoupon(addOrRemove, couponId, sheetId), new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, type);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, type);
                }
            }
        });
    }

    //使用项目优惠券
    public void getItemCoupon(String addOrRemove, String couponId, String sheetId, final String type) {
        // Works like getUseCoupon but goes through apiService.getItemCoupon. Since only the
        // endpoint differs, a view can reuse one handler keyed by type.
        addSubscription(apiService.getItemCoupon(addOrRemove, couponId, sheetId), new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, type);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, type);
                }
            }
        });
    }


    //查询优惠券金额
    public void getCouponMoney(String couponCode) {
        // Passes true to BaseObserver whatever the caller wants, unlike the list calls that take
        // isLoad. The answer is a raw String, delivered unparsed under "money".
        addSubscription(apiService.getCouponMoney(couponCode), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "money");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "money");
                }
            }
        });
    }

    //获取优惠券详情
    public void getCouponDetail(String busCoupon) {
        // Reports under "detail", the same tag queryCouponCustomInfo uses. A view calling both
        // must check whether the payload is a CouponDetailObject or a CustomDetailObject.
        addSubscription(apiService.getCouponDetail(busCoupon), new BaseObserver<CouponDetailObject>(context, true) {
            @Override
            public void onSuccess(CouponDetailObject tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "detail");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "detail");
                }
            }
        });
    }

    //清算查询
    public void getCouponClear(String mapKey, final String type) {
        // Returns the same CouponDetailObject type as getCouponDetail. Because it uses the
        // caller's type tag instead of the fixed "detail", the two can be kept apart.
        addSubscription(apiService.getCouponClear(mapKey), new BaseObserver<CouponDetailObject>(context, false) {
            @Override
            public void onSuccess(CouponDetailObject tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, type);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, type);
                }
            }
        });
    }

    public void queryCouponList(String queryKey, boolean isLoad) {
        // Hands the view only this response's items under "list", with nothing kept across calls.
        // getCouponData also uses "list" but sends a CouponObject, so handlers must check the
        // payload type.
        addSubscription(apiService.queryCouponList(queryKey), new BaseObserver<ArrayList<CouponItemObject>>(context, isLoad) {
            @Override
            public void onSuccess(ArrayList<CouponItemObject> tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "list");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    public void queryCouponCustomInfo(String customCode) {
        // BaseObserver is always given false here. The CustomDetailObject result shares the
        // "detail" tag with getCouponDetail.
        addSubscription(apiService.queryCouponCustomInfo(customCode), new BaseObserver<CustomDetailObject>(context, false) {
            @Override
            public void onSuccess(CustomDetailObject tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "detail");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "detail");
                }
            }
        });
    }

    //优惠券核销清算汇总
    public void getCouponCount(Map params) {
        // The params map is sent unchanged, and the summary comes back as a CouponNumberObject
        // under "count".
        addSubscription(apiService.getCouponCount(params), new BaseObserver<CouponNumberObject>(context, true) {
            @Override
            public void onSuccess(CouponNumberObject tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "count");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "count");
                }
            }
        });
    }

    //优惠券核验
    public void couponVerification(Map params, boolean isLoad) {
        // Uses the same CouponItemObject list type as queryCouponList but tags it "coupon". This
        // lets a view keep its coupon list and its verification results in separate handlers.
        addSubscription(apiService.couponVerification(params), new BaseObserver<ArrayList<CouponItemObject>>(context, isLoad) {
            @Override
            public void onSuccess(ArrayList<CouponItemObject> tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "coupon");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "coupon");
                }
            }
        });
    }
}
