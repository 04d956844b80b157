/*
 * Shows a full-width filter popup dropped below an anchor view, with a single-choice row of buyer
 * names and a multi-choice row of three settlement states. The constructor shows it at once and
 * preselects tags from the earlier buyName and checkoutState values. The reset button replaces
 * both adapters with fresh ones, which clears every selection. The save button turns the selection
 * back into a comma-separated string of state indices plus the chosen name, passes both to
 * IDialogInterface.onConfirm and dismisses. The text of the name row's title depends on isReturn.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
 * 采购人/结算状态筛选弹窗
 */
public class OperatePurchaseOrderMoreDialog {

    private PopupWindow mPopupWindow;
    private Context context;
    private IDialogInterface iDialogInterface;
    private Activity activity;
    /**
     * nameLayout holds the buyer-name tags and stateLayout holds the settlement-state tags. Save
     * reads the selections from these layouts, while the adapter fields are swapped out on reset.
     */
    private TagFlowLayout nameLayout, stateLayout;
    /**
     * The anchor the popup drops down from. loadView's parameter of the same name is the inflated
     * content instead.
     */
    private View view;
    private TagAdapter nameAdapter;
    private TagAdapter stateAdapter;
    /**
     * Earlier selections passed in. buyName is matched against procureNameList, and checkoutState
     * is scanned for the digits 0, 1 and 2.
     */
    private String buyName;
    private String checkoutState;
    private List<String> procureNameList;
    private boolean isReturn;

    public OperatePurchaseOrderMoreDialog(Context context, Activity activity, View view,List<String> procureNameList,String buyName,String checkoutState,boolean isReturn,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        this.buyName  = buyName;
        this.checkoutState = checkoutState;
        this.procureNameList = procureNameList;
        this.isReturn = isReturn;
        initView();
    }

    private void initView() {

        View view = View.inflate(context, R.layout.item_popup_top_more_warehouse, null);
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
        nameLayout = view.findViewById(R.id.location_state);
        stateLayout = view.findViewById(R.id.order_state);
        TextView titleText = view.findViewById(R.id.txt_title);
        LinearLayout titleLayout = view.findViewById(R.id.layout_title);
        if (isReturn){
            titleText.setText("退货人");
        }else {
            titleText.setText("采购人");
        }
        // With no names, both the title and the name row are hidden, leaving only the settlement
        // states.
        if (procureNameList == null || procureNameList.size() < 1){
            titleLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
        }
        TextView stateTitle = view.findViewById(R.id.txt_title1);
        stateTitle.setText("结算状态");
        nameAdapter = new TagAdapter<String>(procureNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(s);
                return textView;
            }
        };
        nameLayout.setAdapter(nameAdapter);
        // At most one buyer can be chosen, so save yields either one name or an empty string.
        nameLayout.setMaxSelectCount(1);
        // Preselects the tag whose text equals buyName. No tag is selected when buyName is empty
        // or matches no entry.
        if (!StringUtils.isEmpty(buyName)){
            for (int i = 0; i < procureNameList.size(); i++) {
                if (StringUtils.equals(buyName,procureNameList.get(i))){
                    nameAdapter.setSelectedList(i);
                }
            }
        }

        // A tag's index is the state code used both in checkoutState and in the saved string: 0, 1
        // and 2 for these three labels, in this order.
        List<String> stateNames = new ArrayList<>();
        stateNames.add("未结算");
        stateNames.add("结算中");
        stateNames.add("已结算");
        stateAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(s);
                return textView;
            }
        };
        stateLayout.setAdapter(stateAdapter);
        // The limit of 10 is above the three tags, so any combination of states can be chosen.
        stateLayout.setMaxSelectCount(10);
        // Each digit found anywhere in checkoutState selects the tag at that index. For example,
        // "0,2" selects the first and third tags.
        if (!StringUtils.isEmpty(checkoutState)){
            Set<Integer> onlyStateList = new HashSet<>();
            if (checkoutState.contains("0")) {
                onlyStateList.add(0);
            }
            if (checkoutState.contains("1")) {
                onlyStateList.add(1);
            }
            if (checkoutState.contains("2")) {
                onlyStateList.add(2);
            }
            stateAdapter.setSelectedList(onlyStateList);
        }

        //重置操作
        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh adapters carry no selection, so replacing both leaves nothing chosen. The
                // original buyName and checkoutState are not applied again.
                nameAdapter = new TagAdapter<String>(procureNameList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                        textView.setText(s);
                        return textView;
                    }
                };
                nameLayout.setAdapter(nameAdapter);
                stateAdapter = new TagAdapter<String>(stateNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                        textView.setText(s);
                        return textView;
                    }
                };
                stateLayout.setAdapter(stateAdapter);
            }
        });

        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected indices become a comma-separated string. For example, {0, 2} builds
                // "0,2,", and the trailing comma is cut below to give "0,2". The order follows the
                // set's iteration.
                Set<Integer> onlyStateList = stateLayout.getSelectedList();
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
                }
                // Stays empty when no name is selected. Because of the single-select limit, this
                // loop runs at most once.
                String procurePeopleString = "";
                Set<Integer> listName = nameLayout.getSelectedList();
                for (Integer intName : listName) {
                    procurePeopleString = procureNameList.get(intName);
                }
                //结算状态
                if (StringUtils.isEmpty(stateString)){
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm("", procurePeopleString);
                    }
                }else {
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(stateString.substring(0,stateString.length() - 1), procurePeopleString);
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
