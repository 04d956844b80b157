/*
 * Sends two requests for order-verification screens and reports each outcome to the attached view
 * under a tag: "list" for the paged records and "user" for the staff list. Record pages are merged
 * into recordItems, which lasts as long as the presenter, so the view receives every row gathered
 * so far rather than one page. Replies that arrive while mvpView is null are dropped, and their
 * rows are not merged.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedItemObject;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedObject;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Order-verification records and the verifying staff.
 */
public class MarketingPresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages, one list per paged request. Loading page 1 resets it.
     */
    private ArrayList<OrderVerifyRecoedItemObject> recordItems = new ArrayList<>();

    public MarketingPresenter(ILoadView iLoadView, Context context) {
        super(iLoadView, context, false);
    }

    public void orderVeifyRecord(int pageNo, Map map, boolean isShowLoading) {
        addSubscription(apiService.orderVeifyRecord(map), new BaseObserver<OrderVerifyRecoedObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OrderVerifyRecoedObject result) {
                if (mvpView != null) {
                    // Clearing waits until the reply arrives, so a failed page-1 reload leaves the
                    // old rows in place.
                    if (pageNo == 1) {
                        recordItems.clear();
                    }
                    // Page 1 with 10 rows leaves 10 rows, and page 2 with 10 more leaves 20. Any
                    // pageNo other than 1 appends. The same list object then replaces the reply's
                    // items, so the view holds a reference that later pages keep growing.
                    recordItems.addAll(result.getItems());
                    result.setItems(recordItems);
                    mvpView.loadData(result, "list");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    public void orderVeifyRecordUser() {
        addSubscription(apiService.orderVeifyRecordUser(), new BaseObserver<ArrayList<PickingPersonBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<PickingPersonBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "user");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "user");
                }
            }
        });
    }
}
