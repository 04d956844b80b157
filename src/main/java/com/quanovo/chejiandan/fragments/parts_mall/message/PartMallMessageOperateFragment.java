/*
 * Shows a paged list of message groups in a RecyclerView inside a SpringView that supports
 * pull-to-refresh and load-more. initData sets up the header, footer, adapter and refresh
 * listener, then loads the first page. setMessageMallData sends page and limit to
 * queryPartsMarkingMessageList, and its observer either replaces or appends the adapter data and
 * advances mPage. setListener sends taps on a message to a screen chosen by the message's numeric
 * type and passes its bizID; type 108 first asks the server for a sheet type that selects a web
 * page. setListener uses the adapter built in initData, so it depends on initData running first.
 */
package com.quanovo.chejiandan.fragments.parts_mall.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.PartsMallMessageTimeAdapter;
import com.quanovo.chejiandan.bean.JpushBean;
import com.quanovo.chejiandan.bean.PartsMallMessageListBean;
import com.quanovo.chejiandan.fragments.BaseFragment;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.construct.ConstructListActivity;
import com.quanovo.chejiandan.qwj.ui.operate.construct.NewConstructListActivity;
import com.quanovo.chejiandan.qwj.ui.operate.form.DeductionActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionWebActivity;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartMallMessageOperateFragment extends BaseFragment {



    /**
     * Both views are assigned by the binding class from the layout ids recyclerView and springView
     * and set to null on unbind, which is why the callbacks null-check springView.
     */
    RecyclerView recyclerView;
    SpringView springView;
    private PartsMallMessageTimeAdapter mPartsMallMessageTimeAdapter;

    /**
     * Next page to request, counted from 1. Refresh resets it to 1, and only a non-empty response
     * increments it. Example: after pages 1 and 2 arrive, it is 3, so load-more requests page 3.
     */
    private int mPage = 1;
    /**
     * Request parameters, rebuilt before every call and shared by both request methods.
     */
    private Map<String, Object> mMap;

    private BaseObserver<PartsMallMessageListBean> mPartsMallMessageListObserver;
    /**
     * Reused for each navigation started from a message tap or a sheet-type lookup.
     */
    private Intent mIntent;


    @Override
    protected int initLayoutId() {
        // The layout must contain the recyclerView and springView ids that the binding class
        // requires.
        return R.layout.fragment_parts_mall_message_mall;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; the first successful response fills it.
        mPartsMallMessageTimeAdapter = new PartsMallMessageTimeAdapter(R.layout.item_parts_mall_message_time, null);
        mPartsMallMessageTimeAdapter.setType("operate");
        recyclerView.setAdapter(mPartsMallMessageTimeAdapter);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page makes the response replace the list instead of appending to
                // it.
                mPage = 1;
                setMessageMallData();
            }

            @Override
            public void onLoadmore() {
                // mPage already points past the last page loaded, so load-more requests the next
                // page.
                setMessageMallData();
            }
        });

        setMessageMallData();
    }

    //获取列表
    private void setMessageMallData() {
        // A new map on each call makes the request carry the current mPage value.
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mPartsMallMessageListObserver = new BaseObserver<PartsMallMessageListBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallMessageListBean partsMallMessageListBean) {
                // springView is null once the views are unbound, so the header and footer
                // animation is only stopped while the view still exists.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (partsMallMessageListBean.getItems().size() > 0) {
                    // The first page replaces the adapter data; later pages are appended after it.
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(partsMallMessageListBean.getItems());
                    } else {
                        mPartsMallMessageTimeAdapter.addData(partsMallMessageListBean.getItems());
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page keeps the list and only shows a "no more data" dialog, and mPage stays
                    // unchanged.
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(partsMallMessageListBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error or failure only the refresh animation is stopped; mPage is not changed,
                // so the next pull or load-more requests the same page again.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String resultMsg) {
                super.onFailure(resultMsg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter is only changed on the UI thread.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMarkingMessageList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageListObserver);
    }

    private void setEmptyLayout() {
        mPartsMallMessageTimeAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mPartsMallMessageTimeAdapter.setPartsMallMessageOnClickListener(new PartsMallMessageTimeAdapter.PartsMallMessageInterface() {
            @Override
            public void setPosition(int position, PartsMallMessageListBean.ItemsBean.MessageListBean data) {
                int type = data.getType();
                String bizID = data.getBizID();
                // These three types open a construction list with no extras;
                // ShareUtils.getISWorkShop decides which of the two list screens is used.
                if (type == 24 || type == 100 || type == 101)  {
                    if (ShareUtils.getISWorkShop()) {
                        startActivity(new Intent(getContext(),NewConstructListActivity.class));
                    } else {
                        startActivity(new Intent(getContext(),ConstructListActivity.class));
                    }
                } else if (type == 25 || type == 102 || type == 103){
                    // The bizID is passed under the key "sheetId" for this screen.
                    mIntent = new Intent(getActivity(), OperateReservationOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sheetId", bizID);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else if (type == 106 || type == 107){
                    // Both types open the same detail screen with the bizID as "id" and a fixed
                    // "type" of "0".
                    mIntent = new Intent(getActivity(), TransferOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bizID);
                    bundle.putString("type", "0");
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else if (type == 26) {
                    mIntent = new Intent(getActivity(), OperateCheckDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bizID);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else if (type == 27) {
                    startActivity(new Intent(getActivity(), DeductionActivity.class));
                } else if (type == 28) {
                    mIntent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                    // The web page URL is built from guestWEbBaseUrl plus a page path, then the
                    // token, the user id, quanxian=1 and the bizID as query parameters.
                    mIntent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/europeOrder/eorderDetail?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils
                            .getUserId() + "&quanxian=1&id=" + bizID);
                    startActivity(mIntent);
                }
                else if (type == 108) {
                    // Type 108 cannot be routed locally; the target page depends on a sheet type
                    // fetched from the server. Types not listed here do nothing when tapped.
                    queryMessageSheetType(bizID, data);
                }
            }
        });
    }

    /**
     * 查询单据类型JPush
     */
    private void queryMessageSheetType(String sheetId, PartsMallMessageListBean.ItemsBean.MessageListBean data) {
        // Overwrites the shared mMap with a single "BizID" entry for this lookup.
        mMap = new HashMap<>();
        mMap.put("BizID", sheetId);
        BaseObserver baseObserver = new BaseObserver<JpushBean>(getActivity(), true) {
            @Override
            public void onSuccess(JpushBean bean) {
                mIntent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                String url = RetrofitUtil.guestWEbBaseUrl;
                String sheetType = bean.getSheetType();
                // Sheet types "1", "2" and "3" share the mall order detail page, while "5" and "6"
                // each have their own page.
                switch (sheetType) {
                    case "1":
                        url += "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "2":
                        url += "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "3":
                        url += "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "5":
                        url += "pages/myOrder/paintOrderDetail?token=";
                        break;
                    case "6":
                        url += "pages/myOrder/activityOrderDetail?token=";
                        break;
                }
                // Example: sheet type "5" gives the base URL +
                // "pages/myOrder/paintOrderDetail?token=" + token + "&uid=" + user id +
                // "&quanxian=1&id=" + sheetId + "&SheetType=5".
                mIntent.putExtra("webUrl", url + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1&id=" + sheetId + "&SheetType=" +
                        sheetType);
                startActivity(mIntent);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryMessageSheetType(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
