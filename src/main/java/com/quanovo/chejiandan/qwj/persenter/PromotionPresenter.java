/*
 * Lists, submits and deletes promotion orders on the ERP server, and reports each outcome to the
 * view under its own tag: "list", "submit" or "delete". getAdvanceOrderList keeps orderItems
 * across pages, clears it when page 1 arrives, and hands the view the whole list inside the
 * response. Submit and delete keep no state; they echo back the row position the caller passed.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.AdvanceOrderListObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Promotion (advance) orders of the ERP server: list, submit and delete.
 */
public class PromotionPresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages, one list per paged request. Loading page 1 resets it.
     */
    private ArrayList<AdvanceOrderListObject.Item> orderItems = new ArrayList<>();

    public PromotionPresenter(ILoadView iLoadView, Context context) {
        super(iLoadView, context, true);
    }

    /**
     * pageNo is only compared with 1 to decide whether earlier rows are discarded; the page
     * actually fetched is whatever map asks for.
     */
    public void getAdvanceOrderList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.getAdvanceOrderList(map), new ErpBaseObserver<AdvanceOrderListObject>(context, isShowLoading) {
            @Override
            public void onSuccess(AdvanceOrderListObject result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        orderItems.clear();
                    }
                    orderItems.addAll(result.getList());
                    // result now wraps the accumulated list, so 15 rows from page 1 plus 5 from
                    // page 2 reach the view as one list of 20.
                    result.setList(orderItems);
                    mvpView.loadData(result, "list");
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
     * On success the view gets the row position back under "submit".
     */
    public void salesPromotionSubmit(Map<String, Object> map, int position) {
        // The server's reply is ignored; on success the view gets position back, so it knows which
        // row was submitted. The observer flag is fixed at true here instead of coming from the
        // caller.
        addSubscription(apiService.salesPromotionSubmit(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(position, "submit");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "submit");
                }
            }
        });
    }

    /**
     * On success the view gets the row position back under "delete".
     */
    public void salesPromontionDelteOrder(Map<String, Object> map, int position) {
        // Mirrors salesPromotionSubmit with the "delete" tag. position is not checked, so it must
        // still index the row the caller meant when the reply arrives.
        addSubscription(apiService.salesPromontionDelteOrder(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(position, "delete");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "delete");
                }
            }
        });
    }
}
