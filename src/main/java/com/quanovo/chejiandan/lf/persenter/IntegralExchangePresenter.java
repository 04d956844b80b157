/*
 * Handles the points-exchange screens: a paged exchange history, state updates, customer lookup,
 * goods lists and details, saving an exchange, and verification by code, including the JiKe
 * variants. Each method sends one apiService request through addSubscription and, while mvpView is
 * non-null, forwards the result or failure message with a tag. Several methods share a tag: "list"
 * is used by the history page, the customer lookup and the goods list; "details" by the goods
 * lookup and the code search; "verification" by both write-off calls. The tag alone therefore does
 * not identify the request. Only the history paging keeps state, in the field list.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.google.gson.Gson;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsDetailsBean;
import com.quanovo.chejiandan.lf.bean.integral.JiKeExchangeBean;
import com.quanovo.chejiandan.lf.bean.integral.QueryIntegralBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntegralExchangePresenter extends BasePresenter<ILoadView> {
    /**
     * Holds the exchange-history rows collected over all pages. It is cleared on page 1 and
     * appended to on later pages.
     */
    private ArrayList<IntegralExchangeHistoryListItemBean> list = new ArrayList<>();

    public IntegralExchangePresenter(ILoadView view, Context context) {
        super(view, context, false);
    }

    /**
     * 积分兑换列表分页
     */
    public void getIntegralExchangePageList(int pageNo, Map map, boolean isShow) {
        // pageNo is used only in the callback to choose between resetting and appending. The page
        // parameters the server sees must already be in map.
        addSubscription(apiService.integralExchangePageList(map), new BaseObserver<IntegralExchangeHistoryListBean>(context, isShow) {
            @Override
            public void onSuccess(IntegralExchangeHistoryListBean listBean) {
                if (mvpView != null) {
                    ArrayList<IntegralExchangeHistoryListItemBean> listItemBeans = listBean.getItems();
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(listItemBeans);
                    // The view receives the collected rows as the response's items. For example,
                    // 15 rows on page 1 and 15 on page 2 deliver 30.
                    listBean.setItems(list);
                    mvpView.loadData(listBean, "list");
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

    /**
     * 积分兑换修改状态
     */
    public void integralUpdateHState(Map map, boolean isShow) {
        // The update response is forwarded unexamined under "update".
        addSubscription(apiService.integralUpdateHState(map), new BaseObserver<Object>(context, isShow) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "update");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "update");
                }
            }
        });
    }

    /**
     * 积分兑换查询客户信息
     */
    public void integralQueryCustomerInfo(Map map, boolean isShow) {
        addSubscription(apiService.queryOperateCardCarList(map), new BaseObserver<ArrayList<OperateRepairOrderCarListBean>>(context, isShow) {
            // The parameter list shadows the history field, so this lookup leaves the collected
            // history untouched. The cars arrive under the same "list" tag as the history page.
            @Override
            public void onSuccess(ArrayList<OperateRepairOrderCarListBean> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "list");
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

    /**
     * 积分兑换获取商品信息
     */
    public void integralGoodsList(boolean isShow) {
        addSubscription(apiService.integralGoodsList(), new BaseObserver<ArrayList<IntegralGoodsBean>>(context, isShow) {
            // This call takes no request parameters. The goods list also arrives under "list", so
            // a view that makes more than one "list" request has to tell the payloads apart.
            @Override
            public void onSuccess(ArrayList<IntegralGoodsBean> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "list");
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

    public void addIntegralExchange(Map map, boolean isShow) {
        // A saved exchange is reported as the raw response under "save".
        addSubscription(apiService.addIntegralExchange(map), new BaseObserver<Object>(context, isShow) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "save");
                }
            }
        });
    }

    public void queryIntegralGoodsById(Map map, boolean isShow) {
        // The goods details arrive as IntegralGoodsDetailsBean under "details", the same tag
        // queryByCode uses for its QueryIntegralBean.
        addSubscription(apiService.queryIntegralGoodsById(map), new BaseObserver<IntegralGoodsDetailsBean>(context, isShow) {
            @Override
            public void onSuccess(IntegralGoodsDetailsBean bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "details");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "details");
                }
            }
        });
    }

    /**
     * 核销
     */
    public void verification(Map map, boolean isShow) {
        // Success is delivered as an IntegralGoodsDetailsBean under "verification", the same tag
        // writeOffState uses for its untyped result.
        addSubscription(apiService.verification(map), new BaseObserver<IntegralGoodsDetailsBean>(context, isShow) {
            @Override
            public void onSuccess(IntegralGoodsDetailsBean bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "verification");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "verification");
                }
            }
        });
    }

    /**
     * 编号搜索
     */
    public void queryByCode(Map map, boolean isShow) {
        // The code-search result arrives as QueryIntegralBean under "details", the same tag as
        // queryIntegralGoodsById.
        addSubscription(apiService.queryByCode(map), new BaseObserver<QueryIntegralBean>(context, isShow) {
            @Override
            public void onSuccess(QueryIntegralBean bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "details");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "details");
                }
            }
        });
    }


    /**
     * JiKe编号搜索
     */
    public void queryJiKeCode(Map map, boolean isShow) {
        // Unlike the map-based calls, this one turns map into a JSON string with Gson and sends it
        // as the request body.
        String json = new Gson().toJson(map);
        // The body is tagged "application/json; charset=utf-8" through the OkHttp 3
        // RequestBody.create(MediaType, String) overload.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscription(apiService.queryJiKeCode(body), new BaseObserver<JiKeExchangeBean>(context, isShow) {
            @Override
            public void onSuccess(JiKeExchangeBean bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "JiKe");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "JiKe");
                }
            }
        });
    }

    /**
     * 核销JiKe
     */
    public void writeOffState(Map map, boolean isShow) {
        // The map is encoded to JSON here in the same way as in queryJiKeCode before it is sent.
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The result is taken as a plain Object and reported under "verification", which it shares
        // with verification().
        addSubscription(apiService.writeOffState(body), new BaseObserver<Object>(context, isShow) {
            @Override
            public void onSuccess(Object jiKeExchangeBean) {
                if (mvpView != null) {
                    mvpView.loadData(jiKeExchangeBean, "verification");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "verification");
                }
            }
        });
    }

}
