/*
 * Shows a bottom popup list of cloud goods that match the search text (name, code or
 * specification). When a row is tapped, the server is asked whether that goods is bound. If it
 * says so, a download dialog comes first, and when there are several ERP ids the user picks one.
 * readyActivity then closes the popup and gives the tapped item and a "typeId,typeName,erpId"
 * string to the callback. The field item carries the tapped row through these asynchronous steps,
 * and its erpId is overwritten along the way. The list footer is turned off, so new fetches come
 * from pull-to-refresh and the search action. mPage decides whether a result replaces the list or
 * is appended to it.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSelectCloudGoodsAdapter;
import com.quanovo.chejiandan.bean.OperateCloudGoodListBean;
import com.quanovo.chejiandan.bean.OperateIsBindCloudBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.dialog.OperateCloudGoodsDownloadDialog;
import com.quanovo.chejiandan.qwj.dialog.OperateCloudGoodsErpIDDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择在线商品单位
 */
public class OperateSelectCloudGoodsDialog {
    private PopupWindow mPopupWindow;
    private EditText etInput;
    private LinearLayout dismissLayout;
    private RecyclerView recyclerView;
    private Activity activity;
    private Context context;
    private OperateSelectCloudGoodsAdapter mOperateSelectCloudGoodsAdapter;
    private SpringView springView;
    /**
     * Set to 1 by refresh and search and increased after each non-empty result. It is not part of
     * the request.
     */
    private int mPage = 1;

    private IDialogInterface iDialogInterface;
    private TextView txt_name;
    /**
     * The row most recently tapped. The bind query, the follow-up dialogs and readyActivity all
     * read it after the tap handler returns.
     */
    private OperateCloudGoodListBean.ListBean item;
    private String title;

