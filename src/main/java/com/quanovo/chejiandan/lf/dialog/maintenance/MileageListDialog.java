/*
 * Offers a list of mileage strings in a short bottom PopupWindow, 35% of the usable screen height,
 * with a small grey caption as its title and with both header controls hidden. The constructor
 * stores its inputs and calls initView, which dims the activity, fills the adapter and hands off
 * to loadView to size, show and wire the popup. Tapping a row closes the popup and reports the row
 * position with the tag "select", which leaves the caller to index its own list. The popup can
 * still close by an outside touch or the back key, and closing in any way restores full opacity.
 */
package com.quanovo.chejiandan.lf.dialog.maintenance;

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
import com.quanovo.chejiandan.lf.adapter.maintenance.MileageListAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class MileageListDialog {

    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private RecyclerView recycler;
    private TextView txt_title;
    private String title = "";
    /**
     * Replaced by the caller's list in the constructor. That same list is given to the adapter.
     */
    private ArrayList<String> mileageList = new ArrayList<>();
    private TextView txt_name;
    private MileageListAdapter adapter;

    public MileageListDialog(Context context, Activity activity, ArrayList<String> mileages, String dialogtitle, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.mileageList = mileages;
        this.iDialogInterface = iDialogInterface;
        this.title = dialogtitle;
        // Constructing the dialog shows it immediately, because initView runs here.
        initView();
    }

    private void initView() {
        // Dims the activity at once. loadView applies the same 0.5 again, and the dismiss listener
        // resets it to 1.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.item_dialog_warehouse_bottom_list, null);
        adapter = new MileageListAdapter(context);
        adapter.setNewData(mileageList);
        loadView(contentView);
    }

    private void loadView(View view) {
        int screenHeight = ScreenUtils.getScreenHeight();//屏幕高度
        if (isNavigationBarExist(activity)){
            int navBarHeight = BarUtils.getNavBarHeight();//导航栏高度
            screenHeight = screenHeight - navBarHeight;
        }
        // Example: a 2000px screen with a 120px bar gives (int)(1880 * 0.35) = 658px. Without a
        // bar it gives (int)(2000 * 0.35) = 700px.
        int popupheight = (int)(screenHeight*0.35);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupheight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Raised by the navigation bar height when a bar is detected, otherwise flush with the
        // bottom edge.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = view.findViewById(R.id.txt_name);
        txt_title = view.findViewById(R.id.txt_title);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new SpacesItemDecoration(10));
        recycler.setAdapter(adapter);
        txt_title.setText(title);
        // Styled as a 13sp light-grey caption. TextView.setTextSize with a bare float uses sp
        // units.
        txt_title.setTextSize(13);
        txt_title.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        // Hidden with INVISIBLE, so the header view keeps its space.
        txt_name.setVisibility(View.INVISIBLE);
        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        // Also INVISIBLE, so the area stays in the layout but is not shown.
        ll_popup_dismiss.setVisibility(View.INVISIBLE);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "no_select");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before the caller hears of the choice. The only payload is the
                // row position.
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(position, "select");
                }
            }
        });

        // Sets the 0.5 dim again just before registering the listener that resets it.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Puts the activity back to full opacity whichever way the popup closed.
                backgroundAlpha(1f);//0.0-1.0
            }
        });
    }

    /**
     * Writes the alpha into the activity window's attributes, which affects the whole window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks only at direct children of the decor view, matching the id entry name
     * navigationBarBackground. Views with NO_ID are skipped before the resource lookup, and the
     * method returns false when nothing matches.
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
