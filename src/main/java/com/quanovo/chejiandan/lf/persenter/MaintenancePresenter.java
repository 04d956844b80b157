/*
 * Loads the maintenance history page by page and hands the view a single growing list. Each call
 * sends map through apiService.listOldBillSheetPage via addSubscription, and the response is
 * merged into historyRows before being forwarded under the "list" tag. Failures are reported from
 * onError with the exception's message.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.MaintenanceHistoryListItemObject;
import com.quanovo.chejiandan.bean.MaintenanceHistoryListObject;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

public class MaintenancePresenter extends BasePresenter<ILoadView> {
    /**
     * Holds the history rows from every page loaded so far. It is cleared when page 1 arrives.
     */
    private ArrayList<MaintenanceHistoryListItemObject> historyRows = new ArrayList<>();

    public MaintenancePresenter(ILoadView view, Context context) {
        super(view, context, false);
    }

    /**
     * pageNo is not sent with the request; it only decides whether historyRows is reset. For
     * example, page 1 with 10 rows and then page 2 with 10 rows delivers 20 rows, while asking for
     * page 1 again starts over at 10.
     */
    public void listOldBillSheetPage(int pageNo,Map map,boolean isShow) {
        addSubscription(apiService.listOldBillSheetPage(map), new BaseObserver<MaintenanceHistoryListObject>(context , isShow) {
            @Override
            public void onSuccess(MaintenanceHistoryListObject object) {
                if (mvpView != null) {
                    ArrayList<MaintenanceHistoryListItemObject> list = object.getItems();
                    if (pageNo == 1) {
                        historyRows.clear();
                    }
                    historyRows.addAll(list);
                    object.setItems(historyRows);
                    mvpView.loadData(object,"list");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view receives e.getMessage() under "list", and that message can be null.
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(),"list");
                }
            }
        });
    }

}
