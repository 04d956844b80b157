/*
 * Shows a drop-down popup under an anchor view where the user picks one of two states, outbound or
 * inbound depending on type, and passes the choice back through IDialogInterface.onConfirm. All of
 * it runs from the constructor: initView inflates the layout, and loadView shows the popup, fills
 * the title and two tags, and wires the reset, confirm and outside-area buttons. The state travels
 * as a string in sheetState. "1" maps to the first tag and "0" to the second, both when a tag is
 * preselected and when the confirmed choice is read.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TransferStateDialog {

    private Context context;
    private Activity activity;
    private View view;

    private PopupWindow mPopupWindow;
    private TagFlowLayout flowLayout;
    /**
     * Holds "1", "0" or, after a reset, ""; it is read when the popup opens and overwritten on
     * confirm, and must be non-null because loadView calls equals on it.
     */
    private String sheetState;
    /**
     * Only 0 gives the outbound texts; every other value gets the inbound texts.
     */
    private int type;//0,出库  1，入库
    private TextView textView;
    /**
     * Replaced by a fresh adapter when reset is tapped, which is how the selection is cleared.
     */
    private TagAdapter tagAdapter;

    private IDialogInterface iDialogInterface;

    //出库状态
    public TransferStateDialog(Context context, Activity activity, View view, String sheetState, int type, IDialogInterface iDialogInterface) {

        // Fields are assigned before initView because loadView reads activity, sheetState, type
        // and view while it builds and shows the popup.
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.type = type;
        this.view = view;
        initView();

    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);


        // A background drawable together with focusable lets outside taps and the back key close
        // the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);

        // The popup drops below the anchor view, with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);

        flowLayout = contentView.findViewById(R.id.tyre_wound);
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        txt_title.setText(type == 0 ? "出库状态" : "入库状态");

        // Position 0 is always the done state and position 1 the not-done state; the mapping to
        // sheetState below depends on this order.
        List<String> stateNames = new ArrayList<>();
        if (type == 0) {
            stateNames.add("已出库");
            stateNames.add("未出库");

        } else {
            stateNames.add("已入库");
            stateNames.add("未入库");
        }

        tagAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(o);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // At most one tag can be selected, so the confirm loop sees zero or one position.
        flowLayout.setMaxSelectCount(1);

        // Example: sheetState "1" preselects position 0 ("已出库" when type is 0), "0" preselects
        // position 1, and any other value, including "", leaves both tags unselected.
        if (sheetState.equals("1")) {
            tagAdapter.setSelectedList(0);
        } else if (sheetState.equals("0")) {
            tagAdapter.setSelectedList(1);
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
        //重置
        contentView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sheetState means a confirm with nothing selected reports "" instead of
                // the state the popup opened with.
                sheetState = "";

                // A new adapter over the same names has no selected positions, so setting it
                // clears the selection shown in flowLayout.
                tagAdapter = new TagAdapter<String>(stateNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                        textView.setText(o);
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            }
        });
        //确定
        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 becomes "1" and position 1 becomes "0". With an empty set, sheetState
                // keeps its current value, either the opening state or "" after a reset. Example:
                // opened with "0", the user taps the first tag, and confirm sends "1".
                Set<Integer> selectedSet = flowLayout.getSelectedList();
                Iterator<Integer> iterator = selectedSet.iterator();
                while (iterator.hasNext()) {
                    int next = iterator.next();
                    if (next == 0) {
                        sheetState = "1";
                    }
                    if (next == 1) {
                        sheetState = "0";
                    }
                }

                if (iDialogInterface != null) {
                    // The second argument is always an empty string here.
                    iDialogInterface.onConfirm(sheetState, "");

                }
                mPopupWindow.dismiss();


            }
        });
        // Tapping view_all closes the popup without calling onConfirm, so the caller is not
        // notified.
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
     * Sets the dim level of the whole activity window through its alpha attribute, where 1.0 is
     * fully opaque; nothing in this class calls it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 是否存在虚拟导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Detects a navigation bar by searching the decor view's direct children for one whose
        // resource entry name is navigationBarBackground. Children without an id are skipped
        // before the name lookup, since NO_ID has no entry name.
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
