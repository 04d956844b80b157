/*
 * Shows a bottom popup listing timed-use package cards, loaded page by page from the server, and
 * hands the tapped card to the supplied callback. Constructing the object does all the work:
 * initView dims the activity and creates an empty adapter, then loadView sizes, shows and wires
 * the popup and sends the first request. setCarListData is the one loading path, shared by the
 * first load, pull-to-refresh, load-more and the keyboard search action. These callers coordinate
 * only through mPage and the search text.
 */
package com.quanovo.chejiandan.lf.dialog;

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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateVipCardTimeListAdapter;
import com.quanovo.chejiandan.bean.OperateCardTimeListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 套餐类型弹出框
 */
public class OperateSelectVipCardTimeListDialog {

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, so
     * refresh and search reset it to 1 while load-more reuses it as it stands.
     */
    private int mPage = 1;
    private boolean isFirst = true;

    private EditText etInput;
    private SpringView springView;
    private TextView txt_name;
    private PopupWindow mPopupWindow;

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private OperateVipCardTimeListAdapter mOperateVipCardTimeListAdapter;
    private BaseObserver<List<OperateCardTimeListBean>> mOperateCardTimeListObserver;
    /**
     * Parameters of the latest request, rebuilt from scratch on every call to setCarListData.
     */
    private Map<String, Object> map;
    private String title = "";
    private boolean isAdd = false;// 是否显示 新增状态,默认为false 不显示

    /**
     * The popup is shown from inside the constructor, so a caller only creates the object;
     * activity serves the window dimming and the navigation bar check, context the inflation and
     * requests.
     */
    public OperateSelectVipCardTimeListDialog(Context context, Activity activity, boolean isAdd, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAdd = isAdd;
        this.title = title;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View mToCall = View.inflate(context, R.layout.item_popup_brand, null);
        // 初始化adapter 数据为null
        mOperateVipCardTimeListAdapter = new OperateVipCardTimeListAdapter(R.layout.item_operate_vip_card, null);

        loadView(mToCall);
    }

