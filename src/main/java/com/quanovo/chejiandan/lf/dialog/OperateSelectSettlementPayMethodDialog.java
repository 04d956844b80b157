/*
 * Shows a bottom popup with a fixed, caller-supplied list of settlement payment methods and
 * reports the tapped row to IDialogInterface.onConfirm. No network call is made: the adapter shows
 * list as given, and the search row in the layout is hidden. The constructor dims the activity and
 * shows the popup right away. Tapping an item dismisses the popup, and the dismiss listener
 * restores the window's opacity.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSelectSettlementPayMethodAdapter;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OperateSelectSettlementPayMethodDialog {

    private String title;
    private Context context;
    private List<OperatePayMethodBean> list = new ArrayList<>();
    /**
     * This list is handed to onConfirm together with the tapped position. The rows on screen come
     * from list, so the index follows list's order.
     */
    private List<OperatePayMethodBean> methodBeanList = new ArrayList<>();
    private Activity activity;
    private RecyclerView recyclerView;
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private LinearLayout dismissLayout;
    private OperateSelectSettlementPayMethodAdapter adapter;
    private IDialogInterface iDialogInterface;

    /**
     * Both lists are stored by reference, replacing the empty field initializers; then the popup
     * is built and shown.
     */
    public OperateSelectSettlementPayMethodDialog(Context context, Activity activity, String title,List<OperatePayMethodBean> methodBeanList, List<OperatePayMethodBean> list, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.list = list;
        this.methodBeanList = methodBeanList;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {

        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_settle_choose_unit, null);

        loadView(view);
    }

    private void loadView(final View view) {

        int screenHeight = 0;
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        // Height is 80% of the usable screen height, which excludes the navigation bar when one is
        // detected. For example, 1800px gives 1440px.
        int popupHeight = (int) (screenHeight * 0.8);

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        View layoutSearch = view.findViewById(R.id.layout);
        // The inflated layout includes a search row; hiding it leaves only the title, the dismiss
        // area and the list.
        layoutSearch.setVisibility(View.GONE);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds one dp of spacing between rows, converted to pixels by DisplayUtil.dip2px2.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1)));
        adapter = new OperateSelectSettlementPayMethodAdapter(R.layout.item_operate_select_supplier, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissing first restores opacity before the callback runs. The position is sent
                // as a string, so tapping the third row sends "2".
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(methodBeanList, position + "");
                }
            }
        });

        setListener();

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });
    }


    /**
     * Must run after loadView has found dismissLayout; an earlier call would dereference a null
     * field.
     */
    protected void setListener() {

        //点击空白处时，关闭弹窗
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Writes the alpha, from 0 to 1, into the activity window's attributes; 0.5 dims the content
     * behind the sheet, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks for a decor view child whose id entry name is navigationBarBackground. Children
     * without an id are skipped, and the method returns false when none match.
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
