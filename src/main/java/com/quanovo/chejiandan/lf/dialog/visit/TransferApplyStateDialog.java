/*
 * Drops a filter panel below an anchor view that lets the user pick one or more transfer-document
 * states as tags, then reports the choice as a comma-separated code string. The incoming
 * sheetState string preselects tags. The tag click listener keeps "全部" (all) exclusive by
 * switching the selection limit between one and many. The save button translates tag positions
 * back to state codes for the IDialogInterface. Position 5 maps to code "0", positions 1 to 4 map
 * to the same digits, and position 0 produces no code.
 */
package com.quanovo.chejiandan.lf.dialog.visit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 单据状态选择框
 */
public class TransferApplyStateDialog {

    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private TagAdapter tagAdapter;
    private TagFlowLayout flowLayout;
    private TextView textView;
    /**
     * Holds the tag positions to preselect, filled from sheetState; the reset button clears it.
     */
    private Set<Integer> selected=new HashSet<>();
    private String sheetState;//单据状态
    private IDialogInterface iDialogInterface;
    private View view;

    /**
     * sheetState must not be null, because loadView calls contains on it. Matching is by
     * substring, so "1,3" preselects tags 1 and 3.
     */
    public TransferApplyStateDialog(Context context, Activity activity, View view, String sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState=sheetState;
        this.iDialogInterface=iDialogInterface;
        this.view=view;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        // The panel is full screen width, its height wraps the tags, and it is shown directly
        // under the anchor view.
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击屏幕其他位置可以关闭popupwindow
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(view, 0, 0);

        flowLayout = contentView.findViewById(R.id.tyre_wound);
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        txt_title.setText("单据状态");

        List<String> stateNames = new ArrayList<>();
        stateNames.add("全部");
        stateNames.add("待提交");
        stateNames.add("待调出方审核");
        stateNames.add("已完成");
        stateNames.add("审核未通过");
        stateNames.add("已作废");

        tagAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position,final String s) {
                // The textView field is overwritten for every tag built, so it ends up referring
                // to the last one inflated.
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,null);
                textView.setText(s);
                return textView;
            }
        };

        flowLayout.setAdapter(tagAdapter);
        // The limit of 5 is provisional, because the branches below replace it based on what was
        // preselected.
        flowLayout.setMaxSelectCount(5);

        // 状态"0"对应第5个标签（已作废）
        if (sheetState.contains("0")){
            selected.add(5);
        }
        if (sheetState.contains("1")){
            selected.add(1);
        }
        if (sheetState.contains("2")){
            selected.add(2);
        }
        if (sheetState.contains("3")){
            selected.add(3);
        }
        if (sheetState.contains("4")){
            selected.add(4);
        }
        // One or more preselected states lift the limit to 1000 so that more can be added. With
        // none, only "全部" at position 0 is selected and the limit drops to one; for example, an
        // empty sheetState selects just "全部".
        if (selected.size()>0){
            if (selected.size()==1){
                for (Integer integer:selected) {
                    if (integer==0){
                        flowLayout.setMaxSelectCount(1);
                    }
                    else {
                        flowLayout.setMaxSelectCount(1000);
                    }
                }
            }
            else {
                flowLayout.setMaxSelectCount(1000);
            }
            tagAdapter.setSelectedList(selected);
        }
        else {
            flowLayout.setMaxSelectCount(1);
            selected.add(0);
            tagAdapter.setSelectedList(0);
        }
        // Applies the final set. In the empty case the set now holds 0, so this call matches the
        // single-position call above.
        tagAdapter.setSelectedList(selected);
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagAdapter.getItem(position);

                if (position == 0){
                    tagAdapter.notifyDataChanged();
                    tagAdapter.setSelectedList(0);
                    flowLayout.setMaxSelectCount(1);
                }
                else {
                    flowLayout.setMaxSelectCount(1000);
                }
                return true;
            }
        });

        // Reset empties the preselection set, redraws the tags, and leaves only "全部" selected with
        // a limit of one.
        contentView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        selected.clear();
                        tagAdapter.notifyDataChanged();
                        flowLayout.setMaxSelectCount(1);
                        tagAdapter.setSelectedList(0);
            }
        });

        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected position becomes a code followed by a comma, and the trailing
                // comma is cut off. For example, positions {2, 5} give "2,0" or "0,2", depending
                // on set order. Selecting only "全部" appends nothing, so the listener receives an
                // empty string.
                Set<Integer> set = flowLayout.getSelectedList();
                StringBuilder sb=new StringBuilder();
                for (Integer i:set
                ) {
                    if (i==1){
                        sb.append("1,");
                    }
                    if (i==2){
                        sb.append("2,");
                    }
                    if (i==3){
                        sb.append("3,");
                    }
                    if (i==4){
                        sb.append("4,");
                    }
                    if (i==5){
                        sb.append("0,");
                    }
                }
                if (StringUtils.isEmpty(sb)){
                    if (iDialogInterface!=null){
                        iDialogInterface.onConfirm("","");
                    }
                }
                else {
                    if (iDialogInterface!=null){
                        iDialogInterface.onConfirm(sb.substring(0,sb.length()-1),"");
                    }
                }
                mPopupWindow.dismiss();
            }
        });

        // Tapping the view_all view closes the panel without calling the listener.
        contentView.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Sets the alpha of the whole activity window, for example 0.5 to dim it and 1 to restore it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the decor view's direct children for one whose resource entry name is
        // navigationBarBackground. Children without an id are skipped, because only real ids have
        // entry names. Returns false when no child matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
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
        return false;
    }
}
