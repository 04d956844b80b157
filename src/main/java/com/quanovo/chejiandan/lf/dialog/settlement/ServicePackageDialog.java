/*
 * Shows a bottom popup over a dimmed activity where the user searches service packages, pages
 * through them, expands one to see its details, ticks several and confirms. The constructor builds
 * and shows the popup at once, and loadView wires the views, registers the listeners and then
 * requests page one. The three requests share the mMap field, run on an io thread and deliver
 * results on the main thread, where they change the adapter's item beans in place. Confirming
 * sends the ticked ids for conversion, and only a successful conversion closes the popup and hands
 * the result to the IDialogInterface.
 */
package com.quanovo.chejiandan.lf.dialog.settlement;

import android.app.Activity;
import android.content.Context;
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
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateServicePackageListAdapter;
import com.quanovo.chejiandan.bean.OperateServicePackageConvertBean;
import com.quanovo.chejiandan.bean.OperateServicePackageDetailsBean;
import com.quanovo.chejiandan.bean.OperateServicePackageListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：服务套餐
 */
public class ServicePackageDialog {
    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private String title;
    private EditText etInput;
    private TextView nameTxt;
    private LinearLayout dismissLayout;
    private BorderTextView tvOk;

    private SpringView springView;
    private RecyclerView recyclerView;

    private IDialogInterface iDialogInterface;
    private OperateServicePackageListAdapter mOperateServicePackageListAdapter;

    private BaseObserver<OperateServicePackageListBean> mServicePackageListObservable;
    private BaseObserver<List<OperateServicePackageDetailsBean>> mServicePackageDetailsObservable;
    private BaseObserver<List<OperateServicePackageConvertBean>> mServicePackageConvertObservable;
    /**
     * Request parameters. Each request replaces this map with a fresh one before filling it.
     */
    private Map<String, Object> mMap;
    /**
     * Ids of packages the caller has already added, and ticking any of them is refused with a
     * toast. It must be non-null, since it is read on every tick.
     */
    private ArrayList<String> mPackIdList;
    /**
     * Next page to request. Search and pull-to-refresh reset it to 1, and it only advances after a
     * page that returned items, so an empty later page leaves it unchanged and a further load-more
     * asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Only ever passed to the list observer's constructor. Search sets it true and pull-to-refresh
     * sets it false.
     */
    private boolean isFirst = true;

