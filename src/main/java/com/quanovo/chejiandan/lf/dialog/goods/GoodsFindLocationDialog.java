/*
 * Shows a bottom popup, 80 percent of the usable screen height, for searching and choosing a goods
 * location, and dims the activity window while it is open. Construction first starts a search with
 * an empty query and a loading indicator, then builds and shows the popup. Each later edit of the
 * search field sends a new query. When the passed location list is non-empty, every request is
 * limited to its first entry's storage id. Picking a row reports "location,id" tagged
 * select_location. The add button opens AddGoodsLocationDialog and reports a new unique name
 * tagged add_location. Both paths close the popup, and closing restores full window alpha.
 */
package com.quanovo.chejiandan.lf.dialog.goods;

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
import com.quanovo.chejiandan.lf.adapter.goods.GoodsFindLocationAdapter;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsLocationBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsFindLocationDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private int mPage =1;
    private Map<String, Object> map;
    private EditText etInput;
    private RecyclerView recyclerView;
    private ImageView img_dismiss;
    private LinearLayout linearLayout;
    /**
     * Always the observer of the latest request; onSuccess compares itself against this field to
     * drop older responses.
     */
    private BaseObserver<ArrayList<GoodsFindLocationBean>> locationObserver;
    private GoodsFindLocationAdapter mGoodsFindLocationAdapter;
    private boolean isFirst = true;
    /**
     * Only the first element's storage id is read. The list passed to the constructor must be
     * non-null, because every request calls size() on it.
     */
    private ArrayList<GoodsLocationBean> locationList = new ArrayList<>();
    private IDialogInterface iDialogInterface;

    public GoodsFindLocationDialog(Context context, Activity activity, ArrayList<GoodsLocationBean> locationList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.locationList = locationList;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        //开始加载第一页数据
        goodsFindLocationList("", true);
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.dialog_goods_find_location, null);
        loadView(popupView);
    }

    private void loadView(View popupView) {
        int usableHeight;
        // Example: a 1920 px screen with a 126 px navigation bar gives 1794, and 1794 * 0.8 =
        // 1435.2, cast down to 1435 px.
        if (isNavigationBarExist(activity)) {
            usableHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            usableHeight = ScreenUtils.getScreenHeight();
        }

        // 创建弹出式菜单对象
         mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), (int)(usableHeight*0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping disabled, the popup window may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        // 设置弹出式菜单的动画效果
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 显示弹出式菜单
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

         etInput = popupView.findViewById(R.id.et_input);
         img_dismiss = popupView.findViewById(R.id.img_dismiss);
         recyclerView = popupView.findViewById(R.id.recyclerView_dialog);
         linearLayout = popupView.findViewById(R.id.ll_popup_add);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is 0.5 dp, converted to pixels for the current density.
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));

         mGoodsFindLocationAdapter = new GoodsFindLocationAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mGoodsFindLocationAdapter);
        etInput.setHint("货位名称");
        //没有添加货位的权限时隐藏添加按钮
        if (!CheckPermission.getOperatePermission("F066")) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends its own trimmed query with no loading indicator and without
                // cancelling earlier ones. The list shows only the response to the latest query.
                mPage = 1;
                // Leading and trailing spaces are dropped, so "  A1 " is queried as "A1".
                goodsFindLocationList(s.toString().trim(), false);
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // A fresh input dialog is built on every accepted tap.
                final AddGoodsLocationDialog dialog = new AddGoodsLocationDialog(context, activity);
                dialog.setYesOnclickListener("确定", new AddGoodsLocationDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String str) {
                        // The input dialog closes before the duplicate check, so a duplicate name
                        // shows the toast while this popup stays open.
                        dialog.dismiss();
                        // The name is checked only against the rows loaded for the latest query,
                        // by exact match with TextUtils.equals.
                        for (GoodsFindLocationBean bean : mGoodsFindLocationAdapter.getData()) {
                            if(TextUtils.equals(bean.getLocation(),str)){
                                Toast.makeText(context,"货位名称不能重复",Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (iDialogInterface != null) {
                            // Only the name is passed on; creating the location is left to the
                            // callback, and this popup closes either way.
                            iDialogInterface.onConfirm(str, "add_location");
                        }
                        mPopupWindow.dismiss();
                    }
                });
                dialog.setNoOnclickListener("取消", new AddGoodsLocationDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                // Both labels were set before show(), so the dialog's onCreate applies them.
                dialog.show();
            }
        });

        mGoodsFindLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                GoodsFindLocationBean location = (GoodsFindLocationBean)adapter.getItem(position);
                // Example: location "A-01" with id "17" is sent as "A-01,17". A comma inside a
                // location name makes the two parts ambiguous for the receiver.
                String locationAndId = location.getLocation() + "," + location.getId();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(locationAndId, "select_location");
                }
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // Every way the popup closes, whether by the close icon, a selection, an add or focus
        // loss, restores the window to full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void goodsFindLocationList(String location, boolean isShowloading) {
        // A fresh map per call keeps each request's parameters separate from earlier ones still in
        // flight.
        map = new HashMap<>();
        map.put("location", location);
        if (locationList.size() > 0) {
            map.put("storageID", locationList.get(0).getStorageId());
        }

        // The second argument decides whether BaseObserver shows a loading indicator: true only
        // for the first load.
        locationObserver = new BaseObserver<ArrayList<GoodsFindLocationBean>>(context, isShowloading) {
            @Override
            public void onSuccess(ArrayList<GoodsFindLocationBean> response) {
                // Each call replaces locationObserver before subscribing, so a response from an
                // earlier observer fails this identity check and is discarded.
                if (this != locationObserver) return;
                mGoodsFindLocationAdapter.setNewData(response);
            }

            @Override
            public void onFailure(String msg) {
                // These paths have no latest-observer check, so a failure from any request sets
                // the empty view.
                super.onFailure(msg);
                setEmptyLayout(0);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                setEmptyLayout(0);
            }
        };
        // The request runs on the io scheduler, and callbacks are delivered on the main thread,
        // where the adapter can be touched.
        RetrofitUtil.getInstance().getApiService()
                .goodsFindLocationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);
    }



    /**
     * Passing 0 selects the default empty picture.
     */
    private void setEmptyLayout(int drawableId) {
        mGoodsFindLocationAdapter.setEmptyView(showEmptyView(drawableId));
    }

    /**
     * Inflates a new view on each call with the fixed empty-data text.
     */
    private View showEmptyView(int drawableId) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tvEmpty = view.findViewById(R.id.tv_dataEmpty);
        tvEmpty.setText("暂无数据");
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        if (drawableId == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(drawableId);

        }
        return view;
    }

    /**
     * Sets the activity window alpha: 0.5 while the popup is open, 1 once it is dismissed.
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
        // Same check as GoodsDownPopupWindow.isNavigationBarExist: it looks for a decor-view child
        // whose resource entry name is navigationBarBackground, and children without an id are
        // skipped.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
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
