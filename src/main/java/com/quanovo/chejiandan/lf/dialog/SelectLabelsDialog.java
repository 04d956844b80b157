/*
 * Shows a bottom popup listing labels with selection marks, lets the user toggle them and returns
 * the ticked ones through IDialogInterface. The two constructors pick the mode: the one taking car
 * labels leaves title unset and preselects labels whose id matches a car label's ID, while the one
 * taking a title shows it and preselects labels matching the given customer labels by id. The
 * branch is chosen by StringUtils.isEmpty(title). Creating the object dims the window and opens
 * the popup at once; the confirm button reports the selection only when at least one label is
 * ticked, and any dismissal restores the window's opacity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.CarLabel;
import com.quanovo.chejiandan.bean.CustomerLabel;
import com.quanovo.chejiandan.lf.adapter.LabelsAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelsDialog {

    private Context context;
    private Activity activity;
    private LabelsAdapter mLabelsAdapter;
    private RecyclerView recyclerView;
    private LinearLayout dismissLayout;
    private TextView nameTxt;
    private PopupWindow mPopupWindow;
    private BorderTextView tvOk;
    /**
     * Null when the car-label constructor is used, which sends loadView down the fixed-heading
     * branch.
     */
    private String title;
    /**
     * The caller's label objects; preselection and toggling set their select flags directly, so
     * the caller sees those changes in its own objects.
     */
    private ArrayList<CustomerLabel> labels;
    /**
     * Used only in the titled mode; must be non-null there, and an empty list preselects nothing.
     */
    private ArrayList<CustomerLabel> selectLabels;
    /**
     * Used only in the untitled mode under the same rule as selectLabels.
     */
    private ArrayList<CarLabel> selectCarLabels;
    private IDialogInterface iDialogInterface;

    public SelectLabelsDialog(Context context, Activity activity, ArrayList<CustomerLabel> labels, ArrayList<CarLabel> selectCarLabels, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.labels = labels;
        this.selectCarLabels = selectCarLabels;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    public SelectLabelsDialog(Context context, Activity activity, String title, ArrayList<CustomerLabel> labels,ArrayList<CustomerLabel> selectLabels, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.labels = labels;
        this.selectLabels = selectLabels;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_label_dialog, null);
        loadView(view);
    }

    private void loadView(View view) {
        int usableHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (usableHeight * 0.80));
        // Resizes the popup's content when the soft keyboard opens instead of letting it cover the
        // list.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        nameTxt = view.findViewById(R.id.txt_name);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        tvOk = view.findViewById(R.id.tv_ok);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // Created empty here and filled below once the preselection flags are set.
        mLabelsAdapter = new LabelsAdapter(R.layout.item_label_list, null);
        recyclerView.setAdapter(mLabelsAdapter);

        if (StringUtils.isEmpty(title)){
            nameTxt.setText("车辆标签");
            // Marks, for example, only label B when labels hold A, B and C and the single car
            // label has ID B; flags already set on a label are never cleared, and duplicate
            // matches simply set true again.
            for (CarLabel carLabel : selectCarLabels){
                for(CustomerLabel customerLabel : labels){
                    if (carLabel.getID().equals(customerLabel.getId())){
                        customerLabel.setSelect(true);
                    }
                }
            }
            mLabelsAdapter.setNewData(labels);
        }else {
            nameTxt.setText(title);
            for (CustomerLabel carLabel : selectLabels){
                for(CustomerLabel customerLabel : labels){
                    if (carLabel.getId().equals(customerLabel.getId())){
                        customerLabel.setSelect(true);
                    }
                }
            }
            mLabelsAdapter.setNewData(labels);
        }

        // Runs after the adapter and views exist, since every listener it sets refers to them.
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    protected void setListener() {
        mLabelsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection state lives in each label object, so the toggle survives scrolling
                // and the confirm button reads it back from the adapter data.
                CustomerLabel customerLabel = (CustomerLabel) adapter.getItem(position);
                boolean isSelect = customerLabel.isSelect();
                customerLabel.setSelect(!isSelect);
                // Redraws only the tapped row rather than the whole list.
                mLabelsAdapter.notifyItemChanged(position);
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The double-click guard is keyed by this button's view id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // Collects ticked labels in list order into a new list, leaving the adapter data
                // unchanged.
                List<CustomerLabel> labels = mLabelsAdapter.getData();
                ArrayList<CustomerLabel> selectedLabels = new ArrayList<>();
                for (CustomerLabel customerLabel : labels){
                    if (customerLabel.isSelect()){
                        selectedLabels.add(customerLabel);
                    }
                }
                // With nothing ticked, a toast is shown and the popup stays open without calling
                // back.
                if (selectedLabels.size() < 1){
                    Toast.makeText(context, "请选择标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != iDialogInterface) {
                    // The second argument is always an empty string from this dialog.
                    iDialogInterface.onConfirm(selectedLabels, "");
                }
                // Unlike the address dialog, closing here sends no extra callback; the dismiss
                // listener only restores the window alpha.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the whole activity window's alpha: 0.5 dims it behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    // A navigation bar is present when the decor view holds a child with the "navigationBarBackground" id.
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Returns on the first child whose resource entry name matches; children with no id
            // are skipped before the lookup.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A refreshType of 0 gives the default picture; any other value is taken as a drawable
     * resource id.
     */
    private View showEmptyView(int refreshType) {
        View noDataView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = noDataView.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = noDataView.findViewById(R.id.img_dataEmpty);
        if (refreshType == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(refreshType);
        }
        return noDataView;
    }
}