    /**
     * The popup is built and shown inside the constructor, so activity must already have a window
     * and mPackIdList must be non-null. Context is used for inflation and toasts, and activity for
     * dimming and the navigation-bar check.
     */
    public ServicePackageDialog(Context context, Activity activity, ArrayList<String> mPackIdList, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.mPackIdList = mPackIdList;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        //设置背景阴影
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_service_package, null);
        loadView(view);
    }

    private void loadView(View view) {
        // The usable height leaves out the navigation bar when one is present, and the popup takes
        // 80% of it. For example, a 2000 px screen with a 120 px bar gives (2000 - 120) * 0.80 =
        // 1504 px.
        int dialogHeight = isNavigationBarExist(activity) ?
                (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (dialogHeight * 0.80));

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // 设置popWindow的显示和消失动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        int gravity = Gravity.BOTTOM;
        // Anchored to the bottom and lifted by the navigation bar height when the bar exists, so
        // the sheet sits just above the bar.
        mPopupWindow.showAtLocation(view, gravity, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        etInput = view.findViewById(R.id.et_input);
        etInput.setHint("请输入套餐编码/套餐名称");
        tvOk = view.findViewById(R.id.tv_ok);
        springView = view.findViewById(R.id.springView);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data. Page one is loaded by setServicePackageData at the end
        // of this method.
        mOperateServicePackageListAdapter = new OperateServicePackageListAdapter(R.layout.item_operate_service_package_list, null);
        recyclerView.setAdapter(mOperateServicePackageListAdapter);
        springView.setHeader(new DefaultHeader(context));
        springView.setEnableFooter(false);
        // Listeners are set before the first request so the load-more listener is already bound to
        // recyclerView when results arrive.
        setListener();
        setServicePackageData();

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 监听
     */
    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page one, so the page-one branch in onSuccess
                // replaces the list instead of appending to it.
                mPage = 1;
                isFirst = false;
                setServicePackageData();
            }

            // Empty because the SpringView footer is disabled. Further pages come from the
            // adapter's load-more listener instead.
            @Override
            public void onLoadmore() {

            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Collects the ids of every ticked item across all loaded pages as a
                // comma-separated list. For example, ticked ids a and b give "a,b,", and the
                // trailing comma is then removed to leave "a,b".
                StringBuffer packIds;
                packIds = new StringBuffer();
                for (OperateServicePackageListBean.ItemsBean bean : mOperateServicePackageListAdapter.getData()) {
                    if (bean.isCheck()) {
                        packIds.append(bean.getId() + ",");
                    }
                }
                // With nothing ticked the buffer is empty, so a toast asks for a selection and no
                // request is made. This return also keeps deleteCharAt from running on an empty
                // buffer.
                if (packIds.toString().isEmpty()) {
                    Toast.makeText(context, "请选择服务套餐", Toast.LENGTH_SHORT).show();
                    return;
                }
                packIds.deleteCharAt(packIds.length() - 1);
                setServicePackageConvertData(packIds.toString());
            }
        });

        new KeyboardSearchUtils(etInput)
                .setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
                    @Override
                    public void setOnEditorAction() {
                        mPage = 1;
                        isFirst = true;
                        setServicePackageData();
                    }
                });
        mOperateServicePackageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.layout_service_package_check:
                        // A package whose id is already in mPackIdList cannot be ticked, so it
                        // never reaches the confirm request.
                        if (!mPackIdList.isEmpty() && mPackIdList.contains(mOperateServicePackageListAdapter.getData().get(position).getId())){
                            Toast.makeText(context,"套餐已添加,无法重复添加",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mOperateServicePackageListAdapter.getData().get(position).isCheck()) {
                            mOperateServicePackageListAdapter.getData().get(position).setCheck(false);
                        } else {
                            mOperateServicePackageListAdapter.getData().get(position).setCheck(true);
                        }
                        // Redraws the whole list so the shown tick matches the bean's flag.
                        mOperateServicePackageListAdapter.notifyDataSetChanged();
                        break;
                    case R.id.layout_service_package_right:
                        // An open item is collapsed locally without a request. A closed one only
                        // opens after its details load in setSerVicePackageDetailsData.
                        if (mOperateServicePackageListAdapter.getData().get(position).isOpen()) {
                            mOperateServicePackageListAdapter.getData().get(position).setOpen(false);
                            mOperateServicePackageListAdapter.notifyDataSetChanged();
                        } else {
                            setSerVicePackageDetailsData(mOperateServicePackageListAdapter.getItem(position).getId(), position);
                        }
                        break;
                }
            }
        });
        // Each load-more requests mPage, which onSuccess has already moved past the last page that
        // returned items.
        mOperateServicePackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setServicePackageData();
            }
        }, recyclerView);
    }

    /**
     * 服务套餐列表
     */
    private void setServicePackageData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mMap.put("name", etInput.getText().toString());
        mServicePackageListObservable = new BaseObserver<OperateServicePackageListBean>(context, isFirst) {
            @Override
            public void onSuccess(OperateServicePackageListBean bean) {
                // Stops the pull-to-refresh animation whether the call came from refresh, search
                // or load-more.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A non-empty page replaces the list when it is page one and is appended
                // otherwise, and then mPage advances. An empty page one clears the list and shows
                // the empty view, while an empty later page changes nothing.
                if (!bean.getItems().isEmpty()) {
                    if (mPage == 1) {
                        mOperateServicePackageListAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateServicePackageListAdapter.addData(bean.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateServicePackageListAdapter.setNewData(bean.getItems());
                        mOperateServicePackageListAdapter.setEmptyView(showEmptyView(0));
                    }
                }
                // Load-more ends once the loaded count reaches the server total. For example, with
                // a total of 23 and pages of 10, 10 and 3, the size after the third page is 23, so
                // loadMoreEnd stops further requests. Before that point, loadMoreComplete lets the
                // next scroll request another page.
                if (mOperateServicePackageListAdapter.getData().size() >= bean.getTotalSize()) {
                    mOperateServicePackageListAdapter.loadMoreEnd();
                } else {
                    mOperateServicePackageListAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Both failure paths stop the refresh animation and mark the load-more as failed.
                // mPage is left unchanged, so a retry asks for the same page.
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateServicePackageListAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateServicePackageListAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateServicePackageList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mServicePackageListObservable);
    }

    /**
     * 服务套餐详情列表
     */
    private void setSerVicePackageDetailsData(String packId, int position) {
        // Fetches one package's details by its id under the key "ID". The position is captured now
        // and used to find the item again when the response arrives.
        mMap = new HashMap<>();
        mMap.put("ID", packId);
        mServicePackageDetailsObservable = new BaseObserver<List<OperateServicePackageDetailsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateServicePackageDetailsBean> bean) {
                // Flips the open flag. This request is only made for a closed item, so success
                // normally opens it, and the fetched details are stored on that same bean.
                if (mOperateServicePackageListAdapter.getData().get(position).isOpen()) {
                    mOperateServicePackageListAdapter.getData().get(position).setOpen(false);
                } else {
                    mOperateServicePackageListAdapter.getData().get(position).setOpen(true);
                }
                OperateServicePackageListBean.ItemsBean itemsBean = mOperateServicePackageListAdapter.getData().get(position);
                itemsBean.setDetailsBeans(bean);
                // Writes the same bean back into its slot, and notifyDataSetChanged then redraws
                // the list with the details shown.
                mOperateServicePackageListAdapter.getData().set(position, itemsBean);
                mOperateServicePackageListAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateServicePackageDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mServicePackageDetailsObservable);
    }

    /**
     * 服务套餐转换，成功后回传结果
     */
    private void setServicePackageConvertData(String packIds) {
        // Sends the comma-joined ids built in the confirm click under "packId".
        mMap = new HashMap<>();
        mMap.put("packId", packIds);
        mServicePackageConvertObservable = new BaseObserver<List<OperateServicePackageConvertBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateServicePackageConvertBean> bean) {
                // The popup closes only on success, which also restores the window alpha through
                // the dismiss listener. The converted list is then passed to onConfirm with an
                // empty second argument.
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateServicePackageConvert(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mServicePackageConvertObservable);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float alpha) {
        // The alpha applies to the activity window: 0.5 dims it while the popup shows and 1
        // restores it.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha; // 0.0-1.0
        activity.getWindow().setAttributes(layoutParams);
    }

    //判断虚拟按键栏是否存在
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans only the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground", and returns false when none matches. Children without an id
        // are skipped, because getResourceEntryName throws for an id it cannot resolve.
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
     * Inflates the empty-state view with fixed text. A resource of 0 selects the default picture,
     * and any other value is used as the image's background resource.
     */
    private View showEmptyView(int resource) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        ImageView imgEmpty = emptyView.findViewById(R.id.img_dataEmpty);
        if (resource == 0) {
            imgEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imgEmpty.setBackgroundResource(resource);
        }
        return emptyView;
    }
}
