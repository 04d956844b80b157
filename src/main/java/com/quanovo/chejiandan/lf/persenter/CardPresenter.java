/*
 * Sends card-related requests through apiService and reports each outcome to the attached
 * ILoadView by tag. It uses the same pattern of addSubscription plus an observer that checks
 * mvpView before calling loadData or loadFail. getCardList alone keeps state, accumulating rows
 * across pages in cardRows. Three methods share the "list" tag with different payloads, so a view
 * using more than one must tell them apart by the object it receives.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.google.gson.Gson;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.card.CardDetailsBean;
import com.quanovo.chejiandan.lf.bean.card.CardItemBean;
import com.quanovo.chejiandan.lf.bean.card.CardListBean;
import com.quanovo.chejiandan.lf.bean.card.CardNameListBean;
import com.quanovo.chejiandan.lf.bean.card.GrowthValueListBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardPresenter extends BasePresenter<ILoadView> {

  /**
   * Accumulated card rows, cleared when page 1 arrives and appended to for every other page.
   */
  private ArrayList<CardItemBean> cardRows = new ArrayList<>();

  public CardPresenter(ILoadView iLoadView, Context context) {
      super(iLoadView, context, false);
  }

  public void getCardList(int page_serial, Map<String,Object> parames, boolean isShowDialog) {

    addSubscription(apiService.getCardList(parames), new BaseObserver<CardListBean>(context, isShowDialog) {
      @Override
      public void onSuccess(CardListBean bean) {
        if (mvpView != null){
          ArrayList<CardItemBean> pageRows = bean.getItems();
          // For example, page 1 with 15 cards followed by page 2 with 15 gives the view 30. The
          // bean's items are swapped for this full list before loadData.
          if (page_serial == 1) {
            cardRows.clear();
          }
          cardRows.addAll(pageRows);
          bean.setItems(cardRows);
          mvpView.loadData(bean, "list");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "list");
        }
      }
    });
  }


  public void getCardSystem(boolean isShowDialog) {
    addSubscription(apiService.getCardSystem(), new BaseObserver<CardNameListBean>(context, isShowDialog) {
      @Override
      public void onSuccess(CardNameListBean listBean) {
        if (mvpView != null){
          // Only the items of the response are passed on, under the "carName" tag.
          mvpView.loadData(listBean.getItems(), "carName");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "carName");
        }
      }
    });
  }

  public void getCardInfo(String busiId, boolean isShow) {
    // busiId is passed straight to the request, and the result is forwarded whole under "info".
    addSubscription(apiService.getCardInfo(busiId), new BaseObserver<CardDetailsBean>(context, isShow) {
      @Override
      public void onSuccess(CardDetailsBean bean) {
        if (mvpView != null){
          mvpView.loadData(bean, "info");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "info");
        }
      }
    });
  }

  public void getGrowthValue(String busiId, boolean isShow) {
    addSubscription(apiService.getGrowthValue(busiId), new BaseObserver<ArrayList<GrowthValueListBean>>(context, isShow) {
      @Override
      public void onSuccess(ArrayList<GrowthValueListBean> listBeans) {
        if (mvpView != null){
          // Uses the same "list" tag as getCardList, but the payload here is an ArrayList of
          // GrowthValueListBean rather than a CardListBean.
          mvpView.loadData(listBeans, "list");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "list");
        }
      }
    });
  }

  public void cardUpdateComment(String busiId, Map<String, Object> params, boolean isShow) {
    // Unlike the other calls, the params map is serialised to a JSON request body with Gson and
    // sent with busiId as a separate argument.
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            new Gson().toJson(params));

    addSubscription(apiService.cardUpdateComment(busiId,requestBody), new BaseObserver<Object>(context, isShow) {
      @Override
      public void onSuccess(Object object) {
        if (mvpView != null){
          mvpView.loadData(object, "update");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "update");
        }
      }
    });
  }

  public void queryOperateCardCarList(Map<String,Object> params, boolean isShow) {
    addSubscription(apiService.queryOperateCardCarList(params), new BaseObserver<List<OperateRepairOrderCarListBean>>(context, isShow) {
      @Override
      public void onSuccess(List<OperateRepairOrderCarListBean> listBeans) {
        if (mvpView != null){
          // Also tagged "list"; the payload here is a List of OperateRepairOrderCarListBean.
          mvpView.loadData(listBeans, "list");
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (mvpView != null){
          mvpView.loadFail(msg, "list");
        }
      }
    });
  }
}
