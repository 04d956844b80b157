/*
 * Shows a bottom sheet that lists the stock batches for one part line of a work order and returns
 * the batch the user taps. The constructor saves its inputs and builds and shows the popup at
 * once. It dims the activity window to half alpha while open and restores it on dismiss. loadView
 * fills the header from the part line, then setListener starts a request with the part's goods,
 * sheet and detail ids and its quantities. The results fill the adapter, or an empty view if there
 * are none or the call fails. A tap dismisses the popup and passes the chosen BatchGoodsItemBean
 * to IDialogInterface.onConfirm.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateRepairBatchGoodsAdapter;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.operate.BatchGoodsBean;
import com.quanovo.chejiandan.bean.operate.BatchGoodsItemBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OprateRepairGoodsDialog {

    private TextView nameTxt;
    private TextView countTxt;
    private TextView txt_name;
    private Activity activity;
    private Context context;
    private String title;
    private PopupWindow mPopupWindow;
    private LinearLayout dismissLayout;
    private OperateRepairBatchGoodsAdapter adapter;
    private RecyclerView list;
    private IDialogInterface iDialogInterface;
    /**
     * Sent to the server as sheetId.
     */
    private String id;
    /**
     * Supplies the header text, the quantities and the ids for the request. loadView and
     * cloudSupplerList read it without null checks, so it must be non-null.
     */
    private OperateWorkOrderDetailsBean.BillPartDetailListBean item;


    /**
     * activity must be non-null, because its window is dimmed and scanned for a navigation bar.
     * The popup appears as soon as this constructor returns.
     */
    public OprateRepairGoodsDialog(Context context, Activity activity,String id, OperateWorkOrderDetailsBean.BillPartDetailListBean item,String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.id = id;
        this.item = item;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_operate_repair_goods, null);
        loadView(view);
    }

    private void loadView(View view) {

        // The popup takes 80% of the height left after the navigation bar. For example, a 2000 px
        // screen with a 100 px bar gives 1900, so the popup is 1520 px tall.
        int height = ScreenUtils.getScreenHeight();
        if(isNavigationBarExist(activity)){
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (height * 0.8));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup can be placed partly outside the screen bounds, which the
        // bottom offset below relies on.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // With Gravity.BOTTOM, a positive y moves the sheet up by the bar height, so the sheet
        // sits above the navigation bar instead of under it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        nameTxt = view.findViewById(R.id.txt_goods_name);

        String brand = StringUtils.isEmpty(item.getBrand()) ? "" : item.getBrand();
        String code = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String name = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        // The factory code gets parentheses only when it is present, so an empty code adds
        // nothing.
        String FactoryCode = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "("+item.getFactoryCode()+")";
        // Empty parts become "" but keep their separating spaces. For example, brand A, code B, no
        // name, spec S and factory code F give "A B  S(F)".
        String fullName = brand + " " + code + " " + name + " " + spec + FactoryCode;
        nameTxt.setText(fullName);

        //待办数量
        BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(item.getSaleQty()));
        // BigDecimal's constructor throws NumberFormatException if either string is not numeric.
        // For example, sale 5 and picking 2 give 3.
        BigDecimal pickingQty = new BigDecimal(StringUtils.getNullOrStringNum(item.getPickingQty()));
        BigDecimal hasTo = saleQty.subtract(pickingQty);

        countTxt = view.findViewById(R.id.txt_count);
        // The label shows the raw sale quantity, not the remaining amount.
        countTxt.setText("需求数：" + StringUtils.getNullOrStringNum(item.getSaleQty()));

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);

        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OperateRepairBatchGoodsAdapter();
        list.setAdapter(adapter);
        // setListener registers on adapter and dismissLayout, so it must run after both are
        // assigned.
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes: by the dismiss area, by an item
                // tap, or by touching outside.
                backgroundAlpha(1f);
            }
        });

    }

    private void setEmptyLayout(){
        // The message reads "no data" and goes with the default image, since the resource id
        // passed is 0.
        adapter.setEmptyView(showEmptyView("暂无数据",0));

    }

    protected View showEmptyView(String txt, int emptyResId) {
        View view = RelativeLayout.inflate(context,R.layout.empty_layout,null);
        TextView tv_dataEmpty = view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(txt);
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        // A resource id of 0 means no image was given, so the default empty picture is used.
        if(emptyResId == 0){
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        }else{
            img_dataEmpty.setBackgroundResource(emptyResId);
        }
        return view;

    }

    protected void setListener() {

        // The request runs in the background, and its callbacks reach the adapter only later, on
        // the main thread.
        cloudSupplerList(false);

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // This local item is the tapped batch, not the part-line field of the same name.
                BatchGoodsItemBean item = (BatchGoodsItemBean) adapter.getItem(position);
                // The popup is dismissed before the callback runs, so the window alpha is already
                // back to 1 when onConfirm runs.
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item,"");
                }

            }
        });

    }

    private void cloudSupplerList(boolean isOpen) {

        Map<String, Object> parameter = new HashMap<>();
        // Count and PickingQty pass the raw strings from the part line, unlike the parsed values
        // in loadView.
        parameter.put("goodsId", item.getGoodsID());
        parameter.put("sheetId", id);
        parameter.put("detailId", item.getId());
        parameter.put("Count", item.getSaleQty());
        parameter.put("PickingQty", item.getPickingQty());
        Log.i("json1",new Gson().toJson(parameter));

        BaseObserver<BatchGoodsBean> observer = new BaseObserver<BatchGoodsBean>(context, isOpen) {
            @Override
            public void onSuccess(BatchGoodsBean info) {

                ArrayList<BatchGoodsItemBean> items  = info.getItems();
                // setNewData runs first, so a null or empty result still clears the old rows
                // before the empty view is set.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    setEmptyLayout();
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // The empty view is set after the base observer has handled the failure, so failed
                // and empty results look alike in the list.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                setEmptyLayout();
            }
        };

        // The network call runs on the io scheduler, and results are delivered on the main thread,
        // where Android views must be updated.
        RetrofitUtil.getInstance().getApiService().batchGoodsDataApp(parameter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha 0-1
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window: 0.5 dims everything behind the popup,
        // and 1 restores it.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Only the direct children of the decor view are checked. The NO_ID test comes
                // first because getResourceEntryName throws Resources.NotFoundException for an id
                // with no resource. The method returns false when no child's entry name matches.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
