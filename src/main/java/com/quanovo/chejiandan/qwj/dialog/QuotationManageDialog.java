/*
 * Shows a bottom popup with a title and a list of quotation items, and dims the host activity
 * while the popup is open. The constructor dims the activity window and calls initView, which
 * inflates the layout and passes it to loadView. loadView sizes and shows the popup, then sets up
 * the views, the adapter and the listeners. Tapping an item opens a details screen with that
 * item's id and plate number. When the popup is dismissed in any way, its dismiss listener
 * restores full window opacity.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.quanovo.chejiandan.bean.check.OperateNewUnCheckOfferItemObject;
import com.quanovo.chejiandan.qwj.adapter.operate.QuotationManageDialogAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

/**
 * 描述: 报价单
 */
public class QuotationManageDialog {

    private PopupWindow mPopupWindow;

    private Activity activity;

    private String title;

    private Context context;

    private LinearLayout dismissLayout;

    private TextView txt_name;

    private EditText etInput;

    private IDialogInterface iDialogInterface;

    private QuotationManageDialogAdapter adapter;

    /**
     * The constructor replaces this with the caller's list, which the adapter then displays.
     */
    private ArrayList<OperateNewUnCheckOfferItemObject> list = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * context is used to inflate views and start screens; activity supplies the window that is
     * dimmed and checked for a navigation bar. The popup is already showing when the constructor
     * returns.
     */
    public QuotationManageDialog(Context context, Activity activity, String title, ArrayList<OperateNewUnCheckOfferItemObject> list,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.list = list;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_settle_choose_unit, null);
        loadView(view);
    }

    private void loadView(View view) {
        // Height example: a 2000 px screen with a 120 px navigation bar leaves 1880 px, and
        // (int)(1880 * 0.8) is 1504 px; if no bar is detected, the full 2000 px gives 1600 px.
        int bottomHeight = 0;
        if (isNavigationBarExist(activity)) {
            bottomHeight = BarUtils.getNavBarHeight();
        }
        int height = ScreenUtils.getScreenHeight();
        if (bottomHeight > 0) {
            height = ScreenUtils.getScreenHeight() - bottomHeight;
        }
        int popupHeight = (int) (height * 0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With a background drawable and focus set, the PopupWindow receives key input and closes
        // on an outside touch or the back key; each of these runs the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        // 允许弹出框超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // This y offset raises the popup above a detected navigation bar. Its height comes from
        // the image picker's helper, not from BarUtils.
        int mBottomHeight = 0;
        if (isNavigationBarExist(activity)) {
            mBottomHeight = Utils.getNavigationBarHeight(context);
        }
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, mBottomHeight);

        etInput = view.findViewById(R.id.et_input);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);

        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);

        // With this section and the search field hidden, the popup shows only the title, the
        // dismiss area and the list.
        view.findViewById(R.id.layout).setVisibility(View.GONE);
        //搜索框
        etInput = view.findViewById(R.id.edt_input);
        etInput.setVisibility(View.GONE);

        //列表
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuotationManageDialogAdapter();
        adapter.setNewData(list);

        recyclerView.setAdapter(adapter);

        setListener();

        // This listener is registered after the popup is shown, and it resets the activity alpha
        // to 1 however the popup is dismissed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    private void setEmptyLayout() {
        View emptyView = showEmptyView("暂无数据", 0);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Inflates a standalone empty-state view with the given text; the caller attaches it, as
     * setEmptyLayout does with the adapter.
     */
    protected View showEmptyView(String text, int imageId) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView mNoTv = emptyView.findViewById(R.id.tv_dataEmpty);
        mNoTv.setText(text);
        ImageView mNoIv = emptyView.findViewById(R.id.img_dataEmpty);
        // imageId 0 means the default pic_empty image is used.
        if (imageId == 0) {
            mNoIv.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            mNoIv.setBackgroundResource(imageId);
        }
        return emptyView;
    }

    /**
     * Tapping the dismiss area closes the popup. Tapping an item casts it to the quotation type
     * and starts the details screen, and the popup stays open.
     */
    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OperateNewUnCheckOfferItemObject unCheckItemObject = (OperateNewUnCheckOfferItemObject) baseQuickAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The details screen receives the item id under the key "sheetId" and its plate
                // number under "plateNumber".
                bundle.putString("sheetId", unCheckItemObject.getId());
                bundle.putString("plateNumber", unCheckItemObject.getPlateNumber());
                Intent intent = new Intent(context, OperateQuotationOrderDetailsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sets the host window's alpha: 0.5 while the popup is showing and 1 after it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Reports a navigation bar when a direct child of the decor view has an id whose resource
     * entry name is "navigationBarBackground". Children without an id are skipped before the name
     * lookup.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as the two-argument version, but the text is fixed, and 0 again selects pic_empty.
     */
    private View showEmptyView(int imageId) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView mNoTv = emptyView.findViewById(R.id.tv_dataEmpty);
        mNoTv.setText("暂无数据");
        ImageView mNoIv = emptyView.findViewById(R.id.img_dataEmpty);
        if (imageId == 0) {
            mNoIv.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            mNoIv.setBackgroundResource(imageId);
        }
        return emptyView;
    }
}
