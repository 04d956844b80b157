/*
 * Shows a bottom popup listing the given bill sheets and returns the chosen one to the caller. The
 * popup is 40% of the usable screen height, raised by the navigation bar height when one is found,
 * and it dims the activity window until it is dismissed. A row tap passes that row's
 * BillSheetObject to onConfirm. The new-order button instead builds a fresh BillSheetObject and
 * passes it the same way. Either way the tag is empty and the popup then closes, so the callback
 * always receives a BillSheetObject.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.SelectBillSheetAdapter;
import com.quanovo.chejiandan.bean.check.BillSheetObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.List;

/**
 * 选择输入工单
 */

public class SelectBillSheetDialog {

    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private SelectBillSheetAdapter mBillSheetAdapter;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private EditText edt_popup_query_input;
    private List<BillSheetObject> mBillSheetList;

    /**
     * The adapter is built over this list, which is the same list object the constructor receives.
     */
    private List<BillSheetObject> mShownBillSheetList;

    public SelectBillSheetDialog(Context context, Activity activity, String title, List<BillSheetObject> billSheets, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        mShownBillSheetList = billSheets;
        mBillSheetList = billSheets;

        initView();
    }

    private void initView() {

        // Dimmed before the popup is built; only the dismiss listener sets alpha back to 1.
        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.item_bill_sheet_dialog, null);

        mBillSheetAdapter = new SelectBillSheetAdapter(R.layout.item_bill_sheet, mShownBillSheetList);

        loadView(view);

    }

    private void loadView(View view) {

        int screenHeight = 0;

        if (isNavigationBarExist(activity)) {
            //获取可用高度，不包括底部导航栏高度
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            //获取可用高度
            screenHeight = ScreenUtils.getScreenHeight();
        }

        // 40% of the usable height, truncated: (1920 - 144) * 0.4 = 710.4 becomes 710.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (screenHeight * 0.4));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The y offset lifts the popup above the navigation bar only when isNavigationBarExist
        // finds one.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity)?Utils.getNavigationBarHeight(context):0);
        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        // The shared layout's add button is hidden here, and tv_content is shown further down.
        txt_add.setVisibility(View.GONE);
        txt_name.setText(title);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mRecyclerView.setAdapter(mBillSheetAdapter);
        LinearLayout dismiss_layout = view.findViewById(R.id.ll_popup_dismiss);
        View tv_content = view.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.VISIBLE);

        dismiss_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mBillSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // NoDoubleClickUtils filters taps by view id, so a fast second tap neither repeats
                // onConfirm nor dismisses twice.
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {//防止重复点击
                    return;
                }
                // position indexes the adapter's own data list, which is the list the adapter was
                // built over.
                BillSheetObject item = (BillSheetObject) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, "");
                }

                mPopupWindow.dismiss();
            }
        });

        View order_save = view.findViewById(R.id.tv_order_save);
        order_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new entry gets the code shown and an empty id, and goes to the same
                // onConfirm with the same empty tag as a list pick.
                BillSheetObject billSheetObject = new BillSheetObject();
                billSheetObject.setCode("新开维修单");
                billSheetObject.setId("");
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(billSheetObject, "");
                }


                mPopupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);

        // Runs on every dismissal, including the back key and outside touches, so the dimming is
        // always undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * An imgRes of 0 selects the default empty picture. Any other value is used as a drawable
     * resource id.
     */
    private View showEmptyView(int imgRes) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView dataEmptyTxt = emptyView.findViewById(R.id.tv_dataEmpty);
        dataEmptyTxt.setText("暂无数据");
        ImageView img_dataEmpty = emptyView.findViewById(R.id.img_dataEmpty);

        if (imgRes == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(imgRes);
        }
        return emptyView;
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断当前设备是否存在导航栏
     *
     * @param activity activity
     * @return 底部导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true only when a direct child of the decor view has the resource entry name
        // navigationBarBackground.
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
