/*
 * Drops a full-width panel below an anchor view where the user picks one inventory sheet review
 * state, either not reviewed or reviewed, and reports it to an IDialogInterface. The sheetState
 * passed in preselects a tag, and the reset button clears the choice. The save button turns the
 * selected tag index back into a state code, then calls onConfirm and dismisses. sheetState is the
 * shared value that both reset and save write.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InventoryBillStateDialog {

    private IDialogInterface iDialogInterface;
    private PopupWindow mPopupWindow;
    private Activity activity;
    private Context context;
    private View view;
    /**
     * State code: "0" means not reviewed, "1" means reviewed, and "" means none after a reset. Any
     * other value preselects nothing.
     */
    private String sheetState;
    private int type;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private TextView textView;

    /**
     * The popup is shown during construction. sheetState must be non-null, since loadView calls
     * equals on it.
     */
    public InventoryBillStateDialog(Context context, Activity activity, View view, String sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {
        View outerView = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(outerView);
    }

    private void loadView(View outerView) {
        // Width is the full screen and height wraps the content. showAsDropDown places the popup
        // directly under the anchor view with no offset.
        mPopupWindow = new PopupWindow(outerView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(view, 0, 0);
        flowLayout = outerView.findViewById(R.id.tyre_wound);
        TextView titleTxt = outerView.findViewById(R.id.txt_title);
        titleTxt.setText("审核状态");
        // The tag index doubles as the state code: on save, position 0 maps to "0" and position 1
        // to "1".
        List<String> list = new ArrayList<>();
        list.add("未审核");
        list.add("已审核");
        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(s);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // At most one tag can be selected at a time.
        flowLayout.setMaxSelectCount(1);
        // Preselects the tag matching the incoming state; any other value leaves both tags
        // unselected.
        if (sheetState.equals("0")){
            tagAdapter.setSelectedList(0);
        }else if (sheetState.equals("1")){
            tagAdapter.setSelectedList(1);
        }
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                return true;
            }
        });

        outerView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears sheetState and installs a fresh adapter with no preselection, which
                // drops the selection shown on screen.
                sheetState = "";
                tagAdapter = new TagAdapter<String>(list) {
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
        outerView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one tag selected, the loop sets the matching code. With none selected,
                // sheetState keeps its prior value, which is either the constructor value or an
                // empty string after a reset.
                for (Integer i : flowLayout.getSelectedList()) {
                    if (i == 0) {
                        sheetState = "0";
                    }
                    if (i == 1) {
                        sheetState = "1";
                    }
                }
                if (iDialogInterface != null) {
                    // The chosen state code is the first onConfirm argument, with an empty string
                    // as the second.
                    iDialogInterface.onConfirm(sheetState, "");
                }
                mPopupWindow.dismiss();
            }
        });
        // Tapping this area dismisses the popup without calling onConfirm.
        outerView.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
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
     * Changes the alpha of the activity's own window and applies it through setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true when any direct child of the decor view has the navigationBarBackground
     * resource entry name. Children with NO_ID are skipped before the name lookup.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(
                        activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
