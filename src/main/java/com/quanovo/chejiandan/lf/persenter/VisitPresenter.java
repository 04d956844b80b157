/*
 * Loads visit sheets, visit details and repair order business types, and sends issue, transmit and
 * questionnaire requests. Each result goes to an ILoadView through loadData or loadFail, with a
 * tag naming the request. Every method hands an API call and an observer to addSubscription, and
 * that observer forwards the outcome only while mvpView is set. The paged visit sheet list is
 * merged into visitRows, so the view sees every row loaded since the last page 1. Each method that
 * takes a map passes it to the API call as is, with no JSON body.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitListBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitListItemBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisitPresenter extends BasePresenter<ILoadView> {
    /**
     * Visit sheet rows loaded so far. The list is cleared when page 1 arrives and grows with each
     * later page.
     */
    private ArrayList<VisitListItemBean> visitRows = new ArrayList<>();

    public VisitPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }
    /**
     * Reports under "list". Whether the previous rows are kept depends on pageNo.
     */
    public void getVisitSheetList(final int pageNo, Map map, boolean showDialog){
        addSubscription(apiService.getListVisitSheetAppPage(map), new BaseObserver<VisitListBean>(context,showDialog) {
            @Override
            public void onSuccess(VisitListBean data) {
                // The merge happens only inside this check, so a response that arrives while
                // mvpView is null leaves visitRows as it was.
                if (mvpView!=null){
                    ArrayList<VisitListItemBean> items = data.getItems();
                    // pageNo is the value captured when the request was made. It is checked
                    // only when the response arrives.
                    if (pageNo==1){
                    visitRows.clear();
                    }
                    // This page's rows are appended after the earlier pages. Example: 15 rows kept
                    // plus 15 new rows gives 30 rows sent to the view.
                    visitRows.addAll(items);
                    // The view receives the accumulated rows rather than only this page.
                    data.setItems(visitRows);
                    mvpView.loadData(data,"list");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"list");
                }
            }
        });
    }

    /**
     * Takes no map and always uses false for the observer's dialog flag. The result arrives under
     * "bustype".
     */
    public void queryOperateRepairOrderBusinessType(){
        addSubscription(apiService.queryOperateRepairOrderBusinessType(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context,false) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"bustype");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"bustype");
                }
            }
        });
    }
    /**
     * Reports under "details".
     */
    public void queryVisitDetailApp(Map map, boolean showDialog){
        addSubscription(apiService.queryVisitDetailApp(map), new BaseObserver<VisitDetailsBean>(context,showDialog) {
            @Override
            public void onSuccess(VisitDetailsBean data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"details");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"details");
                }
            }
        });
    }
    /**
     * Reports under "add".
     */
    public void addIssueMsgApp(Map map, boolean showDialog){
        addSubscription(apiService.addIssueMsgApp(map), new BaseObserver<Object>(context,showDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"add");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"add");
                }
            }
        });
    }
    /**
     * Reports under "transmit".
     */
    public void visitSheetTransmitApp(Map map, boolean showDialog){
        addSubscription(apiService.visitSheetTransmitApp(map), new BaseObserver<Object>(context,showDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"transmit");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"transmit");
                }
            }
        });
    }
    /**
     * Uses the BaseObserver from the httputils package rather than httputils_data, with the dialog
     * flag always true. That class reports errors through onFail, which is overridden here instead
     * of onFailure.
     */
    public void saveVisitQuestionnaireApp(Map map){
        addSubscription(apiService.saveVisitQuestionnaireApp(map), new com.quanovo.chejiandan.httputils.BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"save");
                }
            }
            @Override
            protected void onFail(String msg) {
                // The base class's failure handling runs before the view is told, under the same
                // "save" tag as the success path.
                super.onFail(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"save");
                }
            }
        });
    }
}
