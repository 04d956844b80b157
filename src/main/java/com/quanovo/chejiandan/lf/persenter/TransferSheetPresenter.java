/*
 * Serves the transfer-sheet screens: it lists sheets page by page; shows, deletes and examines one
 * sheet; looks up warehouses and storage locations; pages and scans goods; and adds detail lines.
 * Each request goes through addSubscription with a BaseObserver. The result goes to the
 * ILoadView's loadData, or the error to loadFail, under a tag string. Two lists owned by the
 * presenter, one for sheets and one for goods, collect pages. pageNum 1 clears a list, later pages
 * append to it, and the whole list replaces the items in the response bean before delivery.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;
import android.util.Log;

import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.transfer.ChangeWarehouseBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetDetailsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsListBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransferSheetPresenter extends BasePresenter<ILoadView> {

    /**
     * Collects sheet rows across getTransferSheetList pages. The view receives this same list
     * object inside each TransferSheetBean.
     */
    private List<TransferSheetBean.Items> transferSheetListItems=new ArrayList<>();

    /**
     * Collects goods across listGoodsForTransSheet pages. It is kept apart from the sheet list so
     * the two pagings never mix.
     */
    private ArrayList<TransferSheetGoodsBean> transferSheetGoodsBeans=new ArrayList<>();

    public TransferSheetPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context,false);
    }

    //查询调拨单列表
    public void getTransferSheetList(int pageNum, Map params, boolean isLoad) {
        addSubscription(apiService.queryTransferSheetList(params), new BaseObserver<TransferSheetBean>(context, isLoad) {
            @Override
            public void onSuccess(TransferSheetBean tag) {
                if (mvpView != null) {
                    List<TransferSheetBean.Items> items = tag.getItems();
                    // pageNum 1 starts over and any other value appends. Pages must therefore be
                    // requested in order, or rows are doubled or skipped. For example, page 1 with
                    // 10 rows gives 10, and page 2 with 10 gives 20.
                    if(pageNum==1){
                        transferSheetListItems.clear();
                    }
                    transferSheetListItems.addAll(items);
                    // The view receives the collected list, not only this page's rows.
                    tag.setItems(transferSheetListItems);
                    mvpView.loadData(tag, "list");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    //查询调拨单详情
    public void getTransferSheetDetails(Map params, boolean isLoad) {
        addSubscription(apiService.getTransferSheetDetail(params), new BaseObserver<TransferSheetDetailsBean>(context, isLoad) {
            @Override
            public void onSuccess(TransferSheetDetailsBean tag) {
                if (mvpView != null) {
                    // The sheet detail is delivered as received, without collecting anything.
                    mvpView.loadData(tag, "detail");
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

    //删除调拨单
    public void deleteTransferSheet(Map params, boolean isLoad) {
        // The Object payload is not inspected. The "delete" tag alone tells the view the request
        // succeeded.
        addSubscription(apiService.deleteTransferSheet(params), new BaseObserver<Object>(context, isLoad) {
            @Override
            public void onSuccess(Object tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "delete");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "delete");
                }
            }
        });
    }

    //审核调拨单
    public void examineTransferSheet(Map params, boolean isLoad) {
        // As with delete, the reply object is passed through unread, and "examine" identifies it.
        addSubscription(apiService.examineTransferSheet(params), new BaseObserver<Object>(context, isLoad) {
            @Override
            public void onSuccess(Object tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "examine");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"examine");
                }
            }
        });
    }


    //查询仓库列表
    public void getWarehouseList( boolean isLoad) {
        // A successful result is tagged "warehouse_list", while a failure is reported under an
        // empty tag.
        addSubscription(apiService.unionTranferWarehouseList(),new BaseObserver<List<OperateSelectStorageBean>>(context, isLoad) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag,"warehouse_list");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"");
                }
            }
        });
    }

    //获取调拨单商品列表
    public void listGoodsForTransSheet(int pageNum,Map params, boolean isLoad) {
        addSubscription(apiService.listGoodsForTransSheet(params),new BaseObserver<TransferSheetGoodsListBean>(context, isLoad) {
            @Override
            public void onSuccess(TransferSheetGoodsListBean tag) {
                if (mvpView != null) {
                    ArrayList<TransferSheetGoodsBean> items = tag.getItems();
                    if(pageNum==1){
                        transferSheetGoodsBeans.clear();
                    }else {
                        // Only pages after the first check for an empty or missing item list. In
                        // that case the message meaning "no more data" is shown, and the collected
                        // list is still delivered. An empty page 1 shows no message.
                        if(tag.getItems()==null||tag.getItems().size()==0){
                            showTextDialog("没有更多数据");
                        }
                    }
                    // Skips addAll when items is null, so an empty reply still produces a delivery
                    // that refreshes the view with the rows already held.
                    if(items!=null){
                        transferSheetGoodsBeans.addAll(items);
                    }
                    tag.setItems(transferSheetGoodsBeans);
                    mvpView.loadData(tag,"list");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"");
                }
            }
        });
    }


    //新增调拨单详情
    public void addTransferSheetDetail(Map params, boolean isLoad) {
        // The added detail line comes back as an unread Object, and success is tagged "add".
        addSubscription(apiService.addTransferSheetDetail(params), new BaseObserver<Object>(context, isLoad) {
            @Override
            public void onSuccess(Object tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag,"add");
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

    //变更拨出仓库
    public void changeOutStorage(Map params, boolean isLoad,boolean isOut) {
        // isOut only chooses the tag: true gives "change_out" and false gives "change_in", on both
        // success and failure. The same endpoint serves both directions.
        addSubscription(apiService.changeOutStorage(params), new BaseObserver<List<ChangeWarehouseBean>>(context, isLoad) {
            @Override
            public void onSuccess(List<ChangeWarehouseBean> tag) {
                if (mvpView != null) {
                    Log.i("json",""+isOut);
                    mvpView.loadData(tag,isOut?"change_out":"change_in");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,isOut?"change_out":"change_in");
                }
            }
        });
    }

    //获取货位
    public void findLocationList(Map params,boolean isDetails) {
        // isDetails chooses "find_details" or "find" for the result, while a failure is always
        // tagged "find". BaseObserver is always given false here.
        addSubscription(apiService.findLocationList(params), new BaseObserver<List<ChangeWarehouseBean>>(context, false) {
            @Override
            public void onSuccess(List<ChangeWarehouseBean> tag) {
                if (mvpView != null) {
                    if(isDetails){
                        mvpView.loadData(tag,"find_details");
                    }else {
                        mvpView.loadData(tag,"find");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"find");
                }
            }
        });
    }


    //扫码获取商品信息
    public void queryGoodsInfoByGoodsCode(Map params) {
        // The scan result is a list delivered under "scan_goods". It is kept separate from
        // transferSheetGoodsBeans, so scanning never changes the paged goods list.
        addSubscription(apiService.queryGoodsInfoByGoodsCode(params), new BaseObserver<List<TransferSheetGoodsBean>>(context, false) {
            @Override
            public void onSuccess(List<TransferSheetGoodsBean> tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag,"scan_goods");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"scan_goods");
                }
            }
        });
    }

}
