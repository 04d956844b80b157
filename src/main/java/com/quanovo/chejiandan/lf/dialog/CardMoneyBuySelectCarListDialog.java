/*
 * Shows a bottom popup over a dimmed activity that lists customers' cars matching a search text
 * and acts on the row the user taps. The constructor stores its arguments and calls initView,
 * which builds the adapter and hands off to loadView; loadView sizes and shows the popup, wires
 * every listener and starts the first list load. setCarListData picks one of two list endpoints by
 * mType and feeds the shared adapter. In type 5 a tap asks for confirmation and rebinds carId to
 * the tapped customer; otherwise a tap passes role and permission checks and then opens
 * CardMoneyBuyActivity.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuyActivity;
import com.quanovo.chejiandan.adapters.OperateRepairOrderVipListAdapter;
import com.quanovo.chejiandan.bean.OperateAddGoodsBrandBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.AddBrandDialog;
import com.quanovo.chejiandan.qwj.dialog.BindWechatDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardMoneyBuySelectCarListDialog {
    /**
     * Callback told about a successful rebinding or a newly added brand; it may be null, so each
     * use checks it first.
     */
    private IDialogInterface iDialogInterface;
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    /**
     * Observer of the latest list request; each load replaces it, and the old one is destroyed
     * first.
     */
    private BaseObserver<List<OperateRepairOrderCarListBean>> mOperateCarListObserver;
    private String title="";
    /**
     * When true, the add button in the header is made visible; when false, the layout's own
     * visibility stays.
     */
    private boolean isAdd=false;
    private EditText etInput;
    /**
     * Car whose customer is changed in type 5; it is only read when building the rebinding
     * request.
     */
    private String carId;
    private TextView txt_name;
    private SpringView springView;
    private OperateRepairOrderVipListAdapter mOperateCarListAdapter;

    /**
     * Passed to the adapter, and also picks both the list endpoint and what a row tap does; 5
     * selects the rebinding mode.
     */
    private int mType;

    /**
     * The popup is shown from inside the constructor, so there is no separate show call; the
     * activity must already have a window, because backgroundAlpha writes to it.
     */
    public CardMoneyBuySelectCarListDialog(Context context, Activity activity, int type, String carId, boolean isAdd, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAdd = isAdd;
        this.carId = carId;
        this.mType = type;
        this.title = title;
        initView();
    }

    private void initView() {
        // Dims the host window to half opacity while the popup is open; the dismiss listener set
        // at the end of loadView restores it.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.item_popup_brand, null);
        // The adapter starts with no data; setCarListData fills it once the first response
        // arrives.
        mOperateCarListAdapter = new OperateRepairOrderVipListAdapter(R.layout.item_operate_vip_list, null);
        mOperateCarListAdapter.setType(mType);
        loadView(contentView);
    }

    private void loadView(View contentView) {

        int usableHeight;
        // The height is taken from the screen minus the navigation bar when one is present; for
        // example, a 2000 px screen with a 120 px bar gives 1880, so the popup is 1504 px tall.
        if (isNavigationBarExist(activity)) {
            usableHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            usableHeight = ScreenUtils.getScreenHeight();
        }
        // popup takes 80% of the usable screen height
        int popupHeight = (int) (usableHeight * 0.80);

        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup may be placed past the screen edges, which the bottom
        // offset below relies on.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The y offset lifts the popup above the navigation bar by that bar's height, using a
        // different utility from the one used for sizing.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, isNavigationBarExist(activity)?Utils.getNavigationBarHeight(context):0);

        txt_name = contentView.findViewById(R.id.txt_name);
        TextView txtAdd = contentView.findViewById(R.id.txt_add);
        springView = contentView.findViewById(R.id.springView);

        if(isAdd){
            txtAdd.setVisibility(View.VISIBLE);
        }
        txt_name.setText(title);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mOperateCarListAdapter);

        LinearLayout llPopupDismiss = contentView.findViewById(R.id.ll_popup_dismiss);

        // The pull-down header lets the user drag the list down to trigger onRefresh below.
        springView.setHeader(new DefaultHeader(context));
        etInput = contentView.findViewById(R.id.edt_popup_query_input);
        // The first load runs only after etInput is assigned, because setCarListData reads its
        // text; it passes true where a pull-to-refresh passes false.
        setCarListData(true);
        llPopupDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button asks for a brand name, and the confirmed value is sent to
                // addBrand.
                new AddBrandDialog(context, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String s) {
                        addBrand(object.toString());
                    }
                });
            }
        });
        // Pulling down reloads the list with the current search text. Load-more is left empty,
        // since the list has no paging.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setCarListData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Pressing the keyboard's search action reloads the list with whatever is in the input
        // field.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                setCarListData(true);
            }
        });

        // A click on a child view inside a row opens BindWechatDialog for that row's customer, and
        // the list is reloaded after the user confirms.
        mOperateCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateRepairOrderCarListBean bean=mOperateCarListAdapter.getItem(position);
                new BindWechatDialog(context, false, bean.getCustomerID(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String content) {
                        setCarListData(true);
                    }
                });
            }
        });
        mOperateCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 5 only asks for confirmation. Other types pass two checks first: the shop
                // role check for the row's shop, then the B016 operate permission. Only after both
                // pass is the activity started with the car id, the customer id and the whole row.
                OperateRepairOrderCarListBean listBean = mOperateCarListAdapter.getData().get(position);
                if (mType==5){
                    showOptionDialog(listBean);
                } else {
                    if (CommonUtils.customerRoleType(context, mOperateCarListAdapter.getItem(position).getShopID(), "当前账号无权限使用当前选中客户，请联系管理员")){
                        if (!CheckPermission.getOperatePermission("B016")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(context, CardMoneyBuyActivity.class);
                        intent.putExtra("id", listBean.getCarID());
                        intent.putExtra("customer_id", listBean.getCustomerID());
                        intent.putExtra("bean", listBean);
                        context.startActivity(intent);
                    }
                }
            }
        });
        backgroundAlpha(0.5f);
        // Any way of closing the popup, whether by the dismiss area or after a successful request,
        // restores full window opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }



    /**
     * Choosing yes closes the confirmation before sending the rebinding request; choosing no only
     * closes it.
     */
    public void showOptionDialog(OperateRepairOrderCarListBean listBean) {
        MyMessageDialog dialog = new MyMessageDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("是否确认更换绑定客户？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                changeCarBindCustomer(listBean);
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //更换绑定客户
    private void changeCarBindCustomer(OperateRepairOrderCarListBean listBean) {
        // The request pairs this dialog's carId with the customerID of the tapped row.
        Map<String, Object> map = new HashMap<>();
        map.put("carID",carId);
        map.put("customerID",listBean.getCustomerID());
        // Only success is handled here: a toast is shown, the callback gets two empty strings and
        // the popup closes. Failure handling is left to BaseObserver.
        BaseObserver<Object> observer = new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                Toast.makeText(context,"绑定客户更换成功",Toast.LENGTH_SHORT).show();
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm("","");
                }
                mPopupWindow.dismiss();
            }
        };
        // The request runs on the io scheduler and delivers its result on the main thread, so the
        // callbacks can show a toast and dismiss the popup.
        RetrofitUtil.getInstance().getApiService().changeCarBindCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //添加品牌
    private void addBrand(String brandName){
        // A new brand is always sent with sortID 0.
        Map<String, Object> map = new HashMap<>();
        map.put("brandName", brandName);
        map.put("sortID", 0);
        BaseObserver<Object> observer = new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                Intent intent=new Intent();
                intent.putExtra("brandId",bean.toString());
                intent.putExtra("brandName",brandName);
                // The response's toString is used as the new brand's id. The bean goes to the
                // callback before the popup closes.
                OperateAddGoodsBrandBean brandBean=new OperateAddGoodsBrandBean();
                brandBean.setId(bean.toString());
                brandBean.setBrandName(brandName);
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(brandBean,"");
                }
                mPopupWindow.dismiss();
            }
        };
        RetrofitUtil.getInstance().getApiService().addBrand(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * isVisible is forwarded to BaseObserver as its second argument. The search text is read each
     * time the method runs, so a refresh uses whatever is typed at that moment.
     */
    private void setCarListData(boolean isVisible) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", etInput.getText().toString());

        if (mOperateCarListObserver != null) {
            mOperateCarListObserver.destroy();
        }
        mOperateCarListObserver = new BaseObserver<List<OperateRepairOrderCarListBean>>(context, isVisible) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> bean) {
                // The refresh animation is stopped on success, failure and error alike, so a
                // pull-down never stays spinning.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateCarListAdapter.setNewData(bean);
                // An empty result replaces the list with the empty view; failure and error show
                // the same view.
                if (bean.size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        // Type 5 queries the change-customer list and other types query the card car list, both
        // with the same name filter.
        if (mType==5){
            RetrofitUtil.getInstance().getApiService().carChangeCustomerList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateCarListObserver);
        } else {
            RetrofitUtil.getInstance().getApiService().queryOperateCardCarList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateCarListObserver);
        }
    }

    private void setEmptyLayout(){
        // Passing 0 makes showEmptyView fall back to the default picture.
        mOperateCarListAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * A new view is inflated on each call. A drawableId of 0 selects pic_empty; any other value is
     * used as the image resource.
     */
    protected View showEmptyView(String text, int drawableId) {
        View myView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = myView.findViewById(R.id.tv_dataEmpty);
        textView.setText(text);

        ImageView imgDataEmpty = myView.findViewById(R.id.img_dataEmpty);
        if (drawableId == 0) {
            imgDataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imgDataEmpty.setBackgroundResource(drawableId);
        }
        return myView;
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断当前是否存在底部导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans only the direct children of the decor view for one whose resource entry name is
        // navigationBarBackground. Children without an id are skipped before the name lookup, and
        // the method returns false when none match.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceId = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