    /**
     * The popup is shown from inside the constructor; no separate show call exists.
     */
    public OperateSelectCloudGoodsDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.item_popup_select_cloud_goods_unit, null);
        loadView(view);
    }

    private void loadView(final View view) {
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        // Height is 80% of the screen height, less the navigation bar when one is detected.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (height * 0.8));
        // With adjust-resize, the keyboard shrinks the popup instead of covering the list.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // Lifts the popup above the navigation bar when one is present.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        etInput = view.findViewById(R.id.et_input);
        etInput.setHint("名称、编码、规格型号");
        recyclerView = view.findViewById(R.id.recyclerView);
        springView = view.findViewById(R.id.springView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // One dp of spacing between rows, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1)));
        mOperateSelectCloudGoodsAdapter = new OperateSelectCloudGoodsAdapter(R.layout.item_operate_select_cloud_goods, null);
        recyclerView.setAdapter(mOperateSelectCloudGoodsAdapter);

        springView.setHeader(new DefaultHeader(context));
        // With the footer turned off, pull-to-refresh and the keyboard search action are what
        // trigger new fetches.
        springView.setEnableFooter(false);

        // setListener also sends the first list request, so it must run after the adapter and
        // springView are set up.
        setListener();

        // Restores full window opacity on every dismissal, including the one in readyActivity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        mOperateSelectCloudGoodsAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * 空列表
     */
    protected View showEmptyView(String key, int imgId) {
        View view_loadFail = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view_loadFail.findViewById(R.id.tv_dataEmpty);
        textView.setText(key);

        ImageView imgEmpty = view_loadFail.findViewById(R.id.img_dataEmpty);
        // An imgId of 0 selects the default empty picture.
        if (imgId == 0) {
            imgEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imgEmpty.setBackgroundResource(imgId);
        }
        return view_loadFail;
    }

    protected void setListener() {
        // First load runs without the loading indicator. mPage is 1, so the result replaces the
        // list.
        setProjectListData(false);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the refreshed result replaces the list.
                mPage = 1;
                setProjectListData(false);
            }

            @Override
            public void onLoadmore() {
                setProjectListData(false);
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A search resets to page 1 and shows the loading indicator.
                mPage = 1;
                setProjectListData(true);
            }
        });

        mOperateSelectCloudGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in a field because the bind callback and the follow-up dialogs use it
                // later.
                item = mOperateSelectCloudGoodsAdapter.getItem(position);

                queryCloudGoodsIfBind();
            }
        });
    }

    private void queryCloudGoodsIfBind() {
        Map<String, Object> map = new HashMap<>();
        // The bind query is keyed by the item's id and its second-level category.
        map.put("cloudID", item.getId());
        map.put("typeName", item.getCategoryTwo());

        BaseObserver<OperateIsBindCloudBean> observer = new BaseObserver<OperateIsBindCloudBean>(context, true) {
            @Override
            public void onSuccess(OperateIsBindCloudBean bean) {
                Log.e("onSuccess: ", bean.toString());
                // The response's erpId is stored first; an ERP choice made later overwrites it.
                item.setErpId(bean.getErpId());
                // Both branches end in the same ERP step; the only difference is whether the
                // download dialog is shown first. When the getErpIds() list is null, empty or has
                // one entry, readyActivity runs with the erpId already set. With two or more, for
                // example [A, B], the user picks one and that choice becomes the item's erpId.
                if (bean.getIsDownLoad()) {
                    //需要下载
                    new OperateCloudGoodsDownloadDialog(context, bean.getGoodsList(), new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String tag) {

                            // This callback ignores its arguments, so any confirm from the
                            // download dialog moves on to the ERP step.
                            if (bean.getErpIds() == null
                                    || bean.getErpIds().size() == 0
                                    || bean.getErpIds().size() == 1) {

                                readyActivity(bean);
                            } else {
                                new OperateCloudGoodsErpIDDialog(context, bean.getErpIds(), new IDialogInterface() {
                                    @Override
                                    public void onConfirm(Object o, String tag) {
                                        // Only the "ok" tag continues. The chosen value's string
                                        // form becomes the item's erpId, and any other tag leaves
                                        // the popup open.
                                        if (tag.equals("ok")) {
                                            String erpId = o.toString();
                                            item.setErpId(erpId);
                                            readyActivity(bean);
                                        }
                                    }
                                });
                            }
                        }
                    });

                } else {
                    //不需要下载
                    if (bean.getErpIds() == null
                            || bean.getErpIds().size() == 0
                            || bean.getErpIds().size() == 1) {

                        readyActivity(bean);
                    } else {
                        new OperateCloudGoodsErpIDDialog(context, bean.getErpIds(), new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o, String tag) {
                                if (tag.equals("ok")) {
                                    String erpId = o.toString();
                                    item.setErpId(erpId);
                                    readyActivity(bean);
                                }
                            }
                        });
                    }
                }
            }
        };
        // The observer shows a loading indicator. The query runs on the io scheduler and the
        // callback runs on the main thread.
        RetrofitUtil.getInstance().getApiService().queryCloudGoodsIfBind(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void readyActivity(OperateIsBindCloudBean bean) {
        // Builds "typeId,typeName,erpId" from the response bean's type and the item's erp id,
        // with each part passed through getNullOrString. For example, typeId 12, typeName Oil
        // and erpId 34 give "12,Oil,34".
        String typeAndErpId = StringUtils.getNullOrString(bean.getTypeId()) + "," +
                StringUtils.getNullOrString(bean.getTypeName()) + "," +
                StringUtils.getNullOrString(item.getErpId());

        // Dismissing first restores the window alpha through the dismiss listener, then the
        // callback gets the item and the built string. Without a callback the popup just closes.
        mPopupWindow.dismiss();
        if (iDialogInterface != null)
            iDialogInterface.onConfirm(item, typeAndErpId);
    }

    /**
     * 云商品列表
     */
    private void setProjectListData(boolean showLoading) {
        // Only the typed text is sent. mPage only decides how the result is merged into the list.
        Map<String, Object> map = new HashMap<>();
        map.put("name", etInput.getText().toString());

        BaseObserver<OperateCloudGoodListBean> mSubscriber = new BaseObserver<OperateCloudGoodListBean>(context, showLoading) {
            @Override
            public void onSuccess(OperateCloudGoodListBean bean) {

                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // A non-empty list on page 1 replaces the rows and a later one is appended. An
                // empty page 1 clears the list and shows the placeholder, and an empty later page
                // only shows the "no more" prompt.
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mOperateSelectCloudGoodsAdapter.setNewData(bean.getList());
                    } else {
                        mOperateSelectCloudGoodsAdapter.addData(bean.getList());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateSelectCloudGoodsAdapter.setNewData(bean.getList());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure and error keep the current rows, stop the spinner and set the
                // placeholder view.
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }
        };

        // The request runs on the io scheduler and results are delivered on the main thread for
        // the adapter updates.
        RetrofitUtil.getInstance().getApiService().queryOperateCloudGoodBeanList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0.5 dims the activity behind the popup and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断底部栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // A navigation bar counts as present when a direct child of the decor view has the
                // resource entry name navigationBarBackground. Children without an id are skipped
                // before the lookup.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 空列表
     */
    private View showEmptyView(int imgId) {
        // Same placeholder as showEmptyView(String, int), but with fixed text.
        View view_loadFail = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view_loadFail.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        ImageView imgEmpty = view_loadFail.findViewById(R.id.img_dataEmpty);
        if (imgId == 0) {
            imgEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imgEmpty.setBackgroundResource(imgId);
        }
        return view_loadFail;
    }

    /**
     * 文字提示框
     */
    private void showTextDialog(String text) {
        // A plain alert whose only button just closes it.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }
}
