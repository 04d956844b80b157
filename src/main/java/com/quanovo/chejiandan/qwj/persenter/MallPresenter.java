/*
 * Drives the parts mall screens: goods lists and categories, cart add and count, payment check
 * lists, payment bills with their detail, close and pay, collection accounts, biz user lookup,
 * advance payment and car-model goods detail. Most methods subscribe a call on apiService, which
 * comes from BasePresenter built with the isErp flag given to the constructor, using an
 * ErpBaseObserver whose failure hook is onFail. Each result reaches the ILoadView as loadData or
 * loadFail with a tag naming the request, and is dropped when mvpView is null.
 * checkPaymentListObjects is the one field, and it carries payment check rows across page loads.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.PartsMallGoodsDetailsBean;
import com.quanovo.chejiandan.bean.PartsMallGoodsListBean;
import com.quanovo.chejiandan.bean.PartsMallGoodsListTypeBean;
import com.quanovo.chejiandan.bean.PaymentResultObject;
import com.quanovo.chejiandan.bean.mall.BizUserObject;
import com.quanovo.chejiandan.bean.mall.CheckPaymentListObject;
import com.quanovo.chejiandan.bean.mall.CheckPaymentObject;
import com.quanovo.chejiandan.bean.mall.CollectMoneyAccountObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallPresenter extends BasePresenter<ILoadView> {

    /**
     * Payment check rows from every page loaded so far. checkPaymentList puts this list into each
     * response, so the view sees all pages together.
     */
    private ArrayList<CheckPaymentListObject> checkPaymentListObjects = new ArrayList<>();

    public MallPresenter(ILoadView iLoadView, Context context, boolean isErp) {
        super(iLoadView, context, isErp);
    }

    /**
     * Reports under "goodsList"; the page fetched is whatever map holds.
     */
    public void goodsList(int pageNo, Map map, boolean isShowLoading) {
        addSubscription(apiService.queryPartsMallGoodsList(map), new ErpBaseObserver<PartsMallGoodsListBean>(context, isShowLoading) {
            @Override
            public void onSuccess(PartsMallGoodsListBean partsMallGoodsListBean) {
                if (mvpView != null) {
                    mvpView.loadData(partsMallGoodsListBean, "goodsList");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "goodsList");
                }
            }
        });
    }

    /**
     * Category list, reported under "goodsCategory".
     */
    public void goodsCategory(Map map, boolean isShowLoading) {
        addSubscription(apiService.queryPartsMallGoodsListType(map), new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(context, isShowLoading) {
            @Override
            public void onSuccess(List<PartsMallGoodsListTypeBean> partsMallGoodsListTypeBeans) {
                if (mvpView != null) {
                    mvpView.loadData(partsMallGoodsListTypeBeans, "goodsCategory");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "goodsCategory");
                }
            }
        });
    }

    /**
     * Goes through RetrofitUtil's singleton service instead of the presenter's apiService, and
     * uses the raw httputils_data BaseObserver, so failures arrive in onError. e.getMessage() can
     * be null and is passed on unchanged.
     */
    public void addMallCart(Map map, boolean isShowLoading) {
        addSubscription(RetrofitUtil.getInstance().getApiService().queryPartsAddCart(map), new BaseObserver(context, isShowLoading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "addMallCart");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "addMallCart");
                }
            }
        });
    }

    /**
     * Cart goods count, passed through untyped as Object under "count".
     */
    public void mallCount(Map map, boolean isShowLoading) {
        addSubscription(apiService.queryPartsCartGoodsCount(map), new ErpBaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "count");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "count");
                }
            }
        });
    }

    /**
     * Page 1 clears the shared list before appending: two pages of 10 give the view 20 rows, and
     * pulling page 1 again gives 10. object.getList() must be non-null for addAll. setList hands
     * the view a reference to the shared list, which later pages change.
     */
    public void checkPaymentList(int pageNo, Map map, boolean isShowLoading) {
        addSubscription(apiService.checkPaymentList(map), new ErpBaseObserver<CheckPaymentObject>(context, isShowLoading) {
            @Override
            public void onSuccess(CheckPaymentObject object) {
                if (mvpView != null) {
                    if (mvpView != null) {
                        if (pageNo == 1) {
                            checkPaymentListObjects.clear();
                        }
                        checkPaymentListObjects.addAll(object.getList());
                        object.setList(checkPaymentListObjects);
                        mvpView.loadData(object, "list");
                    }
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * Shares the "list" tag with checkPaymentList, but passes the response through as received,
     * without merging it into checkPaymentListObjects.
     */
    public void paymentList(Map map) {
        addSubscription(apiService.paymentList(map), new ErpBaseObserver<CheckPaymentObject>(context, true) {
            @Override
            public void onSuccess(CheckPaymentObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * Reports under "detail", the same tag goodsCarmodel uses.
     */
    public void paymentBillDetail(Map map, boolean isShowLoading) {
        addSubscription(apiService.paymentBillDetail(map), new ErpBaseObserver<CheckPaymentObject>(context, isShowLoading) {
            @Override
            public void onSuccess(CheckPaymentObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /**
     * Closes a payment bill and reports the untyped result under "close".
     */
    public void paymentBillClose(Map map) {
        addSubscription(apiService.paymentBillClose(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "close");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "close");
                }
            }
        });
    }

    /**
     * Payment bill result, reported under "bill".
     */
    public void paymentBill(Map map) {
        addSubscription(apiService.paymentBill(map), new ErpBaseObserver<CheckPaymentObject>(context, true) {
            @Override
            public void onSuccess(CheckPaymentObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "bill");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "bill");
                }
            }
        });
    }

    /**
     * Builds its own request, whose only parameter, customer_id, is read from
     * ShareUtils.getErpId() at call time.
     */
    public void colloctMoneyAccount() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        addSubscription(apiService.colloctMoneyAccount(map), new ErpBaseObserver<ArrayList<CollectMoneyAccountObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<CollectMoneyAccountObject> object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "account");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "account");
                }
            }
        });
    }

    /**
     * Biz user lookup, reported under "bizUserId".
     */
    public void bizUserId(Map map) {
        addSubscription(apiService.bizUserId(map), new ErpBaseObserver<BizUserObject>(context, true) {
            @Override
            public void onSuccess(BizUserObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "bizUserId");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "bizUserId");
                }
            }
        });
    }

    /**
     * Advance payment result, reported under "pay" as a PaymentResultObject.
     */
    public void advancePay(Map map) {
        addSubscription(apiService.advancePay(map), new ErpBaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "pay");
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
     * Reports under "detail" like paymentBillDetail. Failures are taken from onError with
     * e.getMessage() rather than from onFail.
     */
    public void goodsCarmodel(Map map) {
        addSubscription(apiService.goodsCarmodel(map), new ErpBaseObserver<PartsMallGoodsDetailsBean>(context, true) {
            @Override
            public void onSuccess(PartsMallGoodsDetailsBean o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }
}
