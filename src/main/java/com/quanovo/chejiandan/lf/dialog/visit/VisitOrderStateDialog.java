/*
 * Drops a panel below an anchor view for choosing any of three visit states as tags, then reports
 * the choice as a comma-separated code string. The incoming sheetState string preselects tags. The
 * reset button rebuilds the adapter to clear the selection. The save button turns the selected
 * positions into codes for the IDialogInterface. There is no "all" tag, and each tag position
 * equals its code: 0 for not visited, 1 for visiting and 2 for visit done.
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
 * 选择回访状态
 */
public class VisitOrderStateDialog {

    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private TagAdapter tagAdapter;
    private TagFlowLayout flowLayout;
    private TextView textView;
    private String  sheetState;//回访状态
    private IDialogInterface iDialogInterface;
    private View view;

    /**
     * sheetState must not be null, because loadView calls contains on it. Matching is by
     * substring, so "0,2" preselects the first and third tags.
     */
    public VisitOrderStateDialog(Context context, Activity activity, View view,  String sheetState, IDialogInterface iDialogInterface) {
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
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击屏幕其他位置可以关闭popupwindow
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // The panel is full width, its height wraps the tags, and it is shown directly below the
        // anchor view.
        mPopupWindow.showAsDropDown(view, 0, 0);

        flowLayout = contentView.findViewById(R.id.tyre_wound);
        TextView txt_title=contentView.findViewById(R.id.txt_title);
        txt_title.setText("回访状态");
        List<String> stateNames = new ArrayList<>();

        stateNames.add("未回访");
        stateNames.add("回访中");
        stateNames.add("回访完成");

        tagAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position,final String s) {
                // textView is overwritten for each tag, so it ends up referring to the last tag
                // inflated.
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,null);
                textView.setText(s);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // A limit of five never binds here, because only three tags exist.
        flowLayout.setMaxSelectCount(5);
        // The preselection set is local to this method, and an empty sheetState leaves every tag
        // unselected.
        Set<Integer> set=new HashSet<>();
        if (sheetState.contains("0")){
            set.add(0);
        }
        if (sheetState.contains("1")){
            set.add(1);
        }
        if (sheetState.contains("2")){
            set.add(2);
        }
        tagAdapter.setSelectedList(set);
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Returns true with no further handling, so tags toggle freely within the selection limit.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // 重置：重新设置适配器以清空选中状态
        contentView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh adapter has no selected positions, so attaching it clears every tag. It
                // also replaces the tagAdapter field.
                tagAdapter = new TagAdapter<String>(stateNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, final String s) {
                        textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,null);
                        textView.setText(s);
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            }
        });

        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Positions map straight to codes, each followed by a comma, and the trailing
                // comma is cut off. For example, {0, 2} yields "0,2" in the set's iteration order.
                // With nothing selected the builder stays empty, and the listener gets an empty
                // string.
                Set<Integer> selectedPositions = flowLayout.getSelectedList();
                StringBuilder sb=new StringBuilder();
                for (Integer i:selectedPositions
                ) {
                    if (i==0){
                        sb.append("0,");
                    }
                    if (i==1){
                        sb.append("1,");
                    }
                    if (i==2){
                        sb.append("2,");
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
