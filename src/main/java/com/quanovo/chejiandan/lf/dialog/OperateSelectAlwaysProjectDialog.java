/*
 * Shows a bottom popup, 80% of the usable screen height, that lists frequently used projects
 * fetched ten per page from the API, filtered by car type, level and the search box text. All
 * setup runs from the constructor: it dims the activity, builds and shows the popup, wires the
 * listeners and fires the first request. Ticks are held in two maps, mCheckMap with an entry per
 * row id and mSaveCheckMap with ticked ids only, which the row, clear and delete handlers keep in
 * step and the adapter reads for drawing. The bottom bar counts the ticked rows, opens a second
 * popup listing them for removal, and on save hands them, converted to ItemsBean with computed
 * prices, to the IDialogInterface callback.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperatePopupProjectAdapter;
import com.quanovo.chejiandan.adapters.OperateSelectAlwaysProjectAdapter;
import com.quanovo.chejiandan.bean.OperateAlwaysProjectListBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单模块 高频项目列表
 */
public class OperateSelectAlwaysProjectDialog {

    /**
     * Main popup, created once in loadView; dismissed by the close layout or by save, and its
     * dismiss listener restores the window alpha.
     */
    private PopupWindow mPopupWindow;
    private Activity activity;
    private Context context;
    private RecyclerView recyclerView;
    private SpringView springView;
    private OperateSelectAlwaysProjectAdapter mOperateSelectAlwaysProjectAdapter;
    /**
     * Request parameters, rebuilt from scratch on every request.
     */
    private Map<String, Object> map;
    /**
     * Next page to request; refresh and search reset it to 1, and it only advances after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * Observer of the pending list request; replaced on every call to setProjectListData.
     */
    private BaseObserver<List<OperateAlwaysProjectListBean>> mOperateProjectListObserver;
    /**
     * Passed to the BaseObserver constructor; true for the first load and during each keyboard
     * search, false for refresh and load-more.
     */
    private boolean isFirst = true;
    private LinearLayout dismissLayout;
    private EditText etInput;
    private Intent intent;
    private String title;
    private TextView txt_name;
    private ImageView imgCountImage;
    private LinearLayout layoutCountLeft;
    private LinearLayout layoutBottomCount;
    private TextView tvCountSave;
    private TextView tvCountAmount;
    /**
     * Row id to ticked state for loaded rows; the adapter receives this same map through
     * setCheckMap.
     */
    private Map<String, Boolean> mCheckMap;
    /**
     * Holds only the ids ticked true; used to re-tick rows as later pages arrive, and emptied by
     * clear.
     */
    private Map<String, Boolean> mSaveCheckMap;
    private String mCarTypeID = "";
    private String mLevelID = "";
    /**
     * Receives the selection on save; may be null, in which case save only closes the popup.
     */
    private IDialogInterface iDialogInterface;

    /**
     * Building an instance is enough to show the popup and start the first request. The activity
     * is used for window alpha and the navigation bar check, the context for inflating views.
     */
    public OperateSelectAlwaysProjectDialog(Context context, Activity activity, String carTypeID, String levelID, String titleName,
                                            IDialogInterface onDialogClickListener) {
        this.activity = activity;
        this.context = context;
        this.title = titleName;
        this.mCarTypeID = carTypeID;
        this.mLevelID = levelID;
        this.iDialogInterface = onDialogClickListener;
        initView();
    }

    /**
     * The maps must exist before loadView, because loadView reaches setListener, which sends the
     * first request.
     */
    private void initView() {
        backgroundAlpha(0.5f);//设置透明度
        mCheckMap = new HashMap();
        mSaveCheckMap = new HashMap();
        View popupView = View.inflate(context, R.layout.item_popup_select_always_project, null);
        loadView(popupView);
    }

