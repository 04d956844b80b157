/*
 * Loads goods-location data through apiService and reports each result to the ILoadView via
 * loadData or loadFail with a string tag ("list", "warehouse", "find_goods", "edit"), so the view
 * can tell the requests apart. Each public method builds one request, gives it to the inherited
 * addSubscription together with a BaseObserver, and forwards the callback only while mvpView is
 * non-null. The only shared state is goodsBeans, which collects the paged location list across
 * calls to getGoodsLocationList, so page 1 has to be requested before any later page.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsSelectLocationBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsPresenter extends BasePresenter<ILoadView> {
    /**
     * Holds the rows of every page loaded so far. It is reset when a page-1 response arrives and
     * appended to otherwise.
     */
    private ArrayList<GoodsLocationBean> goodsBeans = new ArrayList<>();

    public GoodsPresenter(ILoadView view, Context context) {
        super(view, context, false);
    }

    /**
     * This method never sends pageNo. It only decides whether goodsBeans is reset, so map must
     * carry the matching paging parameters itself.
     */
    public void getGoodsLocationList(int pageNo, Map map, boolean showLoading) {
        addSubscription(apiService.listGoodsLocationDataAppPage(map), new BaseObserver<GoodsSelectLocationBean>(context, showLoading) {
            @Override
            public void onSuccess(GoodsSelectLocationBean selectLocationBean) {
                if (mvpView != null) {
                    ArrayList<GoodsLocationBean> list = selectLocationBean.getItems();
                    if (pageNo == 1) {
                        goodsBeans.clear();
                    }
                    goodsBeans.addAll(list);
                    // The response's items are replaced with the whole collected list. For
                    // example, page 1 with 20 rows leaves 20, and page 2 with 20 more rows gives
                    // the view all 40.
                    selectLocationBean.setItems(goodsBeans);
                    mvpView.loadData(selectLocationBean, "list");
                }
            }

            @Override
            public void onFailure(String msg) {
                // The base failure handling runs first. The view then gets the message under the
                // same tag that success would use.
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    public void queryGoodsWarehouse() {
        // Passes true as the BaseObserver flag, where the other methods pass a caller-supplied
        // value. The warehouse list goes to the view as received.
        addSubscription(apiService.queryOperateProcureWarehouse(), new BaseObserver<List<OperateProcureWarehouseBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "warehouse");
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

    public void goodsFindLocationList(Map map) {
        addSubscription(apiService.goodsFindLocationList(map), new BaseObserver<ArrayList<GoodsFindLocationBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<GoodsFindLocationBean> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "find_goods");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "find_goods");
                }
            }
        });
    }

    public void addGoodsFindLocationList(Map map, boolean isShow) {
        // On success the view gets the raw response object under "edit". This presenter does not
        // inspect its shape.
        addSubscription(apiService.addGoodsFindLocationList(map), new BaseObserver<Object>(context, isShow) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "edit");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "edit");
                }
            }
        });
    }
}
