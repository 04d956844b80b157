/*
 * Shows a bottom popup listing storage locations for one storage ID, lets the user filter them by
 * name through server queries, and lets them pick a location or add a new one. The constructor
 * starts the first query with an empty keyword, then dims the activity and shows the popup. A
 * picked row is reported through IDialogInterface.onConfirm with the tag "select_location" and the
 * bean. A new name is reported with the tag "add_location" and the name string, after being
 * checked against the rows shown. Each query replaces locationObserver, which lets a success
 * handler tell whether its response is still the latest.
 */
package com.quanovo.chejiandan.lf.dialog.location;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.location.GoodsLocationAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.FindLocationBean;
import com.quanovo.chejiandan.lf.dialog.goods.AddGoodsLocationDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsLocationDialog{
    private EditText etInput;
    private ImageView img_dismiss;
    private RecyclerView recyclerView;
    private GoodsLocationAdapter mGoodsLocationAdapter;
    private LinearLayout linearLayout;
    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    /**
     * This field always points to the observer of the most recent query; onSuccess compares itself
     * against it.
     */
    private BaseObserver<List<FindLocationBean>> locationObserver;
    /**
     * Sent with every query, so the list is limited to this storage.
     */
    private String storageID="";
    /**
     * Rebuilt on each query, so a request already in flight keeps its own parameters.
     */
    private Map<String,Object> map;
    /**
     * The popup is visible when this returns, and the first query has been started.
     */
    public GoodsLocationDialog( Context context, Activity activity,String storageID,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.storageID=storageID;
        this.iDialogInterface=iDialogInterface;
        initView();
    }

    private void initView() {
        // This runs before loadView creates mGoodsLocationAdapter. Its result is delivered through
        // the main-thread scheduler, so it is handled only after the constructor has finished
        // building the adapter. The first query passes true as isShow; queries from typing pass
        // false.
        goodsFindLocationList("",true);
        backgroundAlpha(0.5f);
        View wheelViewGg = View.inflate(context, R.layout.dialog_goods_find_location, null);
        loadView(wheelViewGg);
    }
    /*对popupwindow行视图进行响应处理，以及计算popupwindow的高度*/
    private void loadView(final View wheelViewGg) {
        // 计算pop高度
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()
                : ScreenUtils.getScreenHeight()) * 0.8);
        mPopupWindow = new PopupWindow(wheelViewGg, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // 设置popupwindow出现和消失动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 在底部显示
        mPopupWindow.showAtLocation(wheelViewGg, Gravity.BOTTOM, 0,
                isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        etInput = wheelViewGg.findViewById(R.id.et_input);
        img_dismiss = wheelViewGg.findViewById(R.id.img_dismiss);
        recyclerView = wheelViewGg.findViewById(R.id.recyclerView_dialog);
        linearLayout = wheelViewGg.findViewById(R.id.ll_popup_add);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));
        // The adapter starts with no data and is filled by onSuccess.
        mGoodsLocationAdapter=new GoodsLocationAdapter(R.layout.item_operate_select_popup_type,null);
        recyclerView.setAdapter(mGoodsLocationAdapter);
        etInput.setHint("货位名称");
        // Without operate permission F066 the add row is hidden. INVISIBLE keeps its space in the
        // layout.
        if(!CheckPermission.getOperatePermission("F066")){
            linearLayout.setVisibility(View.INVISIBLE);
        }
        img_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new query with the trimmed text, and an empty text lists
                // everything. Only the response to the latest query replaces the whole list.
                goodsFindLocationList(editable.toString().trim(),false);
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are filtered per view id by NoDoubleClickUtils.
                if(NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                //添加货位弹框
                AddGoodsLocationDialog addGoodsLocationDialog=new AddGoodsLocationDialog(context,activity);
                addGoodsLocationDialog.setYesOnclickListener("确定", new AddGoodsLocationDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String location) {
                        addGoodsLocationDialog.dismiss();
                        // The check covers only the rows currently in the adapter, that is, the
                        // latest search result. For example, while the search text "A" shows only
                        // "A1", a new name "B1" is compared with "A1" alone.
                        ArrayList<FindLocationBean> shownLocations= (ArrayList<FindLocationBean>) mGoodsLocationAdapter.getData();
                        for (int i=0;i<shownLocations.size();i++){
                            String shownName=shownLocations.get(i).getLocation();
                            // The match is exact and case-sensitive. On a duplicate, a toast is
                            // shown and the location popup stays open.
                            if(TextUtils.equals(shownName,location)){
                                Toast.makeText(context,"货位名称不能重复",Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Only the name and tag are passed on; the location is not created here.
                        // The callback runs before the popup closes.
                        if(iDialogInterface!=null) iDialogInterface.onConfirm(location,"add_location");
                        mPopupWindow.dismiss();
                    }
                });
                addGoodsLocationDialog.setNoOnclickListener("取消", new AddGoodsLocationDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        addGoodsLocationDialog.dismiss();
                    }
                });
                addGoodsLocationDialog.show();
            }
        });
        mGoodsLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same double-tap filter as the add row, keyed by the row view's id.
                if(NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                FindLocationBean bean= (FindLocationBean) adapter.getItem(position);
                if(iDialogInterface!=null) iDialogInterface.onConfirm(bean,"select_location");
                mPopupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
    /**
     * 商品货位列表
     */
    private void goodsFindLocationList(String keyword,boolean isShow) {
        // A fresh map per call keeps each request's parameters separate.
        map = new HashMap<>();
        map.put("location", keyword);
        map.put("storageID", storageID);
        // The new observer is stored before subscribe, so an older request completing later no
        // longer matches locationObserver.
        locationObserver=new BaseObserver<List<FindLocationBean>>(context,isShow) {
            @Override
            public void onSuccess(List<FindLocationBean> bean) {
                // If "A" is typed and then "AB", and the "A" response arrives last, it is dropped
                // because locationObserver now points to the "AB" observer.
                if (locationObserver != this) return;
                mGoodsLocationAdapter.setNewData(bean);
            }
            @Override
            public void onFailure(String msg) {
                // Failures have no latest-observer check; any failed request sets the default
                // empty view.
                super.onFailure(msg);
                setEmptyLayout(0);
            }
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                setEmptyLayout(0);
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, so
        // adapter updates happen on the UI thread.
        RetrofitUtil.getInstance().getApiService().findLocationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);
    }

    /**
     * 0 selects the default empty image in showEmptyView.
     */
    private void setEmptyLayout(int emptyResId) {
        mGoodsLocationAdapter.setEmptyView(showEmptyView(emptyResId));
    }
    private View showEmptyView(int emptyResId) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv = emptyView.findViewById(R.id.tv_dataEmpty);
        tv.setText("暂无数据");
        ImageView img = emptyView.findViewById(R.id.img_dataEmpty);
        if (emptyResId == 0)
            img.setBackgroundResource(R.mipmap.pic_empty);
        else
            img.setBackgroundResource(emptyResId);
        return emptyView;
    }

    /*设置背景灰色*/
    public void backgroundAlpha(float bgAlpha) {
        // Dimming the activity's own window leaves the popup, which has a separate window, at full
        // brightness.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在虚拟导航栏
     * @param activity
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Detection looks for a direct decor-view child named navigationBarBackground. It is used
        // both for the popup height and for the bottom offset passed to showAtLocation.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
