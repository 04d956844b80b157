/*
 * Sends purchase and warehouse requests to the ERP server and reports each result, or the failure
 * message, to one ILoadView under a tag string. Every method builds or receives a parameter map
 * and subscribes through the base presenter's addSubscription. On success or failure it forwards
 * to the view only while mvpView is not null. Tags are shared: "detail" covers three lookups and
 * "list" covers both purchase lists, so a view calling more than one must tell them apart itself.
 * The two list calls each keep their own accumulated rows across pages, and subregions and
 * purchasQs add the ERP customer id from ShareUtils.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.quanovo.chejiandan.bean.check.PurchaseMoneyRateObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseDetailObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;
import com.quanovo.chejiandan.bean.znc.PurchasObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Purchase and warehouse requests of the ERP (parts supply) server: purchase lists, stock-in,
 * sales-order out/in bound, storage locations. Results reach the view tagged with the request.
 */
public class ZncPresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages, one list per paged request. Loading page 1 resets it.
     */
    private ArrayList<PurchaseListObject> purchaseItems = new ArrayList<>();
    /**
     * Kept apart from purchaseItems, so loading a return page never clears or mixes into the
     * purchase list, even though both report as "list".
     */
    private ArrayList<PurchaseListObject> returnItems = new ArrayList<>();

    public ZncPresenter(ILoadView iLoadView, Context context) {
        super(iLoadView, context, true);
    }

    /**
     * The raw Map is passed on untouched, and the detail bean reaches the view as is under
     * "detail".
     */
    public void queryPartsMallSalesOrderWarehouseDetails(Map map, boolean isShowLoading) {
        addSubscription(apiService.queryPartsMallSalesOrderWarehouseDetails(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(context, isShowLoading) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                // super.onFail runs before the view is told, so the observer's own failure
                // handling happens first.
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /**
     * Same bean type and same "detail" tag as queryPartsMallSalesOrderWarehouseDetails, so the
     * callback alone does not say which of the two answered.
     */
    public void queryPartsMallSalesReturnOrderWarehouseDetails(Map map, boolean isShowLoading) {
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouseDetails(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(context, isShowLoading) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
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
     * Posts the out-bound map and hands the server's reply back under "out". The observer flag is
     * fixed at true rather than taken from the caller.
     */
    public void saleOutBound(Map map) {
        addSubscription(apiService.saleOutBound(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "out");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "out");
                }
            }
        });
    }

    /**
     * Counterpart of saleOutBound, tagged "in", with the same fixed true flag.
     */
    public void saleInBound(Map map) {
        addSubscription(apiService.saleInBound(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "in");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "in");
                }
            }
        });
    }

    /**
     * Builds its own map, so the only parameter sent is customer_id from ShareUtils.getErpId().
     * The result is a list of strings, passed on under "subregions".
     */
    public void subregions(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        addSubscription(apiService.subregions(map), new ErpBaseObserver<ArrayList<String>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<String> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "subregions");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "subregions");
                }
            }
        });
    }

    /**
     * The map is passed through unchanged and the reply is forwarded under "location".
     */
    public void changeStorageLocation(Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.changeStorageLocation(map), new ErpBaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "location");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "location");
                }
            }
        });
    }

    /**
     * Looks goods up by whatever code the map holds. A PurchaseMoneyRateObject comes back under
     * "goods", with the flag fixed at true.
     */
    public void queryGoodsBycode(Map<String, Object> map) {
        addSubscription(apiService.queryGoodsBycode(map), new ErpBaseObserver<PurchaseMoneyRateObject>(context, true) {
            @Override
            public void onSuccess(PurchaseMoneyRateObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "goods");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "goods");
                }
            }
        });
    }

    /**
     * Third user of the "detail" tag, here with a PurchaseDetailObject as the payload.
     */
    public void purchasDetail(Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.purchasDetail(map), new ErpBaseObserver<PurchaseDetailObject>(context, isShowLoading) {
            @Override
            public void onSuccess(PurchaseDetailObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "detail");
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
     * Forwards the server's reply to the view under "laid".
     */
    public void purchaseLaid(Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.purchaseLaid(map), new ErpBaseObserver<Object>(context, isShowLoading) {
            @Override
            public void onSuccess(Object result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "laid");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "laid");
                }
            }
        });
    }

    /**
     * pageNo decides only whether purchaseItems is cleared; which page comes back depends on the
     * map.
     */
    public void purchasList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.purchasList(map), new ErpBaseObserver<ArrayList<PurchaseListObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<PurchaseListObject> result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        purchaseItems.clear();
                    }
                    purchaseItems.addAll(result);
                    // The view receives purchaseItems itself, so later pages and a page-1 reload
                    // change the list it was handed. After pages 1 and 2 of 20 rows each, it holds
                    // 40.
                    mvpView.loadData(purchaseItems, "list");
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
     * Same paging as purchasList but over returnItems, so the two lists grow independently.
     */
    public void purchasReturnList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.purchasReturnList(map), new ErpBaseObserver<ArrayList<PurchaseListObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<PurchaseListObject> result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        returnItems.clear();
                    }
                    returnItems.addAll(result);
                    // As in purchasList, the view gets the shared list object itself.
                    mvpView.loadData(returnItems, "list");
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
     * Signs for the order: sends its id with the ERP customer id.
     */
    public void purchasQs(PurchaseListObject item, boolean isShowLoading) {
        // Only item's id and the stored ERP customer id are sent. item must not be null, since
        // getId() is called on it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("customer_id", ShareUtils.getErpId());
        addSubscription(apiService.purchasQs(map), new ErpBaseObserver<PurchasObject>(context, isShowLoading) {
            @Override
            public void onSuccess(PurchasObject result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "qs");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "qs");
                }
            }
        });
    }
}
