/*
 * Shows a drop-down filter panel under an anchor view with two tag groups, location and order. In
 * each group tag 0 is the catch-all, and tags 1 and 2 are the specific choices. The constructor
 * builds and shows the popup at once, preselecting tags from the two caller lists; an empty list
 * selects tag 0. Save rewrites those same lists with the chosen non-zero positions, wraps them in
 * a StateBean and passes it to the IDialogInterface. Reset changes only the on-screen selection,
 * and the view_all area closes the panel without reporting.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StateBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoreItemTopDialog {

    private TextView txt_title, txt_name;
    private View view;
    private RecyclerView recycler;
    private TagFlowLayout location_label,order_label;
    private PopupWindow mPopupWindow;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private List<Integer> location_state = new  ArrayList<>();
    private List<Integer> order_state = new ArrayList<>();
    private Activity activity;
    private Context context;

    /**
     * Both filter lists are kept by reference, not copied, and Save clears and refills them, so
     * the caller's own lists change. Neither may be null, because their size is read while the
     * view is built.
     */
    public MoreItemTopDialog(Context context, Activity activity, View view , List<Integer>  location_filter, List<Integer>  order_filter, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        this.location_state = location_filter;
        this.order_state = order_filter;
        initView();
    }

    private void initView() {
        View popupView = View.inflate(context, R.layout.item_popup_top_more_warehouse, null);
        loadView(popupView);
    }

    private void loadView(View popupView) {

        // The popup spans the full screen width and wraps its content height; the drawable is
        // fully transparent, so it adds no fill of its own.
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 取消背景
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // or cut to fit.
        mPopupWindow.setClippingEnabled(false);
        // Anchored below view, with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);

        location_label = popupView.findViewById(R.id.location_state);

        order_label = popupView.findViewById(R.id.order_state);


        // A tag's position is the value stored in the filter: 0 stands for no filter and is never
        // saved, while 1 and 2 are saved as they are.
        final List<String> locationStateNames = new ArrayList<>();
        locationStateNames.add("不限");
        locationStateNames.add("已录入");
        locationStateNames.add("未录入");

        final TagAdapter<String> locationAdapter = new TagAdapter<String>(locationStateNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a fresh TextView inflated with no parent from the shared tag layout,
                // so the flow layout gives it its own layout params.
                TextView tv = (TextView)MoreItemTopDialog.this.activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                tv.setText(s);
                return tv;
            }
        };
        location_label.setAdapter(locationAdapter);

        HashSet<Integer> set_location = new HashSet<>();

        // Only values 1 and 2 are picked up. For example, a stored [2, 5] raises the cap to 10 and
        // selects tag 2 alone, while a list holding only other values selects nothing, not even
        // tag 0.
        if(location_state.size()>0){
            location_label.setMaxSelectCount(10);
            for (Integer integer:location_state) {
                if(integer == 1){
                    set_location.add(1);
                }
                if(integer == 2){
                    set_location.add(2);
                }
            }
            locationAdapter.setSelectedList(set_location);
        }else{
            // An empty list means this group has no filter, so only tag 0 is selected and at most
            // one tag may be on.
            location_label.setMaxSelectCount(1);
            locationAdapter.setSelectedList(0);
        }

        location_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Tapping tag 0 puts the group back to tag 0 alone and caps it at one selection. Tapping
        // tag 1 or 2 lifts the cap to 10, so both specific tags can be on together.
        location_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    locationAdapter.notifyDataChanged();
                    locationAdapter.setSelectedList(0);
                    location_label.setMaxSelectCount(1);
                }else {
                    location_label.setMaxSelectCount(10);
                }
                return false;
            }
        });

        location_label.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        // Order tags follow the same scheme as the location tags: position 0 is not saved, and
        // positions 1 and 2 are.
        final List<String> reservationNames = new ArrayList<>();
        reservationNames.add("不限");
        reservationNames.add("有预约");
        reservationNames.add("无预约");

        final TagAdapter<String> orderAdapter = new TagAdapter<String>(reservationNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView)MoreItemTopDialog.this.activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                tv.setText(s);
                return tv;
            }
        };
        order_label.setAdapter(orderAdapter);

        HashSet<Integer> set_order = new HashSet<>();

        // Preselection works as in the location group: only 1 and 2 are taken, and other values
        // are ignored.
        if(order_state.size()>0){
            order_label.setMaxSelectCount(10);
            for (Integer integer:order_state) {
                if(integer == 1){
                    set_order.add(1);
                }
                if(integer == 2){
                    set_order.add(2);
                }
            }
            orderAdapter.setSelectedList(set_order);
        }else{
            order_label.setMaxSelectCount(1);
            orderAdapter.setSelectedList(0);
        }

        order_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // This applies the same reset-to-zero and cap rules as the location group, but to the
        // order tags.
        order_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    orderAdapter.notifyDataChanged();
                    orderAdapter.setSelectedList(0);
                    order_label.setMaxSelectCount(1);
                }else {
                    order_label.setMaxSelectCount(10);
                }
                return false;
            }
        });

        order_label.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        // Reset returns both groups to tag 0 with a one-tag cap. It neither reports nor dismisses,
        // and the caller's lists keep their old values until Save.
        popupView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                orderAdapter.notifyDataChanged();
                orderAdapter.setSelectedList(0);
                order_label.setMaxSelectCount(1);

                locationAdapter.notifyDataChanged();
                locationAdapter.setSelectedList(0);
                location_label.setMaxSelectCount(1);
            }
        });

        popupView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The lists are cleared first so they hold only this save's choices, since they
                // are the caller's own list objects.
                location_state.clear();
                order_state.clear();

                // Tag 0 is dropped even when it is picked together with others. For example, {0,
                // 2} saves [2], and {0} alone saves an empty list, which the panel turns back into
                // tag 0 when it is next opened.
                for (Integer integer : location_label.getSelectedList()) {
                    if(integer!=0){
                        location_state.add(integer);
                    }

                }

                for (Integer integer : order_label.getSelectedList()) {
                    if(integer!=0){
                        order_state.add(integer);
                    }

                }
                // The bean carries the same list objects the caller passed in, and the second
                // callback argument here is an empty string.
                StateBean bean=new StateBean();
                bean.setOrderState(order_state);
                bean.setLocationState(location_state);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
                // Dismissal comes after the callback, so the listener runs while the popup is
                // still showing.
                mPopupWindow.dismiss();
            }
        });

        // Closes without calling back and leaves the caller's lists untouched, so any tag changes
        // made in the panel are lost.
        popupView.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Sets the alpha of the host activity's whole window, where 1 is fully opaque and lower values
     * let what is behind show through.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true when the decor view has a direct child whose id resource entry is named
     * navigationBarBackground, the view Android places behind the navigation bar.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID check comes first, because getResourceEntryName throws
                // Resources.NotFoundException for an id that has no resource.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
