/*
 * Fetches points-exchange goods from the ERP server page by page and gives the view one growing
 * list. pointConvertGoodList subscribes through the base presenter's addSubscription. A success
 * appends the page to goodsItems, which is cleared first for page 1. A failure forwards the
 * message. Both outcomes are tagged "list".
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.points.PointConvertObject;
import com.quanovo.chejiandan.bean.points.PointGoodsObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Points-exchange goods of the ERP server.
 */
public class PointsPresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages, one list per paged request. Loading page 1 resets it.
     */
    private ArrayList<PointGoodsObject> goodsItems = new ArrayList<>();

    public PointsPresenter(ILoadView iLoadView, Context context) {
        super(iLoadView, context, true);
    }

    public void pointConvertGoodList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.pointConvertGoodList(map), new ErpBaseObserver<PointConvertObject>(context, isShowLoading) {
            @Override
            public void onSuccess(PointConvertObject result) {
                // With no view attached, the page is dropped and goodsItems stays as it was.
                if (mvpView != null) {
                    if (pageNo == 1) {
                        goodsItems.clear();
                    }
                    goodsItems.addAll(result.getList());
                    // Swapping in the shared list means the view gets every row loaded so far:
                    // pages 1 and 2 of 10 rows each arrive as one list of 20.
                    result.setList(goodsItems);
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
}
