/*
 * Shows a bottom popup, 80% of the usable screen height, listing reservation projects fetched page
 * by page from reservationProject, where the user searches by name or code, ticks projects and
 * confirms. The selection lives in checksObjects, which is the very list the caller passed in, and
 * each loaded page marks rows whose itemId and wxId both match an entry in it. Tapping a row
 * toggles its check flag, adds it to or removes it from that list, and refreshes the bottom
 * counter. A second half-screen popup lists the selection with per-item delete and clear-all.
 * Confirming hands the list to IDialogInterface.onConfirm and dismisses, which restores the dimmed
 * activity window.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateReservationProjectObject;
import com.quanovo.chejiandan.bean.operate.ReservationProjectObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateSelectProjectAdapter;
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
import java.util.Iterator;
import java.util.Map;

/**
 * @描述 作业单-选择项目弹窗
 */
public class OperateReservationSelectProjectDialog {

    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private LinearLayout dismissLayout;
    private IDialogInterface iDialogInterface;

    // 选择项目
    private int mPage = 1;
    /**
     * Passed to BaseObserver when each request is built; pull-to-refresh and load-more set it
     * false, and a keyboard search sets it true again.
     */
    private boolean isFirst = true;
    private SpringView springView;
    private RecyclerView recyclerView;
    private ImageView imgCountImage;
    private LinearLayout layoutCountLeft;
    private TextView tvCountAmount;
    private LinearLayout layoutBottomCount;
    private TextView tvCountSave;

    private EditText etInput;
    private OperateSelectProjectAdapter adapter = new OperateSelectProjectAdapter();
    /**
     * Selected projects; the constructor replaces this initial list with the caller's own list
     * reference, so every add, remove and clear here is seen by the caller.
     */
    private ArrayList<ReservationProjectObject> checksObjects = new ArrayList<>();
    private String title;
    /**
     * Never reassigned in this class, so categoryID is always built from an empty string via
     * StringUtils.getNullOrString.
     */
    private String classifyId = "";

