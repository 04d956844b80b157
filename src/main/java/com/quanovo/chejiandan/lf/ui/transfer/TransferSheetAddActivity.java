/*
 * Screen for creating or editing a stock transfer sheet between two warehouses: the user sets the
 * time, handler, out and in warehouse and remark, builds a list of goods rows, and saves them as
 * one request. Every server reply comes back through loadData, which dispatches on the apiName
 * string. Whenever the rows or a warehouse change, changeOutStorage re-asks the presenter for
 * stock per goods ID. The "change_out" and "change_in" replies then overwrite each row's
 * quantities and locations by matching IDs. The warehouse IDs, the warehouse list and the parallel
 * location lists are shared fields read by the pickers, the row popup and submit. When an orderId
 * was supplied, initData loads that sheet instead of starting empty.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.lf.adapter.transfer.TransferSheetAddGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.ChangeWarehouseBean;
import com.quanovo.chejiandan.lf.bean.transfer.FindLocationBean;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetDetailsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetSubmitBean;
import com.quanovo.chejiandan.lf.dialog.transfer.UserListDialog;
import com.quanovo.chejiandan.lf.persenter.TransferSheetPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import butterknife.BindView;
import butterknife.OnClick;

/********************************
 * 功能说明：调拨单--新增
 ********************************/
public class TransferSheetAddActivity extends BaseMvpActivity<TransferSheetPresenter> implements ILoadView {


    /**
     * Title bar; initData pushes it down by the status bar height because the status bar is made
     * transparent.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_handler)
    TextView txt_handler;
    @BindView(R.id.txt_out_warehouse)
    TextView txt_out_warehouse;
    @BindView(R.id.txt_in_warehouse)
    TextView txt_in_warehouse;
    @BindView(R.id.edt_comment)
    EditText edt_comment;
    @BindView(R.id.txt_add_goods)
    BorderTextView borderTextView;

    /**
     * Tells the shared warehouse picker which side it is serving; onClick sets it right before
     * getOutInWarehouse, and the picker callback reads it again when a choice is made.
     */
    private boolean is_out_warehouse = false;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Adapter whose data list is the single source of goods rows; loadData, submit and the click
     * handlers cast adapter.getData() to ArrayList and mutate it in place.
     */
    private TransferSheetAddGoodsAdapter adapter;
    /**
     * Warehouses from the "warehouse_list" reply, used by both the out and in pickers; indexes in
     * the picker map straight back into this list.
     */
    private List<OperateSelectStorageBean> list = new ArrayList<>();
    /**
     * Locations of the chosen in-warehouse; kept index-aligned with locationNames so a wheel index
     * picks the matching location ID.
     */
    private List<FindLocationBean> findLocationList = new ArrayList<>();
    /**
     * Initial, empty backing list handed to the adapter; later replies replace the adapter data
     * with other lists.
     */
    private ArrayList<TransferSheetGoodsBean> listGoods = new ArrayList<>();
    /**
     * Empty string means no in-warehouse chosen yet; scan, add goods and submit all refuse to
     * continue while it is empty.
     */
    private String inStorageID = "";
    private String outStorageID = "";
    /**
     * Empty for a new sheet; when set from the extras, the screen loads that sheet and submit
     * sends it as sheetID.
     */
    private String orderId = "";
    /**
     * Display names for the in-location wheel, rebuilt from findLocationList in the same order
     * each time a location list arrives.
     */
    private ArrayList<String> locationNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists by the time the base
        // class's setup runs.
        setContentView(R.layout.activity_transfer_sheet_add);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // Transparent status bar without fitsSystemWindows lets content draw under the status bar;
        // the title bar margin below compensates for that.
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The cast assumes the title bar sits inside a LinearLayout; the top margin equals the
        // status bar height so the bar is not hidden under it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new TransferSheetAddGoodsAdapter(this);
        this.recyclerView.setAdapter(adapter);
        adapter.setNewData(listGoods);

        // Fetches warehouses for both new and existing sheets; the reply fills list and, if
        // non-empty, defaults the out-warehouse to the first entry.
        getRequestList();

