/*
 * Shows a bottom popup with a searchable, pull-to-refresh list of insurers and returns the tapped
 * one through IDialogInterface.onConfirm. Building the object dims the activity and shows the
 * popup; loadView wires the views and loads the first list. Every load goes through
 * setCarListData, whether initial, from pull-to-refresh or from the keyboard search action, and
 * sends the current search text as the name parameter. intentType chooses the API call:
 * queryOperateInsurer when StringUtils.isEmpty reports it empty, queryInsurerList otherwise.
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
import com.quanovo.chejiandan.adapters.OperateInsurerAdapter;
import com.quanovo.chejiandan.bean.OperateInsurerBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectInsurerDialog {
    private String title = "";
    private Context context;
    private OperateInsurerAdapter mOperateInsurerAdapter;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private boolean isFirst = true;
    private TextView txt_name;
    private EditText etInput;
    private com.liaoinstan.springview.widget.SpringView springView;
    /**
     * Rebuilt for each request and holds only the name key taken from the search box.
     */
    private Map<String, Object> map;
    private IDialogInterface iDialogInterface;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;

    private String intentType;
    /**
     * Only controls whether the add label is made visible; no click handler is attached to it
     * here.
     */
    private boolean isAdd = false;

    /**
     * Construction dims the window and shows the popup immediately.
     */
    public OperateSelectInsurerDialog(Context context, Activity activity, boolean isAdd, String intentType, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.intentType = intentType;
        this.isAdd = isAdd;
        this.title = title;
        initView();
    }

    private void initView() {

        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_brand, null);

        // The adapter starts with null data; rows arrive only through setNewData in onSuccess.
        mOperateInsurerAdapter = new OperateInsurerAdapter(R.layout.item_layout_operate_insurer, null);

        loadView(view);
    }

    private void loadView(final View view) {

        int screenHeight = 0;
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        // Same 80% rule as the other sheets. For example, a 1600px screen with no navigation bar
        // gives 1280px.
        int popupHeight = (int) (screenHeight * 0.8);

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        springView = view.findViewById(R.id.springView);
        // The label is only ever switched on here, so when isAdd is false its visibility stays as
        // the layout defines it.
        if (isAdd) {
            txt_add.setVisibility(View.VISIBLE);
        }
        txt_name.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mOperateInsurerAdapter);
        LinearLayout layout = view.findViewById(R.id.ll_popup_dismiss);
        DefaultHeader defaultHeader = new DefaultHeader(context);
        springView.setHeader(defaultHeader);
        // Only pull-down refresh is active. The footer is off, so onLoadmore is left empty.
        springView.setEnableFooter(false);
        etInput = view.findViewById(R.id.edt_popup_query_input);
        etInput.setHint("保险公司名称");
        // The first load must come after etInput is found, because setCarListData reads its text.
        // At this point the name sent is the empty string.
        setCarListData(false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the text currently in the search box, so pulling down repeats the
                // current search rather than clearing it.
                setCarListData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        // The keyboard search action reloads with show set to true, while the initial load and
        // refresh pass false to BaseObserver.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                setCarListData(true);
            }
        });

        mOperateInsurerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean reaches the callback before the popup closes; closing then fires
                // the listener that restores full opacity.
                OperateInsurerBean operateInsurerBean = mOperateInsurerAdapter.getItem(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(operateInsurerBean, "");
                }
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });
    }

    /**
     * Each call builds a new map and a new observer, replacing the fields, then subscribes to one
     * of the two queries.
     */
    private void setCarListData(boolean show) {
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());

        mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(context, show) {
            @Override
            public void onSuccess(List<OperateInsurerBean> data) {
                // Ends the pull-to-refresh state before showing the results, so the header closes
                // after a refresh.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // setNewData replaces the whole list. A null or empty result additionally installs
                // the placeholder view.
                mOperateInsurerAdapter.setNewData(data);
                if (data == null || data.size() == 0) {
                    setEmptyLayout();
                }
            }
        };
        if (StringUtils.isEmpty(intentType)) {
            RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateInsurerObserver);
        } else {
            RetrofitUtil.getInstance().getApiService().queryInsurerList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateInsurerObserver);
        }
    }

    private void setEmptyLayout() {
        mOperateInsurerAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * An img of 0 means the default empty picture; any other value is used as a drawable resource
     * id.
     */
    protected View showEmptyView(String des, int img) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText(des);
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        if (img == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(img);
        }
        return view;
    }

    /**
     * Dims or restores the activity window through its alpha attribute, which ranges from 0 to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true only if some decor view child has an id whose resource entry name is
     * navigationBarBackground. Children with NO_ID are skipped before the lookup.
     */
    public static boolean isNavigationBarExist(Activity activity) {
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
}
