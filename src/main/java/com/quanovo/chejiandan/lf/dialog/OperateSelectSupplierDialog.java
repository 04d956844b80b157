/*
 * Shows a bottom popup that fetches suppliers from the server by name and passes the tapped
 * supplier bean to an IDialogInterface. The constructor builds and shows it at once: it dims the
 * activity, sizes and shows the PopupWindow, binds the views, and creates an adapter with no data.
 * setListener then sends the first query, with the empty input as the name, and wires the dismiss
 * area, the keyboard search action and item clicks. Each response replaces the adapter's data on
 * the main thread. Dismissing restores the window alpha through the dismiss listener.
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
import com.quanovo.chejiandan.adapters.OperateSelectSupplierAdapter;
import com.quanovo.chejiandan.bean.OperateAddGoodsSupplierBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择供应商
 */
public class OperateSelectSupplierDialog {

    private RecyclerView recyclerView;
    private Context context;
    private String title;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private TextView txt_name;
    private Activity activity;
    private LinearLayout dismissLayout;
    private boolean isFirst = true;
    private OperateSelectSupplierAdapter adapter;
    private EditText etInput;//输入框

    /**
     * There is no list parameter; the rows come only from the network request sent during
     * construction.
     */
    public OperateSelectSupplierDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);//设置屏幕透明度
        loadView(View.inflate(context, R.layout.item_popup_settle_choose_unit, null));
    }

    private void loadView(View view) {
        // The height is worked out as in the shop dialog. For example, a 2000 px screen with a 120
        // px navigation bar gives a (int)(1880 * 0.8) = 1504 px popup.
        int screenH = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (screenH * 0.8));
        //setSoftInputMode设置弹窗的键盘模式 SOFT_INPUT_ADJUST_RESIZE 当弹窗内有输入框时, 如果不设置, 输入法可能会遮挡界面.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置可获得焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // With Gravity.BOTTOM, the y offset lifts the sheet above the navigation bar when one is
        // detected.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        etInput = view.findViewById(R.id.et_input);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        // The field ends up bound to edt_input, whose text becomes the supplierName query value.
        etInput = view.findViewById(R.id.edt_input);
        etInput.setHint("供应商名称");
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1f)));
        // The adapter starts with null data, so the list stays empty until the first response
        // arrives.
        adapter = new OperateSelectSupplierAdapter(R.layout.item_operate_select_supplier, null);
        recyclerView.setAdapter(adapter);

        //监听
        setListener();
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both dismiss paths, the outside area and an item click, reach this listener and
                // undo the dimming.
                backgroundAlpha(1f);
            }
        });
    }

    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * An emptyIcon of 0 selects the default pic_empty image; any other value is used as a drawable
     * resource id.
     */
    protected View showEmptyView(String emptyText, int emptyIcon) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(emptyText);
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        if (emptyIcon == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(emptyIcon);
        }
        return view;
    }

    protected void setListener() {
        // The opening load runs before the listeners are wired and passes false. Searches pass
        // true. The flag is forwarded unchanged to BaseObserver.
        setProjectListData(false);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // A request is sent only when the keyboard editor action fires, not on each keystroke.
        // Each request carries the text as it is at that moment.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                setProjectListData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data only ever comes from the supplier bean
                // lists delivered in onSuccess.
                OperateAddGoodsSupplierBean bean = (OperateAddGoodsSupplierBean) adapter.getItem(position);
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
            }
        });
    }

    private void setProjectListData(boolean dismissLoading) {
        Map<String, Object> queryMap = new HashMap<>();
        // On the opening load the input is empty, so supplierName is sent as "". After typing
        // "Auto" and searching, the map becomes {supplierName: "Auto"}.
        queryMap.put("supplierName", etInput.getText().toString());
        BaseObserver<List<OperateAddGoodsSupplierBean>> observer = new BaseObserver<List<OperateAddGoodsSupplierBean>>(context, dismissLoading) {
            @Override
            public void onSuccess(List<OperateAddGoodsSupplierBean> beans) {
                // Each response replaces the rows rather than appending to them.
                adapter.setNewData(beans);
            }
        };
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // onSuccess can safely update the adapter's views.
        RetrofitUtil.getInstance().getApiService()
                .queryGoodsSupplierList(queryMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before the name lookup, since
                // getResourceEntryName would throw on NO_ID. A match on navigationBarBackground
                // means a bar is present; otherwise the method returns false.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 无数据时显示的内容
     */
    private View showEmptyView(int emptyIcon) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        // The text is fixed here; only the icon varies, with 0 falling back to pic_empty.
        if (emptyIcon == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(emptyIcon);
        }
        return view;
    }
}
