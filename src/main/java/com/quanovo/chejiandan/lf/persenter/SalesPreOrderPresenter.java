/*
 * Backs the quotation screens: paging quotations, closing one, loading its detail and listing
 * organisations. Each method sends one apiService call through addSubscription with an
 * ErpBaseObserver and passes the result to ILoadView under a tag. quotationList and orgInfoList
 * both use "list". Unlike the other presenters in this package, it passes true as the third
 * BasePresenter argument.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.lf.bean.salespreorder.OrgInfoBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderItemBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 销售预报单
 */
public class SalesPreOrderPresenter extends BasePresenter<ILoadView> {

    /**
     * Shared across quotationList calls and fed from the response's list field rather than an
     * items field.
     */
    private ArrayList<SalesPreOrderItemBean> quotationRows = new ArrayList<>();

    public SalesPreOrderPresenter(ILoadView loadView, Context context) {
        super(loadView, context, true);
    }

    /**
     * Pages quotations. Rows accumulate in quotationRows, and only a pageNo of 1 clears them.
     */
    public void quotationList(int pageNo, Map map, boolean isShowing) {

        // quotationList handles failure in onFail, while the other three methods override
        // onFailure, so changes to failure reporting must be made in both hooks of
        // ErpBaseObserver.
        addSubscription(apiService.quotationList(map), new ErpBaseObserver<SalesPreOrderBean>(context,isShowing) {
            @Override
            public void onSuccess(SalesPreOrderBean salesPreOrderBean) {
                if (mvpView != null) {
                    if (mvpView != null) {
                        // Example: a first page of 10 rows and then a second page of 4 delivers 14
                        // rows in the second loadData.
                        ArrayList<SalesPreOrderItemBean> items = salesPreOrderBean.getList();
                        if (pageNo == 1){
                            quotationRows.clear();
                        }
                        quotationRows.addAll(items);
                        // Replaces the page in the response with the accumulated rows before the
                        // view sees it.
                        salesPreOrderBean.setList(quotationRows);
                        mvpView.loadData(salesPreOrderBean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"list");
                }
            }
        });
    }

    public void quotationClose(Map map, boolean isShowing) {

        // Passes the close result on untyped under "close", so the view learns only success or the
        // failure message.
        addSubscription(apiService.quotationClose(map), new ErpBaseObserver<Object>(context,isShowing) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object,"close");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"close");
                }
            }
        });
    }

    public void quotationDetail(Map map, boolean isShowing) {

        addSubscription(apiService.quotationDetail(map), new ErpBaseObserver<SalesPreOrderDetailBean>(context,isShowing) {
            @Override
            public void onSuccess(SalesPreOrderDetailBean salesPreOrderDetailBean) {
                if (mvpView != null) {
                    mvpView.loadData(salesPreOrderDetailBean,"detail");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"detail");
                }
            }
        });
    }

    public void orgInfoList(Map map, boolean isShowing) {

        // Shares "list" with quotationList but delivers a plain ArrayList of OrgInfoBean and never
        // touches quotationRows, so the view must tell the two apart by the request it made.
        addSubscription(apiService.orgInfoList(map), new ErpBaseObserver<ArrayList<OrgInfoBean>>(context,isShowing) {
            @Override
            public void onSuccess(ArrayList<OrgInfoBean> objects) {
                if (mvpView != null) {
                    mvpView.loadData(objects,"list");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"list");
                }
            }
        });
    }
}
