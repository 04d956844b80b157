/*
 * Shows a full-width popup below an anchor view with three tag groups, filled from lists of
 * CardObject, RepairObject and OperateRepairOrderBusinessTypeBean, each preselected from its own
 * set of positions. All three groups follow the same rule: tag 0 is exclusive and forces single
 * selection, while picking any other tag allows up to 100 selections. Reset returns every group to
 * tag 0 alone. Save packs the three selected position sets into a MaintenanceFilterObject, passes
 * it to IDialogInterface.onConfirm and dismisses. The constructor builds and shows the popup
 * immediately.
 */
package com.quanovo.chejiandan.lf.dialog.maintenance;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.lf.bean.maintenance.CardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceFilterObject;
import com.quanovo.chejiandan.lf.bean.maintenance.RepairObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThreeItemTopDialog {
    private Context context;
    private PopupWindow mPopupWindow;
    private View view;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private String title = "";

    private RecyclerView recycler;
    private TextView txt_title;
    private TextView txt_name;

    /**
     * Each state set pairs with the list declared after it: positions in cardState, workerState
     * and typeState index cardList, repairList and typeList. The sets are only read while the
     * popup is built and are never written, because save reports the layouts' own selections.
     */
    private Set<Integer> cardState = new HashSet<>();

    private List<CardObject> cardList = new ArrayList<>();

    private Set<Integer> workerState = new HashSet<>();

    private List<RepairObject> repairList = new ArrayList<>();

    private Set<Integer> typeState = new HashSet<>();

    private List<OperateRepairOrderBusinessTypeBean> typeList = new ArrayList<>();

    /**
     * The layout ids differ from these field names: card_state is location_state, worker_state is
     * order_state and type_state is type.
     */
    private TagFlowLayout card_state;
    private TagFlowLayout worker_state;
    private TagFlowLayout type_state;

    /**
     * Sizes are read and adapters are built from every list and set during construction, so none
     * may be null; only iDialogInterface is null-checked before use.
     */
    public ThreeItemTopDialog(Context context, Activity activity, View view,
                              Set<Integer> cardState,List<CardObject> cardList,
                              Set<Integer> workerState,List<RepairObject> repairList,
                              Set<Integer> typeState,List<OperateRepairOrderBusinessTypeBean> typeList,
                              IDialogInterface iDialogInterface
    ) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.view = view;

        this.cardState = cardState;
        this.workerState = workerState;
        this.cardList = cardList;
        this.repairList = repairList;
        this.typeState = typeState;
        this.typeList = typeList;

        // Builds and shows the popup, so all fields above must be assigned first.
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.item_popup_top_three, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        if (isNavigationBarExist(activity)) {
            ScreenUtils.getScreenHeight();
            BarUtils.getNavBarHeight();
        } else {
            ScreenUtils.getScreenHeight();
        }

        // The popup is full screen width.
        mPopupWindow = new PopupWindow(contentView,
                ScreenUtils.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background leaves only the layout visible; with focus enabled, the popup
        // takes key input, so the back key closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        // Lets the popup reach past the screen bounds instead of being clipped or moved.
        mPopupWindow.setClippingEnabled(false);
        // Anchors the popup directly below view with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);

        card_state = contentView.findViewById(R.id.location_state);
        worker_state = contentView.findViewById(R.id.order_state);
        type_state = contentView.findViewById(R.id.type);

        // Each card tag is a newly inflated TextView from the shared tag layout, labelled with the
        // item's name.
        TagAdapter cardAdapter = new TagAdapter<CardObject>(cardList) {
            @Override
            public View getView(FlowLayout parent, int position, CardObject item) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                        null);
                tv.setText(item.getName());
                return tv;
            }
        };
        card_state.setAdapter(cardAdapter);
        // Sets the starting mode: a set holding only 0 gives a limit of 1, any other non-empty set
        // gives a limit of 100, and an empty set selects tag 0 alone. For example, {3} gives a
        // limit of 100 with tag 3 selected.
        if (cardState.size()>0){
            if (cardState.size() == 1) {
                // This loop runs exactly once, because the set has one element.
                for (Integer integer : cardState) {
                    if (integer==0){
                        card_state.setMaxSelectCount(1);
                    }else {
                        card_state.setMaxSelectCount(100);
                    }
                }
            } else {
                card_state.setMaxSelectCount(100);
            }
            cardAdapter.setSelectedList(cardState);
        }else {
            card_state.setMaxSelectCount(1);
            cardAdapter.setSelectedList(new int[]{0});
        }

        // Tapping tag 0 rebuilds the group and leaves only tag 0 selected with a limit of 1;
        // tapping any other tag raises the limit to 100 so that more tags can be added.
        card_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position==0){
                    cardAdapter.notifyDataChanged();
                    cardAdapter.setSelectedList(0);
                    card_state.setMaxSelectCount(1);
                }else {
                    card_state.setMaxSelectCount(100);
                }
                return false;
            }
        });

        // Worker tags are built and started in the same way as the card tags, but from repairList
        // and workerState.
        TagAdapter workerAdapter = new TagAdapter<RepairObject>(repairList) {
            @Override
            public View getView(FlowLayout parent, int position, RepairObject item) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                        null);
                tv.setText(item.getName());
                return tv;
            }
        };
        worker_state.setAdapter(workerAdapter);
        // For example, workerState {0,2} has two elements, so the limit is 100 and both tags start
        // selected, tag 0 included.
        if (workerState.size()>0){
            if (workerState.size() == 1) {
                for (Integer integer : workerState) {
                    if (integer==0){
                        worker_state.setMaxSelectCount(1);
                    }else {
                        worker_state.setMaxSelectCount(100);
                    }
                }
            } else {
                worker_state.setMaxSelectCount(100);
            }
            workerAdapter.setSelectedList(workerState);
        }else {
            worker_state.setMaxSelectCount(1);
            workerAdapter.setSelectedList(new int[]{0});
        }

        // Applies the same exclusive rule for tag 0 to the worker group.
        worker_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position==0){
                    workerAdapter.notifyDataChanged();
                    workerAdapter.setSelectedList(0);
                    worker_state.setMaxSelectCount(1);
                }else {
                    worker_state.setMaxSelectCount(100);
                }
                return false;
            }
        });

        // Type tags come from typeList and follow the same pattern as the other two groups.
        TagAdapter typeAdapter = new TagAdapter<OperateRepairOrderBusinessTypeBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, OperateRepairOrderBusinessTypeBean item) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                        null);
                tv.setText(item.getName());
                return tv;
            }
        };
        type_state.setAdapter(typeAdapter);
        // For example, an empty typeState gives a limit of 1 with tag 0 preselected.
        if (typeState.size() > 0) {
            if (typeState.size() == 1) {
                for (Integer integer : typeState) {
                    if (integer==0){
                        type_state.setMaxSelectCount(1);
                    }else {
                        type_state.setMaxSelectCount(100);
                    }
                }
            } else {
                type_state.setMaxSelectCount(100);
            }
            typeAdapter.setSelectedList(typeState);
        } else {
            type_state.setMaxSelectCount(1);
            typeAdapter.setSelectedList(new int[]{0});
        }
        // Applies the same exclusive rule for tag 0 to the type group.
        type_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position==0){
                    typeAdapter.notifyDataChanged();
                    typeAdapter.setSelectedList(0);
                    type_state.setMaxSelectCount(1);
                }else {
                    type_state.setMaxSelectCount(100);
                }
                return false;
            }
        });

        // Returns each group to its default of tag 0 alone with single selection. The sets passed
        // to the constructor are not changed.
        contentView.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                workerAdapter.notifyDataChanged();
                workerAdapter.setSelectedList(0);
                worker_state.setMaxSelectCount(1);

                cardAdapter.notifyDataChanged();
                cardAdapter.setSelectedList(0);
                card_state.setMaxSelectCount(1);

                typeAdapter.notifyDataChanged();
                typeAdapter.setSelectedList(0);
                type_state.setMaxSelectCount(1);
            }
        });

        contentView.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each group's set is read from its layout at save time: workers from
                // worker_state, cards from card_state and types from type_state.
                MaintenanceFilterObject object =new MaintenanceFilterObject();
                object.setWorkerState(worker_state.getSelectedList());
                object.setCardState(card_state.getSelectedList());
                object.setTypeState(type_state.getSelectedList());
                if (iDialogInterface != null) {
                    // The filter object goes in the first argument; the second is an empty string.
                    iDialogInterface.onConfirm(object, "");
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
     * navigationBarBackground, and false otherwise; loadView calls it before sizing the popup.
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
