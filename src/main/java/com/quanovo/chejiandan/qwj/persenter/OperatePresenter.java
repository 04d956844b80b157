/*
 * Wraps the operate module's server calls, one method per request: questionnaires, pay methods,
 * card and deposit purchases, stock warnings, transfer orders and applications, stocktaking
 * sheets, fees, purchase batches and pick lists. Each method starts its request with
 * addSubscription and a BaseObserver. Each callback reports to mvpView through loadData or
 * loadFail with a string tag, and skips the view when mvpView is null. Several tags are reused by
 * different methods with different result types, so a view that makes more than one such call must
 * tell the replies apart by what it asked for. Paged replies are merged into per-request fields
 * that last as long as the presenter. unionTranferOrderList and repairPickList also take pageNo -1
 * to refresh a single order.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderReceiverBean;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordItemObject;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordItemObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordObject;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsBean;
import com.quanovo.chejiandan.bean.inventory.InventoryScanGoodsBean;
import com.quanovo.chejiandan.bean.operate.GoodBathcPriceObject;
import com.quanovo.chejiandan.bean.operate.InventoryDetailObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodListObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningListObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderSheetObject;
import com.quanovo.chejiandan.bean.operate.TranferSettingObject;
import com.quanovo.chejiandan.bean.operate.WarehouseObject;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * Stock, transfer, deposit, pay-method and record requests of the operate module. Every result
 * reaches the view through loadData or loadFail with a tag naming the request.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages, one list per paged request. Loading page 1 resets it.
     */
    private ArrayList<OperateGoodsWarningListObject> warningItems = new ArrayList<>();
    /**
     * Holds the rows merged by changeComboRecord and by nothing else. Paged methods all report
     * under "list" but never share a field, so two paged lists on one presenter keep their rows
     * apart.
     */
    private ArrayList<ChangeRecordItemObject> comboItems = new ArrayList<>();
    /**
     * Holds the rows merged by changeCardRecord only.
     */
    private ArrayList<ChangeCardRecordItemObject> cardItems = new ArrayList<>();
    /**
     * Holds the rows merged by invoiceDocumentList only.
     */
    private ArrayList<InvoiceDocumentItemObject> invoiceItems = new ArrayList<>();
    /**
     * Holds the rows merged by unionTranferApplyList only. unionTranferOrderList uses the same
     * element type but keeps its own orderItems.
     */
    private ArrayList<TranferOrderListObject> applyItems = new ArrayList<>();
    /**
     * Shared by every type string passed to stockGoodsList. Only a page-1 load empties it, so rows
     * of an earlier type stay until page 1 of the new type arrives.
     */
    private ArrayList<InventoryGoodObject> stockGoods = new ArrayList<>();
    /**
     * Holds the rows merged by unionTranferOrderList for both the out and the in type. A pageNo of
     * -1 never touches it.
     */
    private ArrayList<TranferOrderListObject> orderItems = new ArrayList<>();
    /**
     * Holds the rows merged by repairPickList. A pageNo of -1 never touches it.
     */
    private ArrayList<OperateWorkOrderRepairListBean.ItemsBean> pickItems = new ArrayList<>();

    public OperatePresenter(ILoadView iLoadView, Context context) {
        super(iLoadView, context, false);
    }

    public void visitQuestionnaireListByShopIDApp() {
        // Reports the questionnaire list under "list", the tag the paged methods use. This reply
        // is a plain list and is not merged into any field.
        addSubscription(apiService.visitQuestionnaireListByShopIDApp(), new BaseObserver<ArrayList<VisitQuestionBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<VisitQuestionBean> result) {
                if (mvpView != null) {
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

    public void questionnaireDetailListApp(Map<String, String> map) {
        // The details list is handed on whole under "details". Nothing is kept here.
        addSubscription(apiService.questionnaireDetailListApp(map), new BaseObserver<ArrayList<VisitQuestionDetailsBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<VisitQuestionDetailsBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "details");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "details");
                }
            }
        });
    }

    public void queryOperatePayMethod() {
        // Shares the result type and the tag "paymethod" with queryOperatePayMethodOut. One branch
        // in the view serves both, and the tag alone cannot show which endpoint answered.
        addSubscription(apiService.queryOperatePayMethod(), new BaseObserver<List<OperatePayMethodBean>>(context, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "paymethod");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "paymethod");
                }
            }
        });
    }

    public void queryOperatePayMethodOut() {
        // Same reply type and tag as queryOperatePayMethod; only the endpoint differs.
        addSubscription(apiService.queryOperatePayMethodOut(), new BaseObserver<List<OperatePayMethodBean>>(context, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "paymethod");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "paymethod");
                }
            }
        });
    }

    public void saveOperateCardTime(Map<String, String> map) {
        // Shares the reply type OperateCardTimeSubmitSucBean and the tag "pay" with
        // saveCardPrePaidBuy, so one handler in the view covers both purchases.
        addSubscription(apiService.saveOperateCardTime(map), new BaseObserver<OperateCardTimeSubmitSucBean>(context, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "pay");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "pay");
                }
            }
        });
    }

    public void saveCardPrePaidBuy(Map<String, String> map) {
        // Same type and tag as saveOperateCardTime; the map goes to a different endpoint.
        addSubscription(apiService.saveCardPrePaidBuy(map), new BaseObserver<OperateCardTimeSubmitSucBean>(context, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "pay");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "pay");
                }
            }
        });
    }

    public void goodsQtyWarningList(int pageNo, Map map, boolean isShowLoading) {
        // Merges into warningItems. With pageNo 1 the list is emptied and then filled with this
        // page; with any other pageNo the page is appended. For example, 20 rows on page 1 and 7
        // on page 2 leave 27 rows. result.setItems then puts that shared list into the reply, so
        // the view receives all 27, not just the new 7.
        addSubscription(apiService.goodsQtyWarningList(map), new BaseObserver<OperateGoodsWarningObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateGoodsWarningObject result) {
                if (mvpView != null) {
                    // Clearing waits until the reply arrives, so a failed page-1 reload leaves the
                    // old rows on screen.
                    if (pageNo == 1) {
                        warningItems.clear();
                    }
                    warningItems.addAll(result.getItems());
                    result.setItems(warningItems);
                    mvpView.loadData(result, "list");
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed page leaves warningItems as it was, so retrying the same pageNo appends
                // its rows only once.
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    public void goodsQtyWarningScan(Map map) {
        // Scan results come back as a bare list under "scan" and are not merged into warningItems,
        // so the paged list stays as it was.
        addSubscription(apiService.goodsQtyWarningScan(map), new BaseObserver<ArrayList<OperateGoodsWarningListObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateGoodsWarningListObject> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "scan");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "scan");
                }
            }
        });
    }

    public void depositBalance(Map<String, String> map) {
        // The balance arrives as a String and goes to the view unparsed under "balance".
        addSubscription(apiService.depositBalance(map), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "balance");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "balance");
                }
            }
        });
    }

    public void queryOperateCarCustomerDetails(Map<String, String> map) {
        // The copy turns the caller's Map<String, String> into a HashMap<String, Object>, a type
        // that Java generics would not accept the original map as. The entries are copied at this
        // point, so later edits to map do not reach this request. The reply uses the tag "detail",
        // which three other methods share with other result types.
        addSubscription(apiService.queryOperateCarCustomerDetails(new HashMap<String, Object>(map)), new BaseObserver<OperateCarCustomerDetailsBean>(context, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    public void queryUserListByShopIDMarketing() {
        // Reports List<ChoseRolesBean> under "user". unionTranferHandleUser uses the same tag for
        // List<PickingPersonBean>, so the element type depends on which call was made.
        addSubscription(apiService.queryUserListByShopIDMarketing(), new BaseObserver<List<ChoseRolesBean>>(context, true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> result) {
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

    public void depositAdd(Map<String, String> map) {
        // The reply is typed only as Object and handed on unchanged under "add".
        addSubscription(apiService.depositAdd(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "add");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "add");
                }
            }
        });
    }

    public void changeComboRecord(int pageNo, Map map, boolean isShowLoading) {
        // Merges pages into comboItems in the same way as goodsQtyWarningList. map is a raw Map,
        // so keys and values of any type reach the request without a compile-time check.
        addSubscription(apiService.changeComboRecord(map), new BaseObserver<ChangeRecordObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ChangeRecordObject result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        comboItems.clear();
                    }
                    comboItems.addAll(result.getItems());
                    result.setItems(comboItems);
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

    public void changeCardRecord(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        // Merges pages into cardItems; page 1 resets the list and any other pageNo appends.
        addSubscription(apiService.changeCardRecord(map), new BaseObserver<ChangeCardRecordObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ChangeCardRecordObject result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        cardItems.clear();
                    }
                    cardItems.addAll(result.getItems());
                    result.setItems(cardItems);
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

    public void invoiceDocumentList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        // Merges pages into invoiceItems; page 1 resets the list and any other pageNo appends.
        addSubscription(apiService.invoiceDocumentList(map), new BaseObserver<InvoiceDocumentObject>(context, isShowLoading) {
            @Override
            public void onSuccess(InvoiceDocumentObject result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        invoiceItems.clear();
                    }
                    invoiceItems.addAll(result.getItems());
                    result.setItems(invoiceItems);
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

    public void queryOperateRepairOrderReceiver() {
        // The receiver list goes to the view whole under "receiver".
        addSubscription(apiService.queryOperateRepairOrderReceiver(), new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "receiver");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "receiver");
                }
            }
        });
    }

    public void unionTranferSetting() {
        // Reports a TranferSettingObject under "setting", the same tag and type that
        // getShopSetting uses. A view calling both sees the two replies in one branch.
        addSubscription(apiService.unionTranferSetting(), new BaseObserver<TranferSettingObject>(context, true) {
            @Override
            public void onSuccess(TranferSettingObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "setting");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "setting");
                }
            }
        });
    }

    public void unionTranferWarehouseList() {
        // "warehouse" is also the tag of warehouseList, which returns List<WarehouseObject>, and
        // of queryStorageListForAddGood, which returns the same type as here. The element type
        // therefore depends on the call.
        addSubscription(apiService.unionTranferWarehouseList(), new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "warehouse");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "warehouse");
                }
            }
        });
    }

    public void unionTranferOrderDetail(Map map, boolean isShowLoading) {
        // Reports under "detail" with a TranferOrderObject, as unionTranferApplyDetail does.
        // stockManageDetail and queryOperateCarCustomerDetails use "detail" with other types.
        addSubscription(apiService.unionTranferOrderDetail(map), new BaseObserver<TranferOrderObject>(context, isShowLoading) {
            @Override
            public void onSuccess(TranferOrderObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    public void unionTranferBatchPrice(Map<String, Object> map) {
        // The batch prices go to the view under "batch". addFastPurchaseBatch also uses "batch",
        // but its reply is an untyped Object.
        addSubscription(apiService.unionTranferBatchPrice(map), new BaseObserver<ArrayList<GoodBathcPriceObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<GoodBathcPriceObject> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "batch");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "batch");
                }
            }
        });
    }

    public void unionTranferHandleUser() {
        // Reports List<PickingPersonBean> under "user", which queryUserListByShopIDMarketing also
        // uses with a different element type.
        addSubscription(apiService.unionTranferHandleUser(), new BaseObserver<List<PickingPersonBean>>(context, true) {
            @Override
            public void onSuccess(List<PickingPersonBean> result) {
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

    public void unionTranferStoreList() {
        // The store list is reported under "store", a tag no other method here uses.
        addSubscription(apiService.unionTranferStoreList(), new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "store");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "store");
                }
            }
        });
    }

    public void unionTranferSave(Map<String, Object> map) {
        // Reports a String under "save". saveStockTaskSheetBasic also reports a String under that
        // tag, while unionTranferApplySave reports a TranferOrderSheetObject.
        addSubscription(apiService.unionTranferSave(map), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "save");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "save");
                }
            }
        });
    }

    /**
     * type (e.g. "transfer") goes to the server as the query field "type".
     */
    public void querygoodByCode(String type, Map<String, Object> map) {
        // Reports goods under "good", as queryGoodsByScanCode does with the same type. That method
        // takes a string map and no type.
        addSubscription(apiService.querygoodByCode(type, map), new BaseObserver<ArrayList<InventoryGoodObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InventoryGoodObject> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "good");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "good");
                }
            }
        });
    }

    public void unionTranferApplyList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        // Merges pages into applyItems; page 1 resets the list and any other pageNo appends. No -1
        // refresh exists here, unlike unionTranferOrderList.
        addSubscription(apiService.unionTranferApplyList(map), new BaseObserver<TranferOrderObject>(context, isShowLoading) {
            @Override
            public void onSuccess(TranferOrderObject result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        applyItems.clear();
                    }
                    applyItems.addAll(result.getItems());
                    result.setItems(applyItems);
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

    /**
     * type ("", "transfer" or "transferApply") goes to the server as the query field "type".
     */
    public void stockGoodsList(String type, int pageNo, Map<String, Object> map, boolean isShowLoading) {
        // type only goes into the request; the merge ignores it. Loading "transfer" pages 1 and 2
        // and then "transferApply" page 1 first gathers both transfer pages, then replaces them
        // with the new first page.
        addSubscription(apiService.stockGoodsList(type, map), new BaseObserver<InventoryGoodListObject>(context, isShowLoading) {
            @Override
            public void onSuccess(InventoryGoodListObject result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        stockGoods.clear();
                    }
                    stockGoods.addAll(result.getItems());
                    result.setItems(stockGoods);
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

    public void warehouseList() {
        // Returns the same element type that InventorySelectStorageDialog lists, but here the list
        // goes to the view under "warehouse".
        addSubscription(apiService.warehouseList(), new BaseObserver<List<WarehouseObject>>(context, true) {
            @Override
            public void onSuccess(List<WarehouseObject> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "warehouse");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "warehouse");
                }
            }
        });
    }

    public void saveStockTaskSheetBasic(Map<String, Object> map, boolean isShowLoading) {
        // The String reply is passed on unchanged under "save".
        addSubscription(apiService.saveStockTaskSheetBasic(map), new BaseObserver<String>(context, isShowLoading) {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "save");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "save");
                }
            }
        });
    }

    public void queryInventoryGoodsInfoByGoodsCode(Map<String, String> map, boolean isShowLoading) {
        // The matching goods go to the view under "query_goods" as a plain list, not merged into
        // any field.
        addSubscription(apiService.queryInventoryGoodsInfoByGoodsCode(map), new BaseObserver<ArrayList<InventoryScanGoodsBean>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<InventoryScanGoodsBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "query_goods");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "query_goods");
                }
            }
        });
    }

    public void getStockTakeSheetParts(Map<String, Object> map, boolean isShowLoading) {
        // The whole InventoryDetailsGoodsBean is reported under "goods_list". No rows are kept
        // between calls.
        addSubscription(apiService.getStockTakeSheetParts(map), new BaseObserver<InventoryDetailsGoodsBean>(context, isShowLoading) {
            @Override
            public void onSuccess(InventoryDetailsGoodsBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "goods_list");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "goods_list");
                }
            }
        });
    }

    public void changeStorage(Map<String, Object> map, boolean isShowLoading) {
        // changeStorage, updateNumAndPrice, deleteGoods and updateGoods each hand an untyped reply
        // to the view under their own tag and take the loading flag from the caller.
        addSubscription(apiService.changeStorage(map), new BaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "change_storage");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "change_storage");
                }
            }
        });
    }

    public void updateNumAndPrice(Map<String, Object> map, boolean isShowLoading) {
        // The tag is "update_number_price"; the reply is passed on as Object.
        addSubscription(apiService.updateNumAndPrice(map), new BaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "update_number_price");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "update_number_price");
                }
            }
        });
    }

    public void deleteGoods(Map<String, Object> map, boolean isShowLoading) {
        // The tag is "delete_goods"; the reply is passed on as Object.
        addSubscription(apiService.deleteGoods(map), new BaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "delete_goods");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "delete_goods");
                }
            }
        });
    }

    public void updateGoods(Map<String, Object> map, boolean isShowLoading) {
        // The tag is "update_goods"; the reply is passed on as Object.
        addSubscription(apiService.updateGoods(map), new BaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "update_goods");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "update_goods");
                }
            }
        });
    }

    /**
     * The reply comes back under the caller's type ("save_stock" or "save_scan_stock").
     */
    public void saveStockTakeSheet(Map<String, Object> map, String type) {
        // The caller's type is both the success tag and the failure tag, so "save_stock" and
        // "save_scan_stock" callers get separate handlers for one endpoint. The loading flag is
        // fixed to true.
        addSubscription(apiService.saveStockTakeSheet(map), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.loadData(result, type);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, type);
                }
            }
        });
    }

    public void unionTranferApplyDetail(Map<String, String> map, boolean isShowLoading) {
        // Reports the application detail under "detail" with the same type that
        // unionTranferOrderDetail uses.
        addSubscription(apiService.unionTranferApplyDetail(map), new BaseObserver<TranferOrderObject>(context, isShowLoading) {
            @Override
            public void onSuccess(TranferOrderObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    public void addFee(Map map, boolean isShowLoading) {
        // map is raw; the reply goes to the view as Object under "fee".
        addSubscription(apiService.addFee(map), new BaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "fee");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "fee");
                }
            }
        });
    }

    public void unionTranferApplyInvalid(Map<String, String> map) {
        // An untyped reply is reported under "invalid".
        addSubscription(apiService.unionTranferApplyInvalid(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "invalid");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "invalid");
                }
            }
        });
    }

    public void unionTranferApplySubmit(Map<String, String> map) {
        // An untyped reply is reported under "submit".
        addSubscription(apiService.unionTranferApplySubmit(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "submit");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "submit");
                }
            }
        });
    }

    public void unionTranferApplyAuditRefuse(Map<String, String> map) {
        // An untyped reply is reported under "refuse".
        addSubscription(apiService.unionTranferApplyAuditRefuse(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "refuse");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "refuse");
                }
            }
        });
    }

    public void getShopSetting(Map<String, String> map) {
        // Same tag and type as unionTranferSetting; this variant sends a map with the request.
        addSubscription(apiService.getShopSetting(map), new BaseObserver<TranferSettingObject>(context, true) {
            @Override
            public void onSuccess(TranferSettingObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "setting");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "setting");
                }
            }
        });
    }

    public void unionTranferApplySave(Map<String, String> map) {
        // Unlike the other "save" replies, which are Strings, this one is a
        // TranferOrderSheetObject. A handler for "save" must check which call it made.
        addSubscription(apiService.unionTranferApplySave(map), new BaseObserver<TranferOrderSheetObject>(context, true) {
            @Override
            public void onSuccess(TranferOrderSheetObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "save");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "save");
                }
            }
        });
    }

    public void queryGoodsByScanCode(Map<String, String> map) {
        // Same tag "good" and type as querygoodByCode.
        addSubscription(apiService.queryGoodsByScanCode(map), new BaseObserver<ArrayList<InventoryGoodObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InventoryGoodObject> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "good");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "good");
                }
            }
        });
    }

    public void unionTranferOrderoutUnion(Map<String, Object> map) {
        // Reports under "out"; unionTranferOrderOut, despite its similar name, reports under
        // "void". The view matches on these tags, not on method names.
        addSubscription(apiService.unionTranferOrderoutUnion(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "out");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "out");
                }
            }
        });
    }

    public void unionTranferOrderDelete(Map<String, Object> map) {
        // An untyped reply is reported under "delete".
        addSubscription(apiService.unionTranferOrderDelete(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "delete");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "delete");
                }
            }
        });
    }

    public void unionTranferOrderOut(Map<String, Object> map) {
        // The tag is "void", not "out".
        addSubscription(apiService.unionTranferOrderOut(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "void");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "void");
                }
            }
        });
    }

    public void unionTranferOrderInUnion(Map<String, Object> map) {
        // An untyped reply is reported under "in".
        addSubscription(apiService.unionTranferOrderInUnion(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "in");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "in");
                }
            }
        });
    }

    public void stockTakeSheetDetailBasic(Map<String, String> map, boolean isShowLoading) {
        // The basic sheet data goes to the view under "detail_basis".
        addSubscription(apiService.stockTakeSheetDetailBasic(map), new BaseObserver<InventoryDetailsBasisBean>(context, isShowLoading) {
            @Override
            public void onSuccess(InventoryDetailsBasisBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail_basis");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail_basis");
                }
            }
        });
    }

    public void examineStockSheet(Map map) {
        // map is raw and the loading flag is fixed to true; the reply is reported under
        // "save_details".
        addSubscription(apiService.examineStockSheet(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "save_details");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "save_details");
                }
            }
        });
    }

    /**
     * type ("0" out, else in) goes to the server as the query field "type". A pageNo of -1 reloads
     * one order (map holds its id) and reports it under "item" without touching the gathered pages.
     */
    public void unionTranferOrderList(String type, int pageNo, Map<String, Object> map, boolean isShowLoading) {
        // The tag is fixed before the request, so success and failure use the same tag: pageNo -1
        // gives "item", and any other pageNo, including 0, gives "list".
        final String tag = pageNo == -1 ? "item" : "list";
        addSubscription(apiService.unionTranferOrderList(type, map), new BaseObserver<TranferOrderObject>(context, isShowLoading) {
            @Override
            public void onSuccess(TranferOrderObject result) {
                if (mvpView != null) {
                    // For a -1 refresh the reply keeps its own items and orderItems is left alone.
                    // The view can then patch one row while its gathered list stays intact.
                    if (pageNo != -1) {
                        if (pageNo == 1) {
                            orderItems.clear();
                        }
                        // Page 1 with 15 rows then page 2 with 15 leaves 30 in orderItems. The out
                        // and in types share this field, so switching type needs a page-1 load to
                        // start over.
                        orderItems.addAll(result.getItems());
                        result.setItems(orderItems);
                    }
                    mvpView.loadData(result, tag);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    // A failed refresh arrives as loadFail under "item", so the view can keep the
                    // list and show the error for that row.
                    mvpView.loadFail(message, tag);
                }
            }
        });
    }

    public void stockManageDetail(Map map, boolean isShowLoading) {
        // Reports an InventoryDetailObject under "detail", a tag other methods here use with
        // different types.
        addSubscription(apiService.stockManageDetail(map), new BaseObserver<InventoryDetailObject>(context, isShowLoading) {
            @Override
            public void onSuccess(InventoryDetailObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    public void queryStorageListForAddGood() {
        // Same tag "warehouse" and type as unionTranferWarehouseList, so the view cannot tell the
        // two replies apart by tag.
        addSubscription(apiService.queryStorageListForAddGood(), new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "warehouse");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "warehouse");
                }
            }
        });
    }

    public void queryStorageListByGoodIds(Map<String, String> map) {
        // The storages for the given goods go to the view under "default", a tag used nowhere else
        // here.
        addSubscription(apiService.queryStorageListByGoodIds(map), new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "default");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "default");
                }
            }
        });
    }

    public void addFastPurchaseBatch(Map<String, String> map) {
        // An untyped reply is reported under "batch", which unionTranferBatchPrice also uses with
        // a list of batch prices.
        addSubscription(apiService.addFastPurchaseBatch(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "batch");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "batch");
                }
            }
        });
    }

    public void purchaseReturnSettle(Map<String, String> map) {
        // An untyped reply is reported under "settle".
        addSubscription(apiService.purchaseReturnSettle(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "settle");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "settle");
                }
            }
        });
    }

    /**
     * A pageNo of -1 reloads one order (map holds its id) and reports it under "item" without
     * touching the gathered pages.
     */
    public void repairPickList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        // pageNo -1 gives "item" and every other value gives "list", for both callbacks.
        final String tag = pageNo == -1 ? "item" : "list";
        addSubscription(apiService.repairPickList(map), new BaseObserver<OperateWorkOrderRepairListBean>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean result) {
                if (mvpView != null) {
                    // A -1 refresh returns one order with its own items and leaves pickItems as it
                    // was.
                    if (pageNo != -1) {
                        if (pageNo == 1) {
                            pickItems.clear();
                        }
                        // Any pageNo other than 1 and -1 appends. For example, 10 rows on page 1
                        // and 4 on page 2 leave 14, which the view receives through the reply.
                        pickItems.addAll(result.getItems());
                        result.setItems(pickItems);
                    }
                    mvpView.loadData(result, tag);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, tag);
                }
            }
        });
    }
}
