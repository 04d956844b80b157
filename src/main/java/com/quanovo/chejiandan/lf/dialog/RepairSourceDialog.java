/*
 * Shows a bottom sheet listing repair sources, fetched through queryStayInUnitList and filtered by
 * a typed name, and hands the tapped one to the callback. The constructor does all the work: it
 * starts the first query with an empty name, dims the activity window, builds the popup at 80% of
 * the usable screen height, and wires the search box, list and close button. Replies arrive on the
 * main thread and replace the adapter's data. Closing the popup in any way runs the dismiss
 * listener, which restores full window alpha.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.RepairSourceAdapter;
import com.quanovo.chejiandan.bean.OperateRepairSourceBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择送修来源弹窗
 */
public class RepairSourceDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private EditText edt_popup_query_input;
    private IDialogInterface iDialogInterface;
    private RepairSourceAdapter mRepairSourceAdapter;
    private TextView txt_name;
    private String title = "";


    /**
     * @param context         上下文
     * @param title           标题
     * @param iDialogInterface 回调
     */
    public RepairSourceDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        // The popup is shown during construction, so creating the object displays it.
        initView();
    }

    private void initView() {
        // The query starts before the adapter is created. Its reply is posted to the main thread,
        // so if the constructor runs there, the adapter exists by the time onSuccess uses it.
        queryUserListByShopIDMarketing("");
        // Always dims the window; there is no flag to turn dimming off.
        backgroundAlpha(0.5f);

        View mPopView = View.inflate(context, R.layout.item_popup_shop, null);
        // Starts with no data; rows appear only once a query reply is set.
        mRepairSourceAdapter = new RepairSourceAdapter(R.layout.item_operate_select_brand, null);
        loadView(mPopView);
    }

    private void loadView(View popupView) {
        // For example, a 2000 px screen with a 120 px navigation bar gives 1880 px usable and a
        // 1504 px popup.
        int usableHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        int height = (int) (usableHeight * 0.8);
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        txt_name = popupView.findViewById(R.id.txt_name);
        txt_name.setText(title);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mRepairSourceAdapter);

        LinearLayout ll_popup_dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = popupView.findViewById(R.id.edt_popup_query_input);

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(edt_popup_query_input);
        // Each editor action reruns the query with the trimmed input, and a non-empty reply
        // replaces the list.
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //搜索操作
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        mRepairSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches whatever the last
                // reply put in the list.
                OperateRepairSourceBean source = mRepairSourceAdapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(source, "");
                }
                // Dismissing runs the listener below, which restores the window alpha after the
                // callback.
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);

        //添加pop监听关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Resets the window to full opacity however the popup was closed.
                backgroundAlpha(1f);
            }
        });
    }

    //获取送修来源
    public void queryUserListByShopIDMarketing(String name) {
        // The reply is handled on the main thread because of observeOn below, so the adapter can
        // be updated directly.
        BaseObserver<ArrayList<OperateRepairSourceBean>> baseObserver = new BaseObserver<ArrayList<OperateRepairSourceBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairSourceBean> datas) {
                // A null or empty reply shows a toast and leaves the current list untouched, so a
                // search with no matches keeps the earlier rows.
                if (datas == null || datas.size() == 0) {
                    Toast.makeText(context, "送修来源为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaces the adapter's whole list with the reply.
                mRepairSourceAdapter.setNewData(datas);
            }
        };


        Map<String, Object> params = new HashMap<>();
        // This is the only request parameter; the first load sends an empty string.
        params.put("name", name);
        RetrofitUtil.getInstance().getApiService()
                .queryStayInUnitList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's window behind the popup: 0.5f dims it and 1f
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //是否显示底部虚拟按钮
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks only at direct children of the decor view for one whose resource entry name is
        // navigationBarBackground; children without an id are skipped before the name lookup.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // Returns false when no such child is found.
        return false;
    }
}
