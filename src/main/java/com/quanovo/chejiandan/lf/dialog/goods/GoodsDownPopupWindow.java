/*
 * Opens a drop-down list of selectable types under an anchor view as soon as it is constructed.
 * Each constructor stores the anchor, an arrow image, a label, the list and an optional callback.
 * initView then marks the entry whose id equals isEnableId in mCheckMap, and loadView builds and
 * shows the popup. While it is open the arrow is turned 180 degrees, an optional save bar is
 * hidden and an optional dim view is shown. Picking a row toggles its check, writes its name into
 * the label, reports its id and closes the popup. Tapping the popup background reports cancel, and
 * each dismissal reports cancel again and resets the arrow.
 */
package com.quanovo.chejiandan.lf.dialog.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateBusinessTypeAdapter;
import com.quanovo.chejiandan.bean.SelectPopupTypeBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SupportPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDownPopupWindow {
    /**
     * Id of the entry to show as checked when the popup opens; null or an unmatched id leaves
     * every entry unchecked.
     */
    private String isEnableId;
    private Activity activity;
    private Context context;
    private View view;
    private ImageView imageView;
    private TextView textView;
    private String type;
    private IDialogInterface iDialogInterface;
    /**
     * Check state per bean id, handed to the adapter by reference; beans with the same id share
     * one entry.
     */
    private Map<String, Boolean> mCheckMap = new HashMap<>();
    private List<SelectPopupTypeBean> typeBeanList;

    /**
     * 弹窗显示时变为可见的背景 view
     */
    private View view_popup_goods_bg;
    private LinearLayout ll_visit_save;

    /**
     * The four constructors differ only in which optional views they get. ll_visit_save and
     * view_popup_goods_bg stay null when not passed, and loadView then skips their visibility
     * changes. There is no separate show method, because construction itself displays the popup.
     */
    public GoodsDownPopupWindow(Context context, Activity activity, View view, ImageView imageView, TextView textView,
                                String isEnableId, String type, List<SelectPopupTypeBean> typeBeanList,
                                View view_popup_goods_bg, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.imageView = imageView;
        this.textView = textView;
        this.type = type;
        this.isEnableId = isEnableId;
        this.typeBeanList = typeBeanList;
        this.iDialogInterface = iDialogInterface;
        this.view_popup_goods_bg = view_popup_goods_bg;
        initView();
    }

    public GoodsDownPopupWindow(Context context, Activity activity, View view, ImageView imageView, TextView textView,
                                String isEnableId, String type, List<SelectPopupTypeBean> typeBeanList,
                                LinearLayout ll_visit_save, View view_popup_goods_bg, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.imageView = imageView;
        this.textView = textView;
        this.type = type;
        this.isEnableId = isEnableId;
        this.typeBeanList = typeBeanList;
        this.iDialogInterface = iDialogInterface;
        this.ll_visit_save = ll_visit_save;
        this.view_popup_goods_bg = view_popup_goods_bg;
        initView();
    }

    public GoodsDownPopupWindow(Context context, Activity activity, View view, ImageView imageView, TextView textView,
                                String isEnableId, String type, List<SelectPopupTypeBean> typeBeanList,
                                LinearLayout ll_visit_save, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.imageView = imageView;
        this.textView = textView;
        this.type = type;
        this.isEnableId = isEnableId;
        this.typeBeanList = typeBeanList;
        this.iDialogInterface = iDialogInterface;
        this.ll_visit_save = ll_visit_save;
        initView();
    }

    public GoodsDownPopupWindow(Context context, Activity activity, View view, ImageView imageView, TextView textView, String isEnableId, String type, List<SelectPopupTypeBean> typeBeanList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.imageView = imageView;
        this.textView = textView;
        this.type = type;
        this.isEnableId = isEnableId;
        this.typeBeanList = typeBeanList;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        //type类别在显示的时候选中
        for (int i = 0; i < typeBeanList.size(); i++) {
            mCheckMap.put(typeBeanList.get(i).getId(), false);
            if (typeBeanList.get(i).getId().equals(isEnableId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }
        loadView(view);
    }

    private void loadView(View view) {
        // Rotated back to 0 in the dismiss listener.
        imageView.setRotation(180);

        View popupView = View.inflate(context, R.layout.item_popup_business_type, null);
        Rect frame = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is used as the status bar height and added to the
        // popup height below.
        int statusBarHeight = frame.top;

        int usableHeight;
        // Example: on a 1920 px screen with a 126 px navigation bar and a 63 px status bar,
        // usableHeight is 1794 and the popup is 1857 px tall.
        if (isNavigationBarExist(activity)) {
            usableHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            usableHeight = ScreenUtils.getScreenHeight();
        }

        // 创建弹出式菜单对象
        final SupportPopupWindow popupWindow = new SupportPopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, usableHeight+statusBarHeight);
        popupWindow.setFocusable(true);
        // 设置弹出式菜单的弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // 设置弹出式菜单的动画效果
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // 显示弹出式菜单，横向偏移 80
        popupWindow.showAsDropDown(view, 80, 0);

        View viewPopupBg = popupView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created empty; the list is supplied by setNewData after the check map.
        final OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        //type类别在显示的时候选中
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        //隐藏保存按钮
        if (ll_visit_save != null) {
            ll_visit_save.setVisibility(View.GONE);
        }
        //显示灰色透明的bg view
        if (view_popup_goods_bg != null) {
            view_popup_goods_bg.setVisibility(View.VISIBLE);
        }

        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The unboxed lookup relies on every listed id having an entry, which initView
                // ensures for the list passed at construction.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                // Re-supplies the map and list so the rows redraw with the toggled state before
                // the popup closes.
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);

                String id = mOperateBusinessTypeAdapter.getData().get(position).getId();
                String name = mOperateBusinessTypeAdapter.getData().get(position).getName();
                textView.setText(name);
                if (iDialogInterface != null) {
                    // The selected id goes out with an empty second argument. The dismiss below
                    // then fires onDismiss, so the callback also receives ("", "cancel") right
                    // after a selection.
                    iDialogInterface.onConfirm(id, "");
                }
                popupWindow.dismiss();
            }
        });

        // Tapping the popup's own background area counts as a cancel. The following dismiss sends
        // a second ("", "cancel") through onDismiss.
        viewPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "cancel");
                }
                popupWindow.dismiss();
            }
        });

        // Runs on every dismissal path, including item selection, the background tap and
        // focus-driven dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "cancel");
                }
                imageView.setRotation(0);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, for example 0.5 to dim it and 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 通过判断rootView的状态来判断当前界面是否含有底部状态栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Scans only the direct children of the decor view for one whose resource entry name
            // is navigationBarBackground.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped, because getResourceEntryName throws
                // Resources.NotFoundException for an id it cannot resolve.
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
