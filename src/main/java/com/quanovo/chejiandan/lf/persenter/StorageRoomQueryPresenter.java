/*
 * Loads paged storage-room quantities and the goods warehouse list for an ILoadView, collecting
 * quantity rows in one list that the presenter owns. Each page's items are appended to goodsBeans,
 * and that list replaces the items in the response bean before it reaches the view. The view
 * therefore sees every row loaded so far, and a pageNum of 1 starts the list over. Warehouse
 * results pass through unchanged under "warehouse".
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.storageroom.StorageRoomBean;
import com.quanovo.chejiandan.lf.bean.storageroom.StorageRoomItemBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StorageRoomQueryPresenter extends BasePresenter<ILoadView> {

    /**
     * The presenter owns this list and reuses it across pages. Each StorageRoomBean the view
     * receives holds this same list object, which grows in place as pages arrive.
     */
    private ArrayList<StorageRoomItemBean> goodsBeans=new ArrayList<>();

    public StorageRoomQueryPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }



    //查询库房数量
    public void getListSubStorageRoomQtyAppPage(int pageNum,Map params, boolean isLoad) {
        addSubscription(apiService.listSubStorageRoomQtyAppPage(params), new BaseObserver<StorageRoomBean>(context, isLoad) {
            @Override
            public void onSuccess(StorageRoomBean storageRoomBean) {
                if (mvpView != null) {
                    ArrayList<StorageRoomItemBean> items = storageRoomBean.getItems();
                    // Page 1 clears the rows collected so far. For example, page 1 with 20 rows
                    // gives 20, page 2 with 15 more gives 35, and a later page 1 with 20 gives 20
                    // again.
                    if(pageNum==1){
                        goodsBeans.clear();
                    }
                    goodsBeans.addAll(items);
                    // After this swap the bean carries the whole collected list, not just this
                    // page's items.
                    storageRoomBean.setItems(goodsBeans);
                    mvpView.loadData(storageRoomBean, "list");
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

    //获取商品仓库列表
    public void queryGoodsWarehouse() {
        // Always passes true to BaseObserver. The warehouse list is delivered exactly as received.
        addSubscription(apiService.queryOperateProcureWarehouse(), new BaseObserver<List<OperateProcureWarehouseBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> tag) {
                if (mvpView != null) {
                    mvpView.loadData(tag, "warehouse");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "warehouse");
                }
            }
        });
    }
}