        if (TextUtils.isEmpty(orderId)) {
            // A new sheet starts with the current time in yyyy-MM-dd HH:mm:ss, which is also the
            // text submit sends as transferTime.
            String time = DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            txt_time.setText(time);

            setEmptyLayout();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", orderId);
            // An existing sheet is loaded by its id; the "detail" reply fills the header fields
            // and the rows.
            mvpPresenter.getTransferSheetDetails(map, true);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only overwrites orderId when the key is present, so a launch without it keeps the empty
        // default and opens a new sheet.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the adapter reports an item event and no rows remain, the empty placeholder is
        // shown again.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                if (adapter.getItemCount() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onItemChanged(int position, Object object) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view of a row opens the edit popup for that row's bean and
                // position.
                TransferSheetGoodsBean itemsBean = (TransferSheetGoodsBean) adapter.getItem(position);
                setGoodsDetails(itemsBean, position);
            }
        });
    }

    /**
     * Builds the "no goods added" placeholder with its add button hidden, and installs it only
     * while the adapter has no data; with rows present nothing happens.
     */
    private void setEmptyLayout() {
        View view = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView emptyText = view.findViewById(R.id.tv_empty_repair_order_text);
        TextView emptyAdd = view.findViewById(R.id.tv_empty_repair_order_add);
        emptyAdd.setVisibility(View.GONE);
        if (adapter.getData().size() == 0) {
            emptyText.setText("暂未添加商品");
            adapter.setEmptyView(view);
        }
    }


    /**
     * Edits one row in a bottom popup: count and remark are written back to the bean only when OK
     * is pressed, and then only that position is refreshed.
     */
    private void setGoodsDetails(TransferSheetGoodsBean itemsBean, int position) {
        // Dims the window behind the popup to half alpha; the dismiss listener restores full
        // alpha, so every way of closing the popup undims it.
        CommonUtils.bgAlpha(this, 0.5f);
        View view = View.inflate(this, R.layout.popup_tranfer_sheet_goods, null);
        TextView tv_code = view.findViewById(R.id.tv_popup_details_code);
        tv_code.setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        TextView tv_name = view.findViewById(R.id.tv_popup_details_name);
        tv_name.setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        TextView txt_pop_out_num = view.findViewById(R.id.txt_pop_out_num);
        // Quantities are doubles turned into text by concatenation, e.g. an outQty of 5 shows as
        // "5.0".
        txt_pop_out_num.setText(StringUtils.getNullOrString("" + itemsBean.getOutQty()));
        TextView txt_pop_out_location = view.findViewById(R.id.txt_pop_out_location);
        txt_pop_out_location.setText(StringUtils.getNullOrString(itemsBean.getOutLocation()));
        TextView txt_pop_in_num = view.findViewById(R.id.txt_pop_in_num);
        txt_pop_in_num.setText(StringUtils.getNullOrString("" + itemsBean.getInQty()));
        TextView txt_pop_in_location = view.findViewById(R.id.txt_pop_in_location);
        txt_pop_in_location.setText(StringUtils.getNullOrString(itemsBean.getInLocation()));

        txt_pop_in_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-location wheel uses locationNames, and the chosen index is looked up in
                // findLocationList for the ID, so both lists must share order and length.
                new BottomWheelView(context, "转入仓库", txt_pop_in_location, locationNames).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int index) {
                        // The location is stored on the bean at once, so it stays even if the
                        // popup is then cancelled; only count and remark wait for OK.
                        itemsBean.setInLocation(item);
                        itemsBean.setInLocationId(findLocationList.get(index).getId());
                    }
                });
            }
        });

        EditText et_count = view.findViewById(R.id.et_popup_out_count);
        et_count.setText(itemsBean.getCount());
        EditText et_remark = view.findViewById(R.id.et_popup_details_remark);
        et_remark.setText(itemsBean.getComment());

        // Popup height is 80% of the screen, e.g. 2000 px gives 1600 px; width fills the screen.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) ((ScreenUtils.getScreenHeight() * 0.8)));
        // With a background drawable and focus, touches outside close the popup and the EditTexts
        // inside can take keyboard input.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(TransferSheetAddActivity.this, 1f);
            }
        });

        TextView btn_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView btn_ok = view.findViewById(R.id.tv_popup_details_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored so a quick double tap does not run
                // the handler twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Count and remark go through the StringUtils helpers before being stored, and
                // only the edited position is redrawn.
                itemsBean.setCount(StringUtils.getNullOrStringNum(et_count.getText().toString()));
                itemsBean.setComment(StringUtils.getNullOrString(et_remark.getText().toString()));
                adapter.notifyItemChanged(position);
                mPopupWindow.dismiss();
            }
        });
    }

    private void getRequestList() {
        // The true flag is passed through to the presenter; the result is handled under
        // "warehouse_list" in loadData.
        mvpPresenter.getWarehouseList(true);
    }


    @Override
    protected TransferSheetPresenter createPresenter() {
        return new TransferSheetPresenter(this, this);
    }

    @Override
    public void loadFail(String apiName, String message) {

    }

    /**
     * Single callback for every presenter reply; each branch casts data to the type that apiName
     * delivers and returns, and names not listed are ignored.
     */
    @Override
    public void loadData(Object data, String apiName) {
        // The adapter's own data list, changed in place by the branches below and then redrawn
        // with notifyDataSetChanged.
        ArrayList<TransferSheetGoodsBean> itemsBeanList = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
        if ("warehouse_list" == apiName) {
            // The warehouse list is kept for the pickers; only the out-warehouse gets a default,
            // the in-warehouse stays unset until the user picks one.
            list = (List<OperateSelectStorageBean>) data;
            if (list != null && list.size() != 0) {
                txt_out_warehouse.setText(list.get(0).getStorageName());
                outStorageID = list.get(0).getId();
            }
            return;
        }
        if (apiName == "add") {//保存
            // On save the reply is the sheet id, used by the success dialog to open the details
            // page.
            setSaveDialog((String) data);
            return;
        }

        // Stock in the out-warehouse: every row is reset to zero and blank first, then rows whose
        // ID matches a reply entry take its qty and location; e.g. rows A and B with a reply for A
        // only give A qty 5 and B qty 0.
        if (apiName == "change_out") {
            List<ChangeWarehouseBean> changeWarehouseBeanList = (List<ChangeWarehouseBean>) data;
            if (changeWarehouseBeanList.size() > 0) {
                for (TransferSheetGoodsBean sheetBean : itemsBeanList) {
                    sheetBean.setOutQty(0.00);
                    // newQty mirrors the out-warehouse stock; "transfer all" copies it into each
                    // row's count.
                    sheetBean.setNewQty(0.00);
                    sheetBean.setOutLocation("");
                    sheetBean.setOutLocationId("");
                }
                for (ChangeWarehouseBean bean : changeWarehouseBeanList) {
                    for (TransferSheetGoodsBean sheetBean : itemsBeanList) {
                        if (TextUtils.equals(bean.getID(), sheetBean.getID())) {
                            sheetBean.setOutQty(bean.getQty());
                            sheetBean.setNewQty(bean.getQty());
                            sheetBean.setOutLocation(bean.getLocation());
                            sheetBean.setOutLocationId(bean.getLocationID());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty reply clears the out stock and location of every row, so rows never
                // keep figures from a previously chosen warehouse.
                for (TransferSheetGoodsBean sheetBean : itemsBeanList) {
                    sheetBean.setOutQty(0.00);
                    sheetBean.setNewQty(0.00);
                    sheetBean.setOutLocation("");
                    sheetBean.setOutLocationId("");
                }
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Same reset-then-match pass as change_out, but for the in-warehouse stock and location,
        // and it leaves newQty alone.
        if (apiName == "change_in") {
            List<ChangeWarehouseBean> changeWarehouseBeanList = (List<ChangeWarehouseBean>) data;
            if (changeWarehouseBeanList.size() > 0) {
                for (TransferSheetGoodsBean sheetBean : itemsBeanList) {
                    sheetBean.setInQty(0.00);
                    sheetBean.setInLocation("");
                    sheetBean.setInLocationId("");
                }
                for (ChangeWarehouseBean bean : changeWarehouseBeanList) {
                    for (TransferSheetGoodsBean sheetBean : itemsBeanList) {
                        if (TextUtils.equals(bean.getID(), sheetBean.getID())) {
                            sheetBean.setInQty(bean.getQty());
                            sheetBean.setInLocation(bean.getLocation());
                            sheetBean.setInLocationId(bean.getLocationID());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                for (TransferSheetGoodsBean sheetBean : itemsBeanList) {
                    sheetBean.setInQty(0.00);
                    sheetBean.setInLocation("");
                    sheetBean.setInLocationId("");
                }
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // A fresh location list of the in-warehouse: names are rebuilt in list order, and the
        // adapter receives them only when there is at least one location.
        if (apiName == "find") {
            findLocationList = (List<FindLocationBean>) data;
            this.locationNames.clear();
            if (findLocationList.size() > 0) {
                for (int i = 0; i < findLocationList.size(); i++) {
                    this.locationNames.add(findLocationList.get(i).getLocation());
                }
                adapter.setLocationBeanList(findLocationList, this.locationNames);
            }

            // IDs are joined with a trailing comma, e.g. "A,B,"; changeOutStorage strips the last
            // comma before sending.
            String goodsIDS = "";
            for (TransferSheetGoodsBean goodsBean : itemsBeanList) {
                goodsIDS += goodsBean.getID() + ",";
            }
            // Once the locations are known, stock is re-queried for both warehouses so every row
            // shows current figures.
            changeOutStorage(goodsIDS, outStorageID, true);
            changeOutStorage(goodsIDS, inStorageID, false);
            return;
        }
        // Same rebuild of the location lists as "find", except names are cleared only when the
        // reply is non-empty and no stock query follows.
        if (apiName == "find_details") {
            findLocationList = (List<FindLocationBean>) data;
            if (findLocationList.size() > 0) {
                this.locationNames.clear();
                for (int i = 0; i < findLocationList.size(); i++) {
                    this.locationNames.add(findLocationList.get(i).getLocation());
                }
                adapter.setLocationBeanList(findLocationList, this.locationNames);
            }
            return;
        }
        // Loads an existing sheet: rows get their goodsID copied into ID, because stock replies,
        // scanning and submit match rows on getID().
        if (apiName == "detail") {
            TransferSheetDetailsBean details = (TransferSheetDetailsBean) data;
            ArrayList<TransferSheetGoodsBean> transferDetail = details.getTransferDetail();
            for (TransferSheetGoodsBean bean : transferDetail) {
                if (!TextUtils.isEmpty(bean.getGoodsID())) {
                    bean.setID(bean.getGoodsID());
                }
                if (!TextUtils.isEmpty("" + bean.getOutQty())) {
                    // Seeds newQty from the saved out quantity so "transfer all" works on loaded
                    // rows before any stock reply arrives.
                    bean.setNewQty(bean.getOutQty());
                }
            }

            TransferSheetDetailsBean.TransferSheet transferSheet = details.getTransferSheet();
            txt_time.setText(transferSheet.getTransferTime());
            txt_handler.setText(transferSheet.getHandlerName());
            txt_out_warehouse.setText(transferSheet.getOutStorageName());
            // Storage IDs come from the sheet, so the later stock and location requests target the
            // saved warehouses.
            outStorageID = transferSheet.getOutStorageID();
            txt_in_warehouse.setText(transferSheet.getInStorageName());
            inStorageID = transferSheet.getInStorageID();
            edt_comment.setText(transferSheet.getComment());

            //获取明细数据
            adapter.setNewData(transferDetail);

            // Requests the in-warehouse locations so the row popup can offer them.
            Map<String, Object> map = new HashMap<>();
            map.put("storageID", inStorageID);
            mvpPresenter.findLocationList(map, true);
            return;
        }
        // Scan result: an empty reply only shows a toast; otherwise scanned goods are merged into
        // the rows and stock is re-queried for both warehouses.
        if (apiName == "scan_goods") {
            ArrayList<TransferSheetGoodsBean> listGoods = (ArrayList<TransferSheetGoodsBean>) data;
            if (listGoods == null || listGoods.size() == 0) {
                Toast.makeText(this, "未查到相关商品", Toast.LENGTH_SHORT).show();
                return;
            }

            // With rows present, each scanned item whose ID is already listed is skipped with a
            // toast; new ones are inserted at the top with count "1".
            if (itemsBeanList.size() > 0) {
                for (TransferSheetGoodsBean goodsBean : listGoods) {
                    boolean alreadyAdded = false;
                    for (TransferSheetGoodsBean row : itemsBeanList) {
                        if (TextUtils.equals(goodsBean.getID(), row.getID())) {
                            Toast.makeText(this, "不允许再次添加此商品", Toast.LENGTH_SHORT).show();
                            alreadyAdded = true;
                        }
                    }
                    if (!alreadyAdded) {
                        goodsBean.setCount("1");//扫描一个加一次
                        itemsBeanList.add(0, goodsBean);
                    }
                }
                adapter.setNewData(itemsBeanList);
                adapter.notifyDataSetChanged();
                String goodsIDS = "";
                for (TransferSheetGoodsBean goodsBean : itemsBeanList) {
                    goodsIDS += goodsBean.getID() + ",";
                }
                changeOutStorage(goodsIDS, outStorageID, true);
                changeOutStorage(goodsIDS, inStorageID, false);
            } else {
                // With no rows yet, the scanned list becomes the adapter data directly and every
                // item starts with count "1".
                adapter.setNewData(listGoods);
                String goodsIDS = "";
                for (TransferSheetGoodsBean goodsBean : listGoods) {
                    goodsBean.setCount("1");//扫描一个加一次
                    goodsIDS += goodsBean.getID() + ",";
                }
                changeOutStorage(goodsIDS, outStorageID, true);
                changeOutStorage(goodsIDS, inStorageID, false);
            }
            return;
        }
    }

    /**
     * Success dialog after saving; it cannot be cancelled, so the user must choose the details
     * page or the home route.
     */
    private void setSaveDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情页", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Log.i("json", "0000");
                myMessageDialog.dismiss();
                // A new sheet opens its details page with the returned id; an edited sheet posts
                // notice 39 carrying orderId and just closes.
                if (TextUtils.isEmpty(orderId)) {
                    // 调拨单详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    readyGo(TransferSheetDetailsActivity.class, bundle);
                    finish();
                } else {
                    post(new Notice(39, orderId));
                    finish();
                }


            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {

                myMessageDialog.dismiss();

                readyGoMain();
            }
        });
        myMessageDialog.show();
    }


    /**
     * Finishes every running activity whose local class name contains neither
     * "ChangeModuleActivity" nor "OperateMainActivity", including this one; activities with those
     * names stay open.
     */
    public static void readyGoMain() {

        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("OperateMainActivity")) {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    /**
     * 选择【转入仓库】或【转出仓库】
     *
     * @param list 仓库列表
     */
    private void getOutInWarehouse(List<OperateSelectStorageBean> list) {
        // With no warehouses loaded the picker is not shown; the is_out_warehouse flag only
        // selects which toast appears.
        if (list == null || list.size() == 0) {
            if (is_out_warehouse) {
                Toast.makeText(this, "转入仓库为空", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "转出仓库为空", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Picker names are built in list order so the wheel index maps back to list for the ID.
        ArrayList<String> listName = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                listName.add(list.get(i).getStorageName());
            }
        }

        // One wheel serves both sides: is_out_warehouse picks the title and which text view shows
        // the choice.
        new BottomWheelView(context, is_out_warehouse ? "转出仓库" : "转入仓库", is_out_warehouse ? txt_out_warehouse : txt_in_warehouse, listName).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override

            public void ok(String item, int index) {

                String id = list.get(index).getId();
                if (is_out_warehouse) {
                    // The chosen ID is stored even when it equals the other warehouse; the toast
                    // only warns, and scan, add goods and submit check again and refuse.
                    outStorageID = id;
                    if (!TextUtils.isEmpty(outStorageID) && !TextUtils.isEmpty(inStorageID) && TextUtils.equals(outStorageID, inStorageID)) {
                        Toast.makeText(TransferSheetAddActivity.this, "转出、转入仓库不能相同", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<TransferSheetGoodsBean> itemsBeanList = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
                        String goodsIDS = "";
                        for (TransferSheetGoodsBean goodsBean : itemsBeanList) {
                            goodsIDS += goodsBean.getID() + ",";
                        }
                        // A valid out-warehouse change re-queries out stock for all current rows;
                        // in stock is left as it was.
                        changeOutStorage(goodsIDS, outStorageID, true);
                    }
                } else {
                    inStorageID = id;
                    if (!TextUtils.isEmpty(outStorageID) && !TextUtils.isEmpty(inStorageID) && TextUtils.equals(outStorageID, inStorageID)) {
                        Toast.makeText(TransferSheetAddActivity.this, "转出、转入仓库不能相同", Toast.LENGTH_SHORT).show();
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("storageID", id);
                        // A valid in-warehouse change fetches that warehouse's locations with the
                        // flag false; stock is not requested here directly.
                        mvpPresenter.findLocationList(map, false);
                    }
                }
            }
        });


    }

    /**
     * Shared handler for all header and action taps, with the double-tap guard applied once for
     * every id.
     */
    @OnClick({R.id.txt_add_goods, R.id.txt_save, R.id.txt_handler, R.id.txt_time, R.id.txt_transfer_sheet_all, R.id.txt_out_warehouse,
            R.id.txt_in_warehouse, R.id.layout_scan_goods})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_scan_goods:
                // Scanning needs a time and two different warehouses first, since each scanned
                // item immediately triggers stock queries for both.
                if (TextUtils.isEmpty(txt_time.getText().toString().trim())) {
                    Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(outStorageID)) {
                    Toast.makeText(context, "请选择转出仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(inStorageID)) {
                    Toast.makeText(context, "请选择转入仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(outStorageID) && !TextUtils.isEmpty(inStorageID) && TextUtils.equals(outStorageID, inStorageID)) {
                    Toast.makeText(context, "转出、转入仓库不能相同", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The scanner starts only after the "scan" permission flow runs its callback;
                // flashlight is shown, gallery hidden, and a sound plays on a hit.
                new PermissionsMangerUtils(context, "scan", () -> ZBarCaptureActivity.launch(this,
                        new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                break;
            case R.id.txt_add_goods:
                if (TextUtils.isEmpty(txt_time.getText().toString().trim())) {
                    Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(outStorageID)) {
                    Toast.makeText(context, "请选择转出仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(inStorageID)) {
                    Toast.makeText(context, "请选择转入仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(outStorageID) && !TextUtils.isEmpty(inStorageID) && TextUtils.equals(outStorageID, inStorageID)) {
                    Toast.makeText(context, "转出、转入仓库不能相同", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The goods list screen gets the current rows and the out-warehouse ID.
                ArrayList<TransferSheetGoodsBean> itemsBeanList = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", itemsBeanList);
                bundle.putString("storageID", outStorageID);
                readyGo(TransferSheetGoodsListActivity.class, bundle);
                break;
            case R.id.txt_handler:
                // The chosen user's name is only shown in the text view; submit later sends that
                // text as handlerName.
                new UserListDialog(this, this, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object dialog, String from) {
                        IndexAbleLayoutUserBean userBean = (IndexAbleLayoutUserBean) dialog;
                        txt_handler.setText(userBean.getName());
                    }
                });
                break;
            case R.id.txt_in_warehouse:
                is_out_warehouse = false;
                getOutInWarehouse(list);
                break;
            case R.id.txt_out_warehouse:
                is_out_warehouse = true;
                getOutInWarehouse(list);
                break;
            case R.id.txt_save:
                submit();
                break;
            case R.id.txt_time:
                // Only users who pass the "BB002" operate permission check may change the time;
                // others see a toast.
                if (CheckPermission.getOperatePermission("BB002")) {
                    TimerDialogUtil.showDateAccurateSeconds(this, txt_time);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_transfer_sheet_all:
                // Sets each row's count to its newQty as text, e.g. newQty 5.0 becomes "5.0"; the
                // redraw runs once per row inside the loop.
                ArrayList<TransferSheetGoodsBean> tableRows = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
                for (TransferSheetGoodsBean itemsBean : tableRows) {
                    itemsBean.setCount(itemsBean.getNewQty() + "");
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * Validates in the order in-warehouse, out-warehouse, distinct warehouses, time; the first
     * failure shows a toast and nothing is sent.
     */
    private void submit() {
        if (TextUtils.isEmpty(inStorageID)) {
            Toast.makeText(context, "请选择转入仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(outStorageID)) {
            Toast.makeText(context, "请选择转出仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(outStorageID, inStorageID)) {
            Toast.makeText(context, "转出、转入仓库不能相同", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(txt_time.getText().toString().trim())) {
            Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("transferTime", txt_time.getText().toString().trim());
        params.put("handlerName", txt_handler.getText().toString().trim());
        params.put("outStorageID", outStorageID);
        params.put("inStorageID", inStorageID);
        params.put("comment", edt_comment.getText().toString().trim());
        // sheetID is sent only when editing, so the same call serves both create and update.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("sheetID", orderId);
        }

        ArrayList<TransferSheetGoodsBean> itemsBeanList = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
        ArrayList<TransferSheetSubmitBean> submitBeans = new ArrayList<>();
        for (TransferSheetGoodsBean bean : itemsBeanList) {
            TransferSheetSubmitBean submitBean = new TransferSheetSubmitBean();
            // When editing, rows that already have a transferDetailID send goodsID plus that ID;
            // rows without one are treated as new.
            if (!TextUtils.isEmpty(orderId)) {
                if (TextUtils.isEmpty(bean.getTransferDetailID())) {
                    submitBean.setID(bean.getID());
                    // New rows send the goods ID with a freshly generated random UUID as temporary
                    // detail ID, different on every submit.
                    submitBean.setTmpTransferDetailID(UUID.randomUUID().toString());
                } else {
                    submitBean.setGoodsID(bean.getGoodsID());
                    submitBean.setTransferDetailID(bean.getTransferDetailID());
                }
            } else {
                submitBean.setID(bean.getID());
                submitBean.setTmpTransferDetailID(UUID.randomUUID().toString());
            }
            submitBean.setInLocation(bean.getInLocation());
            submitBean.setInLocationId(bean.getInLocationId());
            submitBean.setInQty(bean.getInQty());
            submitBean.setOutQty(bean.getOutQty());
            submitBean.setOutLocation(bean.getOutLocation());
            submitBean.setOutLocationId(bean.getOutLocationId());
            submitBean.setGoodsCode(bean.getGoodsCode());
            submitBean.setGoodsName(bean.getGoodsName());
            submitBean.setSpec(bean.getSpec());
            submitBean.setMatchCarModel(bean.getMatchCarModel());
            submitBean.setUnit(bean.getUnit());
            submitBean.setBrandName(bean.getBrandName());
            submitBean.setFactoryCode(bean.getFactoryCode());
            submitBean.setCount(bean.getCount());
            submitBean.setCostPrice(bean.getCostPrice());
            submitBean.setComment(bean.getComment());
            submitBeans.add(submitBean);
        }
        // The rows are serialised to a JSON string and placed as one value under detailList inside
        // the parameter map.
        Gson gson = new Gson();
        String json = gson.toJson(submitBeans);
        params.put("detailList", json);
        Log.i("json", gson.toJson(params));
        mvpPresenter.addTransferSheetDetail(params, true);
    }

    /**
     * rxbus消息管理
     *
     * @return true，表示监听；   false，表示不监听
     */
    @Override
    protected boolean isBindRxBusHere() {
        // Returning true makes this screen receive notices through dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);

        // Notice 38 carries a list of goods rows, inserted at the top; stock is then re-queried
        // for every row in both warehouses.
        if (notice.type == 38) {//商品选取完成
            ArrayList<TransferSheetGoodsBean> listGoods = (ArrayList<TransferSheetGoodsBean>) notice.content;
            adapter.addData(0, listGoods);
            ArrayList<TransferSheetGoodsBean> itemsBeanList = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
            String goodsIDS = "";
            for (TransferSheetGoodsBean goodsBean : itemsBeanList) {
                goodsIDS += goodsBean.getID() + ",";
            }
            changeOutStorage(goodsIDS, outStorageID, true);
            changeOutStorage(goodsIDS, inStorageID, false);
        }
    }

    /**
     * Does nothing when no IDs were joined, so an empty row list sends no request; otherwise the
     * last character, the trailing comma, is dropped, e.g. "A,B," becomes "A,B".
     */
    private void changeOutStorage(String goodsIds, String storageID, boolean isOutStorage) {
        if (TextUtils.isEmpty(goodsIds)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsIds", goodsIds.substring(0, goodsIds.length() - 1));
        // storageID is sent as it is, even when empty because that warehouse has not been chosen
        // yet.
        map.put("storageID", storageID);
        // isOutStorage is passed through to the presenter; loadData handles out and in replies in
        // separate branches.
        mvpPresenter.changeOutStorage(map, false, isOutStorage);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 8721 are handled here; other request codes fall through to
        // the base class only.
        if (requestCode == 8721) {
            //解析返回结果
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        // The scanned text is read from the "extra_string" extra and sent as
                        // scanCode to look up the goods.
                        String result = data.getExtras().getString("extra_string");

                        Map map = new HashMap();
                        map.put("scanCode", result);
                        mvpPresenter.queryGoodsInfoByGoodsCode(map);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(this, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
