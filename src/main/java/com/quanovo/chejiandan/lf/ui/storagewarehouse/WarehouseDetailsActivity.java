/*
 * Shows one tyre warehouse: its name, region, type and stores, plus a two-column grid of its goods
 * areas whose first cell opens the add-area screen. Loads go through the presenter, and each
 * result comes back to loadData under a tag ("info", "list", "edit", "update", "delete",
 * "delete_storage") that decides how the cached state is updated. The fields taken from "info"
 * (ids, region, name, state, store list) are the state editStorage later turns into an update
 * request. The type picker, the store picker result and the enable/delete menu all work on that
 * same state. The initial calls use tireStorageId from the extras, and storageId stays null until
 * the first "info" result arrives.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.AreaAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddAreaObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddStorageObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageShopObject;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.utils.PopupWindowUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseDetailsActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * The grid adapter; its data list always begins with a placeholder area added in loadData.
     */
    private AreaAdapter adapter = new AreaAdapter(WarehouseDetailsActivity.this);
    /**
     * tireStorageId and storageName come from the extras. storageId and the region fields are
     * filled in when an "info" result arrives.
     */
    private String tireStorageId, shopId, shopName, storageId, cityCode, cityName, provinceCode, provinceName, storageName;//仓库名称
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_province)
    TextView txt_province;
    @BindView(R.id.txt_warehouse_type)
    TextView txt_warehouse_type;
    @BindView(R.id.txt_store)
    TextView txt_store;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    private PopupWindowUtil popupWindow;
    /**
     * 0 makes the menu offer enabling, and picking that sends status 1. Any other value offers
     * disabling and sends status 0. loadData flips this value locally after an "update" result.
     */
    private int storageState;
    private int storageType;
    /**
     * Set from the storage type in each "info" result. It controls whether the store picker allows
     * several stores and how the store text is shown.
     */
    private boolean isSharedWarehouse = false;//否共享仓 默认否
    private StorageObject storageObject;
    /**
     * The store selection that editStorage sends. It is rebuilt from "info", replaced by the store
     * picker result, and cleared when the type changes. It is also passed to the area screens as
     * "selectShop".
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists for anything the base
        // class does during onCreate.
        setContentView(R.layout.activity_warehouse_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Sets up the grid, then starts both loads. txt_title first shows the name from the extras
        // until "info" replaces it.
        setItemSpace();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setType("details");
        txt_title.setText(storageName);
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        getStorageInfo(tireStorageId, true);
        getAreaList(tireStorageId, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both keys are optional; a missing key leaves the field null. initData then loads with a
        // null id.
        super.getBundleExtras(extras);
        if (extras.containsKey("tireStorageId")) {
            tireStorageId = extras.getString("tireStorageId");
        }
        if (extras.containsKey("storageName")) {
            storageName = extras.getString("storageName");
        }
    }

    /**
     * Called once from initData. Each call adds another decoration, and the offsets of all
     * decorations add up.
     */
    public void setItemSpace() {//调整item间距
        RecyclerView.ItemDecoration spaceItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even layout positions form the left column and get 30px left and 15px right.
                // Odd positions form the right column and get 15px left and 30px right. With 2
                // columns that gives 30px at the outer left, 30px between the columns and 30px at
                // the outer right, and both columns the same width.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 30;
                    outRect.right = 15;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    outRect.left = 15;
                    outRect.right = 30;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        };
        recyclerView.addItemDecoration(spaceItemDecoration);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    public void getStorageInfo(String storageId, boolean isShowLoading) {
        mvpPresenter.getStorageInfo(storageId, isShowLoading);
    }

    public void getAreaList(String storageId, boolean isShowLoading) {
        mvpPresenter.getAreaList(storageId, isShowLoading);
    }

    @Override
    public void loadData(Object t, String tag) {
        // Stops the pull-to-refresh indicator for every tag, before dispatching, so it also ends
        // after results that change nothing on screen.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "info":
                // Cleared first so that repeated "info" loads, such as on every onResume, do not
                // add the same stores again.
                shopList.clear();
                this.storageObject = (StorageObject) t;
                storageId = storageObject.getId();
                storageState = storageObject.getStorageState();
                storageName = storageObject.getStorageName();
                cityCode = storageObject.getCity();
                cityName = storageObject.getCityName();
                provinceCode = storageObject.getProvince();
                provinceName = storageObject.getProvinceName();
                txt_title.setText(storageObject.getStorageName());
                txt_province.setText(storageObject.getProvinceName()+storageObject.getCityName());
                // Type 1 is shown as an own warehouse; any other value is shown as a shared one.
                // editStorage later reads this text back.
                txt_warehouse_type.setText(storageObject.getStorageType() == 1 ? "自有仓" : "共享仓");
                for (StorageShopObject storageShop : storageObject.getStorageShopList()) {
                    // Each store becomes a selected entry, with key = shop name and value = shop
                    // id. editStorage reads them back in that order.
                    ShopListObject shopListObject = new ShopListObject(storageShop.getShopName(), "", storageShop.getShopId(), true);
                    shopList.add(shopListObject);
                }
                // An own warehouse uses only its first store. An empty store list leaves shopName
                // and shopId null and the store text blank.
                if (storageObject.getStorageType() == 1) {//自有仓
                    isSharedWarehouse = false;
                    boolean hasShop = !storageObject.getStorageShopList().isEmpty();
                    shopName = hasShop ? storageObject.getStorageShopList().get(0).getShopName() : null;
                    shopId = hasShop ? storageObject.getStorageShopList().get(0).getShopId() : null;
                    txt_store.setText(hasShop ? shopName : "");
                } else {//共享仓
                    isSharedWarehouse = true;
                    // A shared warehouse shows a store count, for example 3 stores shows "3店". An
                    // empty list shows nothing.
                    txt_store.setText(storageObject.getStorageShopList().size()>0?storageObject.getStorageShopList().size()+"店":"");
                }

                break;
            case "list":
                ArrayList<AddAreaObject> areas = (ArrayList<AddAreaObject>) t;
                // Inserts an empty area at index 0 as the add-area cell. Real areas therefore
                // start at position 1, and an adapter position maps straight to its index in this
                // list.
                areas.add(0, new AddAreaObject());
                adapter.setNewData(areas);
                break;
            case "delete":
                // After an area is deleted, only the area list is reloaded, quietly and with
                // storageId.
                getAreaList(storageId, false);
                break;
            case "edit":
                Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
                // Reloads the info so the store list, type and texts reflect what the server
                // saved.
                getStorageInfo(storageId, false);
                break;
            case "update":
                // The server is not asked again. The state is flipped locally, and the menu reads
                // it the next time it opens.
                if (storageState == 0) {
                    storageState = 1;
                    Toast.makeText(context, "启用成功", Toast.LENGTH_SHORT).show();
                } else {
                    storageState = 0;
                    Toast.makeText(context, "停用成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case "delete_storage"://删除仓库
                finish();
                break;
        }
    }

    private void editStorage() {
        // Builds the full update payload from cached fields rather than from storageObject, so
        // changes made on this screen (the store list, the type text) are what gets sent.
        ArrayList<StorageShopObject> storageShopList = new ArrayList<>();
        for (ShopListObject shopListObject : shopList) {
            StorageShopObject storageShopObject = new StorageShopObject();
            storageShopObject.setShopId(shopListObject.getValue());
            storageShopObject.setShopName(shopListObject.getKey());
            storageShopList.add(storageShopObject);
        }
        AddStorageObject addStorageObject = new AddStorageObject();
        addStorageObject.setCity(cityCode);
        addStorageObject.setCityName(cityName);
        addStorageObject.setProvince(provinceCode);
        addStorageObject.setProvinceName(provinceName);
        addStorageObject.setStorageName(storageName);
        // The type comes from the text on screen: exactly "自有仓" after trimming sends 1, anything
        // else sends 2.
        addStorageObject.setStorageType(txt_warehouse_type.getText().toString().trim().equals("自有仓") ? 1 : 2);
        addStorageObject.setStorageShopList(storageShopList);
        mvpPresenter.editStorage(storageId, addStorageObject, true);
    }

    @Override
    public void loadFail(String code, String msg) {
        // A failure only stops the refresh indicator; the cached state and the views stay as they
        // were.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pulling to refresh reloads only the warehouse info, not the area list, and it uses
        // storageId.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getStorageInfo(storageId, false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignored until the first "info" result, because both target screens need
                // storageObject's type.
                if (storageObject == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Position 0 is the placeholder cell. It opens the add-area screen with the
                // warehouse's first store (null for a shared warehouse).
                if (position == 0) {
                    bundle.putString("storageId", storageId);
                    bundle.putString("storageName", storageName);
                    bundle.putString("shopName", shopName);
                    bundle.putString("shopId", shopId);
                    bundle.putSerializable("selectShop", shopList);
                    bundle.putInt("storageType", storageObject.getStorageType());//仓库类型
                    readyGo(AddGoodsAreaActivity.class, bundle);
                } else {
                    // A real area. Its id and its own shop name are read at the clicked position,
                    // which matches the list index because of the placeholder.
                    ArrayList<AddAreaObject> areas = (ArrayList<AddAreaObject>) adapter.getData();
                    bundle.putString("areaId", areas.get(position).getId());
                    bundle.putString("storageId", storageId);
                    bundle.putString("storageName", storageName);
                    bundle.putSerializable("selectShop", shopList);
                    bundle.putInt("storageType", storageObject.getStorageType());//仓库类型
                    bundle.putString("shopName", areas.get(position).getShopName());
                    readyGo(GoodsAreaDetailsActivity.class, bundle);
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The list and the position are final so the dialog callback can read them later.
                // The delete result arrives in loadData as "delete".
                final ArrayList<AddAreaObject> areas = (ArrayList<AddAreaObject>) adapter.getData();
                switch (view.getId()) {
                    case R.id.ll_del:
                        MessageDialog.build(WarehouseDetailsActivity.this)
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setTitle("提示")
                                .setMessage("是否删除货区")
                                .setCancelable(false)
                                .setOkButton("确定", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        mvpPresenter.deleteArea(areas.get(position).getId(), true);
                                        return false;
                                    }
                                })
                                .setCancelButton("取消")
                                .show();
                        break;
                }
            }
        });
    }


    @OnClick({R.id.ll_store, R.id.ll_warehouse_type, R.id.ll_more})
    public void onClick(View view) {
        // Clicks on the same view id that come too close together are dropped before any dialog or
        // screen opens.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_more:
                List<String> menuItems = new ArrayList<>();
                // The first menu entry depends on storageState, so it is built fresh each time the
                // menu opens.
                menuItems.add(storageState == 0 ? "启用仓库" : "停用仓库");
                menuItems.add("删除仓库");
                popupWindow = new PopupWindowUtil(context, menuItems);
                popupWindow.setOff(-120, 0);
                popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {//停用或者下启用仓库
                            Map<String, Integer> map = new HashMap<>();
                            // Asks for the opposite state, for example storageState 0 sends
                            // {"status": 1}. The success toast and the local flip happen in
                            // loadData under "update".
                            map.put("status", storageState == 0 ? 1 : 0);
                            mvpPresenter.updateStorage(tireStorageId, map, true);
                        } else {
                            MessageDialog.build(WarehouseDetailsActivity.this)
                                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                    .setTitle("提示")
                                    .setMessage("是否删除仓库")
                                    .setCancelable(false)
                                    .setOkButton("确定", new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            // Once the server confirms, loadData receives
                                            // "delete_storage" and closes this screen.
                                            mvpPresenter.deleteStorage(tireStorageId, true);
                                            return false;
                                        }
                                    })
                                    .setCancelButton("取消")
                                    .show();
                        }
                        // Runs for both entries; the delete confirmation is a separate dialog that
                        // stays open after the menu closes.
                        popupWindow.dismiss();
                    }
                });
                popupWindow.show(ll_more, 2);
                break;
            case R.id.ll_warehouse_type://仓库类型
                ArrayList<String> typeList = new ArrayList<>();
                typeList.add("自有仓");
                typeList.add("共享仓");
                BottomWheelView bottomWheelView = new BottomWheelView(context, "仓库类型", txt_warehouse_type, typeList);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String val, int position) {
                        // Changing the type drops the current stores and saves at once, so the
                        // update carries an empty store list. The stores must be picked again
                        // after that.
                        shopList.clear();
                        txt_store.setText("");
                        editStorage();
                    }
                });
                break;
            case R.id.ll_store://店铺
                // Needs a type on screen first, because the type decides whether the picker allows
                // one store or several.
                if (StringUtils.isEmpty(txt_warehouse_type.getText().toString())) {
                    Toast.makeText(context, "请选择仓库类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", isSharedWarehouse);
                // The result comes back through onActivityResult. The request code is 0 but is not
                // checked there.
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a selection; anything else leaves the stores as they
        // were.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // A shared warehouse shows the name of a single store, or a count otherwise: 2 stores
            // show "2店", and an empty list shows "0店".
            if (isSharedWarehouse) {//如果是共享仓
                if (shopList.size() == 1) {
                    txt_store.setText(shopList.get(0).getKey());
                } else {
                    txt_store.setText(shopList.size() + "店");
                }
            } else {
                // An own warehouse shows the first store's name, so the returned list must hold at
                // least one entry.
                txt_store.setText(shopList.get(0).getKey());
            }
            // Saves right away with the new store list; the "edit" result then reloads the info.
            editStorage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run again each time the screen comes back, for example after adding or
        // editing an area. The info is reloaded quietly and the area list with the loading
        // indicator, both using the id from the extras.
        getStorageInfo(tireStorageId, false);
        getAreaList(tireStorageId, true);
    }
}
