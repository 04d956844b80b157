/*
 * Lets the user pick a warehouse and, optionally, one of its shops, then shows that warehouse's
 * areas in a two-column grid and opens a detail screen for a tapped area. The presenter reports
 * results back through loadData, keyed by an action string: "list" fills the warehouse list and
 * "area_list" fills the grid. Choosing a warehouse in its dialog sets storageId, defaults shopId
 * to that warehouse's first shop and requests areas. Choosing a shop requests areas again with the
 * new shopId. storageId, storageName and shopId are shared by the dialogs, the area request and
 * the item click.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.SelectGoodsAreaAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageShopListObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.ShopListDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.StorageListDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SelectGoodsAreaActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerView;
    @BindView(R.id.txt_warehouse_type)
    TextView txt_warehouse_type;
    @BindView(R.id.txt_shop_name)
    TextView txt_shop_name;

    /**
     * Replaced whole by loadData "list". It is empty until that arrives, so tapping the warehouse
     * row only shows a toast.
     */
    private ArrayList<StorageListObject> storageList = new ArrayList<>();
    /**
     * Shops of the currently chosen warehouse and the source for the shop dialog. It is reset to
     * empty when the warehouse choice is cleared.
     */
    private ArrayList<StorageShopListObject> storageShopList = new ArrayList<>();
    private ArrayList<AreaListObject> areaList = new ArrayList<>();
    /**
     * Its data is swapped by setNewData in loadData and when the warehouse choice is cleared.
     */
    private SelectGoodsAreaAdapter adapter = new SelectGoodsAreaAdapter(this);
    /**
     * Null until a warehouse is chosen and "" after the choice is cleared. It goes to both the
     * area request and the detail screen.
     */
    private String storageId;
    private String storageName;
    /**
     * Starts as "" so the first area request carries no shopId filter unless a shop is known.
     */
    private String shopId = "";

    @Override
    protected void initData() {
        // The warehouse list arrives later through loadData with action "list".
        mvpPresenter.getStorageList(true);

        setItemSpace();
        // Two spans, which is what the even/odd column test in setItemSpace assumes.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    //设置间距
    public void setItemSpace() {
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With a span count of 2, even positions fall in the left column. Left items take
                // 30px left and 15px right, right items 15px left and 30px right. That gives equal
                // 30px gaps at the left edge, between the columns and at the right edge, and equal
                // column widths. Values are raw pixels, not dp.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {//左边一列

                    outRect.left = 30;
                    outRect.right = 15;
                    outRect.top = 0;
                    outRect.bottom = 0;

                } else {//右边一列

                    outRect.left = 15;
                    outRect.right = 30;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }

            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_select_goods_area);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    public void loadData(Object object, String action) {
        // Any other action string is ignored.
        switch (action) {
            case "list": //获取仓库列表
                // Only stored here. It is shown when the user opens the warehouse dialog.
                storageList = (ArrayList<StorageListObject>) object;
                break;
            case "area_list":
                areaList = (ArrayList<AreaListObject>) object;
                // Replaces everything in the grid with the new areas.
                adapter.setNewData(areaList);
                break;
        }
    }

    @Override
    public void loadFail(String action, String msg) {

    }

    //获取区域列表
    private void getSpaceAreaList() {
        Map<String, String> map = new HashMap<>();
        // The filter is added only when a shop is set. For example, a warehouse with no shops, or
        // a cleared shop choice, leaves shopId as "", so the map stays empty and the request
        // covers the whole warehouse.
        if (!StringUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        mvpPresenter.getSpaceAreaList(storageId, map, true);

    }

    @Override
    protected void setListener() {
        super.setListener();

        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the list the adapter is showing, not the areaList field, so the position
                // always matches the grid, even after the grid was cleared in place.
                ArrayList<AreaListObject> areas = (ArrayList<AreaListObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("areaId", areas.get(position).getId());
                bundle.putString("storageId", storageId);
                bundle.putString("storageName", storageName);
                bundle.putString("shopName", areas.get(position).getShopName());
                bundle.putBoolean("isEnter", true);
                readyGo(GoodsAreaDetailsActivity.class, bundle);
            }
        });

    }

    @OnClick({R.id.ll_warehouse_type, R.id.ll_shop_name})
    public void onClick(View v) {
        // A repeated tap on the same view id returns here, so only one dialog opens.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_warehouse_type: //选择仓库
                if (storageList == null || storageList.size() == 0) {
                    Toast.makeText(context, "没有仓库列表", Toast.LENGTH_SHORT).show();
                    return;
                }
                new StorageListDialog(context, this, storageList, "选择仓库", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String action) {
                        // Clearing the warehouse also clears the shop, its shop list and the grid.
                        // No area request is made, because there is no storageId to ask for.
                        if (action.equals("no_select")) {
                            txt_warehouse_type.setText("");
                            txt_shop_name.setText("");
                            storageId = "";
                            shopId = "";
                            storageShopList = new ArrayList<>();
                            // The adapter's own list is emptied in place and handed back so the
                            // grid redraws as empty.
                            List<AreaListObject> data = adapter.getData();
                            data.clear();
                            adapter.setNewData(data);
                        } else {
                            StorageListObject storageListObject = (StorageListObject) object;
                            storageId = storageListObject.getId();
                            storageName = storageListObject.getStorageName();
                            txt_warehouse_type.setText(storageName);
                            storageShopList = storageListObject.getStorageShopList();
                            // Defaults to the first shop. For example, a warehouse with shops [A,
                            // B] shows A's name and filters by A's id until another shop is
                            // picked.
                            if (storageShopList != null && storageShopList.size() > 0) {
                                txt_shop_name.setText(storageShopList.get(0).getShopName());
                                shopId = storageShopList.get(0).getShopId();
                            } else {
                                txt_shop_name.setText("");
                                shopId = "";
                            }

                            // Called only after storageId and shopId are both set, since the
                            // request reads them from the fields.
                            getSpaceAreaList();
                        }
                    }
                });
                break;
            case R.id.ll_shop_name: //选择门店
                // Empty until a warehouse that has shops is chosen.
                if (storageShopList == null || storageShopList.size() == 0) {
                    Toast.makeText(context, "没有门店列表", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ShopListDialog(context, this, storageShopList, "选择门店", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String action) {
                        if (action.equals("no_select")) {
                            txt_shop_name.setText("");
                            shopId = "";
                        } else {
                            StorageShopListObject storageShopListObject = (StorageShopListObject) object;
                            shopId = storageShopListObject.getShopId();
                            txt_shop_name.setText(storageShopListObject.getShopName());
                        }
                        // Runs in both branches. After "no_select" the request uses the same
                        // storageId but without the shopId filter.
                        getSpaceAreaList();
                    }
                });
                break;
        }
    }
}
