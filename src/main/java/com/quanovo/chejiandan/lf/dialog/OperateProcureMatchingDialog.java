/*
 * Shows a bottom-anchored popup listing nine fixed product fields, each a display label paired
 * with a field key, and hands the tapped one back to the caller. Constructing the object does all
 * the work. initView fills the list, sets the activity window to half opacity and inflates the
 * layout. loadView then sizes and shows the popup, wires the list and calls setListener. Tapping
 * an item dismisses the popup and passes the chosen OperateProcureMatchingBean to
 * IDialogInterface.onConfirm with an empty second argument, and every dismissal restores full
 * window opacity.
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateProcureMatchingBean;
import com.quanovo.chejiandan.lf.adapter.OperateProcureMatchingDialogAdapter;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class OperateProcureMatchingDialog {

    /**
     * Label/key pairs shown as rows, filled once per instance in initView and handed to the
     * adapter as its data.
     */
    private ArrayList<OperateProcureMatchingBean> list = new ArrayList<>();
    private OperateProcureMatchingDialogAdapter adapter;
    private RecyclerView recyclerView;

    private PopupWindow mPopupWindow;
    private Context context;
    private IDialogInterface iDialogInterface;
    private Activity activity;
    /**
     * Tapping this area closes the popup without picking an item.
     */
    private LinearLayout dismissLayout;

    public OperateProcureMatchingDialog(Context context, Activity activity, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Lowered before the popup appears; the dismiss listener set in loadView puts it back to
        // 1.
        backgroundAlpha(0.5f);

        // The order here is the row order, and the click handler returns the bean at the tapped
        // position, so position 0 is the goodsCode entry.
        list.add(new OperateProcureMatchingBean("商品编码", "goodsCode"));
        list.add(new OperateProcureMatchingBean("商品名称", "goodsName"));
        list.add(new OperateProcureMatchingBean("品牌", "brandName"));
        list.add(new OperateProcureMatchingBean("规格型号", "spec"));
        list.add(new OperateProcureMatchingBean("出厂编码", "factoryCode"));
        list.add(new OperateProcureMatchingBean("单价", "salePrice"));
        list.add(new OperateProcureMatchingBean("数量", "count"));
        list.add(new OperateProcureMatchingBean("单位", "unit"));
        list.add(new OperateProcureMatchingBean("适用车型", "matchCarModel"));

        View view = View.inflate(context, R.layout.item_popup_integral_goods, null);
        loadView(view);
    }

    private void loadView(View view) {

        // The usable height leaves out the navigation bar when one is detected, and the popup
        // takes 80% of it. For example, a 2000px screen with a 100px bar gives 1900, and
        // (int)(1900 * 0.80) = 1520px.
        int height;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (height * 0.80));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);//设置动画
        // The popup is anchored to the bottom edge. When a navigation bar is detected it is raised
        // by the bar's height so it sits above the bar.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        TextView name = view.findViewById(R.id.txt_name);
        name.setText("商品匹配信息");
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1)));
        adapter = new OperateProcureMatchingDialogAdapter(R.layout.item_operate_select_brand);
        recyclerView.setAdapter(adapter);
        // setListener must come after this point because it reads adapter and dismissLayout, both
        // assigned just above.
        adapter.setNewData(list);
        setListener();
        //关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    protected void setListener() {

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter by position, and the popup closes before the
                // caller is notified. The empty string fills the interface's second argument.
                OperateProcureMatchingBean matchingBean = (OperateProcureMatchingBean) adapter.getItem(position);
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(matchingBean, "");
                }
            }
        });

    }

    /**
     * 主要设置外层颜色和透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the opacity of the whole activity window: 0.5 makes it half transparent behind
        // the popup, and 1 restores it. The attributes are read, changed and written back because
        // the change only takes effect through setAttributes.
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
        // navigationBarBackground. Children with NO_ID are skipped because they have no entry name
        // to look up.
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

    /**
     * recyclerView 没有数据显示的布局
     */
    private View showEmptyView(int resouseId) {
        // Builds a standalone empty-state view with a fixed message. A resouseId of 0 selects the
        // default picture, and any other value is used as the image's background resource.
        View empty = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv = empty.findViewById(R.id.tv_dataEmpty);
        tv.setText("暂无数据");

        ImageView mImgCollect = empty.findViewById(R.id.img_dataEmpty);
        if (resouseId == 0) {
            mImgCollect.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            mImgCollect.setBackgroundResource(resouseId);
        }

        return empty;
    }

}
