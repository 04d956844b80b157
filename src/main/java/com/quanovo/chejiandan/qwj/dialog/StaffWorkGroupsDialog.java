/*
 * Shows a bottom sheet that lists staff work groups and reports the tapped group through
 * IDialogInterface.onConfirm, with an empty second argument. Building the object shows the sheet:
 * the constructor stores its arguments and calls initView, which dims the activity window,
 * inflates the sheet, makes an adapter with no data and hands the view to loadView. loadView sizes
 * the PopupWindow to the full screen width and 80% of the usable height, shows it at the bottom,
 * fills the list and wires the dismiss area and item clicks. The dismiss listener sets the
 * activity window's alpha back to 1 so the dimming ends together with the sheet.
 */
package com.quanovo.chejiandan.qwj.dialog;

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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.MallStaffUserWorkGroupsObject;
import com.quanovo.chejiandan.qwj.adapter.limit.StaffWorkGroupsAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.List;

/**
 * 描述： 员工班组 选择
 */
public class StaffWorkGroupsDialog {

    private Context context;
    private IDialogInterface iDialogInterface;
    /**
     * Starts with null data in initView and receives workGroups in loadView.
     */
    private StaffWorkGroupsAdapter mStaffWorkGroupsAdapter;
    /**
     * Made in loadView and shared by the dismiss area, the item click and the dismiss listener.
     */
    private PopupWindow mPopupWindow;
    /**
     * Passed to the adapter unchanged; the click handler reads the chosen group back from the
     * adapter's data.
     */
    private List<MallStaffUserWorkGroupsObject> workGroups;
    /**
     * Its window is the one dimmed and restored, and it is searched for a navigation bar when
     * sizing and offsetting the sheet.
     */
    private Activity activity;
    private TextView txt_name;
    private String title = "";
    private boolean isAlpha;

    public StaffWorkGroupsDialog(Context context, Activity activity, String title, List<MallStaffUserWorkGroupsObject> workGroups, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.workGroups = workGroups;
        this.title = title;
        initView();
    }

    /**
     * The activity is dimmed to half opacity before the sheet view is even inflated.
     */
    private void initView() {
        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.item_popup_staff_level, null);mStaffWorkGroupsAdapter = new StaffWorkGroupsAdapter(R.layout.item_operate_select_brand,null);
        loadView(view);
    }
    private void loadView(View view) {
        // 计算屏幕可用高度的百分比
        int percent = 80;// 占屏幕高度的percent%
        int height;// 实际高度
        int screenWidth = ScreenUtils.getScreenWidth();    //手机屏幕宽度
        if (StaffWorkGroupsDialog.isNavigationBarExist(activity)) {
            // The navigation bar height comes off before taking 80%: a 2400 px screen with a 150
            // px bar gives (2400 - 150) * 0.8 = 1800 px, and with no bar 2400 * 0.8 = 1920 px.
            height = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * (percent / 100.0));
        } else {
            height = (int) (ScreenUtils.getScreenHeight() * (percent / 100.0));    //手机屏幕高度
        }
        mPopupWindow = new PopupWindow(view, screenWidth, height);
        //设置透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable so the sheet takes key input while it is shown.
        mPopupWindow.setFocusable(true);
        // With clipping disabled the window can extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        //显示在底部
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        // The title and rows are set after showAtLocation, into a sheet that is already visible.
        txt_name.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));//这里用线性显示 类似于listview
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));//添加条目间距

        // An empty workGroups list just shows no rows, as showEmptyView is not attached.
        mStaffWorkGroupsAdapter.setNewData(workGroups);
        recyclerView.setAdapter(mStaffWorkGroupsAdapter);

        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mStaffWorkGroupsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a repeated tap on the same item view id so the group is reported and the
                // sheet closed only once.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                // The cast is sound because every row came from workGroups, typed
                // MallStaffUserWorkGroupsObject.
                MallStaffUserWorkGroupsObject workGroup = (MallStaffUserWorkGroupsObject)adapter.getData().get(position);
                // If no callback was given the sheet still closes on tap.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(workGroup,"");
                }
                mPopupWindow.dismiss();
            }
        });
        //弹出窗口时设置屏幕变暗
        backgroundAlpha(0.5f);//0.0-1.0
        //关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Called on every dismissal, whether from the dismiss area, an item tap or the
                // window itself, so the dimming never outlives the sheet.
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Inflates an empty-state view with the given message; resId 0 falls back to the pic_empty
     * image, and any other value becomes the image's background resource.
     */
    protected View showEmptyView(String message, int resId) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        ((TextView) view.findViewById(R.id.tv_dataEmpty)).setText(message);
        final ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        if (resId == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(resId);
        }

        return view;
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha change applies only once the attributes are written back to the window, and it
        // remains until set again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在虚拟导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Checks just the decor view's direct children for an id whose resource entry name is
        // navigationBarBackground; no match or no children gives false.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                // View.NO_ID has no resource entry name to look up.
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    // Stops at the first matching child.
                    return true;
                }
            }
        }
        return false;
    }
}
