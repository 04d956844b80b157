/*
 * Shows a bottom popup that lists cloud suppliers for a province, city and district, and hands the
 * tapped supplier to the caller's IDialogInterface. Construction dims the activity window,
 * inflates and shows the popup, then setListener seeds the region from the stored shop info and
 * loads the first list. Tapping a region label opens an AddressDialog whose choice updates proId,
 * cityId and areaId. These three fields are the shared state that every cloudSupplerList request
 * sends as its filter. Dismissing the popup restores full window opacity.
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
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.bean.operate.CloudSupplierObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.operate.CloudSuppliersAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AddressDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChooseCloudSupplerDialog {

    private IDialogInterface iDialogInterface;
    private PopupWindow mPopupWindow;
    private Activity activity;
    private RecyclerView list;
    private CloudSuppliersAdapter adapter;
    private LinearLayout dismissLayout;

    private LinearLayout layoutPro;
    private LinearLayout layoutCity;
    private LinearLayout layoutArea;
    private TextView proTxt;
    private TextView cityTxt;
    private TextView areaTxt;
    private TextView txt_name;
    private SpringView refreshLayout;

    private String title;
    private Context context;
    /**
     * Ids of the selected region, sent as the province, city and area request parameters. An empty
     * string marks a level that has not been chosen again since a higher level changed.
     */
    private String proId, cityId, areaId;

    /**
     * Everything is built and shown from the constructor, so creating an instance is what displays
     * the popup. context inflates the views, while activity supplies the window that is dimmed and
     * checked for a navigation bar.
     */
    public ChooseCloudSupplerDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dims the activity to half opacity; the dismiss listener set in loadView sets it back to
        // 1.
        backgroundAlpha(0.5f);
        View outerView = View.inflate(context, R.layout.item_choose_cloud_supplers, null);
        loadView(outerView);
    }

    private void loadView(View outerView) {
        // Popup height is 80% of the screen height, less the navigation bar when one is present,
        // truncated by the int cast. For example, a 2000 px screen with a 120 px bar gives (2000 -
        // 120) * 0.8 = 1504 px.
        int deviceHeight = ScreenUtils.getScreenHeight();
        int popupHeight;
        if (isNavigationBarExist(activity)) {
            deviceHeight -= BarUtils.getNavBarHeight();
        }
        popupHeight = (int) (deviceHeight * 0.8);
        mPopupWindow = new PopupWindow(outerView, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping disabled, the popup window may extend past the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the bottom and lifted by the navigation bar height when a bar exists, so the
        // sheet sits just above it.
        mPopupWindow.showAtLocation(outerView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        proTxt = outerView.findViewById(R.id.txt_pro);
        cityTxt = outerView.findViewById(R.id.txt_city);
        areaTxt = outerView.findViewById(R.id.txt_area);
        refreshLayout = outerView.findViewById(R.id.layout_refresh);
        layoutPro = outerView.findViewById(R.id.layout_pro);
        layoutCity = outerView.findViewById(R.id.layout_city);
        layoutArea = outerView.findViewById(R.id.layout_area);

        txt_name = outerView.findViewById(R.id.txt_name);
        txt_name.setText(title);

        dismissLayout = outerView.findViewById(R.id.ll_popup_dismiss);
        list = outerView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before setListener runs, since setListener triggers the first
        // load that fills it.
        adapter = new CloudSuppliersAdapter();
        list.setAdapter(adapter);
        refreshLayout.setHeader(new DefaultHeader(context));
        refreshLayout.setEnableFooter(false);
        // Reads the shop region and starts the first load, which needs every view above already
        // bound.
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Used whenever the list ends up empty: after a province change, after an empty or null
     * result, or after a failed request.
     */
    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * Builds the empty-state view with the given message. A drawableId of 0 selects the default
     * pic_empty image; any other value is used as the image resource.
     */
    protected View showEmptyView(String msg, int drawableId) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty;
        tv_dataEmpty = emptyView.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(msg);
        ImageView imageView = emptyView.findViewById(R.id.img_dataEmpty);
        if (0 == drawableId) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(drawableId);
        }
        return emptyView;
    }

    protected void setListener() {
        // The stored shop info is a JSON string. When it is empty, a toast asks the user to log in
        // again, and the method returns before any label, id, list load or click listener is set,
        // so even the dismiss tap is not wired.
        String shopInfo = ShareUtils.getShopInfo();
        if (StringUtils.isEmpty(shopInfo)) {
            Toast.makeText(activity, "门店信息为空，请退出重登", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginBean.ShopInfo shop = new Gson().fromJson(shopInfo, LoginBean.ShopInfo.class);
        // Each label falls back to its placeholder for province, city or district when the shop
        // has no name for that level.
        proTxt.setText(StringUtils.isEmpty(shop.getProvince_name()) ? "省" : shop.getProvince_name());
        cityTxt.setText(StringUtils.isEmpty(shop.getCity_name()) ? "市" : shop.getCity_name());
        areaTxt.setText(StringUtils.isEmpty(shop.getDistrict_name()) ? "区" : shop.getDistrict_name());
        proId = shop.getProvince();
        cityId = shop.getCity();
        areaId = shop.getArea();
        // The first load passes false as BaseObserver's second argument, whereas region changes
        // pass true.
        cloudSupplerList(false);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        layoutPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province picker starts from parent id "0" with no name. The city and
                // district pickers take the currently chosen parent id and its label text.
                showAddressDialog(0, "0", "");
            }
        });
        layoutCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog(1, proId, proTxt.getText().toString().trim());
            }
        });
        layoutArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog(2, cityId, cityTxt.getText().toString().trim());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before notifying, then passes the tapped CloudSuppliersItemObject as
                // the first onConfirm argument and an empty string as the second.
                CloudSupplierObject.CloudSuppliersItemObject itemObject = (CloudSupplierObject.CloudSuppliersItemObject) adapter.getItem(position);
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(itemObject, "");
                }
            }
        });
    }

    /**
     * type selects which level the picked region replaces: 0 for province, 1 for city, 2 for
     * district. id and provinceName describe the parent region handed to AddressDialog.
     */
    private void showAddressDialog(int type, String id, String provinceName) {
        AddressDialog addressDialog = new AddressDialog(context, id, provinceName, true);
        addressDialog.setAreaInfo(new AddressDialog.AreaInfo() {
            @Override
            public void info(String name, String id) {
                switch (type) {
                    // A new province invalidates city and district, so both ids are cleared and
                    // their labels reset. The list is emptied without a request; suppliers load
                    // again only once a city is chosen.
                    case 0:
                        proId = id;
                        proTxt.setText(name);
                        cityId = "";
                        cityTxt.setText("市");
                        areaId = "";
                        areaTxt.setText("区");
                        adapter.setNewData(new ArrayList<>());
                        setEmptyLayout();
                        break;
                    // A new city clears only the district before reloading, so the request filters
                    // by province and city with an empty area.
                    case 1:
                        cityId = id;
                        cityTxt.setText(name);
                        areaId = "";
                        areaTxt.setText("区");
                        cloudSupplerList(true);
                        break;
                    case 2:
                        areaId = id;
                        areaTxt.setText(name);
                        cloudSupplerList(true);
                        break;
                }
            }
        });
        addressDialog.showPopWindow();
    }


    /**
     * 云供应商列表
     */
    private void cloudSupplerList(boolean isShow) {
        // Sends the current region ids as they are, including empty strings for levels not chosen.
        Map<String, Object> params = new HashMap<>();
        params.put("province", proId);
        params.put("city", cityId);
        params.put("area", areaId);
        BaseObserver<CloudSupplierObject> observer = new BaseObserver<CloudSupplierObject>(context, isShow) {
            @Override
            public void onSuccess(CloudSupplierObject object) {
                // setNewData runs with the result even when it is null. The empty view is added
                // afterward only for a null or zero-size list.
                ArrayList<CloudSupplierObject.CloudSuppliersItemObject> list = object.getItems();
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String msg) {
                // super handles the failure first, and then the list shows the empty view.
                super.onFailure(msg);
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setEmptyLayout();
            }
        };
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the observer callbacks can update the adapter and views directly.
        RetrofitUtil.getInstance().getApiService().cloudSuppliesList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Changes the alpha of the activity's own window, and writes it back through setAttributes so
     * the window applies the new value.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is navigationBarBackground. Children with NO_ID are skipped before the name
     * lookup, since that id has no resource name.
     */
    public static boolean isNavigationBarExist(Activity activity) {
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
