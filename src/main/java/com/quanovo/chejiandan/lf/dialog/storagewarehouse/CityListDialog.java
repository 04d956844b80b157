/*
 * Shows a bottom sheet of CityObject entries under a title given by the caller and reports the
 * user's choice. It is full width and 35% of the usable screen height, lifted above a detected
 * navigation bar, and the activity window stays at half alpha until the sheet is dismissed.
 * Picking a row sends that CityObject with the tag select. The name text sends an empty string
 * with the tag no_select. Both dismiss before calling back.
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
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.CityListAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class CityListDialog {

    private PopupWindow mPopupWindow;
    private Activity activity;
    private Context context;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private CityListAdapter adapter;
    private RecyclerView recycler;
    private TextView txt_name,txt_title;
    /**
     * Replaced by the constructor argument. Rows are resolved by position in this list, so its
     * order must match what the adapter shows.
     */
    private ArrayList<CityObject> cityList = new ArrayList<>();

    /**
     * The title is shown in the header exactly as given.
     */
    public CityListDialog(Context context, Activity activity, ArrayList<CityObject> cityList,String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.cityList = cityList;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.item_dialog_warehouse_bottom_list, null);

        adapter = new CityListAdapter();
        adapter.setNewData(cityList);
        loadView(popupView);

    }

    private void loadView(View popupView) {
        int height = 0;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        // For example, a usable height of 2210 pixels gives a sheet of (int) 773.5 = 773 pixels.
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
       // The y offset equals the navigation bar height only when the bar view is detected, and 0
       // otherwise.
       mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = popupView.findViewById(R.id.txt_name);
        txt_title = popupView.findViewById(R.id.txt_title);
        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        txt_title.setText(title);
        LinearLayout ll_popup_dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        // INVISIBLE, unlike GONE, hides the close row but keeps its space in the layout.
        ll_popup_dismiss.setVisibility(View.INVISIBLE);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mPopupWindow.dismiss();
            }
        });
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // An empty string with the tag no_select marks that no city object is being
                    // passed.
                    iDialogInterface.onConfirm("", "no_select");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // The city is fetched from cityList by the adapter position, so a list
                    // reordered apart from the adapter would return the wrong entry.
                    iDialogInterface.onConfirm(cityList.get(position), "select");
                }
            }
        });
        // The window is set to half alpha again before the dismiss listener is attached; the value
        // matches the one in initView.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every kind of dismissal, so full opacity comes back however the sheet is
                // closed.
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Writes the alpha onto the activity window's attributes; the popup's own opacity is not
     * changed.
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
            // Scans only the decor view's direct children for one with the resource entry name
            // navigationBarBackground.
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
        // Returning false makes callers use the full screen height and a zero bottom offset.
        return false;
    }
}