    private void loadView(final View popupView) {
        // The popup height comes from the screen height without the navigation bar when one is
        // present; for example 1920 minus a 120 bar gives 1800, times 0.8 gives 1440.
        boolean isnav = isNavigationBarExist(activity);
        int screenHeight = isnav ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        int height = (int) (screenHeight * 0.8);
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off the window may be placed past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);//设置进入 退出的动画
        //展示到屏幕底部
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, isnav ? Utils.getNavigationBarHeight(context) : 0);
        etInput = popupView.findViewById(R.id.et_input);
        txt_name = popupView.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = popupView.findViewById(R.id.ll_popup_dismiss);
        imgCountImage = popupView.findViewById(R.id.img_count_image);
        layoutCountLeft = popupView.findViewById(R.id.layout_count_left);
        layoutBottomCount = popupView.findViewById(R.id.layout_bottom_count);
        tvCountSave = popupView.findViewById(R.id.tv_count_save);
        etInput = popupView.findViewById(R.id.et_input);
        etInput.setHint("请输入项目名称/编码/分类搜索");
        tvCountAmount = popupView.findViewById(R.id.tv_count_amount);
        springView = popupView.findViewById(R.id.springView);
        recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // The adapter starts with no data; rows arrive only through setProjectListData.
        mOperateSelectAlwaysProjectAdapter = new OperateSelectAlwaysProjectAdapter(R.layout.item_operate_select_project, null);
        recyclerView.setAdapter(mOperateSelectAlwaysProjectAdapter);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        // Must come after every view lookup, since it sends the first request and attaches
        // listeners to these views.
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 获取列表
     */
    private void setProjectListData() {
        // The name filter is the raw search box text, an empty string when nothing is typed.
        map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeID));
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("levelID", StringUtils.getNullOrString(mLevelID));
        map.put("name", etInput.getText().toString());
        // A refresh, load-more or search started while a request is pending calls destroy on the
        // earlier observer before replacing it.
        if (mOperateProjectListObserver != null) {
            mOperateProjectListObserver.destroy();
        }
        mOperateProjectListObserver = new BaseObserver<List<OperateAlwaysProjectListBean>>(context, isFirst) {
            @Override
            public void onSuccess(List<OperateAlwaysProjectListBean> beanlist) {
                if (springView != null)
                    springView.onFinishFreshAndLoad();

                // If anything is saved, only rows whose id is saved are set to true and other ids
                // keep any earlier value; otherwise every row is set false. For example, saved {A}
                // and a page of A and B sets A true and leaves B as it was.
                if (beanlist.size() > 0) {
                    for (int i = 0; i < beanlist.size(); i++) {
                        if (mSaveCheckMap.keySet().size() > 0) {
                            Log.e("mCheckMapKey: ", beanlist.get(i).getId());
                            for (String mSaveCheckMapKey : mSaveCheckMap.keySet()) {
                                Log.e("mSaveCheckMapKey: ", mSaveCheckMapKey);
                                if (mSaveCheckMapKey.equals(beanlist.get(i).getId())) {
                                    mCheckMap.put(beanlist.get(i).getId(), true);
                                }
                            }
                        } else {
                            mCheckMap.put(beanlist.get(i).getId(), false);
                        }
                    }
                    mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                }
                // Page 1 replaces the list and later pages append; for example ten rows on page 1
                // are shown and mPage becomes 2, so the next pull-up asks for page 2.
                if (beanlist.size() > 0) {
                    if (mPage == 1) mOperateSelectAlwaysProjectAdapter.setNewData(beanlist);
                    else mOperateSelectAlwaysProjectAdapter.addData(beanlist);
                    mPage++;
                } else {
                    // An empty page 1 clears the list and shows the empty view; an empty later
                    // page only shows a message and leaves mPage alone, so the next pull-up asks
                    // for the same page again.
                    if (mPage == 1) {
                        mOperateSelectAlwaysProjectAdapter.setNewData(beanlist);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                // On failure or error the spinner is stopped and the empty view is set, so the
                // refresh header does not stay open.
                super.onFailure(e);
                if (springView != null) springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, where the
        // callbacks update views.
        RetrofitUtil.getInstance().getApiService().queryOperateAlwaysProject(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProjectListObserver);
    }

    /**
     * An icon of 0 selects the default empty picture.
     */
    private void setEmptyLayout() {
        View view = showEmptyView("暂无数据", 0);
        mOperateSelectAlwaysProjectAdapter.setEmptyView(view);
    }

    protected View showEmptyView(String message, int icon) {
        View view = View.inflate(context, R.layout.empty_layout, null);
        TextView tvEmptyText = view.findViewById(R.id.tv_dataEmpty);
        tvEmptyText.setText(message);
        ImageView img = view.findViewById(R.id.img_dataEmpty);
        if (icon == 0) {
            img.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img.setBackgroundResource(icon);
        }
        return view;
    }

    /**
     * 获取已选项目，并更新底部总数
     */
    private List<OperateProjectListBean.ItemsBean> setBottomCount() {
        // Rows come from pairing each ticked key of the adapter's check map with the loaded rows
        // having that id, so only ticked rows that are currently loaded appear, in the map's
        // iteration order.
        List<OperateProjectListBean.ItemsBean> list = new ArrayList<>();
        Map<String, Boolean> saveCheckMap = mOperateSelectAlwaysProjectAdapter.getCheckMap();
        if (saveCheckMap.keySet().size() > 0) {
            for (String mapKey : saveCheckMap.keySet()) {
                for (int i = 0; i < mOperateSelectAlwaysProjectAdapter.getData().size(); i++) {
                    if (saveCheckMap.get(mapKey)) {
                        if (mapKey.equals(mOperateSelectAlwaysProjectAdapter.getData().get(i).getId())) {
                            OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                            bean.setUnitPrice(mOperateSelectAlwaysProjectAdapter.getData().get(i).getUnitPrice());
                            bean.setWorkHours(mOperateSelectAlwaysProjectAdapter.getData().get(i).getWorkHours());
                            bean.setName(mOperateSelectAlwaysProjectAdapter.getData().get(i).getName());
                            bean.setItemName(mOperateSelectAlwaysProjectAdapter.getData().get(i).getItemName());
                            bean.setDiscountPrice(mOperateSelectAlwaysProjectAdapter.getData().get(i).getDiscountPrice());
                            bean.setDiscountNumber(mOperateSelectAlwaysProjectAdapter.getData().get(i).getDiscountNumber());
                            bean.setCategoryID(mOperateSelectAlwaysProjectAdapter.getData().get(i).getCategoryID());
                            // Amount, builder and comment start blank in every converted item.
                            bean.setAmount("");
                            bean.setBuilderId("");
                            bean.setBuilderName("");
                            bean.setId(mOperateSelectAlwaysProjectAdapter.getData().get(i).getId());
                            bean.setItemCode(mOperateSelectAlwaysProjectAdapter.getData().get(i).getItemCode());
                            bean.setBizTag(mOperateSelectAlwaysProjectAdapter.getData().get(i).getBizTag());
                            bean.setComment("");
                            bean.setSortID(mOperateSelectAlwaysProjectAdapter.getData().get(i).getSortID());
                            list.add(bean);
                        }
                    }
                }
            }
            // The count label is set only when the check map has entries; with an empty map it
            // keeps its last text.
            tvCountAmount.setText(list.size() + "");
        }
        // Price is unit price times work hours minus discountNumber percent of that, formatted to
        // two places; for example 100 times 1.5 is 150, and a discount of 20 gives 150 - 30 =
        // "120.00". This replaces the discount price copied above.
        for (int i = 0; i < list.size(); i++) {//计算出项目的实际金额（保留两位小数）
            double unitPrice = Double.parseDouble(StringUtils.isEmpty(list.get(i).getUnitPrice() + "") ? "0.00" : list.get(i).getUnitPrice());
            double workHours = Double.parseDouble(StringUtils.isEmpty(list.get(i).getWorkHours() + "") ? "0.00" : list.get(i).getWorkHours());
            double itemPrice = unitPrice * workHours;
            itemPrice -= Double.parseDouble(list.get(i).getDiscountNumber()) / 100 * itemPrice;
            DecimalFormat df = new DecimalFormat("0.00");
            list.get(i).setDiscountPrice(df.format(itemPrice));
        }
        return list;
    }

    //显示底部弹窗
    private void setBottomPopup(final List<OperateProjectListBean.ItemsBean> list) {
        // Opens a half-screen popup listing the given selection; its clear and delete actions
        // write back to the main list's maps and count.
        View projectPopup = View.inflate(context, R.layout.popup_operate_selece_project, null);
        TextView tvTitle = projectPopup.findViewById(R.id.tv_popup_title);
        TextView tvClear = projectPopup.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = projectPopup.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        final OperatePopupProjectAdapter projectAdapter = new OperatePopupProjectAdapter(R.layout.item_popup_order, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        final PopupWindow projectSelectPopup = new PopupWindow(projectPopup, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        projectSelectPopup.setBackgroundDrawable(new BitmapDrawable());
        projectSelectPopup.setFocusable(true);
        projectSelectPopup.setAnimationStyle(R.style.PopupAnimation);
        tvTitle.setText("已选项目");
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id are ignored by this guard.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Clear empties both maps, re-adds every loaded row as false, redraws the main
                // list, recounts and closes this popup.
                mSaveCheckMap.clear();
                mCheckMap.clear();
                for (int i = 0; i < mOperateSelectAlwaysProjectAdapter.getData().size(); i++) {
                    mCheckMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(i).getId(), false);
                }
                mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                // Setting the adapter's own list again redraws every row so the check boxes follow
                // the changed map.
                mOperateSelectAlwaysProjectAdapter.setNewData(mOperateSelectAlwaysProjectAdapter.getData());
                setBottomCount();
                projectSelectPopup.dismiss();
            }
        });
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.img_popup_del:
                        // Delete unticks the id in both maps, drops the row from this popup,
                        // redraws both lists and recounts; removing the last row closes the popup.
                        mSaveCheckMap.remove(projectAdapter.getData().get(i).getId());
                        mCheckMap.put(projectAdapter.getData().get(i).getId(), false);
                        projectAdapter.getData().remove(i);
                        projectAdapter.setNewData(projectAdapter.getData());
                        mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                        mOperateSelectAlwaysProjectAdapter.setNewData(mOperateSelectAlwaysProjectAdapter.getData());
                        setBottomCount();
                        if (projectAdapter.getData().size() == 0) {
                            projectSelectPopup.dismiss();
                        }
                        break;
                }
            }
        });
        projectPopup.measure(0, 0);
        int popupHeight = projectPopup.getMeasuredHeight();
        int popupWidth = projectPopup.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        boolean isnav = isNavigationBarExist(activity);
        // Shown at the bottom, above the navigation bar when there is one, like the main popup.
        projectSelectPopup.showAtLocation(projectPopup, Gravity.BOTTOM, 0, isnav ? Utils.getNavigationBarHeight(context) : 0);
        projectSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //设置窗口透明度，并使背景变暗
    private void bgAlpha(float alpha) {
        // Sets the window alpha and adds FLAG_DIM_BEHIND, so what lies behind the window is
        // dimmed.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }

    protected void setListener() {
        // Refresh restarts at page 1; load-more reuses mPage, which already points to the next
        // page after each successful load.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setProjectListData();
            }

            @Override
            public void onLoadmore() {
                setProjectListData();
            }
        });
        // The first request is built while isFirst is still true; later refreshes and load-mores
        // pass false.
        setProjectListData();
        isFirst = false;
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                mPopupWindow.dismiss();
            }
        });
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(etInput);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The search starts again from page 1 with isFirst true; the observer takes the
                // flag when it is built, so setting it back to false right after the call does not
                // affect it.
                mPage = 1;
                isFirst = true;
                setProjectListData();
                isFirst = false;
            }
        });
        mOperateSelectAlwaysProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's check box and its map entry are flipped together, so the box changes
                // at once and later redraws agree with the map.
                CheckBox col_project_state = (CheckBox) mOperateSelectAlwaysProjectAdapter.getViewByPosition(recyclerView, position, R.id.item_cb_project_state);
                if (col_project_state.isChecked()) {
                    col_project_state.setChecked(false);
                    mCheckMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(position).getId(), false);
                } else {
                    col_project_state.setChecked(true);
                    mCheckMap.put(mOperateSelectAlwaysProjectAdapter.getData().get(position).getId(), true);
                }
                mOperateSelectAlwaysProjectAdapter.setCheckMap(mCheckMap);
                // mSaveCheckMap is rebuilt from the true entries only; for example {A=true,
                // B=false} and a tap on B gives saved {A, B} and a count of 2.
                mSaveCheckMap.clear();
                for (String mapKey : mCheckMap.keySet()) {
                    if (mCheckMap.get(mapKey)) {
                        mSaveCheckMap.put(mapKey, mCheckMap.get(mapKey));
                    }
                }
                mOperateSelectAlwaysProjectAdapter.setNewData(mOperateSelectAlwaysProjectAdapter.getData());
                setBottomCount();
            }
        });
        //设置底部弹窗点击事件
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The selection is rebuilt once for the empty check and again to fill the popup;
                // with nothing ticked a toast is shown instead.
                if (setBottomCount().size() > 0) {
                    //弹窗展示底部
                    setBottomPopup(setBottomCount());
                } else {
                    Toast.makeText(activity, "请选择项目", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The callback gets the converted selection and an empty string, and then the
                // popup is dismissed, which restores the activity alpha.
                setBottomCount();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(setBottomCount(), "");
                }
                mPopupWindow.dismiss();
            }
        });

    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 when the popup opens, 1.0 when it is
        // dismissed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0 # 设置透明度，1为不透明，0为全透明
        activity.getWindow().setAttributes(lp);
    }

    /**
     * @return 虚拟按键是否打开
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Reports a navigation bar when a child of the decor view has the resource entry name
        // "navigationBarBackground"; children without an id are skipped, since
        // getResourceEntryName throws for an id that is not a resource.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as the two-argument form, but with the fixed text "暂无数据".
     */
    private View showEmptyView(int icon) {
        View view = View.inflate(context, R.layout.empty_layout, null);
        TextView tvEmptyText = view.findViewById(R.id.tv_dataEmpty);
        tvEmptyText.setText("暂无数据");
        ImageView img = view.findViewById(R.id.img_dataEmpty);
        if (icon == 0) {
            img.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img.setBackgroundResource(icon);
        }
        return view;
    }

    /**
     * 文字提示框
     */
    private void showTextDialog(String text) {
        // The OK button has no listener, so a tap only closes the dialog.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }
}
