/*
 * Shows a full-width popup below an anchor view with four document-state tags, preselected from
 * the sheetState string, and reports the chosen states back. Depending on isReturn, the second and
 * third labels differ, but the indices 0 to 3 that are sent back keep the same positions in both
 * cases. Reset swaps in a fresh adapter with no selection. Save joins the selected indices into a
 * comma-separated string, passes it to IDialogInterface.onConfirm with an empty second argument,
 * and dismisses the popup.
 */
package com.quanovo.chejiandan.lf.dialog;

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
 * 单据状态筛选弹窗
 */
public class OperatePurchaseOrderStateDialog {

    private PopupWindow mPopupWindow;
    private Context context;
    private IDialogInterface iDialogInterface;
    /**
     * The earlier selection. Each digit from 0 to 3 that appears in it preselects the tag at that
     * index. loadView reads it with contains, so it must not be null.
     */
    private String sheetState;
    private Activity activity;
    private TagFlowLayout flowLayout;
    /**
     * Holds whichever tag view getView inflated last; each tag still gets its own newly inflated
     * view.
     */
    private TextView textView;
    private TagAdapter tagAdapter;
    private boolean isReturn;
    /**
     * The anchor the popup drops down from. loadView's parameter of the same name is the inflated
     * content instead.
     */
    private View view;

    public OperatePurchaseOrderStateDialog(Context context, Activity activity,View view,String sheetState,boolean isReturn, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.isReturn = isReturn;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {

        View view = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(view);
    }

    private void loadView(View view) {
        // The width fills the screen and the height follows the content. The popup is shown below
        // the anchor view given to the constructor.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(this.view, 0, 0, Gravity.BOTTOM);
        flowLayout = view.findViewById(R.id.tyre_wound);
        TextView top_title = view.findViewById(R.id.txt_title);
        top_title.setText("单据状态");

        // A tag's index is the state code that is sent back, and the same four positions are used
        // for both sets of labels.
        List<String> stateNames = new ArrayList<>();
        if (isReturn){
            stateNames.add("已保存");
            stateNames.add("全部出库");
            stateNames.add("部分出库");
            stateNames.add("已作废");
        }else {
            stateNames.add("已保存");
            stateNames.add("全部入库");
            stateNames.add("部分入库");
            stateNames.add("已作废");
        }

        tagAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(s);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // The limit of 5 is above the four tags, so any combination of states can be selected.
        flowLayout.setMaxSelectCount(5);
        // For example, a sheetState of "1,3" selects the second and fourth tags. Digits above 3
        // select nothing.
        Set<Integer> onlyStateList = new HashSet<>();
        if (sheetState.contains("0")) {
            onlyStateList.add(0);
        }
        if (sheetState.contains("1")) {
            onlyStateList.add(1);
        }
        if (sheetState.contains("2")) {
            onlyStateList.add(2);
        }
        if (sheetState.contains("3")) {
            onlyStateList.add(3);
        }
        tagAdapter.setSelectedList(onlyStateList);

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

        //重置操作
        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh adapter has no selection, so this clears every tag. sheetState is not
                // applied again.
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
            public void onClick(View v) {
                // For example, a selection of {1, 3} builds "1,3,", and the trailing comma is cut
                // below to give "1,3". The order follows the set's iteration.
                Set<Integer> onlyStateList = flowLayout.getSelectedList();
                StringBuilder stateString = new StringBuilder();
                for (Integer integer : onlyStateList) {
                    if (integer == 0) {
                        stateString.append("0,");
                    }
                    if (integer == 1) {
                        stateString.append("1,");
                    }
                    if (integer == 2) {
                        stateString.append("2,");
                    }
                    if (integer == 3) {
                        stateString.append("3,");
                    }
                }
                // An empty selection sends an empty string, because substring(0, -1) on an empty
                // builder would throw.
                if (StringUtils.isEmpty(stateString)){
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm("", "");
                    }
                }else {
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(stateString.substring(0,stateString.length() - 1), "");
                    }
                }
               mPopupWindow.dismiss();
            }
        });

        // Closes the popup without calling onConfirm.
        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        //关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * 主要设置外层颜色和透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the opacity of the whole activity window through its layout attributes. 1 is fully
        // opaque, and lower values make it translucent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有虚拟导航栏
     *
     * @param activity
     * @return 是否存在导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true only when a direct child of the decor view has the resource entry name
        // navigationBarBackground. Children without an id are skipped because they have no entry
        // name to look up.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
