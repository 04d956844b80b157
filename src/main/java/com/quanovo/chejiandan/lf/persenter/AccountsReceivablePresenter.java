/*
 * Issues accounts-receivable requests through apiService and hands each result or error message to
 * the attached ILoadView. Every request is registered with addSubscription and paired with an
 * observer whose success and failure handlers check that mvpView is still set. They then call
 * loadData or loadFail with a fixed tag ("list", "details", "his_list", "paymethod", "save",
 * "isLeSua", "isLeSuaPay") that the view switches on. Only the paged list keeps state between
 * calls: receivableRows collects rows across pages.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableDetailsBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListItemBean;
import com.quanovo.chejiandan.lf.bean.settlement.LeSuaObject;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountsReceivablePresenter extends BasePresenter<ILoadView> {

  /**
   * Holds the rows from every page loaded so far. Page 1 resets it and later pages append, so the
   * view always receives the whole list up to the latest page.
   */
  private ArrayList<AccountsReceivableListItemBean> receivableRows = new ArrayList<>();

  public AccountsReceivablePresenter(ILoadView iLoadView, Context context) {
    super(iLoadView, context, false);
  }

  public void getListCheckoutStayInSheetAppPage(int page_serial, Map<String,Object> parames, boolean isShowDialog) {

    addSubscription(apiService.listCheckoutStayInSheetAppPage(parames), new BaseObserver<AccountsReceivableListBean>(context, isShowDialog) {
      @Override
      public void onSuccess(AccountsReceivableListBean bean) {
        // If the view has detached, the result is dropped and receivableRows is left unchanged.
        if (mvpView != null){
          ArrayList<AccountsReceivableListItemBean> pageRows = bean.getItems();
          // Worked case: page 1 with 20 rows gives 20; page 2 with 20 more gives 40; requesting
          // page 1 again starts back at its own rows. Requesting a page other than 1 twice appends
          // its rows twice.
          if (page_serial == 1) {
            receivableRows.clear();
          }
          receivableRows.addAll(pageRows);
          // The bean goes to the view with its items replaced by the accumulated list, not just
          // this page's rows.
          bean.setItems(receivableRows);
          mvpView.loadData(bean, "list");
        }
      }

      @Override
      public void onFailure(String msg) {
        // The base observer's failure handling runs first; then the view gets the message under
        // the same tag as a success would use.
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "list");
        }

      }
    });
  }


  public void queryCheckoutStayInSheetDetailApp(Map<String,Object> params, boolean isShow) {
    addSubscription(apiService.queryCheckoutStayInSheetDetailApp(params), new BaseObserver<AccountsReceivableDetailsBean>(context, isShow) {
      @Override
      public void onSuccess(AccountsReceivableDetailsBean detailsBean) {
        if (mvpView != null){
          mvpView.loadData(detailsBean, "details");
        }

      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "details");
        }
      }
    });
  }

  public void queryRepaymentHistory(Map<String,Object> params, boolean isShow) {
    // The history arrives as a plain list and is passed through without paging.
    addSubscription(apiService.queryRepaymentHistory(params), new BaseObserver<ArrayList<AccountsReceivableHistoryBean>>(context, isShow) {
      @Override
      public void onSuccess(ArrayList<AccountsReceivableHistoryBean> listBeans) {
        if (mvpView != null){
          mvpView.loadData(listBeans, "his_list");
        }

      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "his_list");
        }
      }
    });
  }

  public void queryOperatePayMethod() {
    // This call and isLeSuaPay use the BaseObserver from the httputils package, which reports
    // errors through onFail rather than onFailure. They always pass true where the other methods
    // pass the caller's isShow.
    addSubscription(apiService.queryOperatePayMethod(), new com.quanovo.chejiandan.httputils.BaseObserver<List<OperatePayMethodBean>>(context,true) {
      @Override
      public void onSuccess(List<OperatePayMethodBean> listBeans) {
        if (mvpView != null){
          mvpView.loadData(listBeans, "paymethod");
        }
      }

      @Override
      protected void onFail(String msg) {
        super.onFail(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "paymethod");
        }
      }
    });
  }

  public void saveCheckoutStayInSheetRepaymentApp(Map<String,Object> params, boolean isShow) {
    // The response body is not inspected; the view only learns through the "save" tag that the
    // request succeeded.
    addSubscription(apiService.saveCheckoutStayInSheetRepaymentApp(params), new BaseObserver<Object>(context, isShow) {
      @Override
      public void onSuccess(Object object) {
        if (mvpView != null){
          mvpView.loadData(object, "save");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "save");
        }
      }
    });
  }

  public void outStayCheckIsLsPay(Map<String,Object> params,boolean isShow) {
    addSubscription(apiService.outStayCheckIsLsPay(params), new BaseObserver<LeSuaObject>(context,isShow) {
      @Override
      public void onSuccess(LeSuaObject leSuaObject) {
        if (mvpView != null){
          mvpView.loadData(leSuaObject,"isLeSua");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg,"isLeSua");
        }
      }
    });
  }

  public void isLeSuaPay() {
    addSubscription(apiService.isLeSuaPay(), new com.quanovo.chejiandan.httputils.BaseObserver<String>(context,true) {
      @Override
      public void onSuccess(String s) {
        if (mvpView != null){
          mvpView.loadData(s,"isLeSuaPay");
        }
      }

      @Override
      protected void onFail(String msg) {
        super.onFail(msg);
        if (mvpView != null){
          mvpView.loadFail(msg,"isLeSuaPay");
        }
      }
    });
  }
}
