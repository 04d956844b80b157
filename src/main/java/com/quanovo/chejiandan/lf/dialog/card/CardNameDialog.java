/*
 * Drops a panel below an anchor view that lists card names as tags and lets the user choose one or
 * more. The sheetState set of positions passed in decides which tags start selected and how many
 * may be selected. Tapping tag 0 collapses the choice back to that single tag, and reset clears
 * the caller's set and does the same. Save hands the set of selected positions to the callback and
 * closes. Tapping view_all closes without reporting anything.
 */
package com.quanovo.chejiandan.lf.dialog.card;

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
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CardNameDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    /**
     * Same Set object the caller passed in, so the caller sees any change made by reset.
     */
    private Set<Integer> sheetState = new HashSet<>();
    private ArrayList<CardNameItemBean> cardNameList = new ArrayList<>();
    private IDialogInterface iDialogInterface;
    private TagFlowLayout flowLayout;
    private TextView txtTitle;
    private View view;
    private String title;

    public CardNameDialog(Context context,
                           Activity activity,
                           View view,
                           Set<Integer> sheetState,
                           ArrayList<CardNameItemBean> cardNameList,
                           String title,
                           IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.cardNameList = cardNameList;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        this.view = view;

        initView();
    }

    private void initView() {
        View contentView = View.inflate(context,
                R.layout.item_popup_top_warehouse, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        // Full screen width, with the height fitted to the content.
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // Flush with the anchor's left edge and its bottom.
        mPopupWindow.showAsDropDown(view, 0, 0);

        flowLayout = contentView.findViewById(R.id.tyre_wound);
        txtTitle = contentView.findViewById(R.id.txt_title);
        txtTitle.setText(title);
        final TagAdapter<CardNameItemBean> tagAdapter = new TagAdapter<CardNameItemBean>(cardNameList) {
            @Override
            public View getView(FlowLayout parent, int position, CardNameItemBean tyreItemBean) {
                // Each tag is a fresh TextView inflated from item_warehouse_tag_bg that shows the
                // item's name.
                TextView tv = (TextView) activity.getLayoutInflater()
                        .inflate(R.layout.item_warehouse_tag_bg, null);
                tv.setText(tyreItemBean.getName());
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Sets the initial limits. An empty set selects position 0 with a cap of 1, and a single
        // entry {0} also caps at 1. A single other position such as {3}, or any set of two or more
        // such as {1, 2}, raises the cap to 1000. In the non-empty cases the set's positions are
        // preselected.
        if (sheetState.size() > 0) {
            if (sheetState.size()==1) {
                for (Integer integer : sheetState) {
                    if (integer == 0) {
                        flowLayout.setMaxSelectCount(1);
                    } else {
                        flowLayout.setMaxSelectCount(1000);
                    }
                }
            }else{
                flowLayout.setMaxSelectCount(1000);
            }
            tagAdapter.setSelectedList(sheetState);
        } else {
            flowLayout.setMaxSelectCount(1);
            tagAdapter.setSelectedList(0);
        }
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagAdapter.getItem(position);
                // Tapping position 0 redraws the tags, selects only position 0 and caps the choice
                // at one. Tapping any other tag raises the cap to 10.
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
                // Clears the caller's set, then restores the default: position 0 alone with a cap
                // of one.
                sheetState.clear();
                tagAdapter.notifyDataChanged();
                flowLayout.setMaxSelectCount(1);
                tagAdapter.setSelectedList(0);
            }
        });

        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports positions in cardNameList, not the items themselves.
                Set<Integer> selectedPositions = flowLayout.getSelectedList();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(selectedPositions, "");
                }
                mPopupWindow.dismiss();
            }
        });

        // Closing here reports nothing. Only a reset done before it will have changed sheetState.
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
     * Dims or restores the activity window by setting its alpha, where 1 is fully opaque.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 判断手机是否有导航栏 (全面屏)
     **/
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true when one of the decor view's direct children has the resource entry name
        // "navigationBarBackground". Children without an id are skipped.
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
