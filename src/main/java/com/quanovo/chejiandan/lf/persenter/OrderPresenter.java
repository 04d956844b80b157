/*
 * Backs the stock order screens: goods locations, warehouses, selectable goods, in/out sheet
 * lists, and lookups, additions, saves and deletions of sheet lines. Each method issues one
 * apiService call through addSubscription and passes the outcome to ILoadView.loadData or loadFail
 * with a tag string. Tags are not unique per method, so the view must track which request it sent.
 * Four paged lists each keep their own accumulator field, reset when page 1 arrives and extended
 * on later pages, so the view receives all rows loaded so far. Results that find mvpView null are
 * dropped.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.goods.GoodsLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsSelectLocationBean;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderItemObject;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderListObject;
import com.quanovo.chejiandan.lf.bean.order.InOutTypeObject;
import com.quanovo.chejiandan.lf.bean.order.OrderDetailObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodListObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<ILoadView> {

    /**
     * Locations accumulated across pages by getGoodsLocationList.
     */
    private ArrayList<GoodsLocationBean> goodsBeans = new ArrayList<>();
    /**
     * Selectable goods accumulated across pages by stockGoodsList.
     */
    private ArrayList<OrderGoodObject> goodObjects = new ArrayList<>();
    /**
     * Sheet rows accumulated by listOtherInOutSheetPage.
     */
    private ArrayList<EntryOrderItemObject> items = new ArrayList<>();
    /**
     * Sheet rows accumulated by listOutSheetPage. They are kept apart from items so that paging or
     * refreshing one sheet list never mixes with or clears the other.
     */
    private ArrayList<EntryOrderItemObject> outItems = new ArrayList<>();

    public OrderPresenter(ILoadView loadView, Context context) {
        // Passes false as the third BasePresenter argument, as MemberPresenter does;
        // SalesPreOrderPresenter passes true.
        super(loadView, context, false);
    }

    /**
     * An empty later page shows no dialog here and simply re-sends the rows already held. Example:
     * pages of 20 and then 5 give the view 25 locations.
     */
    public void getGoodsLocationList(int pageNo, Map map, boolean showLoading) {

        addSubscription(apiService.listGoodsLocationDataAppPage(map), new BaseObserver<GoodsSelectLocationBean>(context, showLoading) {
            @Override
            public void onSuccess(GoodsSelectLocationBean goodsSelectLocationBean) {
                if (mvpView != null) {
                    // This local holds only the new page and hides the field named items inside
                    // this callback.
                    ArrayList<GoodsLocationBean> items = goodsSelectLocationBean.getItems();
                    if (pageNo == 1){
                        goodsBeans.clear();
                    }
                    goodsBeans.addAll(items);
                    goodsSelectLocationBean.setItems(goodsBeans);
                    mvpView.loadData(goodsSelectLocationBean, "list");
                }
            }

            @Override
            public void onFailure(String msg) {
                // Every failure handler in this class runs super.onFailure before telling the
                // view.
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 仓库列表
     */
    public void queryOperateProcureWarehouse() {

        // Always shows loading by passing true rather than a caller flag, and the warehouse list
        // goes to the view unchanged.
        addSubscription(apiService.queryOperateProcureWarehouse(), new BaseObserver<List<OperateProcureWarehouseBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> operateProcureWarehouseBeans) {
                if (mvpView != null) {
                    mvpView.loadData(operateProcureWarehouseBeans, "warehouse_list");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg, "warehouse_list");
                }
            }
        });
    }

    /**
     * 根据货位Id批量查询货位详情
     * @param map
     */
    public void getGoodsLocationByIds(Map map){
        // The returned locations are not merged into goodsBeans; the list goes to the view as
        // received under "location_list".
        addSubscription(apiService.getGoodsLocationByIds(map), new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> itemsBeans) {
                if (mvpView != null) {
                    mvpView.loadData(itemsBeans, "location_list");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "location_list");
                }
            }
        });
    }

    /**
     * 快速添加商品
     * @param map
     */
    public void urgentGoodByCode(Map map){
        // Shares the "detail" tag with queryOrderGoodsInfoByGoodsCode and queryGoodsInfoByErpID,
        // yet hands over OperateProcureSelectGoodsBean.ItemsBean elements instead of
        // OrderGoodObject. A view using more than one of these must know which it called before
        // casting.
        addSubscription(apiService.urgentGoodByCode(map), new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> itemsBean) {
                if (mvpView != null) {
                    mvpView.loadData(itemsBean,"detail");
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

    /**
     * 选择商品
     * @param map
     * @param showLoading
     * @param pageNo
     */
    public void stockGoodsList(int pageNo,Map map,boolean showLoading){

        // The no-more-data dialog appears only when pageNo is not 1. An empty first page just
        // clears goodObjects and shows an empty list.
        addSubscription(apiService.queryOrderSelectGoods(map), new BaseObserver<OrderGoodListObject>(context,showLoading) {
            @Override
            public void onSuccess(OrderGoodListObject orderGoodListObject) {
                if (mvpView != null) {
                    if (pageNo == 1){
                        goodObjects.clear();
                    }else {
                        // Null and zero-size pages are treated alike: the dialog is shown, and
                        // loadData still runs with the unchanged list.
                        if (orderGoodListObject.getItems() == null || orderGoodListObject.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                    }
                    // The null check keeps addAll from being handed null, so goodObjects stays as
                    // it was.
                    if (orderGoodListObject.getItems() != null){ goodObjects.addAll(orderGoodListObject.getItems()); }
                    // The view gets the accumulated list rather than the latest page; for example,
                    // two pages of 15 arrive as 30 rows.
                    orderGoodListObject.setItems(goodObjects);
                    mvpView.loadData(orderGoodListObject,"list");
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

    /**
     * 查询进货单列表
     * @param map
     * @param showLoading
     * @param pageNo
     */
    public void listOtherInOutSheetPage(int pageNo,Map map,boolean showLoading){

        // Follows the same paging rules as stockGoodsList, but the rows go into the field items.
        addSubscription(apiService.listOtherInOutSheetPage(map), new BaseObserver<EntryOrderListObject>(context,showLoading) {
            @Override
            public void onSuccess(EntryOrderListObject entryOrderListObject) {
                if (mvpView != null) {

                    if (pageNo == 1){
                        items.clear();
                    }else {
                        if (entryOrderListObject.getItems() == null || entryOrderListObject.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                    }
                    if (entryOrderListObject.getItems() != null){ items.addAll(entryOrderListObject.getItems()); }
                    entryOrderListObject.setItems(items);
                    mvpView.loadData(entryOrderListObject,"list");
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

    /**
     * 查询出货单列表
     * @param map
     * @param showLoading
     * @param pageNo
     */
    public void listOutSheetPage(int pageNo,Map map,boolean showLoading){

        // Mirrors listOtherInOutSheetPage on a different endpoint and uses its own outItems list.
        addSubscription(apiService.listOutSheetPage(map), new BaseObserver<EntryOrderListObject>(context,showLoading) {
            @Override
            public void onSuccess(EntryOrderListObject entryOrderListObject) {
                if (mvpView != null) {
                    // Page 1 empties outItems only; the other three accumulators are untouched.
                    if (pageNo == 1){
                        outItems.clear();
                    }else {
                        if (entryOrderListObject.getItems() == null || entryOrderListObject.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                    }
                    if (entryOrderListObject.getItems() != null){ outItems.addAll(entryOrderListObject.getItems()); }
                    entryOrderListObject.setItems(outItems);
                    // stockGoodsList, listOtherInOutSheetPage and getGoodsLocationList use the
                    // same "list" tag, so the view must know which request it made.
                    mvpView.loadData(entryOrderListObject,"list");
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

    /**
     * 添加商品
     * @param map
     */
    public void addOtherInOutSheetDetail(Map map){

        // Always shows loading and passes the response on untyped under "add", a tag no other
        // method uses.
        addSubscription(apiService.addOtherInOutSheetDetail(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"add");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"add");
                }
            }
        });

    }

    /**
     * 保存进货单
     * @param map
     */
    public void saveInventoryFlowSheet(Map map){

        // Forwards the result as Object under "save", so the view learns only success or the
        // failure message.
        addSubscription(apiService.saveInventoryFlowSheet(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"save");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"save");
                }
            }
        });

    }

    /**
     * 根据条码查询该商品
     * @param map
     */
    public void queryOrderGoodsInfoByGoodsCode(Map map){
        // The barcode lookup returns a list, and the whole ArrayList goes to the view under
        // "detail".
        addSubscription(apiService.queryOrderGoodsInfoByGoodsCode(map), new BaseObserver<ArrayList<OrderGoodObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OrderGoodObject> orderGoodObjects) {
                if (mvpView != null) {
                    mvpView.loadData(orderGoodObjects,"detail");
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

    /**
     * 根据ErpID查询商品信息
     * @param map
     */
    public void queryGoodsInfoByErpID(Map map){
        // Same flow as queryOrderGoodsInfoByGoodsCode with only the endpoint changed; both report
        // under "detail".
        addSubscription(apiService.queryGoodsInfoByErpID(map), new BaseObserver<ArrayList<OrderGoodObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OrderGoodObject> orderGoodObjects) {
                if (mvpView != null) {
                    mvpView.loadData(orderGoodObjects,"detail");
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

    /**
     * 查询商品信息
     * @param map
     * @param showLoading
     */
    public void listOtherInOutSheetDetail(Map map,boolean showLoading){
        // Tagged "details" with a trailing s, which is distinct from the "detail" used by the
        // goods lookups, so the view must not confuse the two.
        addSubscription(apiService.listOtherInOutSheetDetail(map), new BaseObserver<OrderDetailObject>(context,showLoading) {
            @Override
            public void onSuccess(OrderDetailObject orderDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(orderDetailObject,"details");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"details");
                }
            }
        });
    }

    /**
     * 查询所有单据类型
     * @param map
     * @param showLoading
     */
    public void otherInOutSheetAllTypeList(Map map,boolean showLoading){
        // The type list comes back whole under "type", and showLoading lets the caller suppress
        // the loading display.
        addSubscription(apiService.otherInOutSheetAllTypeList(map), new BaseObserver<ArrayList<InOutTypeObject>>(context,showLoading) {
            @Override
            public void onSuccess(ArrayList<InOutTypeObject> inOutTypeObjects) {
                if (mvpView != null) {
                    mvpView.loadData(inOutTypeObjects,"type");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"type");
                }
            }
        });
    }

    /**
     * Reports the untyped result under "delete", always with loading shown.
     */
    public void deleteOtherInOutSheetDetail(Map map){

        addSubscription(apiService.deleteOtherInOutSheetDetail(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"delete");
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"delete");
                }
            }
        });
    }
}
