/*
 * Shows a bottom sheet that lists the ShopListObject items the caller has already selected, with
 * their count in the title. The constructor dims the activity window and fills a BottomListAdapter
 * with the caller's list. It then shows a full-width popup, 35% of the usable screen height, at
 * the bottom of the given anchor view, raised above the navigation bar when one is detected.
 * Tapping a row, a child view inside a row, or the name text dismisses the sheet and reports to
 * IDialogInterface with the tag select; a row gives its position and the name text gives -1.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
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
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.BottomListAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class BottomListDialog {

    private PopupWindow mPopupWindow;
    private Activity activity;
    private Context context;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private BottomListAdapter adapter;
    private RecyclerView recycler;
    private TextView txt_name,txt_title;
    /**
     * Passed straight to the adapter; its size at show time sets the count in the title.
     */
    private ArrayList<ShopListObject> shopSelectList;
    private boolean isAlpha;
    private View view;

    /**
     * The anchor view is the parent given to showAtLocation, so it must already be attached to a
     * window when the dialog is built.
     */
    public  BottomListDialog(Context context, Activity activity,View view,ArrayList<ShopListObject> shopSelectList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.shopSelectList = shopSelectList;
        this.view= view;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.item_dialog_shop_select_list, null);

        // The data is set before loadView, so the list is filled when the RecyclerView receives
        // the adapter.
        adapter = new BottomListAdapter( false);
        adapter.setNewData(shopSelectList);
        loadView(popupView);

    }

    private void loadView(View popupView) {
        int height = 0;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        // For example, 2210 usable pixels times 0.35 gives 773.5, which is truncated to 773.
        height =  (int) (height * 0.35);
        //创建并显示popWindow
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        //内容会被推上去
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background plus focus lets outside touches and the back key dismiss the sheet.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // The y offset lifts the sheet by the navigation bar height from the image picker's Utils,
        // but only when isNavigationBarExist finds the bar view.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = popupView.findViewById(R.id.txt_name);
        txt_title = popupView.findViewById(R.id.txt_title);
        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // The count is read once here, so later changes to the list do not update the title.
        txt_title.setText("已选（" + shopSelectList.size() + "）");
        LinearLayout ll_popup_dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // -1 is never a row position, since positions start at 0, so the callback can
                    // tell this tap apart from a row pick.
                    iDialogInterface.onConfirm(-1, "select");
                }
            }
        });
        // Taps on child views inside a row report exactly as taps on the whole row do: the
        // position with the tag select.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(position, "select");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(position, "select");
                }
            }
        });
        // This runs on every dismissal, including outside touches and the back key, so the window
        // is never left dimmed after the sheet closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当popWindow消失时调用此方法。
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Changes the activity window's alpha: 0.5 while the sheet is up and 1 once it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }


    /**
     * 判断有无navigation bar
     *
     * @param activity
     * @return true有NavigationBar，false没有
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Only the direct children of the decor view are checked, and those without an id are
            // skipped before the resource name is looked up.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        // No child named navigationBarBackground means no bar is reported, and the sheet then sits
        // at a zero offset.
        return false;
    }
}
