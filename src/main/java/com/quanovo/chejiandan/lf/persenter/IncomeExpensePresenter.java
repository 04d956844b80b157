/*
 * Drives the income/expense fee-sheet screens: a paged sheet list, subject lookups, payment
 * methods, save, detail, check and delete. Each method sends one apiService request through
 * addSubscription and reports to the ILoadView with a tag naming the operation. The paged list
 * collects its rows in itemObjects across calls, so page 1 must come before later pages. The list
 * and subject methods report failures from onFailure(String), while the method-list, save, detail,
 * check and delete calls report them from onError(Throwable) using the exception's message.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IncomeExpensePresenter extends BasePresenter<ILoadView> {
    /**
     * Holds the sheet rows of all pages loaded so far. It is cleared by a page-1 response and
     * appended to by later pages.
     */
    private ArrayList<IncomeExpensesItemObject> itemObjects = new ArrayList<>();

    public IncomeExpensePresenter(ILoadView view, Context context) {
        super(view, context, false);
    }

    /**
     * pageNo is not sent with the request. It only picks between resetting itemObjects and
     * appending to it, so map must hold the page parameters.
     */
    public void getListFeeSheetPage(int pageNo, Map map, boolean showDialog) {
        addSubscription(apiService.getListFeeSheetPage(map), new BaseObserver<IncomeExpensesObject>(context, showDialog) {
            @Override
            public void onSuccess(IncomeExpensesObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        itemObjects.clear();
                    } else {
                        // A later page that comes back with null or empty items shows a "no more
                        // data" text dialog, yet loadData still runs below with the unchanged
                        // collected list.
                        if (null == object.getItems() || object.getItems().size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                    }
                    // Guards against null items, so a page-1 response without items leaves the
                    // view with an empty list.
                    if (object.getItems() != null) {
                        itemObjects.addAll(object.getItems());
                    }
                    // For example, page 1 with 10 items followed by page 2 with none shows the
                    // dialog, and the view receives the same 10 items again.
                    object.setItems(itemObjects);
                    mvpView.loadData(object, "list");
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

    public void getFeeSheetSubject() {
        // Always passes true as the BaseObserver flag. It uses the same "subject" tag as
        // getFeeSheetSubjectWithBizType, so the tag alone does not say which call answered.
        addSubscription(apiService.getFeeSheetSubject(), new BaseObserver<ArrayList<IncomeExpensesSubjectObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<IncomeExpensesSubjectObject> objects) {
                if (mvpView != null) {
                    mvpView.loadData(objects, "subject");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "subject");
                }
            }
        });
    }

    public void getFeeSheetSubjectWithBizType(Map params, boolean showDialog) {
        // Unlike getFeeSheetSubject, this one sends params and lets the caller choose the
        // BaseObserver flag. Its results arrive under the same "subject" tag.
        addSubscription(apiService.getFeeSheetSubjectWithBizType(params), new BaseObserver<ArrayList<IncomeExpensesSubjectObject>>(context, showDialog) {
            @Override
            public void onSuccess(ArrayList<IncomeExpensesSubjectObject> subjectObjects) {
                if (mvpView != null) {
                    mvpView.loadData(subjectObjects, "subject");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "subject");
                }
            }
        });
    }

    public void getMethodList(boolean isShow) {
        addSubscription(apiService.getMethodList(), new BaseObserver<List<PayMethod>>(context, isShow) {
            @Override
            public void onSuccess(List<PayMethod> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "method_list");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "method_list");
                }
            }
        });
    }

    public void saveIncomeExpenses(Map map, boolean isShow) {
        // The save result object goes to the view under "save". Failures reach it through onError
        // with the exception message.
        addSubscription(apiService.saveIncomeExpenses(map), new BaseObserver<IncomeExpensesSaveObject>(context, isShow) {
            @Override
            public void onSuccess(IncomeExpensesSaveObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "save");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "save");
                }
            }
        });
    }

    public void getFeeSheetDetail(Map map, boolean showDialog) {
        addSubscription(apiService.getFeeSheetDetail(map), new BaseObserver<IncomeExpensesDetailObject>(context, showDialog) {
            @Override
            public void onSuccess(IncomeExpensesDetailObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }

    public void checkIncomeExpenses(Map map, boolean isShow) {
        // The check response is passed on unexamined under "check".
        addSubscription(apiService.checkIncomeExpenses(map), new BaseObserver<Object>(context, isShow) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "check");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "check");
                }
            }
        });
    }

    public void delFeeSheet(Map map, boolean isShow) {
        // The delete response is passed on unexamined under "del", and failures use the same tag.
        addSubscription(apiService.delFeeSheet(map), new BaseObserver<Object>(context, isShow) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "del");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "del");
                }
            }
        });
    }
}
