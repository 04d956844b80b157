/*
 * Shows a full-width popup below an anchor view in which payment methods appear as tags in a
 * TagFlowLayout, and reports the selected tag positions through IDialogInterface. The constructor
 * stores the caller's selection set and list, then builds and shows the popup at once, so creating
 * an instance is enough to display it. Tag 0 is exclusive: while it is picked only one tag may be
 * selected, and picking any other tag raises the limit. Save reports the layout's current
 * selection, while tapping the shaded area only closes the popup.
 */
package com.quanovo.chejiandan.lf.dialog.maintenance;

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
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettlementDialog {
    private Context context;
    private PopupWindow mPopupWindow;
    private View view;
    private Activity activity;
    private IDialogInterface iDialogInterface;

    private TagFlowLayout flowLayout;

    /**
     * Positions of the tags selected when the popup opens. The constructor replaces this set with
     * the caller's own set, and the reset button clears it in place.
     */
    private Set<Integer> sheetState = new HashSet<>();
    /**
     * Tags are built from this list in order, so each position in a selection set is an index into
     * it.
     */
    private List<PayMethod> payList = new ArrayList<>();

    /**
     * Every argument except iDialogInterface is used while the popup is built, so none of them may
     * be null; only iDialogInterface is checked before use.
     */
    public SettlementDialog(Context context, Activity activity, View view, Set<Integer> sheetState, List<PayMethod> payList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        this.payList = payList;

        // Builds and shows the popup, so all fields must be assigned before this call.
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        // The popup is full screen width.
        mPopupWindow = new PopupWindow(contentView,
                ScreenUtils.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A fully transparent background leaves only the inflated layout visible; with focus
        // enabled, the popup takes key input, so the back key closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        // Lets the popup extend past the screen edges instead of being clipped or moved to fit.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(view, 0, 0);

        TextView title = contentView.findViewById(R.id.txt_title);
        title.setText("结算方式");

        flowLayout = contentView.findViewById(R.id.tyre_wound);

        // Each tag is a newly inflated TextView that shows the method's name, and its position
        // matches its index in payList.
        TagAdapter tagAdapter = new TagAdapter<PayMethod>(payList) {
            @Override
            public View getView(FlowLayout parent, int position, PayMethod item) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                        null);
                tv.setText(item.getPayName());
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Picks the starting mode from the incoming set. For example, {0} gives a limit of 1 with
        // tag 0 selected; {2} or {1,3} give a limit of 1000 with those tags selected; an empty set
        // falls back to a limit of 1 with tag 0 selected.
        if (sheetState.size() > 0) {
            if (sheetState.size() == 1) {
                // This loop runs exactly once, because the set has one element.
                for (Integer i : sheetState) {
                    if (i == 0) {
                        flowLayout.setMaxSelectCount(1);
                    } else {
                        flowLayout.setMaxSelectCount(1000);
                    }
                }
            } else {
                flowLayout.setMaxSelectCount(1000);
            }
            tagAdapter.setSelectedList(sheetState);
        } else {
            flowLayout.setMaxSelectCount(1);
            tagAdapter.setSelectedList(new int[]{0});
        }
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Keeps tag 0 exclusive. Tapping it rebuilds the tags, selects only tag 0 and limits
        // selection to one; tapping any other tag raises the limit to 1000 so that several methods
        // can be picked.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagAdapter.getItem(position);
                if (position == 0) {
                    tagAdapter.notifyDataChanged();
                    tagAdapter.setSelectedList(0);
                    flowLayout.setMaxSelectCount(1);
                } else {
                    flowLayout.setMaxSelectCount(1000);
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
            public void onClick(View view) {
                // Empties the caller's own set, because sheetState is the object passed to the
                // constructor, and then restores the default single selection of tag 0.
                sheetState.clear();
                tagAdapter.notifyDataChanged();
                flowLayout.setMaxSelectCount(1);
                tagAdapter.setSelectedList(0);
            }
        });

        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positions are read from the layout rather than from sheetState, so they
                // match what is on screen when save is pressed.
                Set<Integer> selectedPositions = flowLayout.getSelectedList();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(selectedPositions, "");
                }
                mPopupWindow.dismiss();
            }
        });

        // 半透明区域
        contentView.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without calling onConfirm, so no selection is reported.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window: 1f is fully opaque, and smaller values make
        // it more transparent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true when a direct child of the decor view has the resource entry name
     * navigationBarBackground, and false otherwise.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID check skips children without an id before their id is looked up by
                // resource name.
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
