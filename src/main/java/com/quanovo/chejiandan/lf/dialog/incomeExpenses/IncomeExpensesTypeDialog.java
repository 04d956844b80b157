/*
 * Shows a full-width drop-down popup under the given anchor view that lets the user pick "其他收入",
 * "其他支出" or both as income and expense types. The constructor stores its arguments and builds,
 * shows and binds the popup in one pass. The initial tag selection comes from the sheetState code.
 * Save turns the selected positions back into a code and hands it to IDialogInterface.onConfirm.
 * The codes are "1" for position 0, "2" for position 1, "-1" for both, and "" for none.
 */
package com.quanovo.chejiandan.lf.dialog.incomeExpenses;

import android.app.Activity;
import android.content.Context;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收支类型Dialog
 **/
public class IncomeExpensesTypeDialog {
    private Activity activity;
    private Context context;
    /**
     * Selection code shared by the initial preselection and the save handler: "1", "2", "-1", or
     * "" after a reset or an empty save.
     */
    private String sheetState;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private TextView textView;
    /**
     * Filled only when sheetState is "-1", so that both tags start selected.
     */
    private Set<Integer> initialSelection = new HashSet<>();
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private View view;

    public IncomeExpensesTypeDialog(Context context, Activity activity, View view, String sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {
        loadView(View.inflate(context, R.layout.item_popup_top_warehouse, null));
    }

    private void loadView(View view) {
        // Width is the full screen width and height wraps the content, so the popup spans the
        // screen below the anchor.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A colour value of 0 is a fully transparent background drawable.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // Drops below the anchor view, with no offset. The popup is already on screen
        // while the views below are bound.
        mPopupWindow.showAsDropDown(this.view, 0, 0);

        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText("收支类型");
        flowLayout = view.findViewById(R.id.tyre_wound);

        // The time section of the shared layout is hidden because this popup only filters by type.
        view.findViewById(R.id.layout_time).setVisibility(View.GONE);

        // List order fixes the positions the codes depend on: index 0 is income and maps to "1",
        // index 1 is expenses and maps to "2".
        final List<String> typeNames = new ArrayList<String>();
        typeNames.add("其他收入");
        typeNames.add("其他支出");

        tagAdapter = new TagAdapter<String>(typeNames) {
            @Override
            public View getView(FlowLayout parent, int position, String nameLds) {
                // Each call inflates a fresh tag view, so the textView field ends up holding only
                // the view created most recently.
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(nameLds);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // There are only two tags, so a limit of 5 never applies and both may be selected at once.
        flowLayout.setMaxSelectCount(5);
        // sheetState must not be null here. Any value other than "1", "2" or "-1" leaves every tag
        // unselected.
        if (sheetState.equals("1")) {
            tagAdapter.setSelectedList(0);
        } else if (sheetState.equals("2")) {
            tagAdapter.setSelectedList(1);
        } else if (sheetState.equals("-1")) {
            initialSelection.add(0);
            initialSelection.add(1);
            tagAdapter.setSelectedList(initialSelection);
        }
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Reset reports nothing to the listener. It clears the code and installs a new
                // adapter with no preselection, which drops every selected tag until the user
                // saves.
                sheetState = "";

                tagAdapter = new TagAdapter<String>(typeNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String nameLds) {
                        textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                        textView.setText(nameLds);
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            }
        });

        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the code from the selected positions. For example, {1} gives "2", and {}
                // leaves "".
                Set<Integer> selectedPositions = flowLayout.getSelectedList();
                sheetState = "";
                for (Integer item : selectedPositions) {
                    if (item == 0) {
                        sheetState = "1";
                    }
                    if (item == 1) {
                        sheetState = "2";
                    }
                }
                // Two selected positions override the loop result. For {0,1} the loop ends on "2",
                // and this line replaces it with "-1".
                sheetState = selectedPositions.size() == 2 ? "-1" : sheetState;
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(sheetState, "");
                }
                // The popup is dismissed after saving whether or not a listener was supplied.
                mPopupWindow.dismiss();
            }
        });

        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping this area closes the popup without calling onConfirm, so the caller
                // keeps its previous selection.
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }
        );
    }

    /**
     * Dims or restores the whole activity window by setting its alpha. 1.0 is fully opaque and
     * lower values fade the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Walks the direct children of the window's decor view. It returns true as soon as one
        // child has an id whose resource entry name is "navigationBarBackground", and false
        // otherwise.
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
