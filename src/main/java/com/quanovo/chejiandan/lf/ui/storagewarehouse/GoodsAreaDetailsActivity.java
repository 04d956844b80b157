/*
 * Shows one goods area as rows of storage spaces and has two modes chosen by the isEnter extra. In
 * entry mode, tapping a space opens EnterSpaceDialog, orders that row's spaces in an S-shaped path
 * and hands them to EnterGoodsLocationActivity. Otherwise the tap opens LocationDetailsActivity
 * for a space that has been recorded. onResume reloads the area through the presenter each time,
 * and the "info" result in loadData replaces detailsObject and the RecyclerView adapter. The title
 * bar's right action opens AddGoodsAreaActivity in edit mode with the same extras.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.LocationAdapter;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.RowAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.EnterSpaceDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsAreaDetailsActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {


    /**
     * GoodsAreaDetailsActivity_ViewBinding assigns these fields, which is why they are
     * package-private and not annotated here.
     */
    MyTitleBar title_bar;
    RecyclerView recycler;
    TextView txt_storage_name;
    TextView txt_shop_name;
    TextView txt_code;

    private RowAdapter adapter;

    /**
     * Set only in loadData. The listener reads it, but the listener only reaches the screen
     * through the adapter built in that same step, so a tap always finds it set.
     */
    private AreaDetailsObject detailsObject;
    private String areaId = "";
    private String storageName = "";
    private String shopName = "";
    private String storageId = "";
    private int storageType = 0;
    /**
     * Chooses between stock entry and lookup; it affects the title bar, the load endpoint and what
     * a tap does.
     */
    private boolean isEnter = false;

    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_area_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each containsKey check keeps the empty-string default when the caller omits that extra.
        if (bundle.containsKey("areaId")) {
            areaId = bundle.getString("areaId");
        }
        if (bundle.containsKey("storageName")) {
            storageName = bundle.getString("storageName");
        }
        if (bundle.containsKey("shopName")) {
            shopName = bundle.getString("shopName");
        }
        if (bundle.containsKey("storageId")) {
            storageId = bundle.getString("storageId");
        }
        if (bundle.containsKey("isEnter")) {
            isEnter = bundle.getBoolean("isEnter", false);
        }
        if (bundle.containsKey("storageType")) {
            storageType = bundle.getInt("storageType", 0);
        }
        if (bundle.containsKey("selectShop")) {
            // This is an unchecked cast; the empty list stays in place when "selectShop" is
            // absent.
            shopList = (ArrayList<ShopListObject>) bundle.getSerializable("selectShop");
        }
    }

    @Override
    protected void initData() {
        // In entry mode the right title-bar action, which opens area editing, is hidden.
        if (isEnter)
            title_bar.getRightLayout().setVisibility(View.GONE);
        txt_storage_name.setText(storageName);
        txt_shop_name.setText(shopName);
        recycler.setLayoutManager(new LinearLayoutManager(context));
    }


    /**
     * The endpoint depends on the mode. loadData only acts on an "info" result.
     */
    private void getAreaInfo(boolean showDialog) {
        if (isEnter)
            mvpPresenter.getSpaceAreaInfo(areaId, showDialog);
        else
            mvpPresenter.getAreaInfo(areaId, showDialog);
    }

    private final LocationAdapter.OnClickListener listener = (position, bean) -> {
        if (isEnter) {  //入库时
            new EnterSpaceDialog(context, this, new IDialogInterface() {
                @Override
                public void onConfirm(Object object, String order) {
                    //入库  选择入库列方式排序
                    List<AreaSpaceObject> sortedSpaceList = new ArrayList<>();
                    // bean.getRow() is 1-based, so row 1 reads index 0. Each inner list is one run
                    // of that row's spaces, and split cuts it into groups of getColCols().
                    List<List<AreaSpaceObject>> readySortList = detailsObject.getAreaSpaceList().get(bean.getRow() - 1);
                    // With order "one", groups are laid end to end and every second group is
                    // reversed. For example, spaces a to f with getColCols() = 3 come out as a b c
                    // f e d.
                    if (order.equals("one")) {//行
                        for (List<AreaSpaceObject> spaceList : readySortList) {
                            List<List<AreaSpaceObject>> lists = split(spaceList, detailsObject.getColCols());//按列拆分  分组  S形排序
                            for (int i = 0; i < lists.size(); i++) {
                                if (i % 2 == 1) {  //S形
                                    // split returns copies, so reversing a group leaves
                                    // detailsObject's lists in their stored order.
                                    Collections.reverse(lists.get(i));
                                }
                                sortedSpaceList.addAll(lists.get(i));
                            }
                        }
                    } else { //列
                        //拆分
                        List<List<List<AreaSpaceObject>>> totalLists = new ArrayList<>();
                        // In the other order, every run is split first so that group number r can
                        // be taken from each run below.
                        for (List<AreaSpaceObject> spaceList : readySortList) {
                            List<List<AreaSpaceObject>> lists = split(spaceList, detailsObject.getColCols());//按列拆分  分组  S形排序
                            totalLists.add(lists);
                        }
                        // Each run must yield at least getColRows() groups; otherwise
                        // spaceGroups.get(row) throws IndexOutOfBoundsException.
                        for (int row = 0; row < detailsObject.getColRows(); row++) {
                            List<AreaSpaceObject> areaSpaceList = new ArrayList<>();
                            for (List<List<AreaSpaceObject>> spaceGroups : totalLists) {
                                // Row r joins group r of every run. For runs A and B, row 0 is A0
                                // B0 and row 1, after the reversal below, is B1 reversed then A1
                                // reversed.
                                areaSpaceList.addAll(spaceGroups.get(row));
                            }
                            if (row % 2 == 1) {
                                Collections.reverse(areaSpaceList);
                            }
                            sortedSpaceList.addAll(areaSpaceList);
                        }
                    }

                    Bundle bundle = new Bundle();
                    // The cast is needed because putSerializable takes Serializable; the list here
                    // is an ArrayList.
                    bundle.putSerializable("list", (Serializable) sortedSpaceList);
                    bundle.putSerializable("goodsArea", detailsObject);
                    //货位
                    bundle.putSerializable("location", bean);
                    readyGo(EnterGoodsLocationActivity.class, bundle);
                }
            });
        } else {
            //查询
            if (bean.getState() == 0) {
                // A space with state 0 has nothing to show, so the user gets a toast and no
                // navigation.
                Toast.makeText(context, "该货位暂未录入", Toast.LENGTH_SHORT).show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("spaceId", bean.getId());
                bundle.putString("spaceCode", bean.getSpaceCode());
                // position is 0-based within the row, so area code A, row 2, first space gives
                // "A-2-1".
                bundle.putString("locationId", detailsObject.getCode() + "-" + bean.getRow() + "-" + (position + 1));
                readyGo(LocationDetailsActivity.class, bundle);
            }
        }
    };

    /**
     * Cuts source into consecutive groups of n. The last group holds any remainder: 7 items with
     * n = 3 give groups of 3, 3 and 1. n = 0 throws ArithmeticException. The groups are copies,
     * so changing them leaves source untouched.
     */
    private List<List<AreaSpaceObject>> split(List<AreaSpaceObject> source, int n) {
        List<List<AreaSpaceObject>> result = new ArrayList<>();
        // This is ceiling division: 7 items with n = 3 loop (7 + 2) / 3 = 3 times.
        for (int i = 0; i < (source.size() + n - 1) / n; i++) {
            int index = i * n;
            int end = index + n;
            // A group that fits takes n items; otherwise the tail is taken, e.g. i = 2 with 7
            // items and n = 3 takes index 6 only.
            if (end <= source.size())
                result.add(new ArrayList<>(source.subList(index, index + n)));
            else if (end > source.size())
                result.add(new ArrayList<>(source.subList(index, source.size())));
            else if (source.size() < n)
                result.add(source.subList(0, source.size()));
        }
        return result;
    }

    @Override
    public void loadData(Object object, String tag) {
        // Tags other than "info" are ignored.
        switch (tag) {
            case "info":
                detailsObject = (AreaDetailsObject) object;
                List<List<List<AreaSpaceObject>>> lists = detailsObject.getAreaSpaceList();
                // A new adapter is built on each load, so data that changed while the user was on
                // another screen replaces the whole list.
                adapter = new RowAdapter(context, R.layout.item_goods_area_row, lists, detailsObject.getColCols(), detailsObject.getCode(), listener);
                recycler.setAdapter(adapter);
                txt_code.setText(detailsObject.getCode());
                break;
        }
    }

    /**
     * Failures are ignored, and the screen keeps whatever it showed before.
     */
    @Override
    public void loadFail(String tag, String fail) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        title_bar.setLeftLayoutClickListener(v -> finish());
        title_bar.setRightLayoutClickListener(v -> {
            //跳转添加货区
            Bundle bundle = new Bundle();
            bundle.putString("storageId", storageId);
            bundle.putString("storageName", storageName);

            bundle.putString("areaId", areaId);
            // The same areaId together with isEdit makes the next screen edit this area and not
            // create a new one.
            bundle.putBoolean("isEdit", true);
            bundle.putInt("storageType", storageType);
            bundle.putSerializable("selectShop", shopList);
            readyGo(AddGoodsAreaActivity.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows edits made in AddGoodsAreaActivity or stock entered
        // elsewhere as soon as the user returns.
        getAreaInfo(true);
    }
}
