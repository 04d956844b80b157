/*
 * Shows a bottom dialog listing past parts purchases grouped by date, loaded from one of two back
 * ends that two radio buttons choose between. The list checked as dmsView loads through
 * RetrofitUtil, and the one checked as erpView through ErpRetrofitUtil. Each response is flattened
 * into a section list, with a date header row followed by its item rows, and put into
 * ZycPartsMallHistoryListAdapter. Tapping a child view of an item opens ZycGoodsReturnDialog if
 * that item can still be returned. When the return is confirmed, the checked source is reloaded
 * and the result is forwarded to the caller's IDialogInterface.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.ZycPartsMallHistoryListAdapter;
import com.quanovo.chejiandan.bean.ZycPartsHistorySectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;
import com.quanovo.chejiandan.bean.mall.ZycIntellNoticeGoodsObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsMallHistoryDialog {
    private Dialog mDialog;
    /**
     * Created in init with no data; both query methods replace its contents.
     */
    private ZycPartsMallHistoryListAdapter mallHistoryListAdapter;
    private LinearLayout dismissLayout;

    /**
     * Package-visible. Their checked state decides which source loads and which source is reloaded
     * after a return.
     */
    RadioButton dmsView;
    RadioButton erpView;
    RecyclerView historyList;

    private Context context;
    /**
     * Passed to the adapter once in init, so it must be set before init runs; the two-argument
     * constructor keeps this default.
     */
    private String isLocationDisplay = "2"; //是否显示库位信息
    private IDialogInterface iDialogInterface;

    /**
     * 配件商城 -- 历史记录
     */
    public PartsMallHistoryDialog(Context context, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        // The request starts before init. When this runs on the main thread, the result, which is
        // observed on the main thread, can only be handled after this constructor returns, and by
        // then init has created the adapter.
        queryZycGoodsIntellHistory(true);
        init(context);
    }

    /**
     * 配件商城 -- 历史记录
     */
    public PartsMallHistoryDialog(Context context, String isLocationDisplay, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        queryZycGoodsIntellHistory(true);
        // Assigned after the query starts but before init, which is the only place the value is
        // read.
        this.isLocationDisplay = isLocationDisplay;
        init(context);
    }

    private void init(Context context) {
        mDialog = new Dialog(context, R.style.customDialog);
        @SuppressLint("InflateParams") View v = View.inflate(context, R.layout.parts_mall_history_dialog, null);

        dmsView = v.findViewById(R.id.view_dms);
        erpView = v.findViewById(R.id.view_erp);
        historyList = v.findViewById(R.id.list_history);

        historyList.setLayoutManager(new LinearLayoutManager(context));
        // Adds a one-dp gap between rows.
        historyList.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // The item layout and the section-header layout are passed in that order, and the data
        // starts as null until a query returns.
        mallHistoryListAdapter = new ZycPartsMallHistoryListAdapter(R.layout.item_zyc_parts_mall_history, R.layout.item_parts_mall_history_list_header, null);
        mallHistoryListAdapter.setIsShowLocation(isLocationDisplay);
        historyList.setAdapter(mallHistoryListAdapter);

        // Tapping this layout closes the dialog without a callback.
        dismissLayout = v.findViewById(R.id.ll_popup_dismiss);

        setListener();
        mDialog.setContentView(v);
        mDialog.show();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight() / 3 * 2;
        mDialog.getWindow().setAttributes(params);
    }


    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // A checked-change listener fires on both check and uncheck, so only the button being
        // checked starts a load.
        dmsView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    queryZycGoodsIntellHistory(true);
                }
            }
        });
        erpView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    queryZncGoodsIntellHistory();
                }
            }
        });

        mallHistoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap on the same child view id, so only one return dialog
                // opens.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // t is the item carried by the section row at this position.
                ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject historyItem = mallHistoryListAdapter.getItem(position).t;
                // The returnable count arrives as text. "0" or "0.00" parses to zero and only
                // shows a toast, while "1.5" goes on to the return dialog.
                if (Double.parseDouble(historyItem.getReturn_count()) <= 0) {
                    Toast.makeText(context, "该商品可退数量为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The source flag is "1" while dmsView is checked and "2" otherwise, matching the
                // list the item came from.
                ZycGoodsReturnDialog returnDialog = new ZycGoodsReturnDialog(context, historyItem, dmsView.isChecked() ? "1" : "2", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // Reloads only the checked source. The DMS reload passes false to
                        // BaseObserver, unlike the true used when the dialog opens or the source
                        // is switched.
                        if (dmsView.isChecked()) {
                            queryZycGoodsIntellHistory(false);
                        }
                        if (erpView.isChecked()) {
                            queryZncGoodsIntellHistory();
                        }
                        // data must be a ZycIntellNoticeGoodsObject, or the cast throws before the
                        // caller is notified.
                        ZycIntellNoticeGoodsObject goodsObject = (ZycIntellNoticeGoodsObject) data;
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(goodsObject, tag);
                        }
                    }
                });

            }
        });
    }


    /**
     * The request sends the stored ERP id and user id from ShareUtils, and showLoading is passed
     * straight to BaseObserver.
     */
    public void queryZycGoodsIntellHistory(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("user_id", ShareUtils.getUserId());

        BaseObserver<List<ZycGoodsHistoryListObject>> baseObserver = new BaseObserver<List<ZycGoodsHistoryListObject>>(context, showLoading) {
            @Override
            public void onSuccess(List<ZycGoodsHistoryListObject> zycGoodsHistoryListObjects) {
                List<ZycPartsHistorySectionBean> goodsList = new ArrayList<>();
                // Every date group becomes a header row followed by its items, even when its list
                // is empty. Groups A with two parts and B with none give A, two items and B, four
                // rows in total. The response list and each parts list must be non-null.
                for (ZycGoodsHistoryListObject bean : zycGoodsHistoryListObjects) {
                    goodsList.add(new ZycPartsHistorySectionBean(true, bean.getDate())); //标题数据
                    for (ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject goodsObject : bean.getParts_list()) {
                        goodsList.add(new ZycPartsHistorySectionBean(goodsObject));  //条目数据
                    }
                }

                // The new list replaces the old one even when it is empty, so stale rows from the
                // other source are cleared.
                mallHistoryListAdapter.setNewData(goodsList);

                if (goodsList.size() == 0) {
                    // Zero rows can only come from a response with no groups, since each group
                    // adds a header.
                    mallHistoryListAdapter.setEmptyView(showEmptyView("暂无数据", 0));
                    return;
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryZycGoodsIntellHistory(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Sends the same request fields as the DMS query, through ErpRetrofitUtil, and always passes
     * true to the observer.
     */
    public void queryZncGoodsIntellHistory() {
        Map<String, Object> mapErp = new HashMap<>();
        mapErp.put("customer_id", ShareUtils.getErpId());
        mapErp.put("user_id", ShareUtils.getUserId());
        ErpBaseObserver<List<ZycGoodsHistoryListObject>> baseObserver = new ErpBaseObserver<List<ZycGoodsHistoryListObject>>(context, true) {
            @Override
            public void onSuccess(List<ZycGoodsHistoryListObject> zycGoodsHistoryListObjects) {
                List<ZycPartsHistorySectionBean> goodsList = new ArrayList<>();
                for (ZycGoodsHistoryListObject bean : zycGoodsHistoryListObjects) {
                    // Unlike the DMS list, groups with no parts are skipped, so A with two parts
                    // and B with none give three rows, not four.
                    if (bean.getParts_list().size() > 0) {
                        goodsList.add(new ZycPartsHistorySectionBean(true, bean.getDate())); //标题数据
                        for (ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject goodsObject : bean.getParts_list()) {
                            goodsList.add(new ZycPartsHistorySectionBean(goodsObject));  //条目数据
                        }
                    }
                }

                mallHistoryListAdapter.setNewData(goodsList);

                // Here zero rows also result when every group is empty.
                if (goodsList.size() == 0) {
                    mallHistoryListAdapter.setEmptyView(showEmptyView("暂无数据", 0));
                    return;
                }
            }
        };

        ErpRetrofitUtil.getInstance().getApiService().queryZncGoodsIntellHistory(mapErp)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * Builds the placeholder from empty_layout. An imageId of 0 selects the default pic_empty
     * image; any other value is used as the background resource. Both callers pass 0.
     */
    protected View showEmptyView(String text, int imageId) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv = emptyView.findViewById(R.id.tv_dataEmpty);
        tv.setText(text);
        ImageView imageView = emptyView.findViewById(R.id.img_dataEmpty);
        if (imageId == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(imageId);
        }
        return emptyView;
    }


}
