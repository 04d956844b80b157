/*
 * Shows a bottom popup listing stations, dims the host activity while it is open, and reports the
 * tapped station to an IDialogInterface. The constructor stores its inputs and calls initView,
 * which dims the window, inflates the layout and fills a StationListAdapter with the list.
 * loadView then sizes and shows the PopupWindow and wires its views. Dismissing the popup restores
 * the window alpha to 1.
 */
package com.quanovo.chejiandan.qwj.dialog;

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
import com.quanovo.chejiandan.bean.operate.StationObject;
import com.quanovo.chejiandan.qwj.adapter.operate.StationListAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

/**
 * 仓库选择带单选列表的dialog
 */
public class StationListDialog {
    private Activity activity;
    private Context context;
    private String title ="";
    private ArrayList<StationObject> stationLists = new ArrayList<StationObject>();
    private IDialogInterface iDialogInterface;
    private PopupWindow mPopupWindow;
    private TextView txt_name,txt_title;
    private RecyclerView recycler;
    private StationListAdapter adapter;

    /**
     * Building the object shows the popup at once; there is no separate show call. The activity's
     * window is the one dimmed and measured, and the context is used for inflation and layout.
     */
    public StationListDialog(Context context, Activity activity, ArrayList<StationObject> stationList ,String title , IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        // The click handler indexes this same list by adapter position, so it relies on the
        // adapter showing the list in this order.
        this.stationLists = stationList;
        this.iDialogInterface = iDialogInterface;
        this.title = title;

        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.item_dialog_warehouse_bottom_list,null);
        adapter = new StationListAdapter();
        adapter.setNewData(stationLists);
        loadView(view);

    }

    private void loadView(View view) {

        // The popup is 35% of the usable height. For example, a 2000 px screen with a 120 px
        // navigation bar gives 1880 px, and the popup is (int)(1880*0.35) = 658 px.
        int height;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (height*0.35));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A focusable popup with a background drawable can be dismissed by the back key or by
        // touching outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // When a navigation bar is found, the popup is lifted by that bar's height so it sits
        // above the bar rather than under it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity)?Utils.getNavigationBarHeight(context):0);

        txt_name = view.findViewById(R.id.txt_name);
        // The "不限" row is hidden. Its click handler below would report an empty string with the
        // tag "no_select" only if the row were made visible.
        txt_name.setVisibility(View.GONE);

        txt_title = view.findViewById(R.id.txt_title);

        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);


        txt_title.setText(title);

        LinearLayout masker = view.findViewById(R.id.ll_popup_dismiss);
        // The dismiss masker is hidden, so its click listener only applies if it is shown.
        masker.setVisibility(View.GONE);
        masker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击不限，选择不限
                mPopupWindow.dismiss();

                if (iDialogInterface!=null){
                    iDialogInterface.onConfirm("","no_select");
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before the callback runs, so onDismiss has already
                // restored the window alpha.
                mPopupWindow.dismiss();

                if (iDialogInterface!=null){
                    iDialogInterface.onConfirm(stationLists.get(position),"select");
                }
            }
        });

        backgroundAlpha(0.5f);
        // Every way of dismissing the popup ends here, which undoes the 0.5 dimming applied
        // earlier.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * This changes the alpha of the whole activity window, not the popup; 0.5 dims the screen
     * behind the popup.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断底部是否存在虚拟导航键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a decor-view child whose id resource entry name is "navigationBarBackground"
        // and treats that child as the visible navigation bar.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                // Children with NO_ID are skipped before the name lookup, because
                // getResourceEntryName cannot resolve a missing id.
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // Returns false when no child matches; callers then use the full screen height and a zero
        // bottom offset.
        return false;
    }

}
