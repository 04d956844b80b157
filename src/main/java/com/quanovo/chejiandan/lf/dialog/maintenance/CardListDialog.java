/*
 * Shows a list of maintenance cards in a bottom-anchored PopupWindow that is 80% of the usable
 * screen height, and dims the host activity while it is open. The constructor stores its inputs
 * and calls initView. initView dims the window, inflates the shared bottom-list layout and fills
 * the adapter, then hands off to loadView, which sizes and shows the popup, binds the header and
 * wires the listeners. Tapping a row's ll_click child toggles that card's flag in place and keeps
 * the popup open. Any other child click closes it and reports the position with the tag "select".
 * Closing it by any route restores full opacity.
 */
package com.quanovo.chejiandan.lf.dialog.maintenance;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.quanovo.chejiandan.lf.adapter.maintenance.CardListAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class CardListDialog {

    /**
     * The activity's window is the one that is dimmed and restored, and it is also used to detect
     * the navigation bar. context serves inflation, resources and the adapter.
     */
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private RecyclerView recycler;
    private TextView txt_title;
    private String title = "";
    /**
     * The constructor overwrites this with the caller's list before initView runs, so the adapter
     * never receives the empty default.
     */
    private ArrayList<MaintenanceCardObject> cardList = new ArrayList<>();
    private TextView txt_right;
    private CardListAdapter adapter;

    public CardListDialog(Context context, Activity activity, ArrayList<MaintenanceCardObject> cards, String dialogtitle, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.cardList = cards;
        this.iDialogInterface = iDialogInterface;
        this.title = dialogtitle;
        // All setup runs from the constructor, so creating the object shows the popup at once.
        // There is no separate show step.
        initView();
    }

    private void initView() {
        // Dims the activity before the popup exists. loadView sets the same value again, and the
        // dismiss listener undoes it.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.item_dialog_warehouse_bottom_list, null);
        adapter = new CardListAdapter(context);
        adapter.setIsShow(false);
        adapter.setNewData(cardList);
        loadView(contentView);
    }

    private void loadView(View view) {
        View footView = LayoutInflater.from(context).inflate(R.layout.item_limit_footer,null);
        // The footer is added after the card rows, so click positions still index cardList.
        adapter.addFooterView(footView);
        // Example: a 2000px screen with a 120px navigation bar leaves 1880px, so the popup is
        // (int)(1880 * 0.8) = 1504px tall. With no bar detected it is (int)(2000 * 0.8) = 1600px.
        int screenHeight = ScreenUtils.getScreenHeight();//屏幕高度
        if (isNavigationBarExist(activity)){
            int navBarHeight = BarUtils.getNavBarHeight();//导航栏高度
            screenHeight = screenHeight - navBarHeight;
        }
        int popupheight = (int)(screenHeight*0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupheight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The background drawable plus focus let the popup receive the back key and close on
        // touches outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may be placed beyond the screen bounds instead of being
        // pushed back inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The y offset lifts the popup above the navigation bar when one is detected. The height
        // used here comes from a different utility than the one used for the height calculation
        // above.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        // txt_right is the layout's txt_name view. This dialog shows it with the fixed 卡列表 label.
        txt_right = view.findViewById(R.id.txt_name);
        txt_title = view.findViewById(R.id.txt_title);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);

        txt_title.setText(title);
        txt_title.setTextSize(18);
        txt_title.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText("卡列表");
        txt_right.setTextSize(18);
        txt_right.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));

        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        ll_popup_dismiss.setVisibility(View.VISIBLE);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // A tap on the row body has no effect here. Only child clicks act.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is the cardList given in the
                // constructor.
                MaintenanceCardObject item = (MaintenanceCardObject) adapter.getItem(position);
                if (view.getId() == R.id.ll_click) {
                    // Flips the flag on the shared card object and redraws only that row, so
                    // several cards can be toggled before the popup closes.
                    item.setItem(!item.isItem());
                    adapter.notifyItemChanged(position);
                } else {
                    // The popup closes before the caller is told which row was picked. The payload
                    // is the bare position, and the caller maps it back to its own list.
                    mPopupWindow.dismiss();
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(position, "select");
                    }
                }
            }
        });

        // Sets the same 0.5 dim as initView, right before the listener that undoes it is
        // registered.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs however the popup closes, whether by the dismiss area, an outside touch,
                // the back key or a selection.
                backgroundAlpha(1f);//0.0-1.0
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque), not
     * only the area behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Scans only the decor view's direct children for one whose id resource entry name is
     * navigationBarBackground. It returns false when no child matches. The NO_ID check keeps
     * getResourceEntryName from being asked about a view without an id, a lookup that would throw.
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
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
}
