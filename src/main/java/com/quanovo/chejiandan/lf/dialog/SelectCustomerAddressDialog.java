/*
 * Shows a bottom popup listing customer addresses from the ERP service, filtered by the text in
 * its search box, and hands the tapped address to the caller. The constructor does all the work:
 * it dims the activity window, inflates the layout and builds the popup, which is shown at once,
 * so creating the object is what opens it. The first request runs as soon as the views are wired,
 * and each keyboard search action repeats it with the current query. The caller's IDialogInterface
 * gets onConfirm with the address and "0" on a tap, and onConfirm with an empty string and "1" on
 * every dismissal, so a tap produces both calls in that order.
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
import android.widget.EditText;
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
import com.quanovo.chejiandan.adapters.SelectCustomerAddressAdapter;
import com.quanovo.chejiandan.bean.mall.PartsMallCustomerBean;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCustomerAddressDialog {

    private Context context;
    private Activity activity;
    /**
     * Created with no data; each successful response replaces its list, and item clicks read back
     * from that list.
     */
    private SelectCustomerAddressAdapter mSelectCustomerAddressAdapter;
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private String title = "";
    /**
     * May be null; every call site checks it before use.
     */
    private IDialogInterface iDialogInterface;
    /**
     * Read on every request, so it must be assigned before getCustomerAddressList first runs.
     */
    private EditText edt_popup_query_input;

    public SelectCustomerAddressDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        initView();
    }

    private void initView() {
        // Dims the whole activity window to half opacity; the dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_shop, null);
        mSelectCustomerAddressAdapter = new SelectCustomerAddressAdapter(R.layout.item_operate_select_brand, null);
        loadView(view);
    }

    private void loadView(View view) {
        // For example, a 2000 px screen with a 120 px navigation bar gives 1880 px usable, and 80%
        // of that makes the popup 1504 px tall.
        int usableHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (usableHeight * 0.80));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup may be positioned partly outside the screen bounds, which
        // the navigation-bar offset below can need.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // When a navigation bar is found, the y offset lifts the popup by its height so the list
        // is not covered; otherwise it sits on the bottom edge.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        txt_add.setVisibility(View.GONE);
        txt_name.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mSelectCustomerAddressAdapter);
        LinearLayout layout_dismiss = view.findViewById(R.id.ll_popup_dismiss);

        // The query field is looked up before the first request because getCustomerAddressList
        // reads its text.
        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);
        edt_popup_query_input.setHint("地址简称、地址");
        getCustomerAddressList();
        layout_dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Each search action sends a fresh request with the current text, and its result
                // replaces the whole list.
                getCustomerAddressList();
            }
        });
        mSelectCustomerAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a rapid second tap so the caller is not notified twice for one
                // selection.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // The position indexes the adapter's current data, which is the last non-empty
                // response.
                PartsMallCustomerBean entity = (PartsMallCustomerBean) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(entity, "0");
                }
                // Dismissing fires the dismiss listener, so the caller next receives the "1"
                // notification as well.
                mPopupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != iDialogInterface) {
                    // Reached on any close, whether by the dismiss area, a touch outside or a
                    // selection, with an empty string as the value.
                    iDialogInterface.onConfirm("", "1");
                }
                backgroundAlpha(1);
            }
        });
    }

    /**
     * Requests addresses for the stored ERP id and the current query text. Non-empty results
     * replace the adapter data. Null or empty results clear the list and set the placeholder view.
     */
    private void getCustomerAddressList() {
        Map<String, Object> map = new HashMap<>();
        // The customer id comes from the stored ERP id, not from any argument of this dialog.
        map.put("customer_id", ShareUtils.getErpId());
        map.put("query", edt_popup_query_input.getText().toString());
        ErpBaseObserver<ArrayList<PartsMallCustomerBean>> observer = new ErpBaseObserver<ArrayList<PartsMallCustomerBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<PartsMallCustomerBean> entity) {
                // Logs the serialized response under the tag "json1".
                Log.i("json1", new Gson().toJson(entity));
                if (null != entity && entity.size() > 0) {
                    mSelectCustomerAddressAdapter.setNewData(entity);
                } else {
                    // Clearing the data before setting the empty view makes the adapter show the
                    // placeholder instead of old results.
                    mSelectCustomerAddressAdapter.setNewData(null);
                    mSelectCustomerAddressAdapter.setEmptyView(showEmptyView(0));
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, where
        // onSuccess updates the adapter and its views.
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .getCustomerAddressList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A refreshType of 0 selects the default picture; any other value is used directly as a
     * drawable resource id.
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

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * full opacity.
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
            // Returns on the first matching child; children without an id are skipped because
            // getResourceEntryName needs a real resource id.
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
