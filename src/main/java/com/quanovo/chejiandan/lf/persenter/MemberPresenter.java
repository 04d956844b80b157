/*
 * Drives the member level-sheet screens. Each public method sends one apiService request through
 * addSubscription and passes the outcome to the shared ILoadView as loadData or loadFail, with a
 * string tag that names the request. Paged member lists are merged into memberRows, so a
 * successful page hands the view every row loaded so far, not just that page. Each callback checks
 * mvpView for null first, and a response that finds it null is dropped. The view can tell results
 * apart only by tag, and listCustomerLevelSheetPage and queryOperateCardCarList both report under
 * "list".
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.card.CardDetailsBean;
import com.quanovo.chejiandan.lf.bean.member.MemberDetailBean;
import com.quanovo.chejiandan.lf.bean.member.MemberListBean;
import com.quanovo.chejiandan.lf.bean.member.MemberListItemBean;
import com.quanovo.chejiandan.lf.bean.member.MemberSettleBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberPresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages of listCustomerLevelSheetPage. They are cleared only when page 1
     * arrives, and every other page is appended.
     */
    private ArrayList<MemberListItemBean> memberRows = new ArrayList<>();

    public MemberPresenter(ILoadView loadView, Context context) {
        super(loadView, context,false);
    }

    /**
     * pageNo only decides whether memberRows is reset, so the page itself must already be in map.
     * Example: page 1 returns 10 rows and page 2 returns 8, so the second loadData carries an
     * items list of 18 rows.
     */
    public void listCustomerLevelSheetPage(int pageNo ,Map map,boolean isShowing) {

        addSubscription(apiService.listCustomerLevelSheetPage(map), new BaseObserver<MemberListBean>(context,isShowing) {
            @Override
            public void onSuccess(MemberListBean memberResultBean) {
                if (mvpView != null) {
                    ArrayList<MemberListItemBean> items = memberResultBean.getItems();
                    // A fresh first page, such as a refresh, discards the earlier rows so they are
                    // not shown twice.
                    if (pageNo == 1){
                        memberRows.clear();
                    }
                    memberRows.addAll(items);
                    // Replaces the single page in the response with the accumulated rows before
                    // the view sees it.
                    memberResultBean.setItems(memberRows);
                    mvpView.loadData(memberResultBean,"list");
                }
            }

            @Override
            public void onFailure(String msg) {
                // The superclass handler runs first, then the view is told under the same tag as
                // the success path.
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"list");
                }
            }
        });
    }

    public void levelSheetDetail(Map map,boolean isShowing) {

        addSubscription(apiService.levelSheetDetail(map), new BaseObserver<MemberDetailBean>(context,isShowing) {
            @Override
            public void onSuccess(MemberDetailBean memberDetailBean) {
                if (mvpView != null) {
                    mvpView.loadData(memberDetailBean,"detail");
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

    public void delCustomerLevelSheetById(Map map,boolean isShowing) {

        addSubscription(apiService.delCustomerLevelSheetById(map), new BaseObserver<CardDetailsBean>(context,isShowing) {
            @Override
            public void onSuccess(CardDetailsBean cardDetailsBean) {
                if (mvpView != null) {
                    mvpView.loadData(cardDetailsBean,"del");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"del");
                }
            }
        });
    }

    public void queryCustomerLevelSheet(Map map,boolean isShowing) {

        addSubscription(apiService.queryCustomerLevelSheet(map), new BaseObserver<MemberSettleBean>(context,isShowing) {
            @Override
            public void onSuccess(MemberSettleBean cardOrderBean) {
                if (mvpView != null) {
                    mvpView.loadData(cardOrderBean,"isPay");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"isPay");
                }
            }
        });
    }

    public void queryOperatePayMethod() {

        // Uses the observer from the httputils package instead of httputils_data, so its failure
        // hook is onFail rather than onFailure. Loading is always requested with true instead of a
        // caller flag.
        addSubscription(apiService.queryOperatePayMethod(), new com.quanovo.chejiandan.httputils.BaseObserver<List<OperatePayMethodBean>>(context,true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> operatePayMethodBeans) {
                if (mvpView != null) {
                    mvpView.loadData(operatePayMethodBeans,"paymethod");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"paymethod");
                }
            }
        });
    }

    /**
     * The response body is passed on untyped as Object under "pay", so the view learns only
     * success or the failure message.
     */
    public void saveCustomerLevelSheetBuy(Map map,boolean isShowing) {

        addSubscription(apiService.saveCustomerLevelSheetBuy(map), new BaseObserver<Object>(context,isShowing) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"pay");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (mvpView != null) {
                    mvpView.loadFail(msg,"pay");
                }
            }
        });
    }

    public void queryOperateCardCarList(Map map,boolean isShowing) {

        // Uses the same "list" tag as listCustomerLevelSheetPage, but the payload is a plain list
        // of cars, not a MemberListBean, and memberRows is not touched.
        addSubscription(apiService.queryOperateCardCarList(map), new BaseObserver<List<OperateRepairOrderCarListBean>>(context,isShowing) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> operateRepairOrderCarListBeans) {
                if (mvpView != null) {
                    mvpView.loadData(operateRepairOrderCarListBeans,"list");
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
