/*
 * Builds a filter panel for transfer sheets that slides in at the top right and edits a
 * TransferSheetSiftBean: a time range, two state checkboxes, outgoing and incoming warehouses, and
 * a handler. Building the object shows the panel at once and dims the activity window, which is
 * restored when the panel is dismissed. Warehouse and handler choices come from network calls and
 * are written into the bean as soon as they are picked, while times and states are read from the
 * views only when OK is pressed. OK passes the bean to the IDialogInterface callback and closes
 * the panel; Cancel clears the views and replaces the bean with a new empty one.
 */
package com.quanovo.chejiandan.lf.dialog.transfer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.WarehouseObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.bean.transfer.QueryUserBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetSiftBean;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class TransferSheetDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    /**
     * The constructor replaces this default with the caller's bean, so edits made before Cancel
     * change the caller's own object; after Cancel a new bean is used instead.
     */
    private TransferSheetSiftBean transferSheetSiftBean = new TransferSheetSiftBean();
    private EditText edt_popup_query_input;
    private TextView txt_handler_name;
    private QueryUserAdapter queryUserAdapter;

    /**
     * The panel is shown inside this constructor, so the caller only has to create the object;
     * there is no separate show call.
     */
    public TransferSheetDialog(Context context, Activity activity, TransferSheetSiftBean transferSheetSiftBean, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.transferSheetSiftBean = transferSheetSiftBean;
        initView();
    }

    /**
     * The window is created and shown before the views are wired; the user adapter is built last,
     * but only click handlers use it, so it exists before any handler can run.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.dialog_transfer_sheet_sift, null);
        loadDialog(contentView);
        loadView(contentView);
        queryUserAdapter = new QueryUserAdapter(context);
    }

    /**
     * Fills each view from the current bean where a value is present, then attaches the handlers
     * that edit both the views and the bean.
     */
    private void loadView(View contentView) {
        TextView text_start_time = contentView.findViewById(R.id.txt_stime);
        if (!StringUtils.isEmpty(transferSheetSiftBean.getTransferTimeStartTime())) {
            text_start_time.setText(transferSheetSiftBean.getTransferTimeStartTime());
        }
        TextView text_end_time = contentView.findViewById(R.id.txt_etime);
        if (!StringUtils.isEmpty(transferSheetSiftBean.getTransferTimeEndTime())) {
            text_end_time.setText(transferSheetSiftBean.getTransferTimeEndTime());
        }
        text_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context, StringUtils.getNullOrString(text_start_time.getText().toString()),
                        StringUtils.getNullOrString(text_end_time.getText().toString()), "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String mark) {
                                String time = (String) object;
                                if (!StringUtils.isEmpty(time)) {
                                    // Expects the time picker to return the start and end joined
                                    // by a comma; for a result "A,B", A goes to the start view and
                                    // B to the end view. An empty result clears both.
                                    String[] split = time.split(",");
                                    text_start_time.setText(split[0]);
                                    text_end_time.setText(split[1]);
                                } else {
                                    text_start_time.setText("");
                                    text_end_time.setText("");
                                }
                            }
                        });
            }
        });
        // Does the same as the start-time handler, so tapping either field edits the whole range
        // at once.
        text_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context, StringUtils.getNullOrString(text_start_time.getText().toString()),
                        StringUtils.getNullOrString(text_end_time.getText().toString()), "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String mark) {
                                String time = (String) object;
                                if (!StringUtils.isEmpty(time)) {
                                    String[] split = time.split(",");
                                    text_start_time.setText(split[0]);
                                    text_end_time.setText(split[1]);
                                } else {
                                    text_start_time.setText("");
                                    text_end_time.setText("");
                                }
                            }
                        });
            }
        });
        CheckBox view_check1 = contentView.findViewById(R.id.view_check1);
        CheckBox view_check2 = contentView.findViewById(R.id.view_check2);
        // The state list is matched by substring: "0,1" ticks both boxes, "1" ticks only the first
        // and "0" ticks only the second.
        String stateList = transferSheetSiftBean.getStateList();
        if (!StringUtils.isEmpty(stateList)) {
            if (stateList.contains("1")) {
                view_check1.setChecked(true);
            }
            if (stateList.contains("0")) {
                view_check2.setChecked(true);
            }
        }
        TextView txt_out_warehouse = contentView.findViewById(R.id.txt_out_warehouse);
        if (!StringUtils.isEmpty(transferSheetSiftBean.getOutStorageName())) {
            txt_out_warehouse.setText(transferSheetSiftBean.getOutStorageName());
        }
        txt_out_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false selects the outgoing warehouse; the selection is written into the bean's
                // out fields.
                outInWarehouseList(txt_out_warehouse, false);
            }
        });
        TextView txt_in_warehouse = contentView.findViewById(R.id.txt_in_warehouse);
        if (!StringUtils.isEmpty(transferSheetSiftBean.getInStorageName())) {
            txt_in_warehouse.setText(transferSheetSiftBean.getInStorageName());
        }
        txt_in_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true selects the incoming warehouse; the selection is written into the bean's in
                // fields.
                outInWarehouseList(txt_in_warehouse, true);
            }
        });
        txt_handler_name = contentView.findViewById(R.id.txt_handler_name);
        if (!StringUtils.isEmpty(transferSheetSiftBean.getHandlerName())) {
            txt_handler_name.setText(transferSheetSiftBean.getHandlerName());
        }
        txt_handler_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker popup first and then loads handlers with an empty name; the
                // adapter is refreshed when the response arrives.
                setBrandPopup(txt_handler_name);
                queryUserListByShopIDMarketing("");
            }
        });
        View txt_cancel = contentView.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when NoDoubleClickUtils reports a repeated tap on this view id, so
                // one tap does not reset twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                text_start_time.setText("");
                text_end_time.setText("");

                view_check1.setChecked(false);
                view_check2.setChecked(false);

                txt_out_warehouse.setText("");

                txt_in_warehouse.setText("");

                txt_handler_name.setText("");

                // Cancel only resets the form and leaves the panel open. Warehouse IDs and the
                // handler name live only in the bean, so replacing it is what clears them.
                transferSheetSiftBean = new TransferSheetSiftBean();
            }
        });
        View txt_ok = contentView.findViewById(R.id.txt_ok);
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Warehouse and handler fields are already in the bean from their pickers; only
                // the times and states are copied from the views here.
                transferSheetSiftBean.setTransferTimeStartTime(StringUtils.getNullOrString(text_start_time.getText().toString().trim()));
                transferSheetSiftBean.setTransferTimeEndTime(StringUtils.getNullOrString(text_end_time.getText().toString().trim()));
                // Builds the state string from the two boxes: first only gives "1", second only
                // gives "0", both give "0,1", and neither gives "".
                String check1 = view_check1.isChecked() ? "1" : "";
                String check2 = view_check2.isChecked() ? "0" : check1;
                String states = view_check1.isChecked() && view_check2.isChecked() ? "0,1" : check2;
                transferSheetSiftBean.setStateList(states);
                if (iDialogInterface != null) {
                    // The callback gets the same bean object that this panel keeps editing.
                    iDialogInterface.onConfirm(transferSheetSiftBean, "");
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Opens a full-width bottom popup for choosing a handler from an indexed list; the row that is
     * tapped sets both the given text view and the bean's handler name.
     */
    private void setBrandPopup(TextView exitBrandTxt) {
        View contentView = View.inflate(context, R.layout.item_popup_query_user, null);
        int height;
        if (isNavigationBarExist(activity)) {
            // The popup takes 80% of the usable height: with a screen height of 2000 and a
            // navigation bar of 100, it is (2000 − 100) × 0.8 = 1520 pixels.
            height = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);
        } else {
            height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }
        PopupWindow mPopupWindow1 = new PopupWindow(contentView,
                ScreenUtils.getScreenWidth(), height);
        // 设置背景颜色，不同的deram代表背景的不同透明度
        mPopupWindow1.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow1.setFocusable(true);
        mPopupWindow1.setClippingEnabled(false);

        mPopupWindow1.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 显示在底部
        mPopupWindow1.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // 设置布局样式
        IndexableLayout index_ableLayout = contentView.findViewById(R.id.index_ableLayout);
        // The list uses one shared adapter across openings, so rows from the last query stay until
        // the new response replaces them.
        index_ableLayout.setLayoutManager(new LinearLayoutManager(context));
        // Pinyin is set up with the city dictionary each time the popup opens, before the adapter
        // is attached.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        index_ableLayout.showAllLetter(false);
        index_ableLayout.setCompareMode(0);
        index_ableLayout.setAdapter(queryUserAdapter);
        LinearLayout llPopupDismiss = contentView.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = contentView.findViewById(R.id.edt_popup_query_input);
        llPopupDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow1.dismiss();
            }
        });
        // Pressing the keyboard's search action queries again with the trimmed text in the input
        // box.
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });
        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // Only the name is stored; the entity's id is not written into the bean.
                exitBrandTxt.setText(entity.getName());
                transferSheetSiftBean.setHandlerName(entity.getName());
                mPopupWindow1.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 调入\调出仓库
     */
    public void outInWarehouseList(TextView textView, boolean flag) {
        // The observer runs on the main thread because the request is observed with
        // AndroidSchedulers.mainThread(), so it can show toasts and the wheel directly.
        BaseObserver<List<WarehouseObject>> baseObserver = new BaseObserver<List<WarehouseObject>>(context, true) {
            @Override
            public void onSuccess(List<WarehouseObject> warehouseObjects) {
                // A null or empty response shows a toast naming the incoming or outgoing side and
                // opens no wheel.
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    if (flag) {
                        Toast.makeText(context, "转入仓库为空", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "转出仓库为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    if (warehouseObjects.size() > 0) {
                        for (int i = 0; i < warehouseObjects.size(); i++) {
                            // Names are added in response order, so a wheel index refers to the
                            // same position in warehouseObjects.
                            list.add(warehouseObjects.get(i).getStorageName());
                        }
                    }
                    new BottomWheelView(context, flag ? "转入仓库" : "转出仓库", textView, list)
                            .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String result, int mSelect) {
                                    if (flag) {
                                        transferSheetSiftBean.setInStorageName(result);
                                        // mSelect indexes the original response list, giving the
                                        // ID that matches the picked name; a choice with index 2
                                        // takes warehouseObjects.get(2).getId().
                                        transferSheetSiftBean.setInStorageID(warehouseObjects.get(mSelect).getId());
                                    } else {
                                        transferSheetSiftBean.setOutStorageName(result);
                                        transferSheetSiftBean.setOutStorageID(warehouseObjects.get(mSelect).getId());
                                    }
                                }
                            });
                }
            }
        };
        // The request runs on the IO scheduler, and each tap starts a new request.
        RetrofitUtil.getInstance().getApiService().warehouseList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 经办人下拉框
     */
    public void queryUserListByShopIDMarketing(String name) {
        // Turns the grouped response into one flat list for the indexed adapter: every Item in
        // every group's list becomes one row, with its spelling passed as both of the last two
        // constructor arguments.
        BaseObserver<List<QueryUserBean>> observer = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> queryUserBeans) {
                if (queryUserBeans == null || queryUserBeans.size() == 0) {
                    // An empty or null result clears the list before the toast, so old rows do not
                    // remain visible.
                    queryUserAdapter.setDatas(new ArrayList<IndexAbleLayoutUserBean>());
                    Toast.makeText(context, "调出门店为空", Toast.LENGTH_SHORT).show();
                } else {
                    List<IndexAbleLayoutUserBean> list = new ArrayList<>();
                    for (int k = 0; k < queryUserBeans.size(); k++) {
                        List<QueryUserBean.Item> itemList = queryUserBeans.get(k).getList();
                        // Each group must return a non-null item list here, because the loop reads
                        // it directly.
                        for (QueryUserBean.Item item : itemList) {
                            list.add(new IndexAbleLayoutUserBean(item.getId(), item.getName(), item.getSpelling(), item.getSpelling()));
                        }
                    }
                    queryUserAdapter.setDatas(list);
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        // The server filters by this name; the first opening sends an empty string.
        map.put("name", name);
        RetrofitUtil.getInstance().getApiService().queryUserListByShopIDMarketingV2(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加载window
     */
    private void loadDialog(View contentView) {
        // The panel is full height minus the navigation bar when one is found, and 80% of the
        // screen width; on a 1080-pixel-wide screen that is 864 pixels.
        int height;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // 获取PopupWindow实例
        mPopupWindow = new PopupWindow(contentView,
                (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // 设置背景颜色，不同的deram代表背景的不同透明度
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable together with a ColorDrawable background lets a touch outside or the back key
        // dismiss the window.
        mPopupWindow.setFocusable(true);
        // With clipping turned off, the window can extend past the screen edges, so it can cover
        // the status bar area.
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);

        // 显示位置右上角
        mPopupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        // Restores full opacity after the 0.5 dim set in initView, whatever the way the panel is
        // closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; 0.5 dims it behind a popup and 1 restores
     * it. Callers pass values from 0 to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        // 设置窗口背景透明度（0~1f）
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by checking the decor view's direct children for one whose resource
     * entry name is "navigationBarBackground"; it returns false if none matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before the name lookup, because
                // getResourceEntryName cannot resolve View.NO_ID.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
