/*
 * Shows a full-width drop-down below an anchor view in which the user picks any of three document
 * states as tags, preselected from a comma-joined code string. Tag positions map to codes as 0 to
 * "2" (已审核), 1 to "1" (未审核) and 2 to "0" (已作废); the same mapping decodes the input and encodes the
 * result. Save passes the chosen codes, joined by commas, to the callback and closes; reset clears
 * the tags without notifying anyone; tapping view_all closes without a result.
 */
package com.quanovo.chejiandan.lf.dialog.incomeExpenses;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
 * 功能描述：收支状态筛选 Dialog
 *
 */
public class IncomeExpensesStateDialog {

    private Context context;
    private TagFlowLayout flowLayout;
    private Activity activity;
    private TagAdapter tagAdapter;
    private IDialogInterface iDialogInterface;
    /**
     * Tag positions to preselect, rebuilt from sheetState when the popup is built.
     */
    private Set<Integer> initialSelection = new HashSet<>();
    /**
     * Comma-joined state codes; it must be non-null because contains is called on it. Save
     * overwrites it with the new selection and reset empties it.
     */
    private String sheetState;
    /**
     * Holds only the most recently inflated tag view; each tag still gets its own instance.
     */
    private TextView textView;
    private View view;
    private PopupWindow mPopupWindow;

    /**
     * 状态筛选弹窗 Dialog
     *
     * @param context
     * @param activity
     * @param sheetState
     * @param iDialogInterface
     */
    public IncomeExpensesStateDialog(Context context, Activity activity, View view, String sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        initialSelection = new HashSet<>();
        // The anchor below which the popup drops; constructing this dialog shows it at once.
        this.view = view;
        initView();
    }

    private void initView() {
        // 用于PopupWindow的View
        View contentView = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(contentView);
    }

    private void loadView(View view) {
        //new 弹窗体  参数是  View  ，宽和高
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置点击窗口外边窗口消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // 在锚点 View 下方显示
        mPopupWindow.showAsDropDown(this.view, 0, 0);

        TextView title = view.findViewById(R.id.txt_title);
        title.setText("单据状态");

        flowLayout = view.findViewById(R.id.tyre_wound);
        View timeLayout = view.findViewById(R.id.layout_time);
        // The shared layout's time section is hidden because this popup filters only by state.
        timeLayout.setVisibility(View.GONE);

        final List<String> stateNames = new ArrayList<>();
        stateNames.add("已审核");
        stateNames.add("未审核");
        stateNames.add("已作废");

        tagAdapter = new TagAdapter<String>(stateNames) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                        null);
                textView.setText(o);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // A limit of 10 exceeds the three tags, so any combination can be selected.
        flowLayout.setMaxSelectCount(10);
        // Decoding is by substring: e.g. "2,0" preselects positions 0 and 2 and leaves 未审核
        // unselected.
        if (sheetState.contains("2")) {
            initialSelection.add(0);
        }
        if (sheetState.contains("1")) {
            initialSelection.add(1);
        }
        if (sheetState.contains("0")) {
            initialSelection.add(2);
        }
        // Skips setSelectedList when nothing matched, so an empty string starts with no tag
        // selected.
        if (initialSelection.size() > 0) {
            tagAdapter.setSelectedList(initialSelection);
        }
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 点击事件
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        //重置
        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetState = "";
                // A fresh adapter with no selected list clears every tag; sheetState is emptied,
                // but the caller hears nothing until save.
                tagAdapter = new TagAdapter<String>(stateNames) {

                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                                null);
                        textView.setText(o);
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            }
        });

        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // E.g. positions 0 and 1 selected build "2,1,", which is trimmed to "2,1"; with no
                // selection "" is sent. Code order follows the selected set's iteration order.
                sheetState = "";
                for (Integer selectPos : flowLayout.getSelectedList()) {
                    if (selectPos == 0) {
                        sheetState += "2,";
                    }
                    if (selectPos == 1) {
                        sheetState += "1,";
                    }
                    if (selectPos == 2) {
                        sheetState += "0,";
                    }
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(sheetState.length() > 0 ? sheetState.substring(0, sheetState.length() - 1) : sheetState, "");
                }
                mPopupWindow.dismiss();
            }
        });

        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the callback, so the caller's previous state stays in
                // effect.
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
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the opacity of the entire activity window, not of the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true when a direct child of the decor view has the resource entry name
     * "navigationBarBackground", and false otherwise.
     */
    public static boolean isNavigationBarExist(Activity activity) {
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