    /*加载到页面上*/
    private void loadView(View mToCall) {

        int screenHeight = ScreenUtils.getScreenHeight();
        // 判断当前有无底部导航栏
        if (isNavigationBarExist(activity)) {
            // Subtracting the bar first makes the 80% below a share of the usable height: a 2000
            // px screen with a 120 px bar gives (2000 - 120) * 0.8 = 1504 px, truncated by the int
            // cast.
            screenHeight = screenHeight - BarUtils.getNavBarHeight();
        }
        // 高度为可用屏幕高度的80%
        screenHeight = (int) (screenHeight * 0.8);
        // 自适应手机屏幕
        mPopupWindow = new PopupWindow(mToCall, ScreenUtils.getScreenWidth(), screenHeight);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        // Clipping is off, and the y offset used below is the navigation bar's height when one is
        // found, so the popup's bottom edge sits just above that bar.
        mPopupWindow.setClippingEnabled(false);
        // 进入退出的动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 设置在底部显示
        mPopupWindow.showAtLocation(mToCall, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = mToCall.findViewById(R.id.txt_name);
        TextView txtAdd = mToCall.findViewById(R.id.txt_add);
        springView = mToCall.findViewById(R.id.springView);

        // The add label keeps the visibility the layout gives it unless isAdd is true.
        if (isAdd) {
            txtAdd.setVisibility(View.VISIBLE);
        }

        txt_name.setText(title);

        RecyclerView mRecyclerView = mToCall.findViewById(R.id.recyclerView);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置adpter
        mRecyclerView.setAdapter(mOperateVipCardTimeListAdapter);
        // 取消
        LinearLayout dismissLayout = mToCall.findViewById(R.id.ll_popup_dismiss);
        // 设置 刷新效果
        springView.setHeader(new DefaultHeader(context));
        // 搜索框
        etInput = mToCall.findViewById(R.id.edt_popup_query_input);
        etInput.setHint("请输入计次套餐名称");
        // 加载计次套餐数据
        setCarListData(true);
        // 点击关闭弹框
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 without the progress flag, so the success
                // handler replaces the list rather than appending to it.
                mPage = 1;
                setCarListData(false);
            }

            @Override
            public void onLoadmore() {
                // Load-more reuses mPage as it stands, since a successful load has already moved
                // it one past the last page shown.
                setCarListData(false);
            }

        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A search from the keyboard restarts paging with the new text and passes the
                // progress flag, as the first load does.
                mPage = 1;
                setCarListData(true);
            }
        });

        // item 点击
        mOperateVipCardTimeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中的item
                OperateCardTimeListBean item = mOperateVipCardTimeListAdapter.getItem(position);
                // The chosen card goes to onConfirm with an empty second argument, then the popup
                // closes, which also runs the alpha restore below.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, "");
                }
                mPopupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        // Dismissal by the cancel row or by an item tap ends here, returning the activity window
        // to full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * The query parameters are the current search text and page. Just one observer is held; the
     * earlier one is destroyed before the next request.
     */
    private void setCarListData(boolean isProgressBar) {
        // The name filter is the current search box text, so refresh and load-more keep whatever
        // search was last typed.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        map.put("page", mPage);
        map.put("limit", 10);
        if (null != mOperateCardTimeListObserver) {
            mOperateCardTimeListObserver.destroy();
        }
        // isProgressBar is passed straight to BaseObserver; each handler first stops the spring
        // view's refresh animation.
        mOperateCardTimeListObserver = new BaseObserver<List<OperateCardTimeListBean>>(context, isProgressBar) {
            @Override
            public void onSuccess(List<OperateCardTimeListBean> operateCardTimeListBeans) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Trace: page 1 with 10 rows replaces the list and sets mPage to 2; page 2 with 4
                // rows appends them and sets mPage to 3; page 3 with 0 rows leaves the list and
                // mPage unchanged and shows the alert.
                if (operateCardTimeListBeans.size() > 0) {
                    if (mPage == 1) {
                        mOperateVipCardTimeListAdapter.setNewData(operateCardTimeListBeans);
                    } else {
                        mOperateVipCardTimeListAdapter.addData(operateCardTimeListBeans);
                    }
                    mPage++;
                } else {
                    // An empty first page clears any earlier rows, such as those from a previous
                    // search, before setting the empty view.
                    if (mPage == 1) {
                        mOperateVipCardTimeListAdapter.setNewData(operateCardTimeListBeans);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // On failure or error mPage stays unchanged, so the next refresh or load-more asks
                // for the same page again.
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
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // handlers can update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateCardTimeList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeListObserver);
    }

    /**
     * 设置空view
     */
    private void setEmptyLayout() {
        mOperateVipCardTimeListAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * 显示空view
     *
     * @param content 要显示的文字
     * @param image   要显示的图片
     */
    protected View showEmptyView(String content, int image) {
        // A fresh empty view is inflated on each call; an image of 0 selects the default empty
        // picture, any other value is used as the resource.
        View inflate = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView emptyText = inflate.findViewById(R.id.tv_dataEmpty);
        emptyText.setText(content);
        ImageView emptyImage = inflate.findViewById(R.id.img_dataEmpty);
        if (image == 0) {
            emptyImage.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            emptyImage.setBackgroundResource(image);
        }
        return inflate;
    }

    /**
     * Dims or restores the whole activity behind the popup by setting its window alpha: 0.5 while
     * the popup is open, 1 once it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有底部导航栏
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(Activity activity) {

        // Scans only the decor view's direct children for one whose resource entry name is
        // navigationBarBackground; children with NO_ID are skipped before the name lookup, and no
        // match returns false.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 文字提示框
     */
    private void showTextDialog(String text) {
        // An alert whose single button only closes it; used when a later page comes back empty.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }
}
