/*
 * Shows a full-width drop-down under an anchor view with two single-choice tags, 已审核 and 未审核,
 * preselected from the incoming sheetState string. Tag index 0 stands for "1" and index 1 for "0".
 * Save turns the selection back into that code, passes it to the callback and closes the popup.
 * Reset clears the selection without closing, and the view_all area closes without reporting
 * anything.
 */
package com.quanovo.chejiandan.lf.dialog.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:工单状态筛选
 */

public class OrderStateDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private TagAdapter tagAdapter;
    /**
     * Overwritten by every getView call, so it only ever holds the most recently inflated tag.
     */
    private TextView textView;
    private TagFlowLayout flowLayout;
    private IDialogInterface iDialogInterface;
    /**
     * Must not be null, since loadView calls equals on it.
     */
    private String sheetState = "";
    /**
     * The anchor for the drop-down, distinct from the inflated content that is passed to loadView.
     */
    private View view;

    public OrderStateDialog(Context context, Activity activity, View view, String sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {
        // This local shadows the anchor field; the inflated layout becomes the popup content,
        // while the field stays the anchor.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(view);
    }

    private void loadView(View view) {
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // Shows below the anchor, with no offset.
        mPopupWindow.showAsDropDown(this.view, 0, 0);

        flowLayout = view.findViewById(R.id.tyre_wound);
        // The shared layout's time section is hidden because only the state tags apply here.
        view.findViewById(R.id.layout_time).setVisibility(View.GONE);
        final List<String> stateNames = new ArrayList<String>();
        stateNames.add("已审核");
        stateNames.add("未审核");
        tagAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(s);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // With one allowed selection, tapping the other tag moves the selection to it instead of
        // adding a second one.
        flowLayout.setMaxSelectCount(1);
        // Worked mapping: "1" preselects index 0, "0" preselects index 1, and any other value,
        // including "", leaves both tags unselected.
        if (sheetState.equals("1")) {//已审核
            tagAdapter.setSelectedList(0);
        } else if (sheetState.equals("0")) {//未审核
            tagAdapter.setSelectedList(1);
        }

        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetState = "";
                // A new adapter with no selected list drops the current selection; the callback
                // hears nothing until save is pressed.
                tagAdapter = new TagAdapter<String>(stateNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                        textView.setText(s);
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            }
        });

        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a maximum of one selection, this loop sets at most one value. An empty
                // selection reports "".
                sheetState = "";
                for (Integer mPosition : flowLayout.getSelectedList()) {
                    if (mPosition == 0) {//已审核
                        sheetState = "1";
                    }
                    if (mPosition == 1) {//未审核
                        sheetState = "0";
                    }
                }

                if (iDialogInterface != null) {
                    // Reports a String, so the receiver has to cast the object passed to onConfirm
                    // to String.
                    iDialogInterface.onConfirm(sheetState, "");
                }

                mPopupWindow.dismiss();
            }
        });

        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the callback, so the caller keeps its previous state.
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
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, where 1 is fully opaque and lower values
        // dim it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true once a direct child of the decor view has the id entry name
     * navigationBarBackground, and false otherwise.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if (("navigationBarBackground").equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
