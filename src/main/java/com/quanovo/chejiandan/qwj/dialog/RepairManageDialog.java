/*
 * Shows a bottom popup with a list of repair items and opens a repair order details screen for the
 * item tapped. The constructor dims the host activity and calls initView, which inflates the
 * layout and passes it to loadView to size, show and fill the popup. On a tap, the item's fields
 * are copied into a new ItemsBean for the details screen. That screen opens only if a permission
 * check passes; otherwise a toast is shown. Any dismissal restores full window opacity.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.check.OperateNewUnCheckRepairItemObject;
import com.quanovo.chejiandan.qwj.adapter.check.UnCheclOutOrderDialogAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class RepairManageDialog {

    private PopupWindow mPopupWindow;

    private Activity activity;

    private String title;

    private Context context;

    private LinearLayout dismissLayout;

    private TextView txt_name;

    private EditText etInput;

    private IDialogInterface iDialogInterface;

    private UnCheclOutOrderDialogAdapter adapter;

    /**
     * The constructor replaces this with the caller's list, which the adapter then displays.
     */
    private ArrayList<OperateNewUnCheckRepairItemObject> list = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * context inflates views and starts the details screen, while activity supplies the window
     * that is dimmed and checked for a navigation bar.
     */
    public RepairManageDialog(Context context, Activity activity, String title, ArrayList<OperateNewUnCheckRepairItemObject> list,IDialogInterface iDialogInterface) {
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
        // Height example: a 2340 px screen with a 130 px navigation bar leaves 2210 px, and
        // (int)(2210 * 0.8) is 1768 px; if no bar is detected, the full height is used.
        int bottomHeight = 0;
        if (isNavigationBarExist(activity)) {
            bottomHeight = BarUtils.getNavBarHeight();
        }
        int height = ScreenUtils.getScreenHeight();
        if(bottomHeight > 0){
            height = ScreenUtils.getScreenHeight() - bottomHeight;
        }
        int popupHeight = (int) (height * 0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With a background drawable and focus set, the popup closes on an outside touch or the
        // back key, and each of these runs the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        // 允许弹出框超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Raises the popup above a detected navigation bar; if none is found, the popup sits at
        // the bottom of the screen.
        int mBottomHeight = 0;
        if (isNavigationBarExist(activity)) {
            mBottomHeight = Utils.getNavigationBarHeight(context);
        }
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, mBottomHeight);

        // Hiding this section and the search field below leaves only the title, the dismiss area
        // and the list visible.
        view.findViewById(R.id.layout).setVisibility(View.GONE);
        //搜索框
        etInput = view.findViewById(R.id.et_input);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);

        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);

        // etInput ends up holding the edt_input view, which is hidden.
        etInput = view.findViewById(R.id.edt_input);
        etInput.setVisibility(View.GONE);

        //列表
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UnCheclOutOrderDialogAdapter();
        adapter.setNewData(list);

        recyclerView.setAdapter(adapter);

        setListener();

        // This listener is registered after the popup is shown, and it restores alpha 1 however
        // the popup is dismissed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    /**
     * Builds the default empty-state view and hands it to the adapter.
     */
    private void setEmptyLayout() {
        View emptyView = showEmptyView("暂无数据", 0);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Inflates a standalone empty-state view showing the given text; the caller decides where to
     * attach it.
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
     * Tapping the dismiss area closes the popup. Tapping an item starts the details screen, and
     * the popup stays open.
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
                // The adapter item at this position is cast to the repair item type that the
                // adapter was given.
                OperateNewUnCheckRepairItemObject unCheckItemObject = (OperateNewUnCheckRepairItemObject) baseQuickAdapter.getItem(position);
                // The details screen takes an ItemsBean, so each field of the tapped item is
                // copied across one by one. A field added to either type needs its own line here.
                OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                itemsBean.setAmountMoney(unCheckItemObject.getAmountMoney());
                itemsBean.setBillDate(unCheckItemObject.getBillDate());
                itemsBean.setBizTag(unCheckItemObject.getBizTag());
                itemsBean.setBrandLogo(unCheckItemObject.getBrandLogo());
                itemsBean.setCardMoneyT(unCheckItemObject.getCardMoneyT());
                itemsBean.setCarID(unCheckItemObject.getCarID());
                itemsBean.setCarModel(unCheckItemObject.getCarModel());
                itemsBean.setCode(unCheckItemObject.getCode());
                itemsBean.setComment(unCheckItemObject.getComment());
                itemsBean.setId(unCheckItemObject.getId());
                itemsBean.setCustomerID(unCheckItemObject.getCustomerID());
                itemsBean.setCustomerName(unCheckItemObject.getCustomerName());
                itemsBean.setDiscountMoney(unCheckItemObject.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(unCheckItemObject.getEstimatedDeliveryTime());
                // Boolean getters named isX feed the matching setIsX setters.
                itemsBean.setIsCheck(unCheckItemObject.isCheck());
                itemsBean.setIsDelete(unCheckItemObject.isDelete());
                itemsBean.setIsFinished(unCheckItemObject.isFinished());
                itemsBean.setIsWorker(unCheckItemObject.isWorker());
                itemsBean.setLastPayTime(unCheckItemObject.getLastPayTime());
                itemsBean.setManagerName(unCheckItemObject.getManagerName());
                itemsBean.setMobilePhone(unCheckItemObject.getMobilePhone());
                itemsBean.setPayState(unCheckItemObject.getPayState());
                itemsBean.setPickName(unCheckItemObject.getPickName());
                itemsBean.setPickQty(unCheckItemObject.getPickQty());
                itemsBean.setPickTime(unCheckItemObject.getPickTime());
                itemsBean.setPlateNumber(unCheckItemObject.getPlateNumber());
                itemsBean.setRecvedMoney(unCheckItemObject.getRecvedMoney());
                itemsBean.setSheetState(unCheckItemObject.getSheetState());
                itemsBean.setSheetType(unCheckItemObject.getSheetType());
                // VIN is not copied from the item; the bean always carries an empty string.
                itemsBean.setVIN("");
                itemsBean.setWorkName(unCheckItemObject.getWorkName());
                // If CheckPermission.getOperatePermission("A001") returns false, the screen is not
                // opened and a short toast is shown instead. The copy above happens in both cases.
                if (CheckPermission.getOperatePermission("A001")) {
                    Intent intent = new Intent(context, OperateRepairOrderDetailsActivity.class);
                    // This putExtra overload compiles only if ItemsBean is Parcelable or
                    // Serializable; the bean is passed under the key "data".
                    intent.putExtra("data", itemsBean);
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context,"权限不足",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets the host window's alpha, from 0.0 to 1.0: 0.5 while the popup is showing and 1 after it
     * is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for an id whose
     * resource entry name is "navigationBarBackground". Children without an id are skipped, so no
     * name lookup runs for them.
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
     * Same as the two-argument version, but the text is fixed to "暂无数据". imageId 0 selects
     * pic_empty.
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
