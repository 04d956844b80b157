/*
 * Shows a full-width drop-down popup under the given anchor view for filtering sheets by status,
 * using a tag flow layout whose five tags are 不限 followed by four states. The incoming sheetState
 * list is turned into tag positions, and an empty list selects only tag 0. Saving clears that same
 * list object, refills it from the selected tags, passes it to onConfirm and dismisses the popup.
 * Tag 0 acts as a single choice, while the other tags allow several.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 顶部
 */

public class TopDialog {

    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private View view;
    private TagFlowLayout flowLayout;
    private Activity activity;
    /**
     * Tag position p stands for status code p - 2 for p from 1 to 4; an empty list means no
     * filter.
     */
    private List<Integer> sheetState = new ArrayList<>();  //列表状态 -1待寄存 0寄存中 1已领取 2已作废

    public TopDialog(Context context, Activity activity, View view, List<Integer> sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        // The caller's list is kept by reference, so reset and save change it in place.
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();

    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.item_popup_top_warehouse, null);

        loadView(contentView);
    }

    private void loadView(View contentView) {
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable lets an outside touch or the back key
        // close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // Shown directly under the anchor with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);

        flowLayout = contentView.findViewById(R.id.tyre_wound);
        List list = new ArrayList<>();
        list.add("不限");
        list.add("待寄存");
        list.add("寄存中");
        list.add("已领取");
        list.add("已作废");

        TagAdapter tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                tv.setText(s);
                return tv;
            }
        };

        flowLayout.setAdapter(tagAdapter);

        HashSet<Integer> selected = new HashSet<>();

        // A non-empty filter allows up to ten selections, which covers all five tags, and
        // preselects the matching tags; codes outside -1 to 2 are skipped.
        if (sheetState.size() > 0) {
            flowLayout.setMaxSelectCount(10);

            // For example, states {0, 2} select tags 2 (寄存中) and 4 (已作废).
            for (Integer state : sheetState) {
                if (state == -1)
                    selected.add(1);
                if (state == 0)
                    selected.add(2);
                if (state == 1)
                    selected.add(3);
                if (state == 2)
                    selected.add(4);
            }

            tagAdapter.setSelectedList(selected);
        } else {
            // No filter: only 不限 is selected, with a limit of one.
            flowLayout.setMaxSelectCount(1);
            tagAdapter.setSelectedList(0);
        }

        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagAdapter.getItem(position);

                // Tapping 不限 re-renders the tags, selects only tag 0 and limits selection to one;
                // any other tag lifts the limit to ten.
                if (position == 0) {
                    tagAdapter.notifyDataChanged();
                    tagAdapter.setSelectedList(0);
                    flowLayout.setMaxSelectCount(1);
                } else {
                    flowLayout.setMaxSelectCount(10);
                }
                return true;
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });


        contentView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties the caller's list at once, before any save, and returns the tags
                // to 不限 alone.
                sheetState.clear();
                tagAdapter.notifyDataChanged();
                flowLayout.setMaxSelectCount(1);
                tagAdapter.setSelectedList(0);
            }
        });

        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 maps to no code, so saving with only 不限 selected returns an empty list,
                // the same form the constructor reads as no filter.
                sheetState.clear();
                for (Integer integer : flowLayout.getSelectedList()) {
                    if (integer == 1) {
                        sheetState.add(-1);
                    }
                    if (integer == 2) {
                        sheetState.add(0);
                    }
                    if (integer == 3) {
                        sheetState.add(1);
                    }
                    if (integer == 4) {
                        sheetState.add(2);
                    }
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(sheetState, "");
                }
                mPopupWindow.dismiss();
            }
        });

        // Closes without saving, so sheetState keeps its contents unless reset was tapped first.
        contentView.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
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
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; 1 is opaque and lower values dim it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断NavigationBar是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the decor view's direct children for one whose id resource name is
        // navigationBarBackground; children without an id are skipped, because resolving NO_ID to
        // a name would throw.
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