    /**
     * Builds and immediately shows the popup: activity supplies the window to dim and measure, and
     * context inflates the views, so the popup is already visible when construction returns.
     */
    public OperateReservationSelectProjectDialog(Context context, Activity activity, ArrayList<ReservationProjectObject> checksObjects, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.checksObjects = checksObjects;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    /**
     * Dims the activity to half opacity before inflating; the dismiss listener set in loadView
     * restores full opacity.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_operate_reservation_select_project, null);
        loadView(view);
    }

    private void loadView(View view) {
        // The navigation bar is subtracted only when one is detected; e.g. a 2000 px screen with a
        // 120 px bar gives 1880, and popupHeight becomes 1504.
        int screenHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        int popupHeight = (int) (screenHeight * 0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable so the search field can receive keyboard input; ADJUST_RESIZE above lets the
        // content shrink when the keyboard opens.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The popup is shown before its views are looked up, so the first request below runs with
        // it already on screen; the y offset lifts it above a detected navigation bar.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        etInput = view.findViewById(R.id.et_input);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);

        imgCountImage = view.findViewById(R.id.img_count_image);
        layoutCountLeft = view.findViewById(R.id.layout_count_left);
        layoutBottomCount = view.findViewById(R.id.layout_bottom_count);
        tvCountSave = view.findViewById(R.id.tv_count_save);

        etInput = view.findViewById(R.id.et_input);
        tvCountAmount = view.findViewById(R.id.tv_count_amount);
        springView = view.findViewById(R.id.springView);
        recyclerView = view.findViewById(R.id.recyclerView);

        etInput.setHint("请输入项目名称/编码搜索");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        recyclerView.setAdapter(adapter);

        // The first page is requested with an empty search text, page 1 and isFirst true; the
        // counter starts at the size of the preselected list passed in.
        setProjectListData();
        setBottomCount();

        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));

        setListener();

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 请求数据
     */
    private void setProjectListData() {
        // Each call asks for 20 rows of page mPage, filtered by the trimmed search text; callers
        // set mPage to 1 for a fresh list or leave it as is for the next page.
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 20);
        map.put("code", etInput.getText().toString().trim());
        map.put("categoryID", StringUtils.getNullOrString(classifyId));

        // isFirst is read here, when the observer is built, so changing it later does not affect a
        // request already sent.
        BaseObserver<OperateReservationProjectObject> observer = new BaseObserver<OperateReservationProjectObject>(context, isFirst) {
            @Override
            public void onSuccess(OperateReservationProjectObject object) {
                // The refresh or load-more animation is stopped in every outcome, success
                // included.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                ArrayList<ReservationProjectObject> orderObjects = object.getItems();
                if (orderObjects == null || orderObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView("暂无数据", 0));
                } else {
                    // Rows arrive as new objects, so earlier choices are restored by matching both
                    // itemId and wxId against the selection rather than by identity.
                    if (checksObjects.size() > 0) {
                        // 选中的是否存在
                        for (ReservationProjectObject lheObject : orderObjects) {
                            for (ReservationProjectObject checkLHEObject : checksObjects) {
                                if (lheObject.getItemId().equals(checkLHEObject.getItemId()) && lheObject.getWxId().equals(checkLHEObject.getWxId())) {
                                    lheObject.setCheck(true);
                                }
                            }
                        }
                    }
                }
                // A non-empty page replaces the list on page 1 or is appended otherwise, and only
                // then advances mPage; e.g. after pages 1 and 2 load, mPage is 3 and the next
                // load-more asks for page 3.
                if (orderObjects != null && orderObjects.size() > 0) {
                    if (mPage == 1) {
                        adapter.setNewData(orderObjects);
                    } else {
                        adapter.addData(orderObjects);
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page leaves the rows and mPage unchanged and only alerts that there is no
                    // more data.
                    if (mPage == 1) {
                        adapter.setNewData(orderObjects);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Failures leave mPage unchanged, so the next load-more requests the same page
                // again.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };

        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the adapter and views are touched.
        RetrofitUtil.getInstance().getApiService()
                .reservationProject(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 获取数据错误，显示空白界面
     */
    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * An imgId of 0 selects the default empty picture; any other value is used as the background
     * resource.
     */
    protected View showEmptyView(String noDataText, int imgId) {
        // 设置空白界面
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = emptyView.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(noDataText);
        ImageView img_dataEmpty = emptyView.findViewById(R.id.img_dataEmpty);
        if (imgId == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(imgId);
        }
        return emptyView;
    }

    private void setBottomCount() {
        // Shows only the number of selected projects, not a price total.
        tvCountAmount.setText(checksObjects.size() + "");
    }

    /**
     * Builds a fresh half-screen popup over the selection each time it is opened; its adapter is
     * created directly from checksObjects.
     */
    private void setBottomPopup() {
        View view = View.inflate(context, R.layout.popup_operate_selece_project, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        TextView tvClear = view.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupProjectAdapter projectAdapter = new OperatePopupProjectAdapter(R.layout.item_popup_order, checksObjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        tvTitle.setText("已选项目");
        PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setAnimationStyle(R.style.PopupAnimation);

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {// 防止连点
                    return;
                }
                // Clear-all unticks every loaded row, empties the shared selection and closes both
                // popups, so the main popup's dismiss listener also restores the background.
                ArrayList<ReservationProjectObject> objects = (ArrayList<ReservationProjectObject>) OperateReservationSelectProjectDialog.this.adapter.getData();
                for (int i = 0; i < objects.size(); i++) {
                    objects.get(i).setCheck(false);
                }
                OperateReservationSelectProjectDialog.this.adapter.notifyDataSetChanged();
                checksObjects.clear();
                projectAdapter.notifyDataSetChanged();
                setBottomCount();
                window.dismiss();
                mPopupWindow.dismiss();
            }
        });

        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.img_popup_del://删除
                        // Position i belongs to the popup list, which was built from
                        // checksObjects, so the same index removes that entry from the selection
                        // after the matching row in the main list is unticked.
                        String itemId = projectAdapter.getData().get(i).getItemId();
                        String wxId = projectAdapter.getData().get(i).getWxId();
                        ArrayList<ReservationProjectObject> objects = (ArrayList<ReservationProjectObject>) OperateReservationSelectProjectDialog.this.adapter.getData();
                        for (int j = 0; j < objects.size(); j++) {
                            if (objects.get(j).getItemId().equals(itemId) && objects.get(j).getWxId().equals(wxId)) {
                                objects.get(j).setCheck(false);
                            }
                        }
                        OperateReservationSelectProjectDialog.this.adapter.notifyDataSetChanged();

                        checksObjects.remove(i);
                        projectAdapter.setNewData(checksObjects);

                        setBottomCount();
                        // Deleting the last selected item closes the main popup as well as this
                        // one.
                        if (projectAdapter.getData().size() == 0) {
                            mPopupWindow.dismiss();
                        }
                        break;
                }
            }
        });

        window.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    /**
     * Like backgroundAlpha, but also sets FLAG_DIM_BEHIND on the activity window.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    protected void setListener() {
        // Pull-down restarts from page 1; pull-up keeps mPage, which already points at the next
        // unloaded page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                isFirst = false;
                setProjectListData();
            }

            @Override
            public void onLoadmore() {
                isFirst = false;
                setProjectListData();
            }
        });

        // 搜索
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(etInput);
        // A keyboard search action restarts paging at page 1 with the current search text, so the
        // reply replaces the list.
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setProjectListData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ReservationProjectObject object = (ReservationProjectObject) adapter.getItem(i);
                // Unticking removes the first selected entry with the same wxId and itemId, which
                // may be a different object from an earlier load; the break stops the for-each
                // right after the removal, so it does not continue over the changed list.
                if (object.isCheck()) {
                    object.setCheck(false);
                    if (checksObjects.size() > 0) {
                        for (ReservationProjectObject checkObject : checksObjects) {
                            if (checkObject.getWxId().equals(object.getWxId()) && checkObject.getItemId().equals(object.getItemId())) {
                                checksObjects.remove(checkObject);
                                break;
                            }
                        }
                    }
                } else {
                    // Ticking marks the row and adds that same row object to the selection.
                    object.setCheck(true);
                    checksObjects.add(object);
                }
                adapter.notifyItemChanged(i);
                setBottomCount();
            }
        });
        // 点击已选
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {// 防止连点
                    return;
                }
                // The selection popup opens only when something is selected; otherwise a toast
                // asks the user to choose a project.
                if (checksObjects.size() > 0) {
                    setBottomPopup();
                } else {
                    Toast.makeText(activity, "请选择项目", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 弹窗退出
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // 选择完成
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {// 防止连点
                    return;
                }
                // The caller receives the same list object it passed in, with an empty string as
                // the second argument; the popup closes even when there is no listener.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(checksObjects, "");
                }
                mPopupWindow.dismiss();
            }

        });
    }

    /**
     *  设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while the popup is open and 1 after it
        // closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /*判断当前的界面全面屏还是非全面屏*/
    public static boolean isNavigationBarExist(Activity activity) {
        // Detects a navigation bar by looking for a direct child of the decor view whose resource
        // entry name is navigationBarBackground; children without an id are skipped.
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
     * 文字提示框
     */
    private void showTextDialog(String text) {
        // Plain alert whose single confirm button only closes it.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }

    /**
     * Rows of the selection popup showing name, price and a delete button, whose clicks reach the
     * item-child listener set in setBottomPopup.
     */
    public class OperatePopupProjectAdapter extends BaseQuickAdapter<ReservationProjectObject, BaseViewHolder> {

        public OperatePopupProjectAdapter(int layoutResId, ArrayList<ReservationProjectObject> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReservationProjectObject item) {
            // An empty name falls back to a placeholder text, and an empty price is treated as
            // 0.00; every price is shown with two decimals, e.g. "12.5" becomes 12.50.
            helper.setText(R.id.tv_popup_title, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
            double amount = Double.parseDouble(StringUtils.isEmpty(item.getPrice()) ? "0.00" : item.getPrice());
            String amountStr = new DecimalFormat("0.00").format(amount);
            helper.setText(R.id.tv_popup_price, amountStr);
            helper.addOnClickListener(R.id.img_popup_del);
        }
    }

}
