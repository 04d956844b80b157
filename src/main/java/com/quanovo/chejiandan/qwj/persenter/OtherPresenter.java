/*
 * Wraps five server requests for one ILoadView. Each method subscribes an observer whose success
 * and failure callbacks pass the reply to mvpView.loadData or loadFail under a fixed tag ("data",
 * "add", "list" or "url"), and nothing reaches the view when mvpView is null. The two list queries
 * keep state in this presenter. Each adds its pages to its own list in the order responses arrive
 * and hands the view that whole list.
 */
package com.quanovo.chejiandan.qwj.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.bean.other.UsrAppVoiceObject;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Voice-notice settings, deposit/advance lists and report pages. Results reach the view tagged
 * with the request.
 */
public class OtherPresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages, one list per paged request. Loading page 1 resets it.
     */
    private ArrayList<OperateDepositListObject> depositItems = new ArrayList<>();
    /**
     * Kept apart from depositItems so paging through advances never mixes in or clears deposit
     * rows.
     */
    private ArrayList<OperateDepositListObject> advanceItems = new ArrayList<>();

    public OtherPresenter(ILoadView iLoadView, Context context) {
        // The third base argument is fixed to false here, while PayPresenter takes it from its
        // caller.
        super(iLoadView, context, false);
    }

    /**
     * isShowLoading is handed to the observer, and the voice settings list reaches the view as is
     * under "data".
     */
    public void getUserAppVoiceMsg(boolean isShowLoading) {
        addSubscription(apiService.getUserAppVoiceMsg(), new BaseObserver<List<UsrAppVoiceObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(List<UsrAppVoiceObject> result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "data");
                }
            }

            @Override
            public void onFailure(String message) {
                // The base handler runs first and then the view is told; if the view is gone, only
                // the base handling happens.
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "data");
                }
            }
        });
    }

    public void addOrEditUserAppVoiceMsg(Map map) {
        // Always passes true to the observer, unlike the fetch above; the raw server result goes
        // back under "add".
        addSubscription(apiService.addOrEditUserAppVoiceMsg(map), new BaseObserver<Object>(context, true) {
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

    /**
     * pageNo only decides whether the gathered rows are reset; the request itself is built from
     * map alone.
     */
    public void queryOperateDepositList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.queryOperateDepositList(map), new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> result) {
                if (mvpView != null) {
                    // Example: page 1 brings 10 rows and leaves 10; page 2 with 8 rows adds to
                    // them for 18; asking for page 1 again drops all 18 before adding.
                    if (pageNo == 1) {
                        depositItems.clear();
                    }
                    depositItems.addAll(result);
                    // The view gets the whole gathered list, the same list object on every call,
                    // not just the new page.
                    mvpView.loadData(depositItems, "list");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    // A failed page leaves the gathered rows as they were, so a failed page 2
                    // keeps page 1's rows in place.
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    public void queryOperateAdvanceList(int pageNo, Map<String, Object> map, boolean isShowLoading) {
        addSubscription(apiService.queryOperateAdvanceList(map), new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> result) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        advanceItems.clear();
                    }
                    advanceItems.addAll(result);
                    // Reported under the same "list" tag as the deposit query, so only the view's
                    // own state tells the two apart.
                    mvpView.loadData(advanceItems, "list");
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

    public void reportUrl(String type) {
        // type goes straight into the request, and the returned string comes back under "url".
        addSubscription(apiService.reportUrl(type), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.loadData(result, "url");
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "url");
                }
            }
        });
    }
}
