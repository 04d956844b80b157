/*
 * Runs the parts mall staff requests: staff list paging, store settings, roles, account check,
 * add, update and detail. Each method subscribes an apiService call through addSubscription with a
 * BaseObserver. Every response reaches the ILoadView as loadData or loadFail with a string tag
 * naming the request, and is skipped when mvpView is null. The tag is how the view tells results
 * apart, so requests that share a tag look alike to it. The one field, personManageItems, carries
 * staff rows across page loads.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.PersonnelManagementBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailObject;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallLimitPresenter extends BasePresenter<ILoadView> {
    /**
     * Rows from every page loaded so far. They are put into each response bean, so the view always
     * receives the whole list rather than only the newest page.
     */
    private List<PersonnelManagementBean.ItemsBean> personManageItems = new ArrayList<>();

    public MallLimitPresenter(ILoadView iLoadView, Context context) {
        // false: requests go to the main server, not the ERP one. Each request passes its own
        // loading flag to its observer.
        super(iLoadView, context, false);
    }

    /**
     * pageNo only decides whether to start over; which page the server returns depends on what map
     * holds, so the two must agree.
     */
    public void queryPartsMallStaffList(int pageNo, Map map, boolean isShowLoading) {
        addSubscription(apiService.queryPartsMallStaffList(map), new BaseObserver<PersonnelManagementBean>(context, isShowLoading) {
            @Override
            public void onSuccess(PersonnelManagementBean personnelManagementBean) {
                if (mvpView != null) {
                    List<PersonnelManagementBean.ItemsBean> items = personnelManagementBean.getItems();
                    // Page 1 resets the list. Loading page 1 with 20 rows and then page 2 with 20
                    // gives 40, and pulling page 1 again drops back to 20. getItems() must be
                    // non-null for addAll.
                    if (pageNo == 1) {
                        personManageItems.clear();
                    }
                    personManageItems.addAll(items);
                    // The bean now holds a reference to personManageItems itself, so later page
                    // loads and clears also change any list a view kept from an earlier callback.
                    personnelManagementBean.setItems(personManageItems);
                    mvpView.loadData(personnelManagementBean, "list");
                }
            }

            @Override
            public void onFailure(String message) {
                // Base failure handling runs first, then the view gets the message under the same
                // "list" tag as success.
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * With an empty tag, results arrive under "list", the tag the staff list also uses.
     */
    public void queryPartsMallShopShopSetting() {
        queryPartsMallShopShopSetting("");
    }

    /**
     * Any non-empty tag, whatever its text, maps results to "store"; the tag's own value is never
     * passed on.
     */
    public void queryPartsMallShopShopSetting(String tag) {
        addSubscription(apiService.queryPartsMallShopShopSetting(), new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                if (mvpView != null) {
                    mvpView.loadData(storeBeans, StringUtils.isEmpty(tag) ? "list" : "store");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, StringUtils.isEmpty(tag) ? "list" : "store");
                }
            }
        });
    }

    /**
     * Role list, reported under "roles" with the loading flag set to true.
     */
    public void queryPartsMallRoles() {
        addSubscription(apiService.queryPartsMallRoles(), new BaseObserver<List<ChoseRolesBean>>(context, true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> choseRolesBeans) {
                if (mvpView != null) {
                    mvpView.loadData(choseRolesBeans, "roles");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "roles");
                }
            }
        });
    }

    /**
     * Account, update and add all report under "save", so the view cannot tell from the tag which
     * of the three answered.
     */
    public void queryPartsMallStaffAccount(Map map) {
        addSubscription(apiService.queryPartsMallStaffAccount(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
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

    public void queryPartsMallStaffUpdate( Map map) {
        addSubscription(apiService.queryPartsMallStaffUpdate(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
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

    public void queryPartsMallStaffAdd( Map map) {
        addSubscription(apiService.queryPartsMallStaffAdd(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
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
     * One staff member's detail, reported under "detail".
     */
    public void partsMallStaffDetail( Map map) {
        addSubscription(apiService.partsMallStaffDetail(map), new BaseObserver<MallStaffDetailObject>(context, true) {
            @Override
            public void onSuccess(MallStaffDetailObject mallStaffDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(mallStaffDetailObject, "detail");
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

}
